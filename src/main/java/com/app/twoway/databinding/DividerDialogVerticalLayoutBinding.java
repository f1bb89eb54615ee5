/*
 * Wraps the root of the divider_dialog_vertical_layout layout. bind stores that one view in both
 * rootView and dividerDialogVertical.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class DividerDialogVerticalLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Aliases the root view rather than a child found by id, so bind has no missing-view case.
   */
  @NonNull
  public final View dividerDialogVertical;

  private DividerDialogVerticalLayoutBinding(@NonNull View rootView,
      @NonNull View dividerDialogVertical) {
    this.rootView = rootView;
    this.dividerDialogVertical = dividerDialogVertical;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerDialogVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerDialogVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. attachToParent true adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.divider_dialog_vertical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerDialogVerticalLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would be stored in both fields instead of failing at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View dividerDialogVertical = rootView;

    return new DividerDialogVerticalLayoutBinding(rootView, dividerDialogVertical);
  }
}
