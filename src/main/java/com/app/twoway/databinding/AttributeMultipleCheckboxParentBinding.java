/*
 * Keeps references to the views of the attribute_multiple_checkbox_parent layout: a FrameLayout
 * box container, mendatoryView, a LinearLayout holding the checkboxes, and a display-name label.
 * inflate creates the tree and passes its root to bind. bind resolves the four ids in a fixed
 * order and constructs the holder. If any id is absent, bind throws an exception naming the first
 * missing id instead of returning a partly filled binding.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class AttributeMultipleCheckboxParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this layout layout_box_container is a FrameLayout; the lookup's result is assigned to that
   * type, so a layout that declares the id on another view class fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final FrameLayout layoutBoxContainer;

  @NonNull
  public final TextView mendatoryView;

  /**
   * The LinearLayout into which the individual checkbox entries go; it is found by its own id,
   * unlike the checkbox layout, whose root is the container.
   */
  @NonNull
  public final LinearLayout multiCheckBoxContainer;

  @NonNull
  public final TextView textviewDisplayName;

  private AttributeMultipleCheckboxParentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutBoxContainer, @NonNull TextView mendatoryView,
      @NonNull LinearLayout multiCheckBoxContainer, @NonNull TextView textviewDisplayName) {
    this.rootView = rootView;
    this.layoutBoxContainer = layoutBoxContainer;
    this.mendatoryView = mendatoryView;
    this.multiCheckBoxContainer = multiCheckBoxContainer;
    this.textviewDisplayName = textviewDisplayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttributeMultipleCheckboxParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttributeMultipleCheckboxParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater only uses parent to build layout parameters; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.attribute_multiple_checkbox_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttributeMultipleCheckboxParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Lookups run in the order listed, and each null result breaks out to the throw, so at most
    // one missing id is reported per call.
    missingId: {
      id = R.id.layout_box_container;
      FrameLayout layoutBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxContainer == null) {
        break missingId;
      }

      id = R.id.mendatory_view;
      TextView mendatoryView = ViewBindings.findChildViewById(rootView, id);
      if (mendatoryView == null) {
        break missingId;
      }

      id = R.id.multi_check_box_container;
      LinearLayout multiCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiCheckBoxContainer == null) {
        break missingId;
      }

      id = R.id.textview_display_name;
      TextView textviewDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (textviewDisplayName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all four children are found; a
      // different root type raises ClassCastException here.
      return new AttributeMultipleCheckboxParentBinding((LinearLayout) rootView, layoutBoxContainer,
          mendatoryView, multiCheckBoxContainer, textviewDisplayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the id whose lookup failed, taken from the id
    // variable set just before that lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
