/*
 * Binds the report list screen's layout to typed fields, with the app bar and the search header
 * each wrapped in a nested binding of its own. inflate turns activity_report_list_v3 into a tree
 * and hands the root to bind; bind can equally take a root inflated elsewhere. bind checks five
 * ids in order and either returns a full binding or throws, naming the first id it could not find.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityReportListV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final HeaderSearchViewV3Binding layoutSearchViewHeader;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes from bind, with the root and all five looked-up values.
   */
  private ActivityReportListV3Binding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull TextView emptyView, @NonNull HeaderSearchViewV3Binding layoutSearchViewHeader,
      @NonNull ListView list, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.layoutSearchViewHeader = layoutSearchViewHeader;
    this.list = list;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportListV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportListV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent serves only for layout params; attaching, if requested, is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_list_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportListV3Binding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_search_view_header;
      // Found as a plain View, then given to HeaderSearchViewV3Binding.bind, so the field exposes
      // the header's own children.
      View layoutSearchViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchViewHeader == null) {
        break missingId;
      }
      HeaderSearchViewV3Binding binding_layoutSearchViewHeader = HeaderSearchViewV3Binding.bind(layoutSearchViewHeader);

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityReportListV3Binding((LinearLayout) rootView, binding_appBar, emptyView,
          binding_layoutSearchViewHeader, list, progressBar);
    }
    // If progress_bar is the only id absent, the four earlier lookups succeed and id holds
    // R.id.progress_bar when the block is left, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
