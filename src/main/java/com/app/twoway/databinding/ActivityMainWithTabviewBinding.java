/*
 * Holds typed references to the views of the activity_main_with_tabview layout: a FrameLayout
 * root, plus an ImageView, a BottomNavigationView, two FrameLayouts and a LinearLayout found
 * beneath it. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * every child id and only then calls the private constructor, so an instance exists only when all
 * five views were found. The fields are final and set once, and no other state is kept.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainWithTabviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView blurImageSurvey;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout frameLayoutSurvey;

  @NonNull
  public final LinearLayout linearLayoutParentView;

  private ActivityMainWithTabviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView blurImageSurvey, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FrameLayout container, @NonNull FrameLayout frameLayoutSurvey,
      @NonNull LinearLayout linearLayoutParentView) {
    this.rootView = rootView;
    this.blurImageSurvey = blurImageSurvey;
    this.bottomNavigationView = bottomNavigationView;
    this.container = container;
    this.frameLayoutSurvey = frameLayoutSurvey;
    this.linearLayoutParentView = linearLayoutParentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainWithTabviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the layout root's layout params
    // against. The caller must attach getRoot() somewhere itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainWithTabviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. Inflating with true would return the
    // parent rather than the layout's root, and bind would then be handed the wrong view. The
    // parent is still passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_main_with_tabview, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainWithTabviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If only bottom_navigation_view
      // were absent, id would end as R.id.bottom_navigation_view and that id alone is reported.
      id = R.id.blur_image_survey;
      ImageView blurImageSurvey = ViewBindings.findChildViewById(rootView, id);
      if (blurImageSurvey == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.frame_layout_survey;
      FrameLayout frameLayoutSurvey = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSurvey == null) {
        break missingId;
      }

      id = R.id.linear_layout_parent_view;
      LinearLayout linearLayoutParentView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutParentView == null) {
        break missingId;
      }

      // The layout root must really be a FrameLayout, or this cast throws ClassCastException after
      // every child was found.
      return new ActivityMainWithTabviewBinding((FrameLayout) rootView, blurImageSurvey,
          bottomNavigationView, container, frameLayoutSurvey, linearLayoutParentView);
    }
    // getResourceName turns the int id into text of the form package:id/entry, so the message
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
