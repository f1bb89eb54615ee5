/*
 * Binds the item_news_feed_layout, a LinearLayout root that contains one child with id
 * event_rsvp_layout, wrapped in its own LayoutEventRsvpBinding. inflate builds the view tree, and
 * bind finds that child, binds it and stores the nested binding. A missing child raises a
 * NullPointerException naming event_rsvp_layout.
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

public final class ItemNewsFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested binding for the RSVP child. Views inside it are reached through this field, not
   * directly on this class.
   */
  @NonNull
  public final LayoutEventRsvpBinding eventRsvpLayout;

  private ItemNewsFeedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEventRsvpBinding eventRsvpLayout) {
    this.rootView = rootView;
    this.eventRsvpLayout = eventRsvpLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params. When attachToParent is true, addView attaches the root and
   * needs a non-null parent.
   */
  @NonNull
  public static ItemNewsFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_feed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsFeedLayoutBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.event_rsvp_layout;
      View eventRsvpLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventRsvpLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view. Any
      // exception it throws passes out of this method unchanged.
      LayoutEventRsvpBinding eventRsvpBinding = LayoutEventRsvpBinding.bind(eventRsvpLayout);

      // The outer root is cast to LinearLayout only here, after the child has been bound.
      return new ItemNewsFeedLayoutBinding((LinearLayout) rootView, eventRsvpBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
