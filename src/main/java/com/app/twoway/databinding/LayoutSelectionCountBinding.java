/*
 * Binds a layout that is just a TextView, which serves both as root and as textviewSelectionCount.
 * bind checks for null, casts the root and stores it twice, and inflate feeds it the inflated
 * view.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class LayoutSelectionCountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textviewSelectionCount;

  private LayoutSelectionCountBinding(@NonNull TextView rootView,
      @NonNull TextView textviewSelectionCount) {
    this.rootView = rootView;
    this.textviewSelectionCount = textviewSelectionCount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectionCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectionCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_selection_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectionCountBinding bind(@NonNull View rootView) {
    // No child lookup happens, so this check is the only thing that stops a null root from
    // producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so setting its text updates the whole layout; a root
    // that is not a TextView throws ClassCastException.
    TextView textviewSelectionCount = (TextView) rootView;

    return new LayoutSelectionCountBinding((TextView) rootView, textviewSelectionCount);
  }
}
