/*
 * Holds one rating result row: a LinearLayout root with a ProgressBar between a left and a right
 * text view. inflate creates the row from the layout resource. bind then looks up the three
 * children by id, left label, bar, right label, before calling the private constructor. A missing
 * child ends binding with NullPointerException naming its id, so a returned holder has all fields
 * set.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiRegularTextView;

public final class SurveyRatingResponseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SfUiRegularTextView ratingLeftTextView;

  @NonNull
  public final ProgressBar ratingProgressBar;

  @NonNull
  public final SfUiRegularTextView ratingRightTextView;

  private SurveyRatingResponseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SfUiRegularTextView ratingLeftTextView, @NonNull ProgressBar ratingProgressBar,
      @NonNull SfUiRegularTextView ratingRightTextView) {
    this.rootView = rootView;
    this.ratingLeftTextView = ratingLeftTextView;
    this.ratingProgressBar = ratingProgressBar;
    this.ratingRightTextView = ratingRightTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyRatingResponseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyRatingResponseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach off still applies that parent's layout params to the row; the
    // optional addView then attaches it.
    View root = inflater.inflate(R.layout.survey_rating_response_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyRatingResponseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The three lookups share the labeled block: each null result breaks out with id still
      // holding the id just tried, and later lookups are skipped.
      id = R.id.rating_left_text_view;
      SfUiRegularTextView ratingLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingLeftTextView == null) {
        break missingId;
      }

      id = R.id.rating_progress_bar;
      ProgressBar ratingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressBar == null) {
        break missingId;
      }

      id = R.id.rating_right_text_view;
      SfUiRegularTextView ratingRightTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingRightTextView == null) {
        break missingId;
      }

      return new SurveyRatingResponseLayoutBinding((LinearLayout) rootView, ratingLeftTextView,
          ratingProgressBar, ratingRightTextView);
    }
    // getResourceName maps the int id to its full resource name so the message is readable, for
    // example one ending in rating_progress_bar when the bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
