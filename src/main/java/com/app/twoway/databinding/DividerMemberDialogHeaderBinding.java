/*
 * Wraps the root of the divider_member_dialog_header layout. It binds no children, so getRoot
 * returns the only view it holds.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class DividerMemberDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerMemberDialogHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerMemberDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerMemberDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params. attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.divider_member_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerMemberDialogHeaderBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at run time and names the parameter in the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerMemberDialogHeaderBinding(rootView);
  }
}
