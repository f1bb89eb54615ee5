/*
 * Holds a rating container layout: a LinearLayout root, a SimpleRatingBar, a medium left label, a
 * regular right label and a LinearLayout grouping text. inflate turns the layout resource into
 * views and bind assembles the holder. bind treats the root itself as the linearLayout field and
 * looks up the other four children by id. Any missing child makes bind throw NullPointerException
 * naming it.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.SimpleRatingBar;
import com.app.twoway.widget.SfUiMediumTextView;
import com.app.twoway.widget.SfUiRegularTextView;

public final class SurveyResponseRatingContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final SfUiMediumTextView ratingLeftTextView;

  @NonNull
  public final SfUiRegularTextView ratingRightTextView;

  @NonNull
  public final LinearLayout textGroupContainer;

  private SurveyResponseRatingContainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull SimpleRatingBar ratingBar,
      @NonNull SfUiMediumTextView ratingLeftTextView,
      @NonNull SfUiRegularTextView ratingRightTextView,
      @NonNull LinearLayout textGroupContainer) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.ratingBar = ratingBar;
    this.ratingLeftTextView = ratingLeftTextView;
    this.ratingRightTextView = ratingRightTextView;
    this.textGroupContainer = textGroupContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyResponseRatingContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyResponseRatingContainerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation only; attaching, when asked, is done by
    // addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_response_rating_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyResponseRatingContainerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout linearLayout = (LinearLayout) rootView;

    // linearLayout, cast just above, is the root view itself and so the same object getRoot
    // returns. That cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before missing children are checked.
    int id;
    missingId: {
      // The four lookups run in field order and stop at the first miss, leaving id on the id that
      // was not found; for example, with only text_group_container absent, the other three succeed
      // and the error names text_group_container.
      id = R.id.rating_bar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_left_text_view;
      SfUiMediumTextView ratingLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingLeftTextView == null) {
        break missingId;
      }

      id = R.id.rating_right_text_view;
      SfUiRegularTextView ratingRightTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingRightTextView == null) {
        break missingId;
      }

      id = R.id.text_group_container;
      LinearLayout textGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (textGroupContainer == null) {
        break missingId;
      }

      // The first and second arguments are both the root, once as the private root and once as the
      // public linearLayout field.
      return new SurveyResponseRatingContainerLayoutBinding((LinearLayout) rootView, linearLayout,
          ratingBar, ratingLeftTextView, ratingRightTextView, textGroupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
