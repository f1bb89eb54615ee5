/*
 * Binds the item_emergency_eventlist_v3 row, which has the same event checkbox, texts, dropdown,
 * divider and checked-count views as the item_emergency_event_list row but no frame layout.
 * inflate produces the views, and bind resolves nine children in order. bind then either
 * constructs the binding or throws for the first absent id, and getRoot returns the LinearLayout
 * root that was passed to bind.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ItemEmergencyEventlistV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkedItemName;

  /**
   * Declared as a View, so the lookup accepts any widget type that carries the divider id.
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
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textviewCheckedCount;

  private ItemEmergencyEventlistV3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView checkedItemName, @NonNull View divider, @NonNull LinearLayout dropdownView,
      @NonNull CheckBox eventCheckBox, @NonNull TextView eventDescription,
      @NonNull ImageView eventDropdownImgView, @NonNull TextView eventName,
      @NonNull LinearLayout linearLayout, @NonNull TextView textviewCheckedCount) {
    this.rootView = rootView;
    this.checkedItemName = checkedItemName;
    this.divider = divider;
    this.dropdownView = dropdownView;
    this.eventCheckBox = eventCheckBox;
    this.eventDescription = eventDescription;
    this.eventDropdownImgView = eventDropdownImgView;
    this.eventName = eventName;
    this.linearLayout = linearLayout;
    this.textviewCheckedCount = textviewCheckedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyEventlistV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyEventlistV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always this row's own view. A true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_emergency_eventlist_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyEventlistV3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // A successful pass returns from inside this labeled block, so the code after the block runs
    // only after a break.
    missingId: {
      id = R.id.checked_item_name;
      // findChildViewById searches the root's descendants, not the root itself. A match of the
      // wrong widget type throws ClassCastException at this assignment.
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

      // linear_layout is a child lookup, separate from the LinearLayout root.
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

      // A root that is not a LinearLayout makes this cast throw, even after all nine lookups
      // succeed.
      return new ItemEmergencyEventlistV3Binding((LinearLayout) rootView, checkedItemName, divider,
          dropdownView, eventCheckBox, eventDescription, eventDropdownImgView, eventName,
          linearLayout, textviewCheckedCount);
    }
    // For example, a row lacking only event_name resolves id to its resource name and throws a
    // NullPointerException whose message ends with id/event_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
