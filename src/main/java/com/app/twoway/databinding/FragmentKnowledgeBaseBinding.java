/*
 * Binds the views of R.layout.fragment_knowledge_base to typed fields so callers skip findViewById
 * lookups. Callers either go through inflate, which builds the view tree and passes it on, or call
 * bind directly on a tree they already have. bind looks up ten required views in a fixed order and
 * wraps the app_bar view in its own AppBarBinding. It throws on the first view it cannot find, and
 * only then hands the results to the private constructor. All fields are final, so one binding
 * describes one view tree for its whole life.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FragmentKnowledgeBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ImageView imgViewCross;

  @NonNull
  public final LinearLayout kbFeaturedArticleContainer;

  @NonNull
  public final TextView kbFeaturedArticleTitle;

  @NonNull
  public final TextView noKbView;

  @NonNull
  public final RecyclerView recyclerViewFeaturedArticleList;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchviewTextview;

  private FragmentKnowledgeBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull ImageView imgViewCross,
      @NonNull LinearLayout kbFeaturedArticleContainer, @NonNull TextView kbFeaturedArticleTitle,
      @NonNull TextView noKbView, @NonNull RecyclerView recyclerViewFeaturedArticleList,
      @NonNull RecyclerView recyclerViewList, @NonNull SwipeRefreshLayout refreshList,
      @NonNull LinearLayout searchBar, @NonNull EditText searchviewTextview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgViewCross = imgViewCross;
    this.kbFeaturedArticleContainer = kbFeaturedArticleContainer;
    this.kbFeaturedArticleTitle = kbFeaturedArticleTitle;
    this.noKbView = noKbView;
    this.recyclerViewFeaturedArticleList = recyclerViewFeaturedArticleList;
    this.recyclerViewList = recyclerViewList;
    this.refreshList = refreshList;
    this.searchBar = searchBar;
    this.searchviewTextview = searchviewTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching
    // happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_knowledge_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeBaseBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single failure exit: each missing view breaks out to the throw
    // after the block instead of repeating it.
    missingId: {
      View appBar;
      // id is set before every lookup so that, after a break, it still holds the ID of the view
      // that was not found.
      id = R.id.app_bar;
      // findChildViewById searches only the descendants of rootView, so the root's own ID is never
      // matched here.
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Built only after the null check; any exception from AppBarBinding.bind leaves this method
      // unchanged.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.img_view_cross;
      ImageView imgViewCross = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCross == null) {
        break missingId;
      }

      id = R.id.kb_featured_article_container;
      LinearLayout kbFeaturedArticleContainer = ViewBindings.findChildViewById(rootView, id);
      if (kbFeaturedArticleContainer == null) {
        break missingId;
      }

      id = R.id.kb_featured_article_title;
      TextView kbFeaturedArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (kbFeaturedArticleTitle == null) {
        break missingId;
      }

      id = R.id.no_kb_view;
      TextView noKbView = ViewBindings.findChildViewById(rootView, id);
      if (noKbView == null) {
        break missingId;
      }

      id = R.id.recycler_view_featured_article_list;
      RecyclerView recyclerViewFeaturedArticleList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeaturedArticleList == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      SwipeRefreshLayout refreshList = ViewBindings.findChildViewById(rootView, id);
      if (refreshList == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root of the tree is not a RelativeLayout.
      return new FragmentKnowledgeBaseBinding((RelativeLayout) rootView, binding_appBar, imgViewCross,
          kbFeaturedArticleContainer, kbFeaturedArticleTitle, noKbView,
          recyclerViewFeaturedArticleList, recyclerViewList, refreshList, searchBar,
          searchviewTextview);
    }
    // For example, if app_bar and img_view_cross are found but kb_featured_article_container is
    // not, id still holds R.id.kb_featured_article_container and the message ends with its full
    // resource name, package:id/kb_featured_article_container. Views later in the sequence are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
