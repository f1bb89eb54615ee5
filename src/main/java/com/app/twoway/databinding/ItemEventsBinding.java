/*
 * Binds the views of the item_events layout, whose root is a SwipeLayout, into typed final fields
 * so callers avoid repeated findViewById calls. Both inflate overloads end in bind, and a root
 * that is already inflated can be passed straight to bind. bind looks up each required child by id
 * and builds the instance only when all are found. Otherwise it throws, naming the first missing
 * id.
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
import com.daimajia.swipe.SwipeLayout;

public final class ItemEventsBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout attachmentIconRightSide;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventInfo;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ImageView imageViewEvents;

  /**
   * The same object as rootView, because bind fills it by casting the root instead of looking up
   * an id.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView txtviewPastDay;

  @NonNull
  public final LinearLayout unread;

  @NonNull
  public final View unreadeItemView;

  private ItemEventsBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout attachmentIconRightSide, @NonNull TextView eventDate,
      @NonNull TextView eventInfo, @NonNull TextView eventTitle, @NonNull ImageView imageViewEvents,
      @NonNull SwipeLayout swipe, @NonNull TextView txtviewPastDay, @NonNull LinearLayout unread,
      @NonNull View unreadeItemView) {
    this.rootView = rootView;
    this.attachmentIconRightSide = attachmentIconRightSide;
    this.eventDate = eventDate;
    this.eventInfo = eventInfo;
    this.eventTitle = eventTitle;
    this.imageViewEvents = imageViewEvents;
    this.swipe = swipe;
    this.txtviewPastDay = txtviewPastDay;
    this.unread = unread;
    this.unreadeItemView = unreadeItemView;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so a non-null parent only supplies layout
    // params. addView attaches it afterwards, and a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsBinding bind(@NonNull View rootView) {
    // Always holds the id searched for last, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and the return is
    // reached only if every lookup succeeds. Lookups run in field order, so only the first missing
    // view is reported. For example, if event_date and unread are both absent, the message names
    // event_date.
    missingId: {
      id = R.id.attachment_icon_right_side;
      LinearLayout attachmentIconRightSide = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIconRightSide == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_info;
      TextView eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.image_view_events;
      ImageView imageViewEvents = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEvents == null) {
        break missingId;
      }

      // The root must be a SwipeLayout. Any other root type fails this cast with
      // ClassCastException instead of the missing-id error.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.txtview_past_day;
      TextView txtviewPastDay = ViewBindings.findChildViewById(rootView, id);
      if (txtviewPastDay == null) {
        break missingId;
      }

      id = R.id.unread;
      LinearLayout unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      id = R.id.unreade_item_view;
      View unreadeItemView = ViewBindings.findChildViewById(rootView, id);
      if (unreadeItemView == null) {
        break missingId;
      }

      return new ItemEventsBinding((SwipeLayout) rootView, attachmentIconRightSide, eventDate,
          eventInfo, eventTitle, imageViewEvents, swipe, txtviewPastDay, unread, unreadeItemView);
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
