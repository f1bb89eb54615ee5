/*
 * Binds the views of R.layout.fragment_newsfeed to typed fields. inflate builds the tree and
 * passes it to bind, or bind can be called on an existing tree. bind looks up seven required views
 * in a fixed order and wraps the app_bar view in an AppBarBinding. It reuses the root LinearLayout
 * as newsfeedRootView instead of searching for it. The first missing view stops the lookups and
 * raises an exception naming it.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FragmentNewsfeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout linearLayoutStreaming;

  /**
   * Holds the same object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final LinearLayout newsfeedRootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewNewsFeed;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  @NonNull
  public final TextView updates;

  private FragmentNewsfeedBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull TextView emptyView, @NonNull LinearLayout linearLayoutStreaming,
      @NonNull LinearLayout newsfeedRootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewNewsFeed, @NonNull SwipeRefreshLayout refreshList,
      @NonNull TextView updates) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.linearLayoutStreaming = linearLayoutStreaming;
    this.newsfeedRootView = newsfeedRootView;
    this.progressBar = progressBar;
    this.recyclerViewNewsFeed = recyclerViewNewsFeed;
    this.refreshList = refreshList;
    this.updates = updates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsfeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the root is added to the
    // parent below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_newsfeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsfeedBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block to the one throw at its end, with id
    // still set to the missing view's ID.
    missingId: {
      View appBar;
      id = R.id.app_bar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Built right after the app_bar null check; an exception thrown by AppBarBinding.bind ends
      // this method before the later views are looked up.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.linear_layout_streaming;
      LinearLayout linearLayoutStreaming = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStreaming == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only descendants, so the root itself is taken by
      // a cast. Unlike the lookups, this step cannot break to the missing-view path.
      LinearLayout newsfeedRootView = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_news_feed;
      RecyclerView recyclerViewNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewsFeed == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      SwipeRefreshLayout refreshList = ViewBindings.findChildViewById(rootView, id);
      if (refreshList == null) {
        break missingId;
      }

      id = R.id.updates;
      TextView updates = ViewBindings.findChildViewById(rootView, id);
      if (updates == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentNewsfeedBinding((LinearLayout) rootView, binding_appBar, emptyView,
          linearLayoutStreaming, newsfeedRootView, progressBar, recyclerViewNewsFeed, refreshList,
          updates);
    }
    // For example, if progress_bar is absent, id holds R.id.progress_bar when control leaves the
    // block, so the message names progress_bar and the recycler, refresh and updates lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
