/*
 * Binds the item_current_issue_layout layout, where the root LinearLayout is itself one of the
 * exposed views, alongside a description and a title text view. inflate creates the tree and
 * passes the root to bind. bind takes the root as layoutCurrentIssueItem without a lookup, then
 * finds the two text views and builds the holder through the private constructor. A missing text
 * view ends bind with a NullPointerException naming it.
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

public final class ItemCurrentIssueLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout layoutCurrentIssueItem;

  @NonNull
  public final TextView textviewCurrentIssueDescription;

  @NonNull
  public final TextView textviewCurrentIssueTitle;

  private ItemCurrentIssueLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCurrentIssueItem,
      @NonNull TextView textviewCurrentIssueDescription,
      @NonNull TextView textviewCurrentIssueTitle) {
    this.rootView = rootView;
    this.layoutCurrentIssueItem = layoutCurrentIssueItem;
    this.textviewCurrentIssueDescription = textviewCurrentIssueDescription;
    this.textviewCurrentIssueTitle = textviewCurrentIssueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentIssueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentIssueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_current_issue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentIssueLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      // The root needs no lookup or null check. A root that is not a LinearLayout throws
      // ClassCastException here, before id is assigned, so that failure never reaches the
      // missing-id message.
      LinearLayout layoutCurrentIssueItem = (LinearLayout) rootView;

      id = R.id.textview_current_issue_description;
      TextView textviewCurrentIssueDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewCurrentIssueDescription == null) {
        break missingId;
      }

      id = R.id.textview_current_issue_title;
      TextView textviewCurrentIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCurrentIssueTitle == null) {
        break missingId;
      }

      return new ItemCurrentIssueLayoutBinding((LinearLayout) rootView, layoutCurrentIssueItem,
          textviewCurrentIssueDescription, textviewCurrentIssueTitle);
    }
    // Only the two text view ids can end up here, since the root cast above never breaks out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
