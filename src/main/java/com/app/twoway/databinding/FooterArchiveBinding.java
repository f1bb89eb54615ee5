/*
 * Binds the archive footer layout, a LinearLayout root with archive name and count labels and a
 * load-more area made of a frame, a text view and a progress bar. inflate builds the view tree
 * from the layout resource and hands its root to bind, which resolves all six child views by ID in
 * a fixed order. The resulting object only keeps those references for callers to read and shares
 * no state beyond the views themselves.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FooterArchiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView archiveCount;

  @NonNull
  public final TextView archiveName;

  @NonNull
  public final LinearLayout footerArchive;

  @NonNull
  public final TextView loadMoreTextView;

  @NonNull
  public final FrameLayout loadMoreView;

  @NonNull
  public final ProgressBar progressBarLoadMore;

  private FooterArchiveBinding(@NonNull LinearLayout rootView, @NonNull TextView archiveCount,
      @NonNull TextView archiveName, @NonNull LinearLayout footerArchive,
      @NonNull TextView loadMoreTextView, @NonNull FrameLayout loadMoreView,
      @NonNull ProgressBar progressBarLoadMore) {
    this.rootView = rootView;
    this.archiveCount = archiveCount;
    this.archiveName = archiveName;
    this.footerArchive = footerArchive;
    this.loadMoreTextView = loadMoreTextView;
    this.loadMoreView = loadMoreView;
    this.progressBarLoadMore = progressBarLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that inflate returns the new root rather than parent. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.footer_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterArchiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. A null result breaks out of the
    // labelled block and skips the return, so id names the first missing view. For example, if
    // archive_name is absent, id equals R.id.archive_name when the exception is built.
    missingId: {
      id = R.id.archive_count;
      TextView archiveCount = ViewBindings.findChildViewById(rootView, id);
      if (archiveCount == null) {
        break missingId;
      }

      id = R.id.archive_name;
      TextView archiveName = ViewBindings.findChildViewById(rootView, id);
      if (archiveName == null) {
        break missingId;
      }

      id = R.id.footer_archive;
      LinearLayout footerArchive = ViewBindings.findChildViewById(rootView, id);
      if (footerArchive == null) {
        break missingId;
      }

      id = R.id.load_more_text_view;
      TextView loadMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreTextView == null) {
        break missingId;
      }

      id = R.id.load_more_view;
      FrameLayout loadMoreView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreView == null) {
        break missingId;
      }

      id = R.id.progress_bar_load_more;
      ProgressBar progressBarLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadMore == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FooterArchiveBinding((LinearLayout) rootView, archiveCount, archiveName,
          footerArchive, loadMoreTextView, loadMoreView, progressBarLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
