/*
 * Binds fragment_document: an app bar and a search header as nested bindings, a refresh layout, a
 * RecyclerView, a no-document text and a FrameLayout, all below a LinearLayout root. Both inflate
 * overloads defer to bind. bind resolves the six ids in alphabetical order, wraps the two included
 * views as soon as each is found, and throws a NullPointerException naming the first id that is
 * absent. A constructed instance therefore has every field set.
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

public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final SwipeRefreshLayout docRefreshLayout;

  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final HeaderSearchViewBinding header;

  @NonNull
  public final TextView noDocumentView;

  @NonNull
  public final FrameLayout recyclerViewParent;

  private FragmentDocumentBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull SwipeRefreshLayout docRefreshLayout, @NonNull RecyclerView documentList,
      @NonNull HeaderSearchViewBinding header, @NonNull TextView noDocumentView,
      @NonNull FrameLayout recyclerViewParent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.docRefreshLayout = docRefreshLayout;
    this.documentList = documentList;
    this.header = header;
    this.noDocumentView = noDocumentView;
    this.recyclerViewParent = recyclerViewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true, it must be
    // non-null for the manual addView below.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is created before docRefreshLayout and the later views are looked up,
      // so its own failures surface first.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.doc_refresh_layout;
      SwipeRefreshLayout docRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (docRefreshLayout == null) {
        break missingId;
      }

      id = R.id.document_list;
      // The assignment casts to RecyclerView, so a view of another class with this id throws
      // ClassCastException rather than breaking out.
      RecyclerView documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HeaderSearchViewBinding, not the V3 header binding used elsewhere, wraps this view; the
      // field keeps the binding and not the raw View.
      HeaderSearchViewBinding binding_header = HeaderSearchViewBinding.bind(header);

      id = R.id.no_document_view;
      TextView noDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (noDocumentView == null) {
        break missingId;
      }

      id = R.id.recycler_view_parent;
      // The last lookup: once this check passes, all six views are resolved and the block is never
      // left by break.
      FrameLayout recyclerViewParent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewParent == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; any other type throws ClassCastException
      // here instead of the missing-view error.
      return new FragmentDocumentBinding((LinearLayout) rootView, binding_appBar, docRefreshLayout,
          documentList, binding_header, noDocumentView, recyclerViewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if header is absent, the block is left with id set to R.id.header, and the
    // message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
