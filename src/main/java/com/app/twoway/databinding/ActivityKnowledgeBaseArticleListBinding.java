/*
 * Binds the knowledge base article list screen, rooted in a RelativeLayout. inflate builds
 * R.layout.activity_knowledge_base_article_list, and bind resolves nine children: the included app
 * bar, an ImageView, four TextViews, the RecyclerView, the search bar LinearLayout and its
 * EditText. The app bar view is wrapped by AppBar2Binding.bind and kept as that nested binding.
 * The first id that cannot be found ends bind with a NullPointerException naming it, so a returned
 * binding always holds every view.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityKnowledgeBaseArticleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final ImageView imgViewCross;

  @NonNull
  public final TextView kbArticleCount;

  @NonNull
  public final TextView kbArticleTextArticle;

  /**
   * kbArticleTextArticle and kbArticleTextArticles are separate views with separate ids, and bind
   * requires both to be present.
   */
  @NonNull
  public final TextView kbArticleTextArticles;

  /**
   * Declared as a TextView here, while the search screen binds the same no_kb_view id as a
   * RelativeLayout; each binding follows its own layout.
   */
  @NonNull
  public final TextView noKbView;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchviewTextview;

  private ActivityKnowledgeBaseArticleListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull ImageView imgViewCross,
      @NonNull TextView kbArticleCount, @NonNull TextView kbArticleTextArticle,
      @NonNull TextView kbArticleTextArticles, @NonNull TextView noKbView,
      @NonNull RecyclerView recyclerViewList, @NonNull LinearLayout searchBar,
      @NonNull EditText searchviewTextview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgViewCross = imgViewCross;
    this.kbArticleCount = kbArticleCount;
    this.kbArticleTextArticle = kbArticleTextArticle;
    this.kbArticleTextArticles = kbArticleTextArticles;
    this.noKbView = noKbView;
    this.recyclerViewList = recyclerViewList;
    this.searchBar = searchBar;
    this.searchviewTextview = searchviewTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeBaseArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so nothing is attached and the XML root params have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeBaseArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater; with it true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_knowledge_base_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeBaseArticleListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Fetched as a plain View because the field keeps the nested binding built from it on the
      // next line.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.img_view_cross;
      ImageView imgViewCross = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCross == null) {
        break missingId;
      }

      id = R.id.kb_article_count;
      TextView kbArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (kbArticleCount == null) {
        break missingId;
      }

      id = R.id.kb_article_text_article;
      TextView kbArticleTextArticle = ViewBindings.findChildViewById(rootView, id);
      if (kbArticleTextArticle == null) {
        break missingId;
      }

      id = R.id.kb_article_text_articles;
      TextView kbArticleTextArticles = ViewBindings.findChildViewById(rootView, id);
      if (kbArticleTextArticles == null) {
        break missingId;
      }

      id = R.id.no_kb_view;
      TextView noKbView = ViewBindings.findChildViewById(rootView, id);
      if (noKbView == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      // Cast to RecyclerView on assignment, so a same-id view of another type throws
      // ClassCastException before the null check.
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchview_textview;
      EditText searchviewTextview = ViewBindings.findChildViewById(rootView, id);
      if (searchviewTextview == null) {
        break missingId;
      }

      return new ActivityKnowledgeBaseArticleListBinding((RelativeLayout) rootView, binding_appBar,
          imgViewCross, kbArticleCount, kbArticleTextArticle, kbArticleTextArticles, noKbView,
          recyclerViewList, searchBar, searchviewTextview);
    }
    // If every view before search_bar exists but search_bar does not, the searchview_textview
    // lookup is skipped and the message names search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
