/*
 * Binds the item_newsletter_list layout, whose root is a SwipeLayout, to fifteen public fields.
 * inflate creates the view, optionally adds it to a parent, then calls bind. bind resolves
 * fourteen children by id in a fixed order and takes swipe from the root itself, then builds the
 * instance through the private constructor. A missing child stops the lookup chain and is reported
 * by resource name in a NullPointerException, so no partly filled binding is returned.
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
import com.app.twoway.widget.SfUiBoldTextView;
import com.daimajia.swipe.SwipeLayout;

public final class ItemNewsletterListBinding implements ViewBinding {
  /**
   * Same object as swipe; kept separately so getRoot can return it with its SwipeLayout type.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView archiveUnarchiveTextView;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final ImageView attachmentIconRightSide;

  @NonNull
  public final SfUiBoldTextView contentLabel;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final LinearLayout eventDateParentLayout;

  @NonNull
  public final TextView eventInfo;

  @NonNull
  public final ImageView imageViewMarkUnmark;

  @NonNull
  public final ImageView imageViewNewsletter;

  @NonNull
  public final ImageView megaphoneIcon;

  @NonNull
  public final LinearLayout parentLabel;

  @NonNull
  public final TextView readUnreadTextView;

  /**
   * Not a child view: bind sets it by casting the root, so it is always the object getRoot
   * returns.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so bind accepts any kind of view under the unreade_item_view id.
   */
  @NonNull
  public final View unreadeItemView;

  /**
   * Parameters follow field order. Five are ImageView and five are TextView, so a positional
   * mix-up among them would still compile but bind the wrong views.
   */
  private ItemNewsletterListBinding(@NonNull SwipeLayout rootView,
      @NonNull TextView archiveUnarchiveTextView, @NonNull ImageView attachmentIcon,
      @NonNull ImageView attachmentIconRightSide, @NonNull SfUiBoldTextView contentLabel,
      @NonNull TextView eventDate, @NonNull LinearLayout eventDateParentLayout,
      @NonNull TextView eventInfo, @NonNull ImageView imageViewMarkUnmark,
      @NonNull ImageView imageViewNewsletter, @NonNull ImageView megaphoneIcon,
      @NonNull LinearLayout parentLabel, @NonNull TextView readUnreadTextView,
      @NonNull SwipeLayout swipe, @NonNull TextView title, @NonNull View unreadeItemView) {
    this.rootView = rootView;
    this.archiveUnarchiveTextView = archiveUnarchiveTextView;
    this.attachmentIcon = attachmentIcon;
    this.attachmentIconRightSide = attachmentIconRightSide;
    this.contentLabel = contentLabel;
    this.eventDate = eventDate;
    this.eventDateParentLayout = eventDateParentLayout;
    this.eventInfo = eventInfo;
    this.imageViewMarkUnmark = imageViewMarkUnmark;
    this.imageViewNewsletter = imageViewNewsletter;
    this.megaphoneIcon = megaphoneIcon;
    this.parentLabel = parentLabel;
    this.readUnreadTextView = readUnreadTextView;
    this.swipe = swipe;
    this.title = title;
    this.unreadeItemView = unreadeItemView;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsletterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent reaches the inflater only for LayoutParams. Adding happens separately and before
   * bind, so a missing child still throws after the row has been added to parent.
   */
  @NonNull
  public static ItemNewsletterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newsletter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order below. For example, if event_info and title are both missing,
   * event_info is reported because it is checked first.
   */
  @NonNull
  public static ItemNewsletterListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.archive_unarchive_text_view;
      TextView archiveUnarchiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (archiveUnarchiveTextView == null) {
        break missingId;
      }

      id = R.id.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.attachment_icon_right_side;
      ImageView attachmentIconRightSide = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIconRightSide == null) {
        break missingId;
      }

      id = R.id.content_label;
      SfUiBoldTextView contentLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentLabel == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_date_parent_layout;
      LinearLayout eventDateParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDateParentLayout == null) {
        break missingId;
      }

      id = R.id.event_info;
      TextView eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
        break missingId;
      }

      id = R.id.image_view_mark_unmark;
      ImageView imageViewMarkUnmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMarkUnmark == null) {
        break missingId;
      }

      id = R.id.image_view_newsletter;
      ImageView imageViewNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsletter == null) {
        break missingId;
      }

      id = R.id.megaphone_icon;
      ImageView megaphoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (megaphoneIcon == null) {
        break missingId;
      }

      id = R.id.parent_label;
      LinearLayout parentLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentLabel == null) {
        break missingId;
      }

      id = R.id.read_unread_text_view;
      TextView readUnreadTextView = ViewBindings.findChildViewById(rootView, id);
      if (readUnreadTextView == null) {
        break missingId;
      }

      // Placed between lookups but not a lookup itself: a root that is not a SwipeLayout throws
      // ClassCastException here, before title and unreade_item_view are checked.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unreade_item_view;
      View unreadeItemView = ViewBindings.findChildViewById(rootView, id);
      if (unreadeItemView == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail once the one for swipe succeeded, since both
      // target SwipeLayout.
      return new ItemNewsletterListBinding((SwipeLayout) rootView, archiveUnarchiveTextView,
          attachmentIcon, attachmentIconRightSide, contentLabel, eventDate, eventDateParentLayout,
          eventInfo, imageViewMarkUnmark, imageViewNewsletter, megaphoneIcon, parentLabel,
          readUnreadTextView, swipe, title, unreadeItemView);
    }
    // getResourceName gives the full name, for instance com.app.twoway:id/megaphone_icon, so the
    // message points to the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
