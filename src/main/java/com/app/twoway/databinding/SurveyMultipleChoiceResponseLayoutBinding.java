/*
 * Holds the views of one multiple-choice answer row: a LinearLayout root with two progress bars,
 * one plain and one marked selected, plus text views for the answer and its progress label.
 * inflate builds the row from the layout resource and passes it to bind. bind finds all four
 * children by id before any instance exists, so a holder never has a null field. A missing child
 * aborts with NullPointerException naming its resource id.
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

public final class SurveyMultipleChoiceResponseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar answerProgressBar;

  @NonNull
  public final ProgressBar answerProgressBarSelected;

  @NonNull
  public final SfUiRegularTextView answerProgressTextView;

  @NonNull
  public final SfUiRegularTextView answerTextView;

  private SurveyMultipleChoiceResponseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar answerProgressBar,
      @NonNull ProgressBar answerProgressBarSelected,
      @NonNull SfUiRegularTextView answerProgressTextView,
      @NonNull SfUiRegularTextView answerTextView) {
    this.rootView = rootView;
    this.answerProgressBar = answerProgressBar;
    this.answerProgressBarSelected = answerProgressBarSelected;
    this.answerProgressTextView = answerProgressTextView;
    this.answerTextView = answerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyMultipleChoiceResponseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyMultipleChoiceResponseLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the row layout params fitting
    // that parent; addView below attaches it only when attachToParent is true, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.survey_multiple_choice_response_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyMultipleChoiceResponseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, and the four lookups run in field
      // order; the first one that returns null breaks out with id still set to it.
      id = R.id.answer_progress_bar;
      ProgressBar answerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (answerProgressBar == null) {
        break missingId;
      }

      id = R.id.answer_progress_bar_selected;
      ProgressBar answerProgressBarSelected = ViewBindings.findChildViewById(rootView, id);
      if (answerProgressBarSelected == null) {
        break missingId;
      }

      id = R.id.answer_progress_text_view;
      SfUiRegularTextView answerProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerProgressTextView == null) {
        break missingId;
      }

      id = R.id.answer_text_view;
      SfUiRegularTextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root of the wrong type would be.
      return new SurveyMultipleChoiceResponseLayoutBinding((LinearLayout) rootView,
          answerProgressBar, answerProgressBarSelected, answerProgressTextView, answerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
