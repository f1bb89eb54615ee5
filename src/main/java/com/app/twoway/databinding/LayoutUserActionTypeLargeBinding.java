/*
 * Binds layout_user_action_type_large, which has the same shape as the smaller user-action
 * binding: a CardView root and one TextView under textview_user_action. inflate builds the tree
 * and can attach it, and bind turns it into a binding or throws when the TextView is absent.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class LayoutUserActionTypeLargeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textviewUserAction;

  private LayoutUserActionTypeLargeBinding(@NonNull CardView rootView,
      @NonNull TextView textviewUserAction) {
    this.rootView = rootView;
    this.textviewUserAction = textviewUserAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserActionTypeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserActionTypeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call, so parent is used only to derive layout params;
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.layout_user_action_type_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserActionTypeLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.textview_user_action;
      // The search runs under rootView, so the TextView must sit inside this layout's own tree.
      TextView textviewUserAction = ViewBindings.findChildViewById(rootView, id);
      if (textviewUserAction == null) {
        break missingId;
      }

      return new LayoutUserActionTypeLargeBinding((CardView) rootView, textviewUserAction);
    }
    // Example: if textview_user_action is absent, id still holds it and the message ends with its
    // resource name, such as …id/textview_user_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
