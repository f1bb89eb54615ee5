/*
 * Binds a sub-group row: a LinearLayout root with a header-detail TextView and a subgroup-data
 * TextView. inflate builds the row and passes it to bind, which finds the two children in order.
 * The binding is constructed only when both exist, so callers can use both fields without null
 * checks.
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

public final class LayoutSubGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewHeaderDetail;

  @NonNull
  public final TextView textviewSubgroupData;

  private LayoutSubGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewHeaderDetail, @NonNull TextView textviewSubgroupData) {
    this.rootView = rootView;
    this.textviewHeaderDetail = textviewHeaderDetail;
    this.textviewSubgroupData = textviewSubgroupData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the row the parent's layout params while
    // keeping the row as the returned root.
    View root = inflater.inflate(R.layout.layout_sub_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Header detail is resolved first, so if both views are missing, textview_header_detail is
      // the one reported.
      id = R.id.textview_header_detail;
      TextView textviewHeaderDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeaderDetail == null) {
        break missingId;
      }

      id = R.id.textview_subgroup_data;
      TextView textviewSubgroupData = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubgroupData == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new LayoutSubGroupBinding((LinearLayout) rootView, textviewHeaderDetail,
          textviewSubgroupData);
    }
    // id identifies the view that broke the block, and here it becomes a readable resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
