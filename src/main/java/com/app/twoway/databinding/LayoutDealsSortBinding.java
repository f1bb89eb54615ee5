/*
 * Binds the deals sort layout under a LinearLayout root. It exposes three AppCompatCheckBox
 * checkboxes, three RelativeLayout rows, a title, apply and cancel texts, and labels for latest,
 * distance and high to low. inflate builds R.layout.layout_deals_sort and passes the root to bind.
 * bind resolves twelve child ids in a fixed order, and any one missing ends the call with a
 * NullPointerException naming that id. The container field is the root itself, so getRoot and
 * layoutContainer return the same view.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiMediumTextView;

public final class LayoutDealsSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkDiscount;

  @NonNull
  public final AppCompatCheckBox chkDistance;

  @NonNull
  public final AppCompatCheckBox chkLatest;

  /**
   * Holds the root view itself; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlDistance;

  @NonNull
  public final RelativeLayout rlLatest;

  @NonNull
  public final SfUiMediumTextView textTitle;

  @NonNull
  public final SfUiMediumTextView tvApply;

  @NonNull
  public final SfUiMediumTextView tvCancel;

  @NonNull
  public final SfUiMediumTextView tvDistance;

  @NonNull
  public final SfUiMediumTextView tvHighToLow;

  @NonNull
  public final SfUiMediumTextView tvLatest;

  private LayoutDealsSortBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox chkDiscount, @NonNull AppCompatCheckBox chkDistance,
      @NonNull AppCompatCheckBox chkLatest, @NonNull LinearLayout layoutContainer,
      @NonNull RelativeLayout rlDiscount, @NonNull RelativeLayout rlDistance,
      @NonNull RelativeLayout rlLatest, @NonNull SfUiMediumTextView textTitle,
      @NonNull SfUiMediumTextView tvApply, @NonNull SfUiMediumTextView tvCancel,
      @NonNull SfUiMediumTextView tvDistance, @NonNull SfUiMediumTextView tvHighToLow,
      @NonNull SfUiMediumTextView tvLatest) {
    this.rootView = rootView;
    this.chkDiscount = chkDiscount;
    this.chkDistance = chkDistance;
    this.chkLatest = chkLatest;
    this.layoutContainer = layoutContainer;
    this.rlDiscount = rlDiscount;
    this.rlDistance = rlDistance;
    this.rlLatest = rlLatest;
    this.textTitle = textTitle;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvDistance = tvDistance;
    this.tvHighToLow = tvHighToLow;
    this.tvLatest = tvLatest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealsSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater never adds the view, so a caller
    // passing false gets a detached root.
    View root = inflater.inflate(R.layout.layout_deals_sort, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealsSortBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Checks follow field order. With chk_discount and chk_distance present but chk_latest
    // missing, the break leaves id as R.id.chk_latest and nothing after it is searched.
    missingId: {
      id = R.id.chk_discount;
      AppCompatCheckBox chkDiscount = ViewBindings.findChildViewById(rootView, id);
      if (chkDiscount == null) {
        break missingId;
      }

      id = R.id.chk_distance;
      AppCompatCheckBox chkDistance = ViewBindings.findChildViewById(rootView, id);
      if (chkDistance == null) {
        break missingId;
      }

      id = R.id.chk_latest;
      AppCompatCheckBox chkLatest = ViewBindings.findChildViewById(rootView, id);
      if (chkLatest == null) {
        break missingId;
      }

      // The container is the root cast to LinearLayout. id keeps the last looked-up value, so the
      // next miss still reports its own id.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      // The rows are looked up separately from the checkboxes, so the lookup does not require a
      // checkbox to sit inside a given row.
      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_distance;
      RelativeLayout rlDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlDistance == null) {
        break missingId;
      }

      id = R.id.rl_latest;
      RelativeLayout rlLatest = ViewBindings.findChildViewById(rootView, id);
      if (rlLatest == null) {
        break missingId;
      }

      id = R.id.text_title;
      SfUiMediumTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      SfUiMediumTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      SfUiMediumTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      SfUiMediumTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_high_to_low;
      SfUiMediumTextView tvHighToLow = ViewBindings.findChildViewById(rootView, id);
      if (tvHighToLow == null) {
        break missingId;
      }

      id = R.id.tv_latest;
      SfUiMediumTextView tvLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvLatest == null) {
        break missingId;
      }

      // The root is cast again for the root field; both casts succeed or fail together since they
      // act on the same view.
      return new LayoutDealsSortBinding((LinearLayout) rootView, chkDiscount, chkDistance,
          chkLatest, layoutContainer, rlDiscount, rlDistance, rlLatest, textTitle, tvApply, tvCancel,
          tvDistance, tvHighToLow, tvLatest);
    }
    // The resource name has the package:type/entry form, so a missing apply text yields a message
    // ending in id/tv_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
