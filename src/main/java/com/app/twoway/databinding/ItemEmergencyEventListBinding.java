/*
 * Binds the item_emergency_event_list row, a LinearLayout root holding an event checkbox, name and
 * description texts, and a dropdown image and container. It also holds a checked-item name, a
 * checked count, a divider, a frame and an inner linear layout. inflate builds the views, and bind
 * resolves ten children in a fixed order before calling the private constructor. A missing child
 * stops binding with an exception naming its id, and the final fields keep each instance tied to
 * one inflated row.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ItemEmergencyEventListBinding implements ViewBinding {
  /**
   * Returned by getRoot and held privately, so the root is reached through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkedItemName;

  /**
   * Typed as a plain View, so whatever widget the layout places under the divider id passes the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout dropdownView;

  @NonNull
  public final CheckBox eventCheckBox;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final ImageView eventDropdownImgView;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textviewCheckedCount;

  private ItemEmergencyEventListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkedItemName, @NonNull View divider, @NonNull LinearLayout dropdownView,
      @NonNull CheckBox eventCheckBox, @NonNull TextView eventDescription,
      @NonNull ImageView eventDropdownImgView, @NonNull TextView eventName,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView textviewCheckedCount) {
    this.rootView = rootView;
    this.checkedItemName = checkedItemName;
    this.divider = divider;
    this.dropdownView = dropdownView;
    this.eventCheckBox = eventCheckBox;
    this.eventDescription = eventDescription;
    this.eventDropdownImgView = eventDropdownImgView;
    this.eventName = eventName;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.textviewCheckedCount = textviewCheckedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root then has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the row root that bind expects. When asked,
    // attaching is done by addView instead.
    View root = inflater.inflate(R.layout.item_emergency_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyEventListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checked_item_name;
      TextView checkedItemName = ViewBindings.findChildViewById(rootView, id);
      if (checkedItemName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dropdown_view;
      LinearLayout dropdownView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownView == null) {
        break missingId;
      }

      id = R.id.event_check_box;
      // A view under event_check_box that is not a CheckBox fails this assignment with
      // ClassCastException instead of reaching the missing-view path.
      CheckBox eventCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (eventCheckBox == null) {
        break missingId;
      }

      id = R.id.event_description;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_dropdown_img_view;
      ImageView eventDropdownImgView = ViewBindings.findChildViewById(rootView, id);
      if (eventDropdownImgView == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textview_checked_count;
      TextView textviewCheckedCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCheckedCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all ten
      // children were found.
      return new ItemEmergencyEventListBinding((LinearLayout) rootView, checkedItemName, divider,
          dropdownView, eventCheckBox, eventDescription, eventDropdownImgView, eventName,
          frameLayout, linearLayout, textviewCheckedCount);
    }
    // id still holds the id of the lookup that broke out. For a row missing both divider and
    // frame_layout, this gives the resource name of divider, since divider is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
