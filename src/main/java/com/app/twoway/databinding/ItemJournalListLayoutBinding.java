/*
 * Binds item_journal_list_layout, whose root is a SwipeLayout, into three text views plus swipe,
 * which is the root itself. Both inflate overloads lead into bind. bind looks up the text views by
 * id in order and throws with the first missing view's resource name.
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

public final class ItemJournalListLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView archiveUnarchiveTextView;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView textviewRead;

  @NonNull
  public final TextView textviewUnread;

  private ItemJournalListLayoutBinding(@NonNull SwipeLayout rootView,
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
  public static ItemJournalListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The root is added to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_journal_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalListLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently searched for, and the throw after the block reads it to name the
    // missing view.
    int id;
    missingId: {
      id = R.id.archive_unarchive_text_view;
      TextView archiveUnarchiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (archiveUnarchiveTextView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a SwipeLayout passes the
      // archive_unarchive_text_view check and then fails here with ClassCastException.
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

      return new ItemJournalListLayoutBinding((SwipeLayout) rootView, archiveUnarchiveTextView,
          swipe, textviewRead, textviewUnread);
    }
    // Reached only through a break. For example, a layout without textview_unread fails after both
    // earlier checks succeed, and the message names textview_unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
