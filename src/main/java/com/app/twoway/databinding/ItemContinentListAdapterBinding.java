/*
 * Binds the item_continent_list_adapter layout: a LinearLayout root with three text views, an
 * image view and a divider view that is wrapped in its own DividerListingLayoutBinding. The
 * inflate overloads create the tree from that layout and hand its root to bind. bind looks up each
 * child in a fixed order, then calls the private constructor, which is the only place the public
 * final fields are set. If any lookup returns null, control leaves the labelled block and a
 * NullPointerException naming that id is thrown.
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

public final class ItemContinentListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continentName;

  @NonNull
  public final TextView destinationCount;

  @NonNull
  public final TextView destinationUpdatedDate;

  /**
   * Holds the binding built from the divider view, not the view itself.
   */
  @NonNull
  public final DividerListingLayoutBinding divider;

  @NonNull
  public final ImageView imageViewDestination;

  private ItemContinentListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continentName, @NonNull TextView destinationCount,
      @NonNull TextView destinationUpdatedDate, @NonNull DividerListingLayoutBinding divider,
      @NonNull ImageView imageViewDestination) {
    this.rootView = rootView;
    this.continentName = continentName;
    this.destinationCount = destinationCount;
    this.destinationUpdatedDate = destinationUpdatedDate;
    this.divider = divider;
    this.imageViewDestination = imageViewDestination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinentListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinentListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only uses parent for layout params; adding the root
    // is done by the branch below.
    View root = inflater.inflate(R.layout.item_continent_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinentListAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.continent_name;
      TextView continentName = ViewBindings.findChildViewById(rootView, id);
      if (continentName == null) {
        break missingId;
      }

      id = R.id.destination_count;
      TextView destinationCount = ViewBindings.findChildViewById(rootView, id);
      if (destinationCount == null) {
        break missingId;
      }

      id = R.id.destination_updated_date;
      TextView destinationUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (destinationUpdatedDate == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View because it is only passed on to
      // DividerListingLayoutBinding.bind, which receives it after the null check, so a missing
      // divider is reported by this class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerListingLayoutBinding binding_divider = DividerListingLayoutBinding.bind(divider);

      id = R.id.image_view_destination;
      ImageView imageViewDestination = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDestination == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails with a
      // ClassCastException rather than the missing-view message.
      return new ItemContinentListAdapterBinding((LinearLayout) rootView, continentName,
          destinationCount, destinationUpdatedDate, binding_divider, imageViewDestination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
