/*
 * Binds the report group row layout to two text views, one for the group's count and one for its
 * name. inflate creates the tree, optionally attaches it, and passes the root to bind. bind checks
 * the count view before the name view and constructs the holder only when both exist. Otherwise it
 * throws a NullPointerException that names the missing id.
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

public final class ItemReportGroupBinding implements ViewBinding {
  /**
   * The LinearLayout root exposed by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewGroupCount;

  @NonNull
  public final TextView textviewGroupName;

  private ItemReportGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewGroupCount, @NonNull TextView textviewGroupName) {
    this.rootView = rootView;
    this.textviewGroupCount = textviewGroupCount;
    this.textviewGroupName = textviewGroupName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.item_report_group, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportGroupBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.textview_group_count;
      TextView textviewGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewGroupCount == null) {
        // When the count view is absent, the name view is never looked up.
        break missingId;
      }

      id = R.id.textview_group_name;
      TextView textviewGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textviewGroupName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new ItemReportGroupBinding((LinearLayout) rootView, textviewGroupCount,
          textviewGroupName);
    }
    // Example: if only textview_group_name is missing, id was reassigned to it, so that resource
    // is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
