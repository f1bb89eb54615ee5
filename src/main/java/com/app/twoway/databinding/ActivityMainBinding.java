/*
 * Wraps the activity_main layout, whose top view is a DrawerLayout. bind looks up one child, the
 * FrameLayout container, and takes the drawer from the root itself. The returned binding therefore
 * holds the root twice, as rootView and as drawerLayout. A missing container makes bind throw
 * NullPointerException naming that ID.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout container,
      @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when requested, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is reused by a
      // cast, with no lookup or null check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityMainBinding((DrawerLayout) rootView, container, drawerLayout);
    }
    // Reached only when container is missing, so id is always R.id.container here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
