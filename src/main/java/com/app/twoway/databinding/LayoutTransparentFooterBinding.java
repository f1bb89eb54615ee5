/*
 * Binds layout_transparent_footer, whose root is kept as a plain View, with no children looked up
 * by id. inflate builds the view and bind only guards against a null root.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class LayoutTransparentFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutTransparentFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransparentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransparentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_transparent_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransparentFooterBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView instead of a failure
    // further on; no cast follows, so any View type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTransparentFooterBinding(rootView);
  }
}
