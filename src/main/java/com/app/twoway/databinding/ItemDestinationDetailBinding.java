/*
 * Binds the item_destination_detail layout: a LinearLayout root with a description text, an image
 * and a name text. inflate builds the tree and delegates to bind, which finds the three children
 * in that order and then calls the private constructor. The first child not found ends bind with a
 * NullPointerException naming its id, so a layout missing both name and description reports
 * description.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiRegularTextView;

public final class ItemDestinationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SfUiRegularTextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SfUiRegularTextView name;

  private ItemDestinationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SfUiRegularTextView description, @NonNull ImageView imageView,
      @NonNull SfUiRegularTextView name) {
    this.rootView = rootView;
    this.description = description;
    this.imageView = imageView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestinationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestinationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_destination_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestinationDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      // description and name share the SfUiRegularTextView type, so only their ids keep them
      // apart. The arguments in the constructor call must therefore stay in matching positions.
      id = R.id.description;
      SfUiRegularTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      SfUiRegularTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException, which is
      // not turned into the missing-view message.
      return new ItemDestinationDetailBinding((LinearLayout) rootView, description, imageView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
