/*
 * Wraps the root of the divider_listing_layout layout. It binds no child views, so getRoot is the
 * only view it exposes.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class DividerListingLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerListingLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerListingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerListingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. attachToParent true then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.divider_listing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerListingLayoutBinding bind(@NonNull View rootView) {
    // Guards the @NonNull parameter at run time, since bind does no lookup that would otherwise
    // reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerListingLayoutBinding(rootView);
  }
}
