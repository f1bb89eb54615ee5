/*
 * Keeps references to the views of the attribute_next_selection_text layout: a display-name label,
 * a clear image, the item text, a LinearLayout box container and mendatoryView. Unlike most of the
 * other attribute bindings, its root is a RelativeLayout. inflate builds the tree and passes the
 * root to bind. bind resolves the five ids in order and either returns the holder or throws with
 * the name of the first id it could not find.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class AttributeNextSelectionTextBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind requires the inflated root to
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView displayName;

  /**
   * A clear image under the same img_view_clear id that the calendar binding uses; each binding
   * looks it up only within its own root.
   */
  @NonNull
  public final ImageView imgViewClear;

  /**
   * This text item is a TextView, not an EditText, so it is not an input field the way the comment
   * layout's item is.
   */
  @NonNull
  public final TextView itemText;

  @NonNull
  public final LinearLayout layoutBoxContainer;

  @NonNull
  public final TextView mendatoryView;

  private AttributeNextSelectionTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView displayName, @NonNull ImageView imgViewClear, @NonNull TextView itemText,
      @NonNull LinearLayout layoutBoxContainer, @NonNull TextView mendatoryView) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.imgViewClear = imgViewClear;
    this.itemText = itemText;
    this.layoutBoxContainer = layoutBoxContainer;
    this.mendatoryView = mendatoryView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttributeNextSelectionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttributeNextSelectionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; when attachToParent is true it must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.attribute_next_selection_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttributeNextSelectionTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Any failed lookup breaks straight to the throw after this block, skipping construction.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.img_view_clear;
      ImageView imgViewClear = ViewBindings.findChildViewById(rootView, id);
      if (imgViewClear == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.layout_box_container;
      LinearLayout layoutBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxContainer == null) {
        break missingId;
      }

      id = R.id.mendatory_view;
      TextView mendatoryView = ViewBindings.findChildViewById(rootView, id);
      if (mendatoryView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException here
      // even though every child was found.
      return new AttributeNextSelectionTextBinding((RelativeLayout) rootView, displayName,
          imgViewClear, itemText, layoutBoxContainer, mendatoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view through getResourceName applied to the id of the lookup
    // that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
