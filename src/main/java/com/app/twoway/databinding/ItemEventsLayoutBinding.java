/*
 * Binds the item_events_layout views, rooted at a SwipeLayout, into final typed fields: two text
 * views, a divider view and the swipe root itself. inflate always ends in bind. bind throws with
 * the first missing view's resource name if any required child is absent.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.daimajia.swipe.SwipeLayout;

public final class ItemEventsLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView textviewRead;

  @NonNull
  public final TextView textviewUnread;

  @NonNull
  public final View viewDividerEventItem;

  private ItemEventsLayoutBinding(@NonNull SwipeLayout rootView, @NonNull SwipeLayout swipe,
      @NonNull TextView textviewRead, @NonNull TextView textviewUnread,
      @NonNull View viewDividerEventItem) {
    this.rootView = rootView;
    this.swipe = swipe;
    this.textviewRead = textviewRead;
    this.textviewUnread = textviewUnread;
    this.viewDividerEventItem = viewDividerEventItem;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when asked, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_events_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block names the one not found. For
    // example, it is view_divider_event_item if only that view is missing.
    int id;
    missingId: {
      // The cast comes first and is not a lookup, so a root that is not a SwipeLayout throws
      // ClassCastException before any id is checked. swipe and rootView end up as the same object.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.textview_read;
      TextView textviewRead = ViewBindings.findChildViewById(rootView, id);
      if (textviewRead == null) {
        break missingId;
      }

      id = R.id.textview_unread;
      TextView textviewUnread = ViewBindings.findChildViewById(rootView, id);
      if (textviewUnread == null) {
        break missingId;
      }

      id = R.id.view_divider_event_item;
      View viewDividerEventItem = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerEventItem == null) {
        break missingId;
      }

      return new ItemEventsLayoutBinding((SwipeLayout) rootView, swipe, textviewRead,
          textviewUnread, viewDividerEventItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
