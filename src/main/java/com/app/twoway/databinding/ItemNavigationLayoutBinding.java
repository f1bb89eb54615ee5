/*
 * Binds the item_navigation_layout, a LinearLayout root that holds one child with id root_view.
 * bind finds that child and wraps it with CommonNavigationItemLayoutBinding.bind. The nested
 * binding is exposed as the field rootView, while getRoot returns the outer LinearLayout.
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

public final class ItemNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The binding of the child whose id is root_view, not the root itself; the child's own views are
   * reached through it.
   */
  @NonNull
  public final CommonNavigationItemLayoutBinding rootView;

  private ItemNavigationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonNavigationItemLayoutBinding rootView_) {
    this.rootLayout = rootView;
    this.rootView = rootView_;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationLayoutBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      View rootView_ = rootView;
      id = R.id.root_view;
      View rootView1 = ViewBindings.findChildViewById(rootView_, id);
      if (rootView1 == null) {
        break missingId;
      }
      // Checking the child layout's own views is left to CommonNavigationItemLayoutBinding.bind.
      // Any exception it throws passes unchanged out of this method instead of going through the
      // missingId path.
      CommonNavigationItemLayoutBinding rootView2 = CommonNavigationItemLayoutBinding.bind(rootView1);

      return new ItemNavigationLayoutBinding((LinearLayout) rootView, rootView2);
    }
    // Only R.id.root_view can be reported here, because it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
