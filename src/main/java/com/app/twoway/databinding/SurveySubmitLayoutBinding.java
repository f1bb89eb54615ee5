/*
 * Binds the survey submit layout, a RelativeLayout root holding a back image, two semibold text
 * views, a progress spinner, a light text view and a tick view, to public final fields. Both
 * inflate overloads end in bind, which can also be called on a view inflated elsewhere. bind looks
 * the six children up in a fixed order. The first one not found stops the search and is named in a
 * NullPointerException, so a returned binding never holds a null child. The class keeps no other
 * state, and each call builds a new holder.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.SurveyCircularProgressBar;
import com.app.twoway.widget.SfUiLightTextView;
import com.app.twoway.widget.SfUiSemiBoldTextView;
import com.app.twoway.widget.YesTickView;

public final class SurveySubmitLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final SfUiSemiBoldTextView goToSurveyPage;

  @NonNull
  public final SurveyCircularProgressBar progressSpinner;

  @NonNull
  public final SfUiSemiBoldTextView submitSurvey;

  @NonNull
  public final SfUiLightTextView thankYou;

  @NonNull
  public final YesTickView yesTickView;

  private SurveySubmitLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull SfUiSemiBoldTextView goToSurveyPage,
      @NonNull SurveyCircularProgressBar progressSpinner,
      @NonNull SfUiSemiBoldTextView submitSurvey, @NonNull SfUiLightTextView thankYou,
      @NonNull YesTickView yesTickView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.goToSurveyPage = goToSurveyPage;
    this.progressSpinner = progressSpinner;
    this.submitSurvey = submitSurvey;
    this.thankYou = thankYou;
    this.yesTickView = yesTickView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveySubmitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached and without a parent, which leaves the root with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveySubmitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, and that root is what bind receives. Attaching happens through addView instead,
    // which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.survey_submit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveySubmitLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first is named. With
      // both back_image and thank_you missing, the message names back_image.
      ImageView backImage = ViewBindings.findChildViewById(rootView, R.id.back_image);
      if (backImage == null) {
        id = R.id.back_image;
        break missingId;
      }

      SfUiSemiBoldTextView goToSurveyPage = ViewBindings.findChildViewById(rootView, R.id.go_to_survey_page);
      if (goToSurveyPage == null) {
        id = R.id.go_to_survey_page;
        break missingId;
      }

      SurveyCircularProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, R.id.progress_spinner);
      if (progressSpinner == null) {
        id = R.id.progress_spinner;
        break missingId;
      }

      SfUiSemiBoldTextView submitSurvey = ViewBindings.findChildViewById(rootView, R.id.submit_survey);
      if (submitSurvey == null) {
        id = R.id.submit_survey;
        break missingId;
      }

      SfUiLightTextView thankYou = ViewBindings.findChildViewById(rootView, R.id.thank_you);
      if (thankYou == null) {
        id = R.id.thank_you;
        break missingId;
      }

      YesTickView yesTickView = ViewBindings.findChildViewById(rootView, R.id.yes_tick_view);
      if (yesTickView == null) {
        id = R.id.yes_tick_view;
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a RelativeLayout.
      return new SurveySubmitLayoutBinding((RelativeLayout) rootView, backImage, goToSurveyPage,
          progressSpinner, submitSurvey, thankYou, yesTickView);
    }
    // Reached only through a break. id then holds the first missing child's id, which is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
