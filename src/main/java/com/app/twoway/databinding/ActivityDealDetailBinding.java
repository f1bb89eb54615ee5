/*
 * Gathers the views of the deal-detail screen behind typed fields: a filter app bar wrapped in its
 * own binding, redeem buttons and containers, a page indicator, images, text views in three custom
 * font classes, and a ViewPager. The inflate overloads inflate the layout detached and pass its
 * root to bind. bind looks up each child by id in a fixed order, starting with the app bar and
 * continuing in alphabetical order of id. The first absent child stops the search and becomes the
 * subject of a NullPointerException. Otherwise bind fills all thirty-one fields through the
 * private constructor, so callers never meet a null field.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.twoway.R;
import com.app.twoway.widget.CirclePageIndicator;
import com.app.twoway.widget.SfUiBoldTextView;
import com.app.twoway.widget.SfUiMediumTextView;
import com.app.twoway.widget.SfUiSemiBoldTextView;

public final class ActivityDealDetailBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike the LinearLayout roots of the other layouts, and bind
   * casts to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a view: the child under app_bar is passed to
   * LayoutFilterAppBarBinding.bind and the result is stored here.
   */
  @NonNull
  public final LayoutFilterAppBarBinding appBar;

  @NonNull
  public final AppCompatButton btnPressToRedeem;

  @NonNull
  public final AppCompatButton btnRedeemDeal;

  @NonNull
  public final FrameLayout frameBottomView;

  @NonNull
  public final FrameLayout framePressToRedeem;

  /**
   * Typed as the app's own CirclePageIndicator, so the view under indicator must be that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llActivated;

  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPressToRedeem;

  @NonNull
  public final LinearLayout llRedeemed;

  /**
   * The text views use three font classes, and each field's class must match the view under its
   * id; a mismatch throws ClassCastException in bind rather than the missing-view exception.
   */
  @NonNull
  public final SfUiMediumTextView tvCancel;

  @NonNull
  public final SfUiMediumTextView tvCategories;

  @NonNull
  public final SfUiBoldTextView tvCondition;

  @NonNull
  public final SfUiMediumTextView tvDate;

  @NonNull
  public final SfUiMediumTextView tvDesc;

  @NonNull
  public final SfUiSemiBoldTextView tvDiscount;

  @NonNull
  public final SfUiMediumTextView tvDiscountOrigin;

  @NonNull
  public final SfUiMediumTextView tvInfo;

  @NonNull
  public final SfUiMediumTextView tvLblRedeemed;

  @NonNull
  public final SfUiMediumTextView tvLocation;

  @NonNull
  public final SfUiMediumTextView tvMoreLocation;

  @NonNull
  public final SfUiSemiBoldTextView tvName;

  @NonNull
  public final SfUiBoldTextView tvRedeemTime;

  @NonNull
  public final SfUiBoldTextView tvTimer;

  @NonNull
  public final SfUiMediumTextView tvWebsite;

  /**
   * The pager is looked up last, so it is reported only when every other child was found.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are positional and many share a class, such as the eleven SfUiMediumTextView
   * parameters, so swapping two of them in the call from bind still compiles but leaves fields
   * pointing at the wrong views.
   */
  private ActivityDealDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFilterAppBarBinding appBar, @NonNull AppCompatButton btnPressToRedeem,
      @NonNull AppCompatButton btnRedeemDeal, @NonNull FrameLayout frameBottomView,
      @NonNull FrameLayout framePressToRedeem, @NonNull CirclePageIndicator indicator,
      @NonNull ImageView ivBarCode, @NonNull ImageView ivLocation, @NonNull ImageView ivPlaceholder,
      @NonNull LinearLayout llActivated, @NonNull LinearLayout llCondition,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llPressToRedeem,
      @NonNull LinearLayout llRedeemed, @NonNull SfUiMediumTextView tvCancel,
      @NonNull SfUiMediumTextView tvCategories, @NonNull SfUiBoldTextView tvCondition,
      @NonNull SfUiMediumTextView tvDate, @NonNull SfUiMediumTextView tvDesc,
      @NonNull SfUiSemiBoldTextView tvDiscount, @NonNull SfUiMediumTextView tvDiscountOrigin,
      @NonNull SfUiMediumTextView tvInfo, @NonNull SfUiMediumTextView tvLblRedeemed,
      @NonNull SfUiMediumTextView tvLocation, @NonNull SfUiMediumTextView tvMoreLocation,
      @NonNull SfUiSemiBoldTextView tvName, @NonNull SfUiBoldTextView tvRedeemTime,
      @NonNull SfUiBoldTextView tvTimer, @NonNull SfUiMediumTextView tvWebsite,
      @NonNull ViewPager viewPager) {
    // Assignments only; the constructor trusts bind to have checked every view, and because it is
    // private no other caller can pass nulls.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnPressToRedeem = btnPressToRedeem;
    this.btnRedeemDeal = btnRedeemDeal;
    this.frameBottomView = frameBottomView;
    this.framePressToRedeem = framePressToRedeem;
    this.indicator = indicator;
    this.ivBarCode = ivBarCode;
    this.ivLocation = ivLocation;
    this.ivPlaceholder = ivPlaceholder;
    this.llActivated = llActivated;
    this.llCondition = llCondition;
    this.llInfo = llInfo;
    this.llPressToRedeem = llPressToRedeem;
    this.llRedeemed = llRedeemed;
    this.tvCancel = tvCancel;
    this.tvCategories = tvCategories;
    this.tvCondition = tvCondition;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvDiscountOrigin = tvDiscountOrigin;
    this.tvInfo = tvInfo;
    this.tvLblRedeemed = tvLblRedeemed;
    this.tvLocation = tvLocation;
    this.tvMoreLocation = tvMoreLocation;
    this.tvName = tvName;
    this.tvRedeemTime = tvRedeemTime;
    this.tvTimer = tvTimer;
    this.tvWebsite = tvWebsite;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, for use with setContentView or a parent
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root sized only by its own layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root rather than parent, which
    // bind needs for its RelativeLayout cast; parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_deal_detail, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation keeps the return value the layout root; parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar binding is built before any other lookup, so an exception from
      // LayoutFilterAppBarBinding.bind is raised ahead of any missing-view report for later
      // children.
      LayoutFilterAppBarBinding binding_appBar = LayoutFilterAppBarBinding.bind(appBar);

      // From here each lookup follows the same pattern: store the id, search rootView's
      // descendants, and break out on null so id still names the failed lookup.
      id = R.id.btn_press_to_redeem;
      AppCompatButton btnPressToRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnPressToRedeem == null) {
        break missingId;
      }

      id = R.id.btn_redeem_deal;
      AppCompatButton btnRedeemDeal = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemDeal == null) {
        break missingId;
      }

      id = R.id.frame_bottom_view;
      FrameLayout frameBottomView = ViewBindings.findChildViewById(rootView, id);
      if (frameBottomView == null) {
        break missingId;
      }

      // Example: if frame_bottom_view is present but frame_press_to_redeem is absent, id becomes
      // R.id.frame_press_to_redeem, the check breaks out, and indicator and every later id are
      // never searched.
      id = R.id.frame_press_to_redeem;
      FrameLayout framePressToRedeem = ViewBindings.findChildViewById(rootView, id);
      if (framePressToRedeem == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to CirclePageIndicator on assignment;
      // the null check only covers a missing id, not a wrong class.
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_bar_code;
      ImageView ivBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarCode == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // The five containers are checked in alphabetical order of id, which decides which one is
      // named when several are missing at once.
      id = R.id.ll_activated;
      LinearLayout llActivated = ViewBindings.findChildViewById(rootView, id);
      if (llActivated == null) {
        break missingId;
      }

      id = R.id.ll_condition;
      LinearLayout llCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_press_to_redeem;
      LinearLayout llPressToRedeem = ViewBindings.findChildViewById(rootView, id);
      if (llPressToRedeem == null) {
        break missingId;
      }

      id = R.id.ll_redeemed;
      LinearLayout llRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemed == null) {
        break missingId;
      }

      // The text view lookups continue alphabetically; example: if both tv_timer and tv_website
      // are missing, the block exits at tv_timer, and tv_website is never searched.
      id = R.id.tv_cancel;
      SfUiMediumTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      SfUiMediumTextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      SfUiBoldTextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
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
      SfUiSemiBoldTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_origin;
      SfUiMediumTextView tvDiscountOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountOrigin == null) {
        break missingId;
      }

      id = R.id.tv_info;
      SfUiMediumTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_lbl_redeemed;
      SfUiMediumTextView tvLblRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRedeemed == null) {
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

      // tv_name, tv_redeem_time and tv_timer are checked against different font classes than their
      // neighbours, so layout changes to these views must keep the class each field expects.
      id = R.id.tv_name;
      SfUiSemiBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_redeem_time;
      SfUiBoldTextView tvRedeemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemTime == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      SfUiBoldTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_website;
      SfUiMediumTextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // Last lookup; passing this check means all thirty lookups succeeded and the app bar was
      // bound.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The RelativeLayout cast
      // throws ClassCastException if the layout root is of another class.
      return new ActivityDealDetailBinding((RelativeLayout) rootView, binding_appBar,
          btnPressToRedeem, btnRedeemDeal, frameBottomView, framePressToRedeem, indicator, ivBarCode,
          ivLocation, ivPlaceholder, llActivated, llCondition, llInfo, llPressToRedeem, llRedeemed,
          tvCancel, tvCategories, tvCondition, tvDate, tvDesc, tvDiscount, tvDiscountOrigin,
          tvInfo, tvLblRedeemed, tvLocation, tvMoreLocation, tvName, tvRedeemTime, tvTimer,
          tvWebsite, viewPager);
    }
    // Control reaches here only through a break, so id holds the single id that returned null, and
    // getResourceName turns it into the package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
