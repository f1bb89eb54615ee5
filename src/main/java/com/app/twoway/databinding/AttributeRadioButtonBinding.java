/*
 * Binds the attribute_radio_button layout, whose root view is itself the radio container, so bind
 * does no child lookups and stores the root in both fields.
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

public final class AttributeRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout radioContainer;

  private AttributeRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout radioContainer) {
    this.rootView = rootView;
    this.radioContainer = radioContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttributeRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttributeRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attribute_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttributeRadioButtonBinding bind(@NonNull View rootView) {
    // The only validation in bind, since no child views are searched for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // radioContainer and getRoot refer to the same object; a root that is not a LinearLayout fails
    // this cast with ClassCastException.
    LinearLayout radioContainer = (LinearLayout) rootView;

    return new AttributeRadioButtonBinding((LinearLayout) rootView, radioContainer);
  }
}
