/*
 * Binds popup_window, a LinearLayout root with ImageViews under decrease_font and increase_font.
 * inflate builds the tree and can attach it; bind finds decrease_font and then increase_font,
 * throws at the first one missing, and exposes the root both through getRoot() and as
 * popupElement.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class PopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decreaseFont;

  @NonNull
  public final ImageView increaseFont;

  @NonNull
  public final LinearLayout popupElement;

  private PopupWindowBinding(@NonNull LinearLayout rootView, @NonNull ImageView decreaseFont,
      @NonNull ImageView increaseFont, @NonNull LinearLayout popupElement) {
    this.rootView = rootView;
    this.decreaseFont = decreaseFont;
    this.increaseFont = increaseFont;
    this.popupElement = popupElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when it is requested, happens in the
    // addView below.
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If decrease_font is missing, the method breaks out before increase_font is searched, so
      // only the first gap is reported.
      id = R.id.decrease_font;
      ImageView decreaseFont = ViewBindings.findChildViewById(rootView, id);
      if (decreaseFont == null) {
        break missingId;
      }

      id = R.id.increase_font;
      ImageView increaseFont = ViewBindings.findChildViewById(rootView, id);
      if (increaseFont == null) {
        break missingId;
      }

      // popupElement is the root itself, not a looked-up child, so it can't cause the missing-id
      // path; the cast fails with a ClassCastException for a root that isn't a LinearLayout.
      LinearLayout popupElement = (LinearLayout) rootView;

      return new PopupWindowBinding((LinearLayout) rootView, decreaseFont, increaseFont,
          popupElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
