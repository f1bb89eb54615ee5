/*
 * Binds a Toolbar-rooted deals app bar that exposes filter, search and sort icons and a title
 * drawn with SfUiMediumTextView. inflate builds R.layout.layout_deals_app_bar and calls bind,
 * which looks up the four children by id in order and reports the first one that is missing.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiMediumTextView;

public final class LayoutDealsAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final SfUiMediumTextView title;

  /**
   * Same object as the root. bind fills it by casting rather than searching, because the id
   * lookups only search beneath the root.
   */
  @NonNull
  public final Toolbar toolBar;

  private LayoutDealsAppBarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSort, @NonNull SfUiMediumTextView title,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealsAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealsAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params from it; adding to the parent is left to
    // the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_deals_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealsAppBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      // The generic lookup result is cast to SfUiMediumTextView on assignment, so a plain TextView
      // carrying this id would throw ClassCastException here.
      id = R.id.title;
      SfUiMediumTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // id is not updated here since nothing is looked up. A Toolbar root passes the cast, while
      // any other root type fails with ClassCastException.
      Toolbar toolBar = (Toolbar) rootView;

      return new LayoutDealsAppBarBinding((Toolbar) rootView, ivFilter, ivSearch, ivSort, title,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
