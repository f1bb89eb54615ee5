/*
 * Wraps the root of the divider_navigation_item_layout layout. It binds no children, so the
 * binding is just that root.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class DividerNavigationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerNavigationItemLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerNavigationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerNavigationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent after inflation, so parent must then be
    // non-null. With false, the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.divider_navigation_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerNavigationItemLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because nothing else in bind touches rootView before storing it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerNavigationItemLayoutBinding(rootView);
  }
}
