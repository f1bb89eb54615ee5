/*
 * Binds a two-button prompt laid out in a LinearLayout: a title, a message, negative and positive
 * AppCompatButtons, and a centerDivider view. inflate creates the tree and delegates to bind,
 * which resolves the five children in a fixed order and builds the binding only when all of them
 * exist. The title and message use the app's SfUiSemiBoldTextView and SfUiRegularTextView types,
 * so the views under those ids must be of those classes. No click handling or text is set here;
 * callers attach them through the public fields.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiRegularTextView;
import com.app.twoway.widget.SfUiSemiBoldTextView;

public final class LayoutSavePasswordPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  /**
   * Held as a plain View, so any view type under center_divider satisfies bind.
   */
  @NonNull
  public final View centerDivider;

  @NonNull
  public final SfUiRegularTextView tvMsg;

  @NonNull
  public final SfUiSemiBoldTextView tvTitle;

  private LayoutSavePasswordPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull View centerDivider, @NonNull SfUiRegularTextView tvMsg,
      @NonNull SfUiSemiBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.centerDivider = centerDivider;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSavePasswordPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSavePasswordPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below so that the inflater returns this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_save_password_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSavePasswordPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // The order here decides which id the exception reports: btn_negative, then btn_positive,
      // center_divider, tv_msg and tv_title.
      id = R.id.btn_negative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.center_divider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      // The assignment to SfUiRegularTextView inserts a cast, so a different TextView type under
      // tv_msg throws ClassCastException rather than breaking out.
      SfUiRegularTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SfUiSemiBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSavePasswordPermissionBinding((LinearLayout) rootView, btnNegative,
          btnPositive, centerDivider, tvMsg, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
