/*
 * Binds the item_common_data_layout layout, whose RelativeLayout root holds sixteen required
 * views: a CardView, three LinearLayouts, four ImageViews, six TextViews, a CircleImageView and a
 * plain View. inflate builds the tree and hands its root to bind. bind looks each view up by id in
 * the order of the fields and stops at the first one that is absent, throwing with that id's
 * resource name. Only when all sixteen are found does it cast the root and pass them, in the same
 * order, to the private constructor.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.CircleImageView;

public final class ItemCommonDataLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardviewImageFeeds;

  @NonNull
  public final LinearLayout containerSubgroupTag;

  @NonNull
  public final ImageView imageViewMarkUnmark;

  @NonNull
  public final ImageView imageviewEventLocation;

  @NonNull
  public final ImageView imageviewNewsFeed;

  @NonNull
  public final ImageView imageviewStar;

  @NonNull
  public final LinearLayout layoutBottomData;

  @NonNull
  public final LinearLayout linearLayoutNewsFeedItem;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewFeedsAttachment;

  @NonNull
  public final TextView textviewFeedsDate;

  @NonNull
  public final TextView textviewFeedsIssueHighlight;

  @NonNull
  public final TextView textviewFeedsLabel;

  @NonNull
  public final TextView textviewFeedsTitle;

  @NonNull
  public final CircleImageView unreadeItemView;

  /**
   * Declared as plain View, so a widget of any type with the view_vertical_divider id satisfies
   * bind.
   */
  @NonNull
  public final View viewVerticalDivider;

  /**
   * Takes the views by position, so the argument order in bind must match this parameter list;
   * arguments of the same type, such as the four ImageViews, would be swapped silently if
   * reordered.
   */
  private ItemCommonDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardviewImageFeeds, @NonNull LinearLayout containerSubgroupTag,
      @NonNull ImageView imageViewMarkUnmark, @NonNull ImageView imageviewEventLocation,
      @NonNull ImageView imageviewNewsFeed, @NonNull ImageView imageviewStar,
      @NonNull LinearLayout layoutBottomData, @NonNull LinearLayout linearLayoutNewsFeedItem,
      @NonNull TextView textviewDescription, @NonNull TextView textviewFeedsAttachment,
      @NonNull TextView textviewFeedsDate, @NonNull TextView textviewFeedsIssueHighlight,
      @NonNull TextView textviewFeedsLabel, @NonNull TextView textviewFeedsTitle,
      @NonNull CircleImageView unreadeItemView, @NonNull View viewVerticalDivider) {
    this.rootView = rootView;
    this.cardviewImageFeeds = cardviewImageFeeds;
    this.containerSubgroupTag = containerSubgroupTag;
    this.imageViewMarkUnmark = imageViewMarkUnmark;
    this.imageviewEventLocation = imageviewEventLocation;
    this.imageviewNewsFeed = imageviewNewsFeed;
    this.imageviewStar = imageviewStar;
    this.layoutBottomData = layoutBottomData;
    this.linearLayoutNewsFeedItem = linearLayoutNewsFeedItem;
    this.textviewDescription = textviewDescription;
    this.textviewFeedsAttachment = textviewFeedsAttachment;
    this.textviewFeedsDate = textviewFeedsDate;
    this.textviewFeedsIssueHighlight = textviewFeedsIssueHighlight;
    this.textviewFeedsLabel = textviewFeedsLabel;
    this.textviewFeedsTitle = textviewFeedsTitle;
    this.unreadeItemView = unreadeItemView;
    this.viewVerticalDivider = viewVerticalDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root then lacks layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params for the root, while attaching is
    // left to the addView below; passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_common_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so getRoot on the result returns this item
    // even when it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemCommonDataLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup below sets id first and breaks on null, so after the block id identifies the
    // first missing view; with cardview_image_feeds present but container_subgroup_tag absent, the
    // checks stop at the second one and the message names container_subgroup_tag.
    missingId: {
      id = R.id.cardview_image_feeds;
      // The generic return type is taken from this variable, so a view with this id that is not a
      // CardView throws ClassCastException here rather than the missing-view exception.
      CardView cardviewImageFeeds = ViewBindings.findChildViewById(rootView, id);
      if (cardviewImageFeeds == null) {
        break missingId;
      }

      id = R.id.container_subgroup_tag;
      LinearLayout containerSubgroupTag = ViewBindings.findChildViewById(rootView, id);
      if (containerSubgroupTag == null) {
        break missingId;
      }

      id = R.id.image_view_mark_unmark;
      ImageView imageViewMarkUnmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMarkUnmark == null) {
        break missingId;
      }

      id = R.id.imageview_event_location;
      ImageView imageviewEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEventLocation == null) {
        break missingId;
      }

      id = R.id.imageview_news_feed;
      ImageView imageviewNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNewsFeed == null) {
        break missingId;
      }

      id = R.id.imageview_star;
      ImageView imageviewStar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStar == null) {
        break missingId;
      }

      id = R.id.layout_bottom_data;
      LinearLayout layoutBottomData = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomData == null) {
        break missingId;
      }

      id = R.id.linear_layout_news_feed_item;
      LinearLayout linearLayoutNewsFeedItem = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNewsFeedItem == null) {
        break missingId;
      }

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_feeds_attachment;
      TextView textviewFeedsAttachment = ViewBindings.findChildViewById(rootView, id);
      if (textviewFeedsAttachment == null) {
        break missingId;
      }

      id = R.id.textview_feeds_date;
      TextView textviewFeedsDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewFeedsDate == null) {
        break missingId;
      }

      id = R.id.textview_feeds_issue_highlight;
      TextView textviewFeedsIssueHighlight = ViewBindings.findChildViewById(rootView, id);
      if (textviewFeedsIssueHighlight == null) {
        break missingId;
      }

      id = R.id.textview_feeds_label;
      TextView textviewFeedsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewFeedsLabel == null) {
        break missingId;
      }

      id = R.id.textview_feeds_title;
      TextView textviewFeedsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFeedsTitle == null) {
        break missingId;
      }

      id = R.id.unreade_item_view;
      CircleImageView unreadeItemView = ViewBindings.findChildViewById(rootView, id);
      if (unreadeItemView == null) {
        break missingId;
      }

      id = R.id.view_vertical_divider;
      // No type check applies here beyond View, so this lookup fails only when the id is absent.
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      // The cast of the root comes after all sixteen lookups and throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new ItemCommonDataLayoutBinding((RelativeLayout) rootView, cardviewImageFeeds,
          containerSubgroupTag, imageViewMarkUnmark, imageviewEventLocation, imageviewNewsFeed,
          imageviewStar, layoutBottomData, linearLayoutNewsFeedItem, textviewDescription,
          textviewFeedsAttachment, textviewFeedsDate, textviewFeedsIssueHighlight,
          textviewFeedsLabel, textviewFeedsTitle, unreadeItemView, viewVerticalDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
