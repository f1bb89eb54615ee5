/*
 * Gives typed access to the dialog_sell_options layout: a LinearLayout root with three
 * LinearLayout children, a plain View and a TextView. The inflate overloads inflate the layout and
 * hand the root to bind. bind finds the five children by id in a fixed order and builds the holder
 * only when every one is present. Fields are final, so the references never change after bind
 * returns.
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

public final class DialogSellOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout picCamera;

  @NonNull
  public final LinearLayout picGallery;

  @NonNull
  public final LinearLayout picRemove;

  /**
   * Typed as plain View, so a view of any class under the separator id satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textTitle;

  private DialogSellOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout picCamera, @NonNull LinearLayout picGallery,
      @NonNull LinearLayout picRemove, @NonNull View separator, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.picCamera = picCamera;
    this.picGallery = picGallery;
    this.picRemove = picRemove;
    this.separator = separator;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSellOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToParent true adds the root afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sell_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSellOptionsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The message names the earliest missing id in the order pic_camera, pic_gallery, pic_remove,
    // separator, text_title. Ids after the first miss are not checked.
    missingId: {
      id = R.id.pic_camera;
      LinearLayout picCamera = ViewBindings.findChildViewById(rootView, id);
      if (picCamera == null) {
        break missingId;
      }

      id = R.id.pic_gallery;
      LinearLayout picGallery = ViewBindings.findChildViewById(rootView, id);
      if (picGallery == null) {
        break missingId;
      }

      id = R.id.pic_remove;
      LinearLayout picRemove = ViewBindings.findChildViewById(rootView, id);
      if (picRemove == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogSellOptionsBinding((LinearLayout) rootView, picCamera, picGallery, picRemove,
          separator, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
