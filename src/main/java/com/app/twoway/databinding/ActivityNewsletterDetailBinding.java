/*
 * Binds the activity_newsletter_detail layout: a RelativeLayout root and sixteen descendant views,
 * among them a Toolbar, a ParallaxScrollView, a WebView, a ProgressBar, several ImageViews and
 * text views of the app's own Sf-prefixed widget classes. Both inflate overloads create the tree
 * and hand its root to bind. bind looks up each id in turn and builds the object through the
 * private constructor only after all sixteen are present. Otherwise it throws naming the first id
 * that was missing. Callers then work with the public final fields, which never change after
 * construction.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.util.image_parallax.ParallaxScrollView;
import com.app.twoway.widget.SfUiBoldTextView;
import com.app.twoway.widget.SfUiMediumTextView;
import com.app.twoway.widget.SfUiRegularTextView;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityNewsletterDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionCancel;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final LinearLayout attachmentLayout;

  /**
   * A custom TextView subclass. The view in the layout with this id must be of this class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SfUiBoldTextView contentDate;

  @NonNull
  public final SfUiMediumTextView contentIssueHighlight;

  @NonNull
  public final ImageView contentIssueIcon;

  @NonNull
  public final SfUiBoldTextView contentLebel;

  @NonNull
  public final SfUiBoldTextView contentTitle;

  @NonNull
  public final ImageView icFontSize;

  @NonNull
  public final ImageView iconNextScreen;

  @NonNull
  public final ProgressBar loadPageProgressBar;

  @NonNull
  public final ImageView openingPicture;

  @NonNull
  public final ParallaxScrollView parallaxScrollView;

  @NonNull
  public final SfUiRegularTextView textviewAttachment;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final WebView webView;

  /**
   * Receives views already checked for null in bind. It stores them without further checks, so it
   * must not be called from anywhere else.
   */
  private ActivityNewsletterDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionCancel, @NonNull TextView actionTitle,
      @NonNull LinearLayout attachmentLayout, @NonNull SfUiBoldTextView contentDate,
      @NonNull SfUiMediumTextView contentIssueHighlight, @NonNull ImageView contentIssueIcon,
      @NonNull SfUiBoldTextView contentLebel, @NonNull SfUiBoldTextView contentTitle,
      @NonNull ImageView icFontSize, @NonNull ImageView iconNextScreen,
      @NonNull ProgressBar loadPageProgressBar, @NonNull ImageView openingPicture,
      @NonNull ParallaxScrollView parallaxScrollView,
      @NonNull SfUiRegularTextView textviewAttachment, @NonNull Toolbar toolBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionTitle = actionTitle;
    this.attachmentLayout = attachmentLayout;
    this.contentDate = contentDate;
    this.contentIssueHighlight = contentIssueHighlight;
    this.contentIssueIcon = contentIssueIcon;
    this.contentLebel = contentLebel;
    this.contentTitle = contentTitle;
    this.icFontSize = icFontSize;
    this.iconNextScreen = iconNextScreen;
    this.loadPageProgressBar = loadPageProgressBar;
    this.openingPicture = openingPicture;
    this.parallaxScrollView = parallaxScrollView;
    this.textviewAttachment = textviewAttachment;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsletterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate. The caller places getRoot() in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsletterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. With attach set, the inflater
    // would return the parent, and bind needs the layout's own root. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_newsletter_detail, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is invoked on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsletterDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // The order of these sixteen lookups decides which id is reported when several are absent.
      // If web_view and tool_bar were both missing, tool_bar is checked first and is the one
      // named.
      id = R.id.action_cancel;
      ImageView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.attachment_layout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.content_date;
      // findChildViewById is generic, and the cast happens on assignment. A view with this id that
      // is a plain TextView rather than this subclass throws ClassCastException here, not a
      // missing-view error.
      SfUiBoldTextView contentDate = ViewBindings.findChildViewById(rootView, id);
      if (contentDate == null) {
        break missingId;
      }

      id = R.id.content_issue_highlight;
      SfUiMediumTextView contentIssueHighlight = ViewBindings.findChildViewById(rootView, id);
      if (contentIssueHighlight == null) {
        break missingId;
      }

      id = R.id.content_issue_icon;
      ImageView contentIssueIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIssueIcon == null) {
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

      id = R.id.ic_font_size;
      ImageView icFontSize = ViewBindings.findChildViewById(rootView, id);
      if (icFontSize == null) {
        break missingId;
      }

      id = R.id.icon_next_screen;
      ImageView iconNextScreen = ViewBindings.findChildViewById(rootView, id);
      if (iconNextScreen == null) {
        break missingId;
      }

      id = R.id.load_page_progress_bar;
      ProgressBar loadPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadPageProgressBar == null) {
        break missingId;
      }

      id = R.id.opening_picture;
      ImageView openingPicture = ViewBindings.findChildViewById(rootView, id);
      if (openingPicture == null) {
        break missingId;
      }

      id = R.id.parallax_scroll_view;
      // The scroll container is looked up by id like any leaf view. Its children are found by the
      // same root-based search, not through this reference.
      ParallaxScrollView parallaxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxScrollView == null) {
        break missingId;
      }

      id = R.id.textview_attachment;
      SfUiRegularTextView textviewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (textviewAttachment == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Declared with the androidx Toolbar type, so the layout must use that class. A platform
      // android.widget.Toolbar with this id would fail the cast.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Last lookup. Reaching the return below means all sixteen references are non-null.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout. The argument order must match the
      // constructor's parameter order exactly, since several parameters share a type.
      return new ActivityNewsletterDetailBinding((RelativeLayout) rootView, actionCancel,
          actionTitle, attachmentLayout, contentDate, contentIssueHighlight, contentIssueIcon,
          contentLebel, contentTitle, icFontSize, iconNextScreen, loadPageProgressBar, openingPicture,
          parallaxScrollView, textviewAttachment, toolBar, webView);
    }
    // Builds text such as package:id/tool_bar from the id left by the break, so the exception
    // names the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
