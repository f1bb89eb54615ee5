/*
 * Binds the knowledge base article screen, rooted in a RelativeLayout. inflate builds
 * R.layout.activity_knowledge_base_article, and bind resolves eleven children by id, from the app
 * bar through the parallax scroll view to the toolbar container. The app bar is an included
 * layout, so its view is handed to AppBar2Binding.bind and that nested binding, not the raw view,
 * is stored. Lookups stop at the first absent id, so a binding is only built once every child view
 * was found.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.app.twoway.util.image_parallax.ParallaxScrollView;

public final class ActivityKnowledgeBaseArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding object built from the app_bar view, not the view itself. It is created in
   * bind before the remaining lookups run.
   */
  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final CardView cardviewImageGroup;

  @NonNull
  public final TextView kbArticleAuthor;

  @NonNull
  public final ImageView kbArticleAuthorImage;

  @NonNull
  public final TextView kbArticleDesc;

  @NonNull
  public final TextView kbArticleTitle;

  @NonNull
  public final TextView kbArticleUpdatedOn;

  @NonNull
  public final WebView kbArticleWebview;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ParallaxScrollView parallaxScrollView;

  /**
   * Despite its name this is a LinearLayout, since bind looks up tool_bar with that type.
   */
  @NonNull
  public final LinearLayout toolBar;

  private ActivityKnowledgeBaseArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull CardView cardviewImageGroup,
      @NonNull TextView kbArticleAuthor, @NonNull ImageView kbArticleAuthorImage,
      @NonNull TextView kbArticleDesc, @NonNull TextView kbArticleTitle,
      @NonNull TextView kbArticleUpdatedOn, @NonNull WebView kbArticleWebview,
      @NonNull LinearLayout linearLayout, @NonNull ParallaxScrollView parallaxScrollView,
      @NonNull LinearLayout toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardviewImageGroup = cardviewImageGroup;
    this.kbArticleAuthor = kbArticleAuthor;
    this.kbArticleAuthorImage = kbArticleAuthorImage;
    this.kbArticleDesc = kbArticleDesc;
    this.kbArticleTitle = kbArticleTitle;
    this.kbArticleUpdatedOn = kbArticleUpdatedOn;
    this.kbArticleWebview = kbArticleWebview;
    this.linearLayout = linearLayout;
    this.parallaxScrollView = parallaxScrollView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeBaseArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeBaseArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root params come from parent when one is given, but attaching waits for the explicit
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_knowledge_base_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeBaseArticleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Looked up as a plain View because only its binding is kept. The nested bind runs right
      // away, before the other ten lookups. It therefore still runs when a later id turns out
      // missing, and its result is then discarded.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.cardview_image_group;
      CardView cardviewImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardviewImageGroup == null) {
        break missingId;
      }

      id = R.id.kb_article_author;
      TextView kbArticleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (kbArticleAuthor == null) {
        break missingId;
      }

      id = R.id.kb_article_author_image;
      ImageView kbArticleAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (kbArticleAuthorImage == null) {
        break missingId;
      }

      id = R.id.kb_article_desc;
      TextView kbArticleDesc = ViewBindings.findChildViewById(rootView, id);
      if (kbArticleDesc == null) {
        break missingId;
      }

      id = R.id.kb_article_title;
      TextView kbArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (kbArticleTitle == null) {
        break missingId;
      }

      id = R.id.kb_article_updated_on;
      TextView kbArticleUpdatedOn = ViewBindings.findChildViewById(rootView, id);
      if (kbArticleUpdatedOn == null) {
        break missingId;
      }

      id = R.id.kb_article_webview;
      WebView kbArticleWebview = ViewBindings.findChildViewById(rootView, id);
      if (kbArticleWebview == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.parallax_scroll_view;
      // Assignment casts to ParallaxScrollView, so a layout where parallax_scroll_view is another
      // type fails with ClassCastException rather than the missing-view message.
      ParallaxScrollView parallaxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxScrollView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Every reference is non-null at this point; the root cast requires the layout's top element
      // to be a RelativeLayout.
      return new ActivityKnowledgeBaseArticleBinding((RelativeLayout) rootView, binding_appBar,
          cardviewImageGroup, kbArticleAuthor, kbArticleAuthorImage, kbArticleDesc, kbArticleTitle,
          kbArticleUpdatedOn, kbArticleWebview, linearLayout, parallaxScrollView, toolBar);
    }
    // For example, with all views but kb_article_webview present, id is that webview id and the
    // message ends in its package:id/kb_article_webview name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
