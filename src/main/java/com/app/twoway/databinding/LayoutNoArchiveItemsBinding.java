/*
 * Binds a layout whose root LinearLayout is itself the no-archive view, so no child lookup is
 * needed. bind exposes the same object twice, as getRoot and as noArchiveFound, and inflate just
 * feeds the inflated root to bind.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class LayoutNoArchiveItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noArchiveFound;

  private LayoutNoArchiveItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noArchiveFound) {
    this.rootView = rootView;
    this.noArchiveFound = noArchiveFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoArchiveItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoArchiveItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_archive_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoArchiveItemsBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else dereferences rootView before the constructor, so without
    // this check a null root would yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same reference as the root, so hiding or showing noArchiveFound hides or shows
    // the whole layout.
    LinearLayout noArchiveFound = (LinearLayout) rootView;

    return new LayoutNoArchiveItemsBinding((LinearLayout) rootView, noArchiveFound);
  }
}
