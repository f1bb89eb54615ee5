/*
 * Wraps one inflated item_news_feed_list row so that sixteen child views can be reached through
 * typed public final fields, without repeated findViewById calls. Both inflate overloads lead into
 * bind. bind resolves every child by id and only then calls the private constructor, so a binding
 * exists only when all views were found. The root LinearLayout is kept privately and returned by
 * getRoot. If any id is absent, bind throws instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiBoldTextView;
import com.app.twoway.widget.SfUiLightTextView;
import com.app.twoway.widget.SfUiRegularTextView;

public final class ItemNewsFeedListBinding implements ViewBinding {
  /**
   * Set from the view passed to bind. That view is cast to LinearLayout only after all children
   * are found, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is non-null after construction, because bind leaves through the
   * exception path for any id it cannot find.
   */
  @NonNull
  public final SfUiLightTextView contentDate;

  @NonNull
  public final SfUiLightTextView contentIssueHighlight;

  @NonNull
  public final SfUiBoldTextView contentLebel;

  @NonNull
  public final SfUiBoldTextView contentTitle;

  @NonNull
  public final LinearLayout eventAttendLayout;

  @NonNull
  public final TextView eventCantGo;

  @NonNull
  public final SfUiRegularTextView eventDate;

  @NonNull
  public final TextView eventGoing;

  @NonNull
  public final TextView eventMaybe;

  @NonNull
  public final SfUiRegularTextView eventTime;

  @NonNull
  public final SfUiLightTextView feedbackCommentTextview;

  @NonNull
  public final ImageView imageViewNewsFeed;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutCalender;

  @NonNull
  public final RelativeLayout newsFeed;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Only bind calls this, after every argument has passed its null check. Parameters follow field
   * order, and several share a type (eventGoing, eventMaybe and eventCantGo are all TextView), so
   * two swapped arguments would still compile but wire views to the wrong fields.
   */
  private ItemNewsFeedListBinding(@NonNull LinearLayout rootView,
      @NonNull SfUiLightTextView contentDate, @NonNull SfUiLightTextView contentIssueHighlight,
      @NonNull SfUiBoldTextView contentLebel, @NonNull SfUiBoldTextView contentTitle,
      @NonNull LinearLayout eventAttendLayout, @NonNull TextView eventCantGo,
      @NonNull SfUiRegularTextView eventDate, @NonNull TextView eventGoing,
      @NonNull TextView eventMaybe, @NonNull SfUiRegularTextView eventTime,
      @NonNull SfUiLightTextView feedbackCommentTextview, @NonNull ImageView imageViewNewsFeed,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutCalender,
      @NonNull RelativeLayout newsFeed, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.contentDate = contentDate;
    this.contentIssueHighlight = contentIssueHighlight;
    this.contentLebel = contentLebel;
    this.contentTitle = contentTitle;
    this.eventAttendLayout = eventAttendLayout;
    this.eventCantGo = eventCantGo;
    this.eventDate = eventDate;
    this.eventGoing = eventGoing;
    this.eventMaybe = eventMaybe;
    this.eventTime = eventTime;
    this.feedbackCommentTextview = feedbackCommentTextview;
    this.imageViewNewsFeed = imageViewNewsFeed;
    this.linearLayout = linearLayout;
    this.linearLayoutCalender = linearLayoutCalender;
    this.newsFeed = newsFeed;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout attributes have no
   * container to produce LayoutParams from.
   */
  @NonNull
  public static ItemNewsFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching: parent only supplies LayoutParams, and the
   * view is added here separately, and only when attachToParent is true.
   */
  @NonNull
  public static ItemNewsFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a view already inflated from item_news_feed_list. Lookups run
   * in the order below, so when several ids are missing the error names the first one checked, for
   * example content_date rather than parent_layout.
   */
  @NonNull
  public static ItemNewsFeedListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump with break to the shared throw after it; only
    // the path where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.content_date;
      // findChildViewById searches under rootView and returns null when no view has this id; a
      // null result is the only thing that leaves the block early.
      SfUiLightTextView contentDate = ViewBindings.findChildViewById(rootView, id);
      if (contentDate == null) {
        break missingId;
      }

      id = R.id.content_issue_highlight;
      SfUiLightTextView contentIssueHighlight = ViewBindings.findChildViewById(rootView, id);
      if (contentIssueHighlight == null) {
        break missingId;
      }

      id = R.id.content_lebel;
      SfUiBoldTextView contentLebel = ViewBindings.findChildViewById(rootView, id);
      if (contentLebel == null) {
        break missingId;
      }

      id = R.id.content_title;
      SfUiBoldTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.event_attend_layout;
      LinearLayout eventAttendLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventAttendLayout == null) {
        break missingId;
      }

      id = R.id.event_cant_go;
      TextView eventCantGo = ViewBindings.findChildViewById(rootView, id);
      if (eventCantGo == null) {
        break missingId;
      }

      id = R.id.event_date;
      SfUiRegularTextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_going;
      TextView eventGoing = ViewBindings.findChildViewById(rootView, id);
      if (eventGoing == null) {
        break missingId;
      }

      id = R.id.event_maybe;
      TextView eventMaybe = ViewBindings.findChildViewById(rootView, id);
      if (eventMaybe == null) {
        break missingId;
      }

      id = R.id.event_time;
      SfUiRegularTextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.feedback_comment_textview;
      SfUiLightTextView feedbackCommentTextview = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCommentTextview == null) {
        break missingId;
      }

      id = R.id.image_view_news_feed;
      ImageView imageViewNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsFeed == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_calender;
      LinearLayout linearLayoutCalender = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCalender == null) {
        break missingId;
      }

      id = R.id.news_feed;
      RelativeLayout newsFeed = ViewBindings.findChildViewById(rootView, id);
      if (newsFeed == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root is cast last, so its type is checked only after all sixteen children have been
      // found.
      return new ItemNewsFeedListBinding((LinearLayout) rootView, contentDate,
          contentIssueHighlight, contentLebel, contentTitle, eventAttendLayout, eventCantGo,
          eventDate, eventGoing, eventMaybe, eventTime, feedbackCommentTextview, imageViewNewsFeed,
          linearLayout, linearLayoutCalender, newsFeed, parentLayout);
    }
    // id still holds the last lookup tried, which is the one that failed. getResourceName turns it
    // into a package:type/entry string such as com.app.twoway:id/event_time.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the layout's missing required view, and nothing is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
