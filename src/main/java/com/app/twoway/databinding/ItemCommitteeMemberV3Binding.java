/*
 * Binds the item_committee_member_v3 layout: a LinearLayout root with three text views and one
 * CircleImageView. Both inflate overloads end in bind, which resolves the four children in the
 * order airline_rank, member_image, name, responsibility. It stops at the first absent one and
 * throws with its resource name. When all four are found it builds the instance, whose final
 * fields do not change afterwards.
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
import com.app.twoway.views.CircleImageView;

public final class ItemCommitteeMemberV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airlineRank;

  @NonNull
  public final CircleImageView memberImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView responsibility;

  private ItemCommitteeMemberV3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView airlineRank, @NonNull CircleImageView memberImage, @NonNull TextView name,
      @NonNull TextView responsibility) {
    this.rootView = rootView;
    this.airlineRank = airlineRank;
    this.memberImage = memberImage;
    this.name = name;
    this.responsibility = responsibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitteeMemberV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitteeMemberV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_committee_member_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitteeMemberV3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.airline_rank;
      // The order of these lookups decides the error: if member_image and name were both missing,
      // the break after member_image leaves id at member_image, and the message names that one.
      TextView airlineRank = ViewBindings.findChildViewById(rootView, id);
      if (airlineRank == null) {
        break missingId;
      }

      id = R.id.member_image;
      CircleImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.responsibility;
      TextView responsibility = ViewBindings.findChildViewById(rootView, id);
      if (responsibility == null) {
        break missingId;
      }

      // The root cast happens last, after every child was found, and throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new ItemCommitteeMemberV3Binding((LinearLayout) rootView, airlineRank, memberImage,
          name, responsibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
