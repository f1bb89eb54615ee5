/*
 * Binds the views of the fragment_event_v3 layout: an app bar, an empty-state text, a
 * PinnedSectionListView, a progress bar and a SwipeRefreshLayout. An inflate overload builds the
 * tree and passes its root to bind, which finds the five required children in a fixed order and
 * constructs the binding only when all are present. The fields are final, so a binding always
 * refers to the views of one inflation.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.PinnedSectionListView;

public final class FragmentEventV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Located by its own id; the binding does not link it to the list as the list's empty view, that
   * is left to the caller.
   */
  @NonNull
  public final TextView emptyView;

  /**
   * Typed as the app's own list view subclass; a different class under this id in the layout makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PinnedSectionListView pinnedListView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  private FragmentEventV3Binding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull TextView emptyView, @NonNull PinnedSectionListView pinnedListView,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.pinnedListView = pinnedListView;
    this.progressBar = progressBar;
    this.refreshList = refreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventV3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is set before each lookup, so if progress_bar is missing the message names it and
    // refresh_list is not checked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar include is bound as soon as its root is found, ahead of the list lookups.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pinned_list_view;
      PinnedSectionListView pinnedListView = ViewBindings.findChildViewById(rootView, id);
      if (pinnedListView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      SwipeRefreshLayout refreshList = ViewBindings.findChildViewById(rootView, id);
      if (refreshList == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout for this cast.
      return new FragmentEventV3Binding((LinearLayout) rootView, binding_appBar, emptyView,
          pinnedListView, progressBar, refreshList);
    }
    // The thrown message uses the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
