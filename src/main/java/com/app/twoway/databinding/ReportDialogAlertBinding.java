/*
 * Provides typed fields for the report_dialog_alert views: two buttons, a title, and a plain View
 * under a LinearLayout root. inflate builds the tree and hands it to bind. bind resolves all four
 * children before calling the private constructor, so a returned binding has every field set. If
 * any child is missing, bind throws NullPointerException naming the first id it could not find.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ReportDialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOkay;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed only as View, so the lookup accepts a widget of any class with this id.
   */
  @NonNull
  public final View viewHorizontal;

  private ReportDialogAlertBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonOkay, @NonNull TextView textTitle, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOkay = buttonOkay;
    this.textTitle = textTitle;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout parameters here; attaching happens in
    // the addView step.
    View root = inflater.inflate(R.layout.report_dialog_alert, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogAlertBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // The order is button_cancel, button_okay, text_title, then view_horizontal. For example,
      // with text_title and view_horizontal both gone, the exception names text_title.
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_okay;
      Button buttonOkay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_horizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException.
      return new ReportDialogAlertBinding((LinearLayout) rootView, buttonCancel, buttonOkay,
          textTitle, viewHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
