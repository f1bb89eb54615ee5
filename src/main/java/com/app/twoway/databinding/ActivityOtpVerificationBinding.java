/*
 * Gives typed access to the OTP verification screen under a LinearLayout root. The eight child
 * views are a progress indicator, a toolbar, a FrameLayout, a PinView for the code, and three text
 * views for resend, submit and a caption, plus a plain View. It has no includes, so every field is
 * a direct widget reference found by bind. Both inflate methods produce the root and pass it to
 * bind. bind fails on the first absent id, naming it, and fails on a root of the wrong type after
 * all lookups pass.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.PinView.PinView;
import com.app.twoway.widget.SfUiMediumTextView;
import com.app.twoway.widget.SfUiRegularTextView;

public final class ActivityOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned by id only, as with every field here. Whether it is shown or hidden is left entirely
   * to the screen code.
   */
  @NonNull
  public final ProgressBar nextProgress;

  @NonNull
  public final Toolbar otpAppBar;

  @NonNull
  public final FrameLayout otpBtnSend;

  /**
   * PinView is the app's own widget class. bind accepts it only if the view with id otp_view is an
   * instance of it.
   */
  @NonNull
  public final PinView otpView;

  @NonNull
  public final SfUiRegularTextView resend;

  @NonNull
  public final SfUiMediumTextView submitButton;

  @NonNull
  public final SfUiRegularTextView textview;

  /**
   * Typed as plain View, so any widget class carrying the white_view id satisfies bind and no cast
   * can fail for it.
   */
  @NonNull
  public final View whiteView;

  private ActivityOtpVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar nextProgress, @NonNull Toolbar otpAppBar, @NonNull FrameLayout otpBtnSend,
      @NonNull PinView otpView, @NonNull SfUiRegularTextView resend,
      @NonNull SfUiMediumTextView submitButton, @NonNull SfUiRegularTextView textview,
      @NonNull View whiteView) {
    this.rootView = rootView;
    this.nextProgress = nextProgress;
    this.otpAppBar = otpAppBar;
    this.otpBtnSend = otpBtnSend;
    this.otpView = otpView;
    this.resend = resend;
    this.submitButton = submitButton;
    this.textview = textview;
    this.whiteView = whiteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and attached afterwards by addView, which makes a non-null
    // parent required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // First of eight lookups. If several ids are absent, the one reported is whichever comes
      // first in this order.
      id = R.id.next_progress;
      ProgressBar nextProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextProgress == null) {
        break missingId;
      }

      id = R.id.otp_app_bar;
      Toolbar otpAppBar = ViewBindings.findChildViewById(rootView, id);
      if (otpAppBar == null) {
        break missingId;
      }

      id = R.id.otp_btn_send;
      FrameLayout otpBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (otpBtnSend == null) {
        break missingId;
      }

      id = R.id.otp_view;
      PinView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.resend;
      // resend and textview share one custom text class, while submit_button uses another. A
      // layout giving resend a different text class fails here with ClassCastException.
      SfUiRegularTextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.submit_button;
      SfUiMediumTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textview;
      SfUiRegularTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.white_view;
      // Any view type passes this check, so the only way it can fail is a missing id.
      View whiteView = ViewBindings.findChildViewById(rootView, id);
      if (whiteView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A ScrollView or other root type throws ClassCastException
      // here even when all eight children were found.
      return new ActivityOtpVerificationBinding((LinearLayout) rootView, nextProgress, otpAppBar,
          otpBtnSend, otpView, resend, submitButton, textview, whiteView);
    }
    // id is the one whose lookup broke out of the block, and it is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
