package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityLiveFeedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar, built from that include's root view.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ProgressBar progressBarLoader;

  @NonNull
  public final RecyclerView recyclerViewLiveFeeds;

  private ActivityLiveFeedsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull ProgressBar progressBarLoader, @NonNull RecyclerView recyclerViewLiveFeeds) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progressBarLoader = progressBarLoader;
    this.recyclerViewLiveFeeds = recyclerViewLiveFeeds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added below with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_live_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveFeedsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A break from any null check below exits this block and falls through to the throw, with id
    // naming the lookup that failed.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.progress_bar_loader;
      ProgressBar progressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoader == null) {
        break missingId;
      }

      id = R.id.recycler_view_live_feeds;
      RecyclerView recyclerViewLiveFeeds = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLiveFeeds == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityLiveFeedsBinding((LinearLayout) rootView, binding_appBar,
          progressBarLoader, recyclerViewLiveFeeds);
    }
    // For example, if progress_bar_loader is absent, id still holds R.id.progress_bar_loader and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
