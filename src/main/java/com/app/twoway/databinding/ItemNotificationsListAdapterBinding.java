/*
 * Binds the notification list item layout to typed fields for its image, message text, time text
 * and container. inflate builds the view tree, attaches it to a parent only if asked, and hands
 * the root to bind. bind looks up each required child in a fixed order and creates the holder
 * through the private constructor, so every field is non-null once an instance exists. A missing
 * child ends in a NullPointerException that names its resource, and a root that is not a
 * LinearLayout ends in a ClassCastException.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiRegularTextView;

public final class ItemNotificationsListAdapterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as linearlayoutItem, because bind casts the root
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNotification;

  @NonNull
  public final LinearLayout linearlayoutItem;

  @NonNull
  public final SfUiRegularTextView textNotification;

  @NonNull
  public final SfUiRegularTextView textTime;

  private ItemNotificationsListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNotification, @NonNull LinearLayout linearlayoutItem,
      @NonNull SfUiRegularTextView textNotification, @NonNull SfUiRegularTextView textTime) {
    this.rootView = rootView;
    this.imageNotification = imageNotification;
    this.linearlayoutItem = linearlayoutItem;
    this.textNotification = textNotification;
    this.textTime = textTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent to take layout parameters from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the inflated view layout parameters for
    // that parent without adding it, and returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.item_notifications_list_adapter, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsListAdapterBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.image_notification;
      ImageView imageNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageNotification == null) {
        break missingId;
      }

      // The item container is the root itself, so a root of another type throws ClassCastException
      // here instead of taking the missing-id path.
      LinearLayout linearlayoutItem = (LinearLayout) rootView;

      id = R.id.text_notification;
      SfUiRegularTextView textNotification = ViewBindings.findChildViewById(rootView, id);
      if (textNotification == null) {
        break missingId;
      }

      id = R.id.text_time;
      SfUiRegularTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ItemNotificationsListAdapterBinding((LinearLayout) rootView, imageNotification,
          linearlayoutItem, textNotification, textTime);
    }
    // Reached only through a break; if text_time is absent, id still holds R.id.text_time and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
