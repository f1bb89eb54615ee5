/*
 * Gives typed access to the views of the fragment_documents_group layout. Either inflate overload
 * builds the view tree and passes its root to bind, which looks up each required child by id,
 * wraps the two included layouts in their own bindings, and stores everything in final fields.
 * Callers keep the returned object and use getRoot as the fragment's content view; the fields
 * never change after construction. If any required child is absent, bind throws instead of
 * returning a partial binding.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FragmentDocumentsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Like appBar, this holds the binding of an included header layout, built from that include's
   * root view.
   */
  @NonNull
  public final HeaderSearchViewV3Binding layoutSearchViewHeader;

  @NonNull
  public final TextView noDocumentView;

  @NonNull
  public final TextView read;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  /**
   * The layout's root itself, cast to LinearLayout, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textviewSelectionCount;

  @NonNull
  public final TextView unread;

  private FragmentDocumentsGroupBinding(@NonNull LinearLayout rootView_, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout bottomLayout, @NonNull HeaderSearchViewV3Binding layoutSearchViewHeader,
      @NonNull TextView noDocumentView, @NonNull TextView read,
      @NonNull RecyclerView recyclerViewList, @NonNull SwipeRefreshLayout refreshList,
      @NonNull LinearLayout rootView, @NonNull TextView textviewSelectionCount,
      @NonNull TextView unread) {
    this.rootView_ = rootView_;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.layoutSearchViewHeader = layoutSearchViewHeader;
    this.noDocumentView = noDocumentView;
    this.read = read;
    this.recyclerViewList = recyclerViewList;
    this.refreshList = refreshList;
    this.rootView = rootView;
    this.textviewSelectionCount = textviewSelectionCount;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentDocumentsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only supplies layout params;
    // attaching is done by hand below, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_documents_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break fires id names the view that was
    // missing. For example, if app_bar and bottom_layout are found but layout_search_view_header
    // is not, the block exits there and the later ids are never checked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar's root is handed to AppBarBinding.bind as soon as it is found, before
      // any later lookup runs.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_search_view_header;
      View layoutSearchViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchViewHeader == null) {
        break missingId;
      }
      HeaderSearchViewV3Binding binding_layoutSearchViewHeader = HeaderSearchViewV3Binding.bind(layoutSearchViewHeader);

      id = R.id.no_document_view;
      TextView noDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (noDocumentView == null) {
        break missingId;
      }

      id = R.id.read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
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

      // The root is cast here, before textview_selection_count and unread are checked, so a root
      // that is not a LinearLayout throws ClassCastException ahead of any missing-view error for
      // those two ids.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.textview_selection_count;
      TextView textviewSelectionCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelectionCount == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // Reached only when all nine child lookups succeed; the same root object is passed twice,
      // once for getRoot and once for the public rootView field.
      return new FragmentDocumentsGroupBinding((LinearLayout) rootView, binding_appBar,
          bottomLayout, binding_layoutSearchViewHeader, noDocumentView, read, recyclerViewList,
          refreshList, rootView2, textviewSelectionCount, unread);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view, for example one ending in id/unread, instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
