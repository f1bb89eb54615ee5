/*
 * Binds item_favourites_layout, a LinearLayout root that holds two included layouts, each of which
 * gets its own binding object. bind finds each include by id and hands the found view to that
 * layout's bind method, so two of the fields are nested bindings, not raw views.
 * layoutFavouriteItem is the root itself, cast, and is the same object getRoot() returns.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ItemFavouritesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view found under event_rsvp_layout; that view's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutEventRsvpBinding eventRsvpLayout;

  @NonNull
  public final LinearLayout layoutFavouriteItem;

  @NonNull
  public final LayoutReportsListCommentBinding unreadCommentView;

  private ItemFavouritesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEventRsvpBinding eventRsvpLayout,
      @NonNull LinearLayout layoutFavouriteItem,
      @NonNull LayoutReportsListCommentBinding unreadCommentView) {
    this.rootView = rootView;
    this.eventRsvpLayout = eventRsvpLayout;
    this.layoutFavouriteItem = layoutFavouriteItem;
    this.unreadCommentView = unreadCommentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavouritesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavouritesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favourites_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouritesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.event_rsvp_layout;
      // Only the include's root is found here, as a plain View. Its children are handled by the
      // nested bind call below, not by this block.
      View eventRsvpLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventRsvpLayout == null) {
        break missingId;
      }
      LayoutEventRsvpBinding binding_eventRsvpLayout = LayoutEventRsvpBinding.bind(eventRsvpLayout);

      // The root must itself be a LinearLayout. layoutFavouriteItem is taken from it by cast, with
      // no id lookup.
      LinearLayout layoutFavouriteItem = (LinearLayout) rootView;

      id = R.id.unread_comment_view;
      View unreadCommentView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCommentView == null) {
        break missingId;
      }
      LayoutReportsListCommentBinding binding_unreadCommentView = LayoutReportsListCommentBinding.bind(unreadCommentView);

      return new ItemFavouritesLayoutBinding((LinearLayout) rootView, binding_eventRsvpLayout,
          layoutFavouriteItem, binding_unreadCommentView);
    }
    // Reached only through a break, when event_rsvp_layout or unread_comment_view is not found. id
    // then holds the value of the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
