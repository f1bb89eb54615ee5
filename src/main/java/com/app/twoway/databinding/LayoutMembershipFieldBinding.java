/*
 * Binds one membership field row: a LinearLayout root holding a label TextView and a value
 * TextView. The row can be inflated on its own or bound over an existing row through bind, which
 * is how LayoutMembershipCardBinding wires its five included rows. bind resolves the label and
 * then the value, and it constructs the binding only when both exist.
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

public final class LayoutMembershipFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewFieldLabel;

  @NonNull
  public final TextView textviewFieldValue;

  private LayoutMembershipFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewFieldLabel, @NonNull TextView textviewFieldValue) {
    this.rootView = rootView;
    this.textviewFieldLabel = textviewFieldLabel;
    this.textviewFieldValue = textviewFieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMembershipFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMembershipFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; adding to it happens afterwards so the returned root
    // is the row itself.
    View root = inflater.inflate(R.layout.layout_membership_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMembershipFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // The label is checked first, so a row missing both views reports textview_field_label.
      id = R.id.textview_field_label;
      TextView textviewFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewFieldLabel == null) {
        break missingId;
      }

      id = R.id.textview_field_value;
      TextView textviewFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewFieldValue == null) {
        break missingId;
      }

      return new LayoutMembershipFieldBinding((LinearLayout) rootView, textviewFieldLabel,
          textviewFieldValue);
    }
    // LayoutMembershipCardBinding calls this bind for each of its rows, so a failure here surfaces
    // from the card's bind with this inner id, not the row's include id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
