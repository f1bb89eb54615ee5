/*
 * Holds typed references to the views of the attribute_add_image_layout layout, whose root is a
 * LinearLayout. inflate creates the hierarchy and calls bind. bind finds four child views by ID in
 * a fixed order, among them a RecyclerView, and wraps them with the root in an immutable binding.
 * The first missing view stops binding with a NullPointerException that names its ID.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class AttributeAddImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final RecyclerView imageContainer;

  @NonNull
  public final TextView mendatoryView;

  @NonNull
  public final TextView tapContainer;

  private AttributeAddImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayName, @NonNull RecyclerView imageContainer,
      @NonNull TextView mendatoryView, @NonNull TextView tapContainer) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.imageContainer = imageContainer;
    this.mendatoryView = mendatoryView;
    this.tapContainer = tapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttributeAddImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttributeAddImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view. parent still
    // supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.attribute_add_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when one returns null, id already names that view.
   * For example, with display_name found but image_container missing, the exception reports
   * image_container.
   */
  @NonNull
  public static AttributeAddImageLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.image_container;
      RecyclerView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.mendatory_view;
      TextView mendatoryView = ViewBindings.findChildViewById(rootView, id);
      if (mendatoryView == null) {
        break missingId;
      }

      id = R.id.tap_container;
      TextView tapContainer = ViewBindings.findChildViewById(rootView, id);
      if (tapContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException only when every child was found.
      return new AttributeAddImageLayoutBinding((LinearLayout) rootView, displayName, imageContainer,
          mendatoryView, tapContainer);
    }
    // Reached only through a break, so id holds the ID of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
