/*
 * Holds the views of a rank question shown as a slider: a LinearLayout root with a CustomSeekBar,
 * left and right range labels, a popup container with two popup text views, and two more
 * LinearLayout containers. inflate builds the tree from the layout resource and hands it to bind,
 * which resolves all eight children before the private constructor runs. Each field is therefore
 * non-null and fixed once the holder is returned. A missing child stops binding with
 * NullPointerException naming it.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.CustomSeekBar;
import com.app.twoway.widget.SfUiMediumTextView;
import com.app.twoway.widget.SfUiRegularTextView;

public final class SurveyRankProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerRadioBtn;

  @NonNull
  public final SfUiMediumTextView leftRangeTextView;

  @NonNull
  public final LinearLayout linearLayoutPopupView;

  @NonNull
  public final LinearLayout linearLayoutSeekbar;

  @NonNull
  public final TextView progressPopup;

  @NonNull
  public final SfUiRegularTextView progressPopupAverage;

  @NonNull
  public final SfUiMediumTextView rightRangeTextView;

  @NonNull
  public final CustomSeekBar seekbar;

  /**
   * Private, so the only way to get an instance is through bind, which passes in nine already
   * checked, non-null references.
   */
  private SurveyRankProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerRadioBtn, @NonNull SfUiMediumTextView leftRangeTextView,
      @NonNull LinearLayout linearLayoutPopupView, @NonNull LinearLayout linearLayoutSeekbar,
      @NonNull TextView progressPopup, @NonNull SfUiRegularTextView progressPopupAverage,
      @NonNull SfUiMediumTextView rightRangeTextView, @NonNull CustomSeekBar seekbar) {
    this.rootView = rootView;
    this.answerRadioBtn = answerRadioBtn;
    this.leftRangeTextView = leftRangeTextView;
    this.linearLayoutPopupView = linearLayoutPopupView;
    this.linearLayoutSeekbar = linearLayoutSeekbar;
    this.progressPopup = progressPopup;
    this.progressPopupAverage = progressPopupAverage;
    this.rightRangeTextView = rightRangeTextView;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyRankProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyRankProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation; attaching happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.survey_rank_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyRankProgressLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; for example, if both progress_popup
      // and seekbar are absent, the error names progress_popup because its check comes first and
      // id still holds it.
      id = R.id.answer_radio_btn;
      LinearLayout answerRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerRadioBtn == null) {
        break missingId;
      }

      id = R.id.left_range_text_view;
      SfUiMediumTextView leftRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftRangeTextView == null) {
        break missingId;
      }

      id = R.id.linear_layout_popup_view;
      LinearLayout linearLayoutPopupView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPopupView == null) {
        break missingId;
      }

      id = R.id.linear_layout_seekbar;
      LinearLayout linearLayoutSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSeekbar == null) {
        break missingId;
      }

      id = R.id.progress_popup;
      TextView progressPopup = ViewBindings.findChildViewById(rootView, id);
      if (progressPopup == null) {
        break missingId;
      }

      id = R.id.progress_popup_average;
      SfUiRegularTextView progressPopupAverage = ViewBindings.findChildViewById(rootView, id);
      if (progressPopupAverage == null) {
        break missingId;
      }

      id = R.id.right_range_text_view;
      SfUiMediumTextView rightRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightRangeTextView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // findChildViewById returns whatever view carries the id, cast to the declared type, so a
      // view with id seekbar that is not a CustomSeekBar fails with ClassCastException here rather
      // than with the missing-view error.
      CustomSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      return new SurveyRankProgressLayoutBinding((LinearLayout) rootView, answerRadioBtn,
          leftRangeTextView, linearLayoutPopupView, linearLayoutSeekbar, progressPopup,
          progressPopupAverage, rightRangeTextView, seekbar);
    }
    // getResourceName turns the int id back into its package, type and entry name, which is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
