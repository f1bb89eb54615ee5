/*
 * Binds the navigation drawer footer row: a LinearLayout root under which bind finds a
 * LinearLayout footer_view, an icon image and a name label. Both inflate overloads end in bind,
 * which checks footer_view, icon and name in that order and returns a holder of direct references
 * to them.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FooterNavigationalDrawerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private FooterNavigationalDrawerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerView, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterNavigationalDrawerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterNavigationalDrawerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the new root, not parent. When attachToParent is
    // true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.footer_navigational_drawer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterNavigationalDrawerListBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the throw with id still set to that view's
    // ID. Only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.footer_view;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new FooterNavigationalDrawerListBinding((LinearLayout) rootView, footerView, icon,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
