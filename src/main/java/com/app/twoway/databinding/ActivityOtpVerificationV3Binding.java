/*
 * Gives typed access to an OTP screen laid out under a ScrollView root. It holds three included
 * sections (app bar, login button and login header), each wrapped in its own binding, plus a
 * PinView for the code. Inflation always goes through bind, which checks the four ids in order and
 * throws naming the first one missing. Unlike the LinearLayout-rooted OTP binding, getRoot here
 * returns a ScrollView.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.PinView.PinView;

public final class ActivityOtpVerificationV3Binding implements ViewBinding {
  /**
   * The scrollable root, returned by getRoot as a ScrollView, so callers get scroll methods
   * without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * A nested binding, not a view. The button's widgets are reached through this object's own
   * fields.
   */
  @NonNull
  public final LayoutLoginBtnBinding layoutBtnLogin;

  @NonNull
  public final LayoutLoginHeaderBinding layoutHeaderLogin;

  @NonNull
  public final PinView otpView;

  private ActivityOtpVerificationV3Binding(@NonNull ScrollView rootView,
      @NonNull AppBarBinding appBar, @NonNull LayoutLoginBtnBinding layoutBtnLogin,
      @NonNull LayoutLoginHeaderBinding layoutHeaderLogin, @NonNull PinView otpView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutBtnLogin = layoutBtnLogin;
    this.layoutHeaderLogin = layoutHeaderLogin;
    this.otpView = otpView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. addView does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_otp_verification_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationV3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // Each include is first found as a plain View, then handed to its binding's bind, so an
      // absent include is reported under its include id.
      id = R.id.layout_btn_login;
      View layoutBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnLogin == null) {
        break missingId;
      }
      LayoutLoginBtnBinding binding_layoutBtnLogin = LayoutLoginBtnBinding.bind(layoutBtnLogin);

      id = R.id.layout_header_login;
      View layoutHeaderLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderLogin == null) {
        break missingId;
      }
      LayoutLoginHeaderBinding binding_layoutHeaderLogin = LayoutLoginHeaderBinding.bind(layoutHeaderLogin);

      id = R.id.otp_view;
      // The only direct widget lookup. It must be a PinView, otherwise a ClassCastException is
      // raised rather than a missing-view error.
      PinView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      // bind accepts only a ScrollView root. Passing a view inflated from another layout fails at
      // this cast once all four ids have been found.
      return new ActivityOtpVerificationV3Binding((ScrollView) rootView, binding_appBar,
          binding_layoutBtnLogin, binding_layoutHeaderLogin, otpView);
    }
    // id is the last one assigned before the break, so the message names exactly the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
