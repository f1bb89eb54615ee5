/*
 * Wraps the activity_list_document layout in a typed holder. inflate builds the view tree from
 * that layout and hands it to bind. bind finds each required child by ID, wraps the two included
 * layouts in their own bindings, and passes everything to the private constructor. Callers either
 * inflate a fresh tree or bind one that already exists, then read the public final fields and
 * getRoot. A missing child stops bind with a NullPointerException naming that ID, so a partly
 * filled instance is never returned.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

/**
 * Instances come only from bind, because the constructor is private; every field is set once there
 * and never changes afterwards.
 */
public final class ActivityListDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included app bar layout rather than its root view; that binding's own
   * fields reach the views inside it.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SwipeRefreshLayout docRefreshLayout;

  @NonNull
  public final RecyclerView documentList;

  /**
   * Like appBar, this is a nested binding, here for the search header include, built from that
   * include's root view.
   */
  @NonNull
  public final HeaderSearchViewV3Binding layoutSearchViewHeader;

  @NonNull
  public final TextView noDocumentView;

  @NonNull
  public final TextView read;

  @NonNull
  public final FrameLayout recyclerViewParent;

  @NonNull
  public final TextView textviewSelectionCount;

  @NonNull
  public final TextView unread;

  private ActivityListDocumentBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout bottomLayout, @NonNull SwipeRefreshLayout docRefreshLayout,
      @NonNull RecyclerView documentList, @NonNull HeaderSearchViewV3Binding layoutSearchViewHeader,
      @NonNull TextView noDocumentView, @NonNull TextView read,
      @NonNull FrameLayout recyclerViewParent, @NonNull TextView textviewSelectionCount,
      @NonNull TextView unread) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.docRefreshLayout = docRefreshLayout;
    this.documentList = documentList;
    this.layoutSearchViewHeader = layoutSearchViewHeader;
    this.noDocumentView = noDocumentView;
    this.read = read;
    this.recyclerViewParent = recyclerViewParent;
    this.textviewSelectionCount = textviewSelectionCount;
    this.unread = unread;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the same type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the parent only
    // supplies layout params here. The explicit addView below then adds the root, and the returned
    // root stays the inflated view rather than the parent. A true attachToParent needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_list_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListDocumentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and lands on the
    // throw below, with id still set to the ID that was not found.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Because the include is bound here, before later lookups, any exception from
      // AppBarBinding.bind propagates before the remaining IDs are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.doc_refresh_layout;
      SwipeRefreshLayout docRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (docRefreshLayout == null) {
        break missingId;
      }

      id = R.id.document_list;
      RecyclerView documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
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

      id = R.id.recycler_view_parent;
      FrameLayout recyclerViewParent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewParent == null) {
        break missingId;
      }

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

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityListDocumentBinding((LinearLayout) rootView, binding_appBar, bottomLayout,
          docRefreshLayout, documentList, binding_layoutSearchViewHeader, noDocumentView, read,
          recyclerViewParent, textviewSelectionCount, unread);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry. For example,
    // if only R.id.read is absent, every lookup up to no_document_view passes and the break leaves
    // id as R.id.read, so the message ends with id/read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
