/*
 * Binds the item_category_layout layout: inflate builds the view tree from it, and bind resolves
 * the image view and the text view by id under the LinearLayout root. bind checks image_view
 * before textview_screen_name, so when both are absent the error names image_view. When both are
 * present, it casts the root and returns a new instance holding all three references for the
 * caller to reuse.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ItemCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textviewScreenName;

  private ItemCategoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textviewScreenName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textviewScreenName = textviewScreenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      // The variable's type fixes the generic result type, so a view with this id that is not an
      // ImageView fails here with ClassCastException rather than with the missing-view error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textview_screen_name;
      TextView textviewScreenName = ViewBindings.findChildViewById(rootView, id);
      if (textviewScreenName == null) {
        break missingId;
      }

      return new ItemCategoryLayoutBinding((LinearLayout) rootView, imageView, textviewScreenName);
    }
    // Reached only through a break; id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
