/*
 * Holds direct references to the views of the deals-filter layout, so callers reach them as fields
 * instead of searching by id. A caller gets an instance from one of the inflate methods, which
 * inflate R.layout.activity_deals_filter and pass the root to bind, or by calling bind on a root
 * it already has. bind looks up the 27 child ids in a fixed order and gives them all to the
 * private constructor, so an instance exists only when every view was found. The first id that
 * cannot be found ends binding with a NullPointerException naming that id.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiRegularTextView;
import com.google.android.material.slider.RangeSlider;

public final class ActivityDealsFilterBinding implements ViewBinding {
  /**
   * The inflated root itself. It is private and handed out only through getRoot, unlike the public
   * child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteSearch;

  @NonNull
  public final AppCompatButton btnApplyFilter;

  @NonNull
  public final AppCompatCheckBox chk2For1Deal;

  @NonNull
  public final AppCompatCheckBox chkDiscountRange;

  @NonNull
  public final AppCompatCheckBox chkSpecialDeal;

  @NonNull
  public final FrameLayout frameApplyFilter;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivCategoryArrow;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationArrow;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final RelativeLayout llDiscountRange;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llLocationOptions;

  /**
   * Found by id lookup, so this is a view below the root, not the root itself.
   */
  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final AppCompatRadioButton rbCity;

  @NonNull
  public final AppCompatRadioButton rbNearBy;

  @NonNull
  public final AppCompatRadioButton rbShowAll;

  @NonNull
  public final RelativeLayout rlCategories;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SfUiRegularTextView tvCategory;

  @NonNull
  public final SfUiRegularTextView tvCategoryValue;

  @NonNull
  public final SfUiRegularTextView tvLocation;

  @NonNull
  public final SfUiRegularTextView tvLocationValue;

  /**
   * Private, so bind is the only way to build an instance. It stores the views exactly as passed,
   * and bind passes them only after each one has been checked for null.
   */
  private ActivityDealsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteSearch, @NonNull AppCompatButton btnApplyFilter,
      @NonNull AppCompatCheckBox chk2For1Deal, @NonNull AppCompatCheckBox chkDiscountRange,
      @NonNull AppCompatCheckBox chkSpecialDeal, @NonNull FrameLayout frameApplyFilter,
      @NonNull ImageView ivCategory, @NonNull ImageView ivCategoryArrow,
      @NonNull ImageView ivLocation, @NonNull ImageView ivLocationArrow,
      @NonNull LinearLayout llCategories, @NonNull RelativeLayout llDiscountRange,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llLocationOptions,
      @NonNull LinearLayout llMainLayout, @NonNull RangeSlider rangeSlider,
      @NonNull AppCompatRadioButton rbCity, @NonNull AppCompatRadioButton rbNearBy,
      @NonNull AppCompatRadioButton rbShowAll, @NonNull RelativeLayout rlCategories,
      @NonNull RelativeLayout rlLocation, @NonNull RecyclerView rvCategory,
      @NonNull NestedScrollView scrollView, @NonNull SfUiRegularTextView tvCategory,
      @NonNull SfUiRegularTextView tvCategoryValue, @NonNull SfUiRegularTextView tvLocation,
      @NonNull SfUiRegularTextView tvLocationValue) {
    this.rootView = rootView;
    this.autoCompleteSearch = autoCompleteSearch;
    this.btnApplyFilter = btnApplyFilter;
    this.chk2For1Deal = chk2For1Deal;
    this.chkDiscountRange = chkDiscountRange;
    this.chkSpecialDeal = chkSpecialDeal;
    this.frameApplyFilter = frameApplyFilter;
    this.ivCategory = ivCategory;
    this.ivCategoryArrow = ivCategoryArrow;
    this.ivLocation = ivLocation;
    this.ivLocationArrow = ivLocationArrow;
    this.llCategories = llCategories;
    this.llDiscountRange = llDiscountRange;
    this.llLocation = llLocation;
    this.llLocationOptions = llLocationOptions;
    this.llMainLayout = llMainLayout;
    this.rangeSlider = rangeSlider;
    this.rbCity = rbCity;
    this.rbNearBy = rbNearBy;
    this.rbShowAll = rbShowAll;
    this.rlCategories = rlCategories;
    this.rlLocation = rlLocation;
    this.rvCategory = rvCategory;
    this.scrollView = scrollView;
    this.tvCategory = tvCategory;
    this.tvCategoryValue = tvCategoryValue;
    this.tvLocation = tvLocation;
    this.tvLocationValue = tvLocationValue;
  }

  /**
   * Returns the same LinearLayout that was given to bind, which is the view to attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   * Use the three-argument overload when the view will sit inside one.
   */
  @NonNull
  public static ActivityDealsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while always passing false lets the inflater build layout params from parent
    // without adding the view. Any attaching happens in the next lines, before bind runs.
    View root = inflater.inflate(R.layout.activity_deals_filter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that already holds this layout's views, whether it came from inflate or
   * elsewhere. It does not inflate anything itself.
   */
  @NonNull
  public static ActivityDealsFilterBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Each step writes its id into id before searching, so a break leaves id set to the view that
    // was missing. Lookups run in this order and stop at the first miss. For example, if both
    // btn_apply_filter and range_slider were absent, only btn_apply_filter is reported.
    missingId: {
      id = R.id.auto_complete_search;
      // findChildViewById searches below rootView and returns null rather than throwing when
      // nothing matches. Assigning the result to a typed local requires the view found to really
      // be an AutoCompleteTextView, or a ClassCastException is thrown.
      AutoCompleteTextView autoCompleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteSearch == null) {
        break missingId;
      }

      id = R.id.btn_apply_filter;
      AppCompatButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.chk_2_for_1_deal;
      AppCompatCheckBox chk2For1Deal = ViewBindings.findChildViewById(rootView, id);
      if (chk2For1Deal == null) {
        break missingId;
      }

      id = R.id.chk_discount_range;
      AppCompatCheckBox chkDiscountRange = ViewBindings.findChildViewById(rootView, id);
      if (chkDiscountRange == null) {
        break missingId;
      }

      id = R.id.chk_special_deal;
      AppCompatCheckBox chkSpecialDeal = ViewBindings.findChildViewById(rootView, id);
      if (chkSpecialDeal == null) {
        break missingId;
      }

      id = R.id.frame_apply_filter;
      FrameLayout frameApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (frameApplyFilter == null) {
        break missingId;
      }

      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_category_arrow;
      ImageView ivCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryArrow == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_location_arrow;
      ImageView ivLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationArrow == null) {
        break missingId;
      }

      id = R.id.ll_categories;
      LinearLayout llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.ll_discount_range;
      RelativeLayout llDiscountRange = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountRange == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_location_options;
      LinearLayout llLocationOptions = ViewBindings.findChildViewById(rootView, id);
      if (llLocationOptions == null) {
        break missingId;
      }

      id = R.id.ll_main_layout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.range_slider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.rb_city;
      AppCompatRadioButton rbCity = ViewBindings.findChildViewById(rootView, id);
      if (rbCity == null) {
        break missingId;
      }

      id = R.id.rb_near_by;
      AppCompatRadioButton rbNearBy = ViewBindings.findChildViewById(rootView, id);
      if (rbNearBy == null) {
        break missingId;
      }

      id = R.id.rb_show_all;
      AppCompatRadioButton rbShowAll = ViewBindings.findChildViewById(rootView, id);
      if (rbShowAll == null) {
        break missingId;
      }

      id = R.id.rl_categories;
      RelativeLayout rlCategories = ViewBindings.findChildViewById(rootView, id);
      if (rlCategories == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      SfUiRegularTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_value;
      SfUiRegularTextView tvCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryValue == null) {
        break missingId;
      }

      id = R.id.tv_location;
      SfUiRegularTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_value;
      SfUiRegularTextView tvLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast requires rootView to be a
      // LinearLayout. Any other root throws ClassCastException here rather than the missing-view
      // error.
      return new ActivityDealsFilterBinding((LinearLayout) rootView, autoCompleteSearch,
          btnApplyFilter, chk2For1Deal, chkDiscountRange, chkSpecialDeal, frameApplyFilter,
          ivCategory, ivCategoryArrow, ivLocation, ivLocationArrow, llCategories,
          llDiscountRange, llLocation, llLocationOptions, llMainLayout, rangeSlider, rbCity,
          rbNearBy, rbShowAll, rlCategories, rlLocation, rvCategory, scrollView, tvCategory,
          tvCategoryValue, tvLocation, tvLocationValue);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind fail with this exception. bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
