/*
 * Binds next_selection_item, a LinearLayout root with one TextView under text_selection. inflate
 * creates the tree and can add it to a parent; bind finds the TextView and returns the binding, or
 * throws naming text_selection when it can't be found.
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

public final class NextSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSelection;

  private NextSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textSelection) {
    this.rootView = rootView;
    this.textSelection = textSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.next_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextSelectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.text_selection;
      TextView textSelection = ViewBindings.findChildViewById(rootView, id);
      // Only one child is required, so reaching the throw means text_selection was not found under
      // rootView.
      if (textSelection == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, after the lookup has succeeded.
      return new NextSelectionItemBinding((LinearLayout) rootView, textSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
