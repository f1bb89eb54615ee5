/*
 * Binds the item_contact_selection_child layout, exposing two text views under a LinearLayout
 * root. Both inflate overloads finish in bind, which resolves textview_selection_child and then
 * textview_selection_count by id and throws naming the first that is missing. Otherwise it returns
 * an instance holding the root and both text views, whose final fields stay fixed for its
 * lifetime.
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

public final class ItemContactSelectionChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewSelectionChild;

  @NonNull
  public final TextView textviewSelectionCount;

  private ItemContactSelectionChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewSelectionChild, @NonNull TextView textviewSelectionCount) {
    this.rootView = rootView;
    this.textviewSelectionChild = textviewSelectionChild;
    this.textviewSelectionCount = textviewSelectionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSelectionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached root without a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSelectionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_selection_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSelectionChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the count view, so a layout missing both reports textview_selection_child.
      id = R.id.textview_selection_child;
      TextView textviewSelectionChild = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelectionChild == null) {
        break missingId;
      }

      id = R.id.textview_selection_count;
      TextView textviewSelectionCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelectionCount == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ItemContactSelectionChildBinding((LinearLayout) rootView, textviewSelectionChild,
          textviewSelectionCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
