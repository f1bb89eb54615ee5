/*
 * Wraps the root of the divider_current_issue_item_layout layout. It binds no child views, so the
 * binding only exposes that root.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class DividerCurrentIssueItemLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerCurrentIssueItemLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerCurrentIssueItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerCurrentIssueItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent by hand, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.divider_current_issue_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerCurrentIssueItemLayoutBinding bind(@NonNull View rootView) {
    // The explicit check enforces the @NonNull contract at run time, since the annotation alone
    // does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerCurrentIssueItemLayoutBinding(rootView);
  }
}
