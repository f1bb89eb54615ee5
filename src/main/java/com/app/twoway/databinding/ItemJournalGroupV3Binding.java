/*
 * Binds item_journal_group_v3, a LinearLayout root, into typed fields for a card, an image, three
 * text views and the root itself as linearLayoutParent. inflate always ends in bind. bind searches
 * for each required child by id in field order and returns a new instance only when all five
 * lookups succeed. On the first failed lookup it throws a NullPointerException whose message
 * carries that view's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ItemJournalGroupV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a CardView, so the view with id cardview_image_group must be that class or a subclass.
   */
  @NonNull
  public final CardView cardviewImageGroup;

  @NonNull
  public final ImageView imageViewJournals;

  @NonNull
  public final TextView journalCount;

  @NonNull
  public final LinearLayout linearLayoutParent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView unreadCount;

  private ItemJournalGroupV3Binding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewImageGroup, @NonNull ImageView imageViewJournals,
      @NonNull TextView journalCount, @NonNull LinearLayout linearLayoutParent,
      @NonNull TextView name, @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.cardviewImageGroup = cardviewImageGroup;
    this.imageViewJournals = imageViewJournals;
    this.journalCount = journalCount;
    this.linearLayoutParent = linearLayoutParent;
    this.name = name;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalGroupV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalGroupV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, because the inflater itself never
    // attaches.
    View root = inflater.inflate(R.layout.item_journal_group_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalGroupV3Binding bind(@NonNull View rootView) {
    int id;
    // Worked case: if image_view_journals is absent, id is set to it and the lookup returns null.
    // The break then skips the remaining checks and the construction, and the throw below names
    // image_view_journals. cardview_image_group has already passed by then.
    missingId: {
      id = R.id.cardview_image_group;
      CardView cardviewImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardviewImageGroup == null) {
        break missingId;
      }

      id = R.id.image_view_journals;
      ImageView imageViewJournals = ViewBindings.findChildViewById(rootView, id);
      if (imageViewJournals == null) {
        break missingId;
      }

      id = R.id.journal_count;
      TextView journalCount = ViewBindings.findChildViewById(rootView, id);
      if (journalCount == null) {
        break missingId;
      }

      // linearLayoutParent is the root, not a child, so getRoot() and this field return the same
      // object.
      LinearLayout linearLayoutParent = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.unread_count;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      return new ItemJournalGroupV3Binding((LinearLayout) rootView, cardviewImageGroup,
          imageViewJournals, journalCount, linearLayoutParent, name, unreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
