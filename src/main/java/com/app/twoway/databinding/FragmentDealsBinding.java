/*
 * Binds fragment_deals, exposing an empty-state text, a no-connection text, a progress bar, a
 * refresh layout, a RecyclerView, a nested search header binding and the root itself. The root is
 * stored twice: privately as rootView_, which getRoot returns, and publicly as rootView. Both
 * refer to the same LinearLayout. bind checks the child ids in alphabetical order and builds the
 * instance only when all are found.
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

public final class FragmentDealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView noInternetConnection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is always the same object
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDeals;

  @NonNull
  public final HeaderDealSearchBinding searchView;

  private FragmentDealsBinding(@NonNull LinearLayout rootView_, @NonNull TextView emptyView,
      @NonNull TextView noInternetConnection, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshList, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDeals, @NonNull HeaderDealSearchBinding searchView) {
    this.rootView_ = rootView_;
    this.emptyView = emptyView;
    this.noInternetConnection = noInternetConnection;
    this.progressBar = progressBar;
    this.refreshList = refreshList;
    this.rootView = rootView;
    this.rvDeals = rvDeals;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null, because
    // the view is added to it by hand.
    View root = inflater.inflate(R.layout.fragment_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      TextView noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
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

      // The root is taken by a direct cast, because findChildViewById only searches children. id
      // is left at R.id.refresh_list, which does no harm since nothing can be missing at this
      // step.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rv_deals;
      RecyclerView rvDeals = ViewBindings.findChildViewById(rootView, id);
      if (rvDeals == null) {
        break missingId;
      }

      id = R.id.search_view;
      // Found as a plain View and wrapped by HeaderDealSearchBinding.bind on the next line; the
      // field stores the nested binding and not this view.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      HeaderDealSearchBinding binding_searchView = HeaderDealSearchBinding.bind(searchView);

      // The first and sixth arguments are the same LinearLayout: once from this cast and once from
      // rootView_. So the rootView_ and rootView fields end up identical.
      return new FragmentDealsBinding((LinearLayout) rootView, emptyView, noInternetConnection,
          progressBar, refreshList, rootView_, rvDeals, binding_searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with search_view absent but all earlier ids present, the message names
    // search_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
