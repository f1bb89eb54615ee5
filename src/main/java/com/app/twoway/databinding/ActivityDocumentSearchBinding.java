/*
 * Binds the document search layout, whose root LinearLayout holds two included layouts (a progress
 * dialog and a search header) along with a no-result text, a recent-search section and two
 * RecyclerViews. inflate builds the tree and passes the root to bind. bind checks six ids in field
 * order, wraps each included view in its own binding as soon as it is found, and either returns a
 * full instance or throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityDocumentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding of the included progress layout found under R.id.download_progress, not the raw
   * view.
   */
  @NonNull
  public final DialogProgressBinding downloadProgress;

  /**
   * The binding of the included search header found under R.id.header; its children are reached
   * through it.
   */
  @NonNull
  public final HeaderSearchViewV3Binding header;

  @NonNull
  public final TextView noResultFoundTextview;

  @NonNull
  public final LinearLayout recentSearchLayout;

  @NonNull
  public final RecyclerView recentSearchRecyclerView;

  @NonNull
  public final RecyclerView searchedDocumentList;

  private ActivityDocumentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull DialogProgressBinding downloadProgress, @NonNull HeaderSearchViewV3Binding header,
      @NonNull TextView noResultFoundTextview, @NonNull LinearLayout recentSearchLayout,
      @NonNull RecyclerView recentSearchRecyclerView,
      @NonNull RecyclerView searchedDocumentList) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.header = header;
    this.noResultFoundTextview = noResultFoundTextview;
    this.recentSearchLayout = recentSearchLayout;
    this.recentSearchRecyclerView = recentSearchRecyclerView;
    this.searchedDocumentList = searchedDocumentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is returned; the parent, when given, only shapes the
    // root's layout parameters unless attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.activity_document_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups is download_progress, header, no_result_found_textview,
    // recent_search_layout, recent_search_recycler_view, searched_document_list, and the first one
    // not found ends this block.
    missingId: {
      id = R.id.download_progress;
      View downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }
      // Included views are wrapped as soon as they are found, so these wrappers are simply dropped
      // if a later id turns out missing and the method throws.
      DialogProgressBinding binding_downloadProgress = DialogProgressBinding.bind(downloadProgress);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderSearchViewV3Binding binding_header = HeaderSearchViewV3Binding.bind(header);

      id = R.id.no_result_found_textview;
      TextView noResultFoundTextview = ViewBindings.findChildViewById(rootView, id);
      if (noResultFoundTextview == null) {
        break missingId;
      }

      id = R.id.recent_search_layout;
      LinearLayout recentSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchLayout == null) {
        break missingId;
      }

      id = R.id.recent_search_recycler_view;
      RecyclerView recentSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searched_document_list;
      RecyclerView searchedDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (searchedDocumentList == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityDocumentSearchBinding((LinearLayout) rootView, binding_downloadProgress,
          binding_header, noResultFoundTextview, recentSearchLayout, recentSearchRecyclerView,
          searchedDocumentList);
    }
    // Example: if header is absent, id was last set to R.id.header, so the message names header
    // while the four later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
