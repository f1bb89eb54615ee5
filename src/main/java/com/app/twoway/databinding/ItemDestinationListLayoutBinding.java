/*
 * Binds the item_destination_list_layout layout, whose LinearLayout root holds five text views for
 * airport and hotel details plus two child views wrapped in nested bindings,
 * LayoutSubgroupTagContainerBinding and DividerListingLayoutBinding. inflate builds the tree and
 * passes the root to bind. bind resolves the seven children in alphabetical id order, creating
 * each nested binding right after its view is found, and then calls the private constructor. Any
 * lookup returning null stops bind with a NullPointerException naming that id, and any nested
 * bindings created before that point are discarded.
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

public final class ItemDestinationListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airportCode;

  @NonNull
  public final TextView airportName;

  /**
   * Nested binding built from the view with id container_subgroup_tag, not that view itself.
   */
  @NonNull
  public final LayoutSubgroupTagContainerBinding containerSubgroupTag;

  @NonNull
  public final DividerListingLayoutBinding divider;

  @NonNull
  public final TextView hotelAddress;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final TextView updatedDate;

  private ItemDestinationListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airportCode, @NonNull TextView airportName,
      @NonNull LayoutSubgroupTagContainerBinding containerSubgroupTag,
      @NonNull DividerListingLayoutBinding divider, @NonNull TextView hotelAddress,
      @NonNull TextView hotelName, @NonNull TextView updatedDate) {
    this.rootView = rootView;
    this.airportCode = airportCode;
    this.airportName = airportName;
    this.containerSubgroupTag = containerSubgroupTag;
    this.divider = divider;
    this.hotelAddress = hotelAddress;
    this.hotelName = hotelName;
    this.updatedDate = updatedDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestinationListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestinationListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the branch below, so the
    // root is added once.
    View root = inflater.inflate(R.layout.item_destination_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestinationListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.airport_code;
      TextView airportCode = ViewBindings.findChildViewById(rootView, id);
      if (airportCode == null) {
        break missingId;
      }

      id = R.id.airport_name;
      TextView airportName = ViewBindings.findChildViewById(rootView, id);
      if (airportName == null) {
        break missingId;
      }

      id = R.id.container_subgroup_tag;
      View containerSubgroupTag = ViewBindings.findChildViewById(rootView, id);
      if (containerSubgroupTag == null) {
        break missingId;
      }
      // Runs as soon as this child is found and before the remaining lookups, so if this call
      // throws, the later lookups never run.
      LayoutSubgroupTagContainerBinding binding_containerSubgroupTag = LayoutSubgroupTagContainerBinding.bind(containerSubgroupTag);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider view passes its null check first; DividerListingLayoutBinding.bind then
      // receives it, and its result is kept in place of the raw view.
      DividerListingLayoutBinding binding_divider = DividerListingLayoutBinding.bind(divider);

      id = R.id.hotel_address;
      TextView hotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (hotelAddress == null) {
        break missingId;
      }

      id = R.id.hotel_name;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.updated_date;
      TextView updatedDate = ViewBindings.findChildViewById(rootView, id);
      if (updatedDate == null) {
        break missingId;
      }

      return new ItemDestinationListLayoutBinding((LinearLayout) rootView, airportCode, airportName,
          binding_containerSubgroupTag, binding_divider, hotelAddress, hotelName, updatedDate);
    }
    // id names the failed lookup, for example R.id.hotel_address when both airport views, the tag
    // container and the divider were found but the hotel address was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
