/*
 * Binds the knowledge base search screen, rooted in a LinearLayout. inflate builds
 * R.layout.activity_knowledge_base_search, and bind resolves twelve children by id. Among them are
 * the search bar with its EditText, an ImageView, the cancel_text TextView, the count and label
 * TextViews, the data container, the no_kb_view RelativeLayout, the no_result_found TextView and
 * the RecyclerView. There is no included layout, so every field is a plain view. Lookups follow
 * field order, and the first missing id aborts bind with a NullPointerException, so a returned
 * binding never holds null.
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

public final class ActivityKnowledgeBaseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView imgViewCross;

  @NonNull
  public final TextView kbSearchArticleCount;

  @NonNull
  public final LinearLayout kbSearchDataContainer;

  @NonNull
  public final TextView kbSearchSearchtext;

  @NonNull
  public final TextView kbSearchTextArticle;

  @NonNull
  public final TextView kbSearchTextArticles;

  /**
   * no_kb_view is a RelativeLayout on this screen, unlike the TextView of the same id in the
   * article list binding.
   */
  @NonNull
  public final RelativeLayout noKbView;

  @NonNull
  public final TextView noResultFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchviewTextview;

  private ActivityKnowledgeBaseSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull ImageView imgViewCross,
      @NonNull TextView kbSearchArticleCount, @NonNull LinearLayout kbSearchDataContainer,
      @NonNull TextView kbSearchSearchtext, @NonNull TextView kbSearchTextArticle,
      @NonNull TextView kbSearchTextArticles, @NonNull RelativeLayout noKbView,
      @NonNull TextView noResultFound, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchBar, @NonNull EditText searchviewTextview) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.imgViewCross = imgViewCross;
    this.kbSearchArticleCount = kbSearchArticleCount;
    this.kbSearchDataContainer = kbSearchDataContainer;
    this.kbSearchSearchtext = kbSearchSearchtext;
    this.kbSearchTextArticle = kbSearchTextArticle;
    this.kbSearchTextArticles = kbSearchTextArticles;
    this.noKbView = noKbView;
    this.noResultFound = noResultFound;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchviewTextview = searchviewTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and callers add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the block below does. It calls addView on parent, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_knowledge_base_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeBaseSearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.cancel_text;
      // Lookups start with cancel_text, so when several ids are missing the earliest in this
      // sequence is reported, e.g. cancel_text over recycler_view.
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.img_view_cross;
      ImageView imgViewCross = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCross == null) {
        break missingId;
      }

      id = R.id.kb_search_article_count;
      TextView kbSearchArticleCount = ViewBindings.findChildViewById(rootView, id);
      if (kbSearchArticleCount == null) {
        break missingId;
      }

      id = R.id.kb_search_data_container;
      // Only the container itself is bound as a LinearLayout; none of its children are looked up
      // here.
      LinearLayout kbSearchDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (kbSearchDataContainer == null) {
        break missingId;
      }

      id = R.id.kb_search_searchtext;
      TextView kbSearchSearchtext = ViewBindings.findChildViewById(rootView, id);
      if (kbSearchSearchtext == null) {
        break missingId;
      }

      id = R.id.kb_search_text_article;
      TextView kbSearchTextArticle = ViewBindings.findChildViewById(rootView, id);
      if (kbSearchTextArticle == null) {
        break missingId;
      }

      id = R.id.kb_search_text_articles;
      TextView kbSearchTextArticles = ViewBindings.findChildViewById(rootView, id);
      if (kbSearchTextArticles == null) {
        break missingId;
      }

      id = R.id.no_kb_view;
      // The generic lookup is cast to RelativeLayout on assignment. If the layout's no_kb_view
      // were another type, a ClassCastException would occur instead of the missing-view error.
      RelativeLayout noKbView = ViewBindings.findChildViewById(rootView, id);
      if (noKbView == null) {
        break missingId;
      }

      id = R.id.no_result_found;
      TextView noResultFound = ViewBindings.findChildViewById(rootView, id);
      if (noResultFound == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only after all twelve lookups succeed. The root cast needs a LinearLayout at the
      // top of the layout or it throws ClassCastException.
      return new ActivityKnowledgeBaseSearchBinding((LinearLayout) rootView, cancelText, imgViewCross,
          kbSearchArticleCount, kbSearchDataContainer, kbSearchSearchtext, kbSearchTextArticle,
          kbSearchTextArticles, noKbView, noResultFound, recyclerView, searchBar, searchviewTextview);
    }
    // id still holds the failed lookup, and getResourceName gives its package:id/name form, e.g.
    // ending in id/no_result_found when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
