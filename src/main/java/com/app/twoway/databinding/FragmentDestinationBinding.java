/*
 * Binds fragment_destination: an app bar and a search header as nested bindings, plus a list, a
 * no-result text and a refresh layout under a LinearLayout root. bind resolves the five ids in
 * alphabetical order and constructs the instance only after the last check passes. It wraps the
 * two included views through AppBarBinding.bind and HeaderSearchViewV3Binding.bind as soon as each
 * is found. Both inflate overloads end in bind.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FragmentDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final HeaderSearchViewV3Binding layoutSearchViewHeader;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView noResultFound;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  private FragmentDestinationBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull HeaderSearchViewV3Binding layoutSearchViewHeader, @NonNull ListView list,
      @NonNull TextView noResultFound, @NonNull SwipeRefreshLayout refreshList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutSearchViewHeader = layoutSearchViewHeader;
    this.list = list;
    this.noResultFound = noResultFound;
    this.refreshList = refreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDestinationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wrapped immediately, before the remaining ids are checked, so only this nested binding
      // reaches the constructor.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layout_search_view_header;
      View layoutSearchViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchViewHeader == null) {
        break missingId;
      }
      // Built right after lookup, like the app bar. If a later id such as refresh_list is missing,
      // this nested binding is created and then dropped when the exception is thrown.
      HeaderSearchViewV3Binding binding_layoutSearchViewHeader = HeaderSearchViewV3Binding.bind(layoutSearchViewHeader);

      id = R.id.list;
      // The assignment casts to ListView, so a view of another class with this id throws
      // ClassCastException instead of breaking out.
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_result_found;
      TextView noResultFound = ViewBindings.findChildViewById(rootView, id);
      if (noResultFound == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      SwipeRefreshLayout refreshList = ViewBindings.findChildViewById(rootView, id);
      if (refreshList == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; any other type throws ClassCastException
      // here.
      return new FragmentDestinationBinding((LinearLayout) rootView, binding_appBar,
          binding_layoutSearchViewHeader, list, noResultFound, refreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id of the first missing view, which id still holds when the block is
    // left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
