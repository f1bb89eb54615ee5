/*
 * Binds a load-more footer: a FrameLayout root, exposed again as loadMoreView, that contains a
 * TextView and a ProgressBar. bind finds the two children by id and casts the root directly for
 * loadMoreView, so loadMoreView and getRoot() return the same object. A missing child raises a
 * NullPointerException naming its id.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class LayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadMoreTextView;

  @NonNull
  public final FrameLayout loadMoreView;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  /**
   * Private; bind passes the same FrameLayout as both rootView and loadMoreView.
   */
  private LayoutLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loadMoreTextView, @NonNull FrameLayout loadMoreView,
      @NonNull ProgressBar progressBarLoadMore) {
    this.rootView = rootView;
    this.loadMoreTextView = loadMoreTextView;
    this.loadMoreView = loadMoreView;
    this.progressBarLoadMore = progressBarLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the FrameLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.load_more_text_view;
      TextView loadMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreTextView == null) {
        break missingId;
      }

      // Cast between the two lookups. A root of the wrong type throws a ClassCastException here
      // and never reaches the throw below.
      FrameLayout loadMoreView = (FrameLayout) rootView;

      // Example: if the text view is present but progress_bar_load_more is absent, id now holds
      // progress_bar_load_more, and the message names it.
      id = R.id.progress_bar_load_more;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      return new LayoutLoadMoreBinding((FrameLayout) rootView, loadMoreTextView, loadMoreView,
          progressBarLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id holding the last id tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
