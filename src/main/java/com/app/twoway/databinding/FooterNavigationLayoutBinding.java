/*
 * Binds the footer navigation layout, a LinearLayout whose single required child footer_view is
 * wrapped by CommonNavigationItemLayoutBinding. bind finds that child and passes it to the nested
 * binding's bind. Any exception from either level therefore comes out of this bind.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FooterNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonNavigationItemLayoutBinding footerView;

  private FooterNavigationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonNavigationItemLayoutBinding footerView) {
    this.rootView = rootView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false returns the new root instead of parent.
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterNavigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_view;
      // The child is fetched as a plain View and handed whole to the nested binding. Only its
      // presence is checked here, and if it is absent the exception names footer_view.
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      CommonNavigationItemLayoutBinding binding_footerView = CommonNavigationItemLayoutBinding.bind(footerView);

      return new FooterNavigationLayoutBinding((LinearLayout) rootView, binding_footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
