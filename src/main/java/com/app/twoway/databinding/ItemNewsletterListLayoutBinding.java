/*
 * Binds item_newsletter_list_layout, a SwipeLayout row with three text children. inflate creates
 * it, and bind resolves archive_unarchive_text_view, textview_read and textview_unread by id. The
 * swipe field is the root itself, taken by cast between the first and second lookups. A failed
 * lookup breaks out to a NullPointerException naming that id, and only full success reaches the
 * private constructor.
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

public final class ItemNewsletterListLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView archiveUnarchiveTextView;

  /**
   * Always the same object as rootView, because bind obtains both from the one view it is given.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView textviewRead;

  @NonNull
  public final TextView textviewUnread;

  private ItemNewsletterListLayoutBinding(@NonNull SwipeLayout rootView,
      @NonNull TextView archiveUnarchiveTextView, @NonNull SwipeLayout swipe,
      @NonNull TextView textviewRead, @NonNull TextView textviewUnread) {
    this.rootView = rootView;
    this.archiveUnarchiveTextView = archiveUnarchiveTextView;
    this.swipe = swipe;
    this.textviewRead = textviewRead;
    this.textviewUnread = textviewUnread;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsletterListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsletterListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newsletter_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view already inflated from this layout. The first id that cannot be
   * found, in the order shown, is the one named in the error.
   */
  @NonNull
  public static ItemNewsletterListLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.archive_unarchive_text_view;
      TextView archiveUnarchiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (archiveUnarchiveTextView == null) {
        break missingId;
      }

      // If the root is not a SwipeLayout, this throws ClassCastException after
      // archive_unarchive_text_view was found but before the read and unread views are checked.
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

      return new ItemNewsletterListLayoutBinding((SwipeLayout) rootView, archiveUnarchiveTextView,
          swipe, textviewRead, textviewUnread);
    }
    // id holds the failed lookup, turned into a name such as com.app.twoway:id/textview_unread for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
