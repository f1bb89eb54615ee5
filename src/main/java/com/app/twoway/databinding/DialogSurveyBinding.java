/*
 * Gives typed access to the dialog_survey layout: a LinearLayout root holding three TextViews and
 * one SfUiRegularTextView. inflate passes the new root to bind, which looks up the four children
 * by id. bind stops at the first child that is absent and reports it in a NullPointerException;
 * otherwise it builds the holder with final fields.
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
import com.app.twoway.widget.SfUiRegularTextView;

public final class DialogSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textDontSave;

  /**
   * Declared as SfUiRegularTextView rather than TextView. The found view is cast to that type on
   * assignment in bind, so a view of another class under text_msg makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SfUiRegularTextView textMsg;

  @NonNull
  public final TextView textSaveExit;

  private DialogSurveyBinding(@NonNull LinearLayout rootView, @NonNull TextView textCancel,
      @NonNull TextView textDontSave, @NonNull SfUiRegularTextView textMsg,
      @NonNull TextView textSaveExit) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textDontSave = textDontSave;
    this.textMsg = textMsg;
    this.textSaveExit = textSaveExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root that parent's layout params.
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurveyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The order of checks decides the message: text_cancel, text_dont_save, text_msg, then
    // text_save_exit.
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_dont_save;
      TextView textDontSave = ViewBindings.findChildViewById(rootView, id);
      if (textDontSave == null) {
        break missingId;
      }

      id = R.id.text_msg;
      SfUiRegularTextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_save_exit;
      TextView textSaveExit = ViewBindings.findChildViewById(rootView, id);
      if (textSaveExit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogSurveyBinding((LinearLayout) rootView, textCancel, textDontSave, textMsg,
          textSaveExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
