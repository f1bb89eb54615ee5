/*
 * Binds layout_user_action_type, a CardView root with one TextView looked up by id. inflate
 * creates the view and can attach it, then bind finds textview_user_action and either returns the
 * binding or throws naming that id.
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

public final class LayoutUserActionTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textviewUserAction;

  private LayoutUserActionTypeBinding(@NonNull CardView rootView,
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
  public static LayoutUserActionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserActionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step; the root joins parent only through the
    // addView below.
    View root = inflater.inflate(R.layout.layout_user_action_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserActionTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.textview_user_action;
      TextView textviewUserAction = ViewBindings.findChildViewById(rootView, id);
      // With a single required child, a break here always means textview_user_action is the
      // missing id.
      if (textviewUserAction == null) {
        break missingId;
      }

      // The CardView cast comes after the lookup, so a root of another class throws a
      // ClassCastException rather than the missing-view error.
      return new LayoutUserActionTypeBinding((CardView) rootView, textviewUserAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
