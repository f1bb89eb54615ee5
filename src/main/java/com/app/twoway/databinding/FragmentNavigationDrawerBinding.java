/*
 * Binds R.layout.fragment_navigation_drawer in the same way as FragmentNavigationBinding does for
 * its layout. bind uses the root LinearLayout itself as drawerList. It looks up only the list
 * view, and if that view is missing it throws with its resource name.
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

public final class FragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind fills both from the root of the inflated tree.
   */
  @NonNull
  public final LinearLayout drawerList;

  @NonNull
  public final ListView list;

  private FragmentNavigationDrawerBinding(@NonNull LinearLayout rootView,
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
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; the root is added to
    // the parent below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast directly from the root, since findChildViewById searches only descendants and cannot
      // return the root itself.
      LinearLayout drawerList = (LinearLayout) rootView;

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentNavigationDrawerBinding((LinearLayout) rootView, drawerList, list);
    }
    // The list lookup is the only one that can fail, so this message always names R.id.list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
