/*
 * Binds the item_current_issue_container layout, whose LinearLayout root holds a nested divider
 * layout, an expand image, an inner LinearLayout, a RecyclerView and a count text view. Inflating
 * goes through inflate, which delegates to bind. bind resolves the five children in the order the
 * fields are declared, wraps the divider view in DividerCurrentIssueItemLayoutBinding, and passes
 * everything to the private constructor. The RecyclerView is only exposed here; this class sets no
 * adapter or layout manager on it. The first child that cannot be found aborts bind with a
 * NullPointerException carrying its resource name.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ItemCurrentIssueContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the divider child, built in bind from the view with id divider_current_issue.
   */
  @NonNull
  public final DividerCurrentIssueItemLayoutBinding dividerCurrentIssue;

  @NonNull
  public final ImageView imageviewExpand;

  @NonNull
  public final LinearLayout linearLayoutCurrentissue;

  @NonNull
  public final RecyclerView recyclerViewCurrentIssue;

  @NonNull
  public final TextView textviewCurrentIssueCount;

  private ItemCurrentIssueContainerBinding(@NonNull LinearLayout rootView,
      @NonNull DividerCurrentIssueItemLayoutBinding dividerCurrentIssue,
      @NonNull ImageView imageviewExpand, @NonNull LinearLayout linearLayoutCurrentissue,
      @NonNull RecyclerView recyclerViewCurrentIssue,
      @NonNull TextView textviewCurrentIssueCount) {
    this.rootView = rootView;
    this.dividerCurrentIssue = dividerCurrentIssue;
    this.imageviewExpand = imageviewExpand;
    this.linearLayoutCurrentissue = linearLayoutCurrentissue;
    this.recyclerViewCurrentIssue = recyclerViewCurrentIssue;
    this.textviewCurrentIssueCount = textviewCurrentIssueCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentIssueContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentIssueContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the attach step below is the only one; parent, when given,
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_current_issue_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentIssueContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.divider_current_issue;
      View dividerCurrentIssue = ViewBindings.findChildViewById(rootView, id);
      if (dividerCurrentIssue == null) {
        break missingId;
      }
      // Only reached once the divider view is known to be non-null, so the nested bind never
      // receives null from here.
      DividerCurrentIssueItemLayoutBinding binding_dividerCurrentIssue = DividerCurrentIssueItemLayoutBinding.bind(dividerCurrentIssue);

      id = R.id.imageview_expand;
      ImageView imageviewExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageviewExpand == null) {
        break missingId;
      }

      id = R.id.linear_layout_currentissue;
      LinearLayout linearLayoutCurrentissue = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCurrentissue == null) {
        break missingId;
      }

      id = R.id.recycler_view_current_issue;
      // findChildViewById is generic, so a view with this id that is not a RecyclerView fails with
      // a ClassCastException here instead of a null result.
      RecyclerView recyclerViewCurrentIssue = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCurrentIssue == null) {
        break missingId;
      }

      id = R.id.textview_current_issue_count;
      TextView textviewCurrentIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCurrentIssueCount == null) {
        break missingId;
      }

      return new ItemCurrentIssueContainerBinding((LinearLayout) rootView, binding_dividerCurrentIssue,
          imageviewExpand, linearLayoutCurrentissue, recyclerViewCurrentIssue,
          textviewCurrentIssueCount);
    }
    // id is the last id assigned before the break, for example R.id.recycler_view_current_issue
    // when the three earlier lookups succeeded and this one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
