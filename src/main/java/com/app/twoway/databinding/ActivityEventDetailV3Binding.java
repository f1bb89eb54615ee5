/*
 * Binds the newer event detail layout, again rooted in a RelativeLayout, into fourteen fields.
 * Three views are wrapped in their own bindings as soon as they are found: app_bar,
 * attachment_layout and attend_event_layout. The other eleven fields are typed views. inflate
 * passes the inflated tree to bind. bind checks ids in a fixed order and either calls the private
 * constructor or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.util.image_parallax.ParallaxScrollView;

public final class ActivityEventDetailV3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  /**
   * attachment_layout and attend_event_layout are the same ids that ActivityEventDetailBinding
   * reads as LinearLayouts. Here each is wrapped in a binding, so callers reach the inner views
   * through that binding's fields.
   */
  @NonNull
  public final LayoutDetailAttachmentBinding attachmentLayout;

  @NonNull
  public final LayoutEventRsvpBinding attendEventLayout;

  /**
   * These are plain TextViews, where ActivityEventDetailBinding types the same ids as its SfUi
   * text view subclasses.
   */
  @NonNull
  public final TextView contentDate;

  @NonNull
  public final TextView contentDurationRecurring;

  @NonNull
  public final TextView contentLebel;

  @NonNull
  public final TextView contentLocation;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final ProgressBar loadPageProgressBar;

  @NonNull
  public final ImageView openingPicture;

  @NonNull
  public final ParallaxScrollView scrollView;

  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind once all fourteen lookups have succeeded; the constructor stores
   * references and checks nothing.
   */
  private ActivityEventDetailV3Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull LayoutDetailAttachmentBinding attachmentLayout,
      @NonNull LayoutEventRsvpBinding attendEventLayout, @NonNull TextView contentDate,
      @NonNull TextView contentDurationRecurring, @NonNull TextView contentLebel,
      @NonNull TextView contentLocation, @NonNull TextView contentTitle,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutToolbar,
      @NonNull ProgressBar loadPageProgressBar, @NonNull ImageView openingPicture,
      @NonNull ParallaxScrollView scrollView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.attachmentLayout = attachmentLayout;
    this.attendEventLayout = attendEventLayout;
    this.contentDate = contentDate;
    this.contentDurationRecurring = contentDurationRecurring;
    this.contentLebel = contentLebel;
    this.contentLocation = contentLocation;
    this.contentTitle = contentTitle;
    this.layoutLocation = layoutLocation;
    this.layoutToolbar = layoutToolbar;
    this.loadPageProgressBar = loadPageProgressBar;
    this.openingPicture = openingPicture;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailV3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and drops the root element's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; addView below does it, so the root is added
    // only once.
    View root = inflater.inflate(R.layout.activity_event_detail_v3, parent, false);
    // A true flag with a null parent throws at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup leaves the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailV3Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Breaking out of this block is the only way to reach the throw after it; a full match returns
    // from inside.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built before attachment_layout is looked up, so an exception from it
      // is raised before any later id is checked.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.attachment_layout;
      View attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }
      // This lookup yields a plain View, which is only a container for
      // LayoutDetailAttachmentBinding.bind; the field stores the resulting binding, not the view.
      LayoutDetailAttachmentBinding binding_attachmentLayout = LayoutDetailAttachmentBinding.bind(attachmentLayout);

      id = R.id.attend_event_layout;
      View attendEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendEventLayout == null) {
        break missingId;
      }
      LayoutEventRsvpBinding binding_attendEventLayout = LayoutEventRsvpBinding.bind(attendEventLayout);

      id = R.id.content_date;
      TextView contentDate = ViewBindings.findChildViewById(rootView, id);
      if (contentDate == null) {
        break missingId;
      }

      id = R.id.content_duration_recurring;
      TextView contentDurationRecurring = ViewBindings.findChildViewById(rootView, id);
      if (contentDurationRecurring == null) {
        break missingId;
      }

      id = R.id.content_lebel;
      TextView contentLebel = ViewBindings.findChildViewById(rootView, id);
      if (contentLebel == null) {
        break missingId;
      }

      id = R.id.content_location;
      TextView contentLocation = ViewBindings.findChildViewById(rootView, id);
      if (contentLocation == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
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

      // The camel case id must match the layout exactly, and it differs in style from the other
      // ids here.
      id = R.id.scrollView;
      ParallaxScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has passed; another root type fails
      // here with a ClassCastException.
      return new ActivityEventDetailV3Binding((RelativeLayout) rootView, binding_appBar,
          binding_attachmentLayout, binding_attendEventLayout, contentDate,
          contentDurationRecurring, contentLebel, contentLocation, contentTitle, layoutLocation,
          layoutToolbar, loadPageProgressBar, openingPicture, scrollView, webView);
    }
    // For example, if attend_event_layout is missing, app_bar and attachment_layout have already
    // been found and bound, and the name has the form package:id/attend_event_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups after the failing one never run, so a layout missing several ids reports only
    // the first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
