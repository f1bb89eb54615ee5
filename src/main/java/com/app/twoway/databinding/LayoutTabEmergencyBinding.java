/*
 * Binds layout_tab_emergency, whose root is a FrameLayout holding a TextView and a plain View,
 * both found by id. inflate builds the tree and hands it to bind, which looks up textview_tab and
 * then view_tab and throws on the first one that is absent, so a binding exists only when both
 * children were found.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class LayoutTabEmergencyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textviewTab;

  @NonNull
  public final View viewTab;

  private LayoutTabEmergencyBinding(@NonNull FrameLayout rootView, @NonNull TextView textviewTab,
      @NonNull View viewTab) {
    this.rootView = rootView;
    this.textviewTab = textviewTab;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_emergency, parent, false);
    // With attachToParent set to true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabEmergencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.textview_tab;
      TextView textviewTab = ViewBindings.findChildViewById(rootView, id);
      if (textviewTab == null) {
        break missingId;
      }

      id = R.id.view_tab;
      // viewTab is typed as View, so any view class under view_tab satisfies the lookup.
      View viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed; a root of another type fails
      // here with a ClassCastException.
      return new LayoutTabEmergencyBinding((FrameLayout) rootView, textviewTab, viewTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
