/*
 * Binds the activity_newsletter_detail_v3 layout, whose root is a RelativeLayout. Two of its
 * parts, the app bar and the attachment block, are included layouts and are held as their own
 * binding objects rather than as raw views. bind finds each included root by id and passes it to
 * that layout's bind before continuing with the plain views. The object is created only once all
 * eleven entries are resolved. Otherwise bind throws a NullPointerException naming the first
 * missing id.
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

public final class ActivityNewsletterDetailV3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final LayoutDetailAttachmentBinding attachmentLayout;

  @NonNull
  public final TextView contentDate;

  @NonNull
  public final TextView contentIssueHighlight;

  @NonNull
  public final TextView contentLebel;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final ProgressBar loadPageProgressBar;

  @NonNull
  public final ImageView openingPicture;

  @NonNull
  public final ParallaxScrollView parallaxScrollView;

  @NonNull
  public final WebView webView;

  private ActivityNewsletterDetailV3Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull LayoutDetailAttachmentBinding attachmentLayout,
      @NonNull TextView contentDate, @NonNull TextView contentIssueHighlight,
      @NonNull TextView contentLebel, @NonNull TextView contentTitle,
      @NonNull LinearLayout layoutToolbar, @NonNull ProgressBar loadPageProgressBar,
      @NonNull ImageView openingPicture, @NonNull ParallaxScrollView parallaxScrollView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.attachmentLayout = attachmentLayout;
    this.contentDate = contentDate;
    this.contentIssueHighlight = contentIssueHighlight;
    this.contentLebel = contentLebel;
    this.contentTitle = contentTitle;
    this.layoutToolbar = layoutToolbar;
    this.loadPageProgressBar = loadPageProgressBar;
    this.openingPicture = openingPicture;
    this.parallaxScrollView = parallaxScrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsletterDetailV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsletterDetailV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout's root as the inflater's return value, so bind receives it. The
    // parent, if given, only shapes layout params, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_newsletter_detail_v3, parent, false);
    // A true attachToParent with a null parent throws from addView, so the flag needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsletterDetailV3Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Looked up as a plain View because only the included layout's root is needed here. Its own
      // children are resolved by the nested bind.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs at once. Any exception it throws propagates from here before later
      // ids such as content_date are even checked.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.attachment_layout;
      // Found under the outer root by the include's id, then wrapped the same way as the app bar.
      View attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }
      LayoutDetailAttachmentBinding binding_attachmentLayout = LayoutDetailAttachmentBinding.bind(attachmentLayout);

      id = R.id.content_date;
      // From here on the lookups cover views declared directly in this layout, still in a fixed
      // order that decides which missing id gets reported.
      TextView contentDate = ViewBindings.findChildViewById(rootView, id);
      if (contentDate == null) {
        break missingId;
      }

      id = R.id.content_issue_highlight;
      TextView contentIssueHighlight = ViewBindings.findChildViewById(rootView, id);
      if (contentIssueHighlight == null) {
        break missingId;
      }

      id = R.id.content_lebel;
      TextView contentLebel = ViewBindings.findChildViewById(rootView, id);
      if (contentLebel == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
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

      id = R.id.parallax_scroll_view;
      ParallaxScrollView parallaxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxScrollView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. The two nested bindings are passed in
      // place of the raw views they were built from.
      return new ActivityNewsletterDetailV3Binding((RelativeLayout) rootView, binding_appBar,
          binding_attachmentLayout, contentDate, contentIssueHighlight, contentLebel, contentTitle,
          layoutToolbar, loadPageProgressBar, openingPicture, parallaxScrollView, webView);
    }
    // Reached only through a break. id then holds the last id assigned, for example R.id.web_view
    // when only that lookup failed, and it is turned into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
