/*
 * Wraps the root of the divider_dialog_horizontal_layout layout. bind stores that same view in
 * both rootView and dividerDialogHorizontal.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class DividerDialogHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as getRoot, not a child. No id lookup is made, so bind cannot fail on a missing
   * view.
   */
  @NonNull
  public final View dividerDialogHorizontal;

  private DividerDialogHorizontalLayoutBinding(@NonNull View rootView,
      @NonNull View dividerDialogHorizontal) {
    this.rootView = rootView;
    this.dividerDialogHorizontal = dividerDialogHorizontal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerDialogHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerDialogHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. attachToParent true adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.divider_dialog_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerDialogHorizontalLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View dividerDialogHorizontal = rootView;

    return new DividerDialogHorizontalLayoutBinding(rootView, dividerDialogHorizontal);
  }
}
