/*
 * Binds item_journals_list, a SwipeLayout-rooted layout, into typed fields for an image, three
 * text views, a LinearLayout, a plain View and the swipe root. Both inflate overloads end in bind.
 * bind looks up six children by id in field order and constructs the instance only after all of
 * them are found. A failed lookup breaks to a single throw whose message names that id, so only
 * the first missing view is reported. The private constructor sets each final field once.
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

public final class ItemJournalsListBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView imageViewJournals;

  @NonNull
  public final TextView journalInfo;

  @NonNull
  public final TextView journalsDate;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout unread;

  /**
   * Typed only as View, so a view of any class with id unreade_item_view is accepted.
   */
  @NonNull
  public final View unreadeItemView;

  private ItemJournalsListBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView imageViewJournals, @NonNull TextView journalInfo,
      @NonNull TextView journalsDate, @NonNull SwipeLayout swipe, @NonNull TextView title,
      @NonNull LinearLayout unread, @NonNull View unreadeItemView) {
    this.rootView = rootView;
    this.imageViewJournals = imageViewJournals;
    this.journalInfo = journalInfo;
    this.journalsDate = journalsDate;
    this.swipe = swipe;
    this.title = title;
    this.unread = unread;
    this.unreadeItemView = unreadeItemView;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, when given, only supplies layout params, and addView
    // attaches the root if asked.
    View root = inflater.inflate(R.layout.item_journals_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_journals;
      ImageView imageViewJournals = ViewBindings.findChildViewById(rootView, id);
      if (imageViewJournals == null) {
        break missingId;
      }

      id = R.id.journal_info;
      TextView journalInfo = ViewBindings.findChildViewById(rootView, id);
      if (journalInfo == null) {
        break missingId;
      }

      id = R.id.journals_date;
      TextView journalsDate = ViewBindings.findChildViewById(rootView, id);
      if (journalsDate == null) {
        break missingId;
      }

      // swipe is the root cast, not a lookup, so it is the same object getRoot() returns. A root
      // of another type throws ClassCastException here.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      return new ItemJournalsListBinding((SwipeLayout) rootView, imageViewJournals, journalInfo,
          journalsDate, swipe, title, unread, unreadeItemView);
    }
    // Example: with every child present except title, the first three checks pass and id is set to
    // title. Its lookup returns null, and this line resolves title's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
