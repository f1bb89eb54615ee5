/*
 * Binds the attribute_checkbox layout, whose root view is itself the checkbox container, so bind
 * performs no child lookups and reuses the root for both fields.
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

public final class AttributeCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkBoxContainer;

  private AttributeCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkBoxContainer) {
    this.rootView = rootView;
    this.checkBoxContainer = checkBoxContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttributeCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttributeCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attribute_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttributeCheckboxBinding bind(@NonNull View rootView) {
    // This explicit null check is the only validation bind performs, since no child views are
    // looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container and the root are the same object, so checkBoxContainer and getRoot return one
    // view; a root that is not a LinearLayout throws ClassCastException here.
    LinearLayout checkBoxContainer = (LinearLayout) rootView;

    return new AttributeCheckboxBinding((LinearLayout) rootView, checkBoxContainer);
  }
}
