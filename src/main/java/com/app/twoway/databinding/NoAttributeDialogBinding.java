/*
 * Binds no_attribute_dialog, a LinearLayout root with a Button and two TextViews. inflate builds
 * the tree and can attach it; bind then finds button_okay, text_message and text_title in that
 * order, stops at the first one absent and throws with its resource name. The returned binding
 * holds all three children and the root as final fields.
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

public final class NoAttributeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOkay;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private NoAttributeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOkay,
      @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonOkay = buttonOkay;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoAttributeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoAttributeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater takes layout params from parent but leaves adding the view
    // to addView.
    View root = inflater.inflate(R.layout.no_attribute_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoAttributeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for error reporting: if both button_okay and text_title are missing, only
      // button_okay is named.
      id = R.id.button_okay;
      Button buttonOkay = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All three lookups have succeeded by now; the root cast to LinearLayout can still throw a
      // ClassCastException.
      return new NoAttributeDialogBinding((LinearLayout) rootView, buttonOkay, textMessage,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
