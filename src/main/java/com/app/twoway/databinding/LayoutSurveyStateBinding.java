/*
 * Binds layout_survey_state: inflate creates the LinearLayout tree and can add it to a parent,
 * then bind looks up the two TextViews by id and stores them with the root in final fields. bind
 * checks the children in a fixed order and stops at the first one it can't find, then reports that
 * id by its resource name.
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

public final class LayoutSurveyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewSurveyState1;

  @NonNull
  public final TextView textviewSurveyState2;

  private LayoutSurveyStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewSurveyState1, @NonNull TextView textviewSurveyState2) {
    this.rootView = rootView;
    this.textviewSurveyState1 = textviewSurveyState1;
    this.textviewSurveyState2 = textviewSurveyState2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurveyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSurveyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater uses parent only for layout params; the addView below
    // does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.layout_survey_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSurveyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id still holds the id that failed; if state1
      // is missing, state2 is not searched.
      id = R.id.textview_survey_state1;
      TextView textviewSurveyState1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewSurveyState1 == null) {
        break missingId;
      }

      id = R.id.textview_survey_state2;
      TextView textviewSurveyState2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewSurveyState2 == null) {
        break missingId;
      }

      return new LayoutSurveyStateBinding((LinearLayout) rootView, textviewSurveyState1,
          textviewSurveyState2);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
