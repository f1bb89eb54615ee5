/*
 * Binds the item_deals layout, a LinearLayout root holding a discount image frame, three image
 * views and six text views split between SfUiMediumTextView and SfUiSemiBoldTextView. inflate
 * creates the tree from that layout and hands the root to bind, which resolves the ten children in
 * alphabetical id order and passes them to the private constructor in the same order as the
 * fields. Each lookup is guarded by its own null check, so bind either returns a holder with every
 * child present or throws a NullPointerException naming the first absent id. No partly filled
 * holder is ever returned.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiMediumTextView;
import com.app.twoway.widget.SfUiSemiBoldTextView;

public final class ItemDealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a FrameLayout, so the view under frame_discount_img must be a FrameLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final FrameLayout frameDiscountImg;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivDeal;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final SfUiMediumTextView tvDate;

  @NonNull
  public final SfUiMediumTextView tvDesc;

  @NonNull
  public final SfUiSemiBoldTextView tvDiscount;

  @NonNull
  public final SfUiMediumTextView tvLocation;

  @NonNull
  public final SfUiMediumTextView tvMoreLocation;

  @NonNull
  public final SfUiSemiBoldTextView tvName;

  /**
   * Parameter order matches the return statement in bind; swapping two parameters of the same
   * type, such as tvDate and tvDesc, would compile but bind the wrong views.
   */
  private ItemDealsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameDiscountImg, @NonNull ImageView ivClock,
      @NonNull ImageView ivDeal, @NonNull ImageView ivLocation,
      @NonNull SfUiMediumTextView tvDate, @NonNull SfUiMediumTextView tvDesc,
      @NonNull SfUiSemiBoldTextView tvDiscount, @NonNull SfUiMediumTextView tvLocation,
      @NonNull SfUiMediumTextView tvMoreLocation, @NonNull SfUiSemiBoldTextView tvName) {
    this.rootView = rootView;
    this.frameDiscountImg = frameDiscountImg;
    this.ivClock = ivClock;
    this.ivDeal = ivDeal;
    this.ivLocation = ivLocation;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvLocation = tvLocation;
    this.tvMoreLocation = tvMoreLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the container, while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.item_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.frame_discount_img;
      FrameLayout frameDiscountImg = ViewBindings.findChildViewById(rootView, id);
      if (frameDiscountImg == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_deal;
      ImageView ivDeal = ViewBindings.findChildViewById(rootView, id);
      if (ivDeal == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_date;
      SfUiMediumTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      SfUiMediumTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      // tvDiscount and tvName are SfUiSemiBoldTextView, while the other text views are
      // SfUiMediumTextView. The generic lookup casts to the declared type, so a mismatch throws
      // ClassCastException rather than breaking out.
      SfUiSemiBoldTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_location;
      SfUiMediumTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_more_location;
      SfUiMediumTextView tvMoreLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      SfUiSemiBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDealsBinding((LinearLayout) rootView, frameDiscountImg, ivClock, ivDeal,
          ivLocation, tvDate, tvDesc, tvDiscount, tvLocation, tvMoreLocation, tvName);
    }
    // Reached only through a break, with id holding the failed lookup, for example
    // R.id.tv_location when the first seven checks passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
