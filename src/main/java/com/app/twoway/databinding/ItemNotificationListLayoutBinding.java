/*
 * Binds item_notification_list_layout, a LinearLayout row holding an image and two text views.
 * inflate creates the view and passes it to bind. bind looks up image_notification,
 * text_notification and text_time in that order and takes linearlayoutItem from the root itself.
 * Any missing child ends the block with a NullPointerException carrying that id's resource name;
 * otherwise the private constructor stores all the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ItemNotificationListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNotification;

  /**
   * Refers to the root, not a child: bind assigns it by casting the same view that becomes
   * rootView.
   */
  @NonNull
  public final LinearLayout linearlayoutItem;

  @NonNull
  public final TextView textNotification;

  @NonNull
  public final TextView textTime;

  private ItemNotificationListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNotification, @NonNull LinearLayout linearlayoutItem,
      @NonNull TextView textNotification, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageNotification = imageNotification;
    this.linearlayoutItem = linearlayoutItem;
    this.textNotification = textNotification;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationListLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.image_notification;
      ImageView imageNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageNotification == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root of another type raises ClassCastException here
      // instead of the missing-view error.
      LinearLayout linearlayoutItem = (LinearLayout) rootView;

      id = R.id.text_notification;
      TextView textNotification = ViewBindings.findChildViewById(rootView, id);
      if (textNotification == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ItemNotificationListLayoutBinding((LinearLayout) rootView, imageNotification,
          linearlayoutItem, textNotification, textTime);
    }
    // Reached only through break, so id is the lookup that returned null, for example
    // R.id.text_time when that is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
