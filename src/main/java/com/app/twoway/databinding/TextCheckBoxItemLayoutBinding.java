/*
 * Holds the views of a text-plus-checkbox item layout under a LinearLayout root: a checkbox, a
 * name label, a container LinearLayout and the text view named mendatoryView. The inflate
 * overloads inflate the layout, optionally attach it, and pass the root to bind. bind finds the
 * four children in order and throws naming the first one absent. Otherwise it returns a holder
 * whose fields are all non-null.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class TextCheckBoxItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox btnCheckbox;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout layoutBoxContainer;

  @NonNull
  public final TextView mendatoryView;

  private TextCheckBoxItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox btnCheckbox, @NonNull TextView displayName,
      @NonNull LinearLayout layoutBoxContainer, @NonNull TextView mendatoryView) {
    this.rootView = rootView;
    this.btnCheckbox = btnCheckbox;
    this.displayName = displayName;
    this.layoutBoxContainer = layoutBoxContainer;
    this.mendatoryView = mendatoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextCheckBoxItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextCheckBoxItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.text_check_box_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextCheckBoxItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order matters for the error: if btn_checkbox and mendatory_view are both missing, only
      // btn_checkbox is reported.
      CheckBox btnCheckbox = ViewBindings.findChildViewById(rootView, R.id.btn_checkbox);
      if (btnCheckbox == null) {
        id = R.id.btn_checkbox;
        break missingId;
      }

      TextView displayName = ViewBindings.findChildViewById(rootView, R.id.display_name);
      if (displayName == null) {
        id = R.id.display_name;
        break missingId;
      }

      LinearLayout layoutBoxContainer = ViewBindings.findChildViewById(rootView, R.id.layout_box_container);
      if (layoutBoxContainer == null) {
        id = R.id.layout_box_container;
        break missingId;
      }

      TextView mendatoryView = ViewBindings.findChildViewById(rootView, R.id.mendatory_view);
      if (mendatoryView == null) {
        id = R.id.mendatory_view;
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new TextCheckBoxItemLayoutBinding((LinearLayout) rootView, btnCheckbox, displayName,
          layoutBoxContainer, mendatoryView);
    }
    // id is set on every path that reaches here, because the only way out of the block other than
    // return is a break that follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
