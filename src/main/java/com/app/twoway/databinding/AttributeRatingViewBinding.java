/*
 * Keeps references to the views of the attribute_rating_view layout: a display-name label, min and
 * max label texts inside a label row, a plain top view, a LinearLayout box container,
 * mendatoryView, and a RatingView from the app's util package. inflate builds the tree from that
 * layout and calls bind. bind looks up the eight ids in a fixed order, stopping at the first
 * absent one with an exception naming it. Only when all eight are found does it construct the
 * holder through the private constructor.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.util.RatingView;

public final class AttributeRatingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, found by the id label, that groups views; it is distinct from the TextViews
   * minLable and maxLable.
   */
  @NonNull
  public final LinearLayout label;

  @NonNull
  public final LinearLayout layoutBoxContainer;

  /**
   * maxLable and minLable are separate TextViews, bound by the ids max_lable and min_lable as
   * spelled in the layout.
   */
  @NonNull
  public final TextView maxLable;

  @NonNull
  public final TextView mendatoryView;

  @NonNull
  public final TextView minLable;

  @NonNull
  public final TextView ratingDisplayName;

  /**
   * Bound only as a plain View, so callers get no type-specific methods for it without a cast of
   * their own.
   */
  @NonNull
  public final View ratingTopView;

  /**
   * The only view in these bindings from the app's own util package rather than the Android widget
   * set; its type must match the layout's element, or the lookup assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RatingView ratingView;

  private AttributeRatingViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout label,
      @NonNull LinearLayout layoutBoxContainer, @NonNull TextView maxLable,
      @NonNull TextView mendatoryView, @NonNull TextView minLable,
      @NonNull TextView ratingDisplayName, @NonNull View ratingTopView,
      @NonNull RatingView ratingView) {
    this.rootView = rootView;
    this.label = label;
    this.layoutBoxContainer = layoutBoxContainer;
    this.maxLable = maxLable;
    this.mendatoryView = mendatoryView;
    this.minLable = minLable;
    this.ratingDisplayName = ratingDisplayName;
    this.ratingTopView = ratingTopView;
    this.ratingView = ratingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttributeRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttributeRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout-parameter creation here; it is attached by the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.attribute_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttributeRatingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Each lookup that returns null breaks to the throw after this block; the return is reached
    // only after all eight succeed.
    missingId: {
      id = R.id.label;
      LinearLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout_box_container;
      LinearLayout layoutBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxContainer == null) {
        break missingId;
      }

      id = R.id.max_lable;
      TextView maxLable = ViewBindings.findChildViewById(rootView, id);
      if (maxLable == null) {
        break missingId;
      }

      id = R.id.mendatory_view;
      TextView mendatoryView = ViewBindings.findChildViewById(rootView, id);
      if (mendatoryView == null) {
        break missingId;
      }

      id = R.id.min_lable;
      TextView minLable = ViewBindings.findChildViewById(rootView, id);
      if (minLable == null) {
        break missingId;
      }

      id = R.id.rating_display_name;
      TextView ratingDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (ratingDisplayName == null) {
        break missingId;
      }

      // This lookup accepts any View subclass, so it fails only when the id is absent, never on
      // type.
      id = R.id.rating_top_view;
      View ratingTopView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTopView == null) {
        break missingId;
      }

      id = R.id.rating_view;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens after all lookups; a different root type throws
      // ClassCastException here.
      return new AttributeRatingViewBinding((LinearLayout) rootView, label, layoutBoxContainer,
          maxLable, mendatoryView, minLable, ratingDisplayName, ratingTopView, ratingView);
    }
    // id still holds the value set before the failed lookup, so the message names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
