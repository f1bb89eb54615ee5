/*
 * Wraps recent_search_header_layout, whose root is a single TextView that also serves as
 * recentSearchHeader. inflate builds the tree and calls bind. bind checks for null and casts, with
 * no child lookups, so it throws only on a null root or a root that is not a TextView.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class RecentSearchHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView recentSearchHeader;

  private RecentSearchHeaderLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView recentSearchHeader) {
    this.rootView = rootView;
    this.recentSearchHeader = recentSearchHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_search_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchHeaderLayoutBinding bind(@NonNull View rootView) {
    // Guards against null before the casts below, because a null would otherwise pass through them
    // and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header is the root itself, so getRoot and recentSearchHeader return the same TextView. A
    // root of another type throws ClassCastException here.
    TextView recentSearchHeader = (TextView) rootView;

    return new RecentSearchHeaderLayoutBinding((TextView) rootView, recentSearchHeader);
  }
}
