/*
 * Binds R.layout.fragment_navigation to a typed holder with one looked-up ListView. bind reuses
 * the root LinearLayout itself as drawerList instead of searching for it. It then requires the
 * list view, or else throws with that view's resource name.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FragmentNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind fills both from the root of the tree.
   */
  @NonNull
  public final LinearLayout drawerList;

  @NonNull
  public final ListView list;

  private FragmentNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerList, @NonNull ListView list) {
    this.rootView = rootView;
    this.drawerList = drawerList;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the root is added to the
    // parent afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than looked up, because findChildViewById searches only
      // descendants and never matches the root itself.
      LinearLayout drawerList = (LinearLayout) rootView;

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentNavigationBinding((LinearLayout) rootView, drawerList, list);
    }
    // Only R.id.list can reach this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
