/*
 * Wraps the activity_login layout in a typed holder. inflate creates the view tree and passes it
 * to bind. bind finds nine required children by ID, wraps the splash include in
 * ActivitySplashBinding, and hands them all to the private constructor. Each lookup result is cast
 * to its field's declared type, so a view with a matching ID but a different class fails at
 * assignment. Any missing child makes bind throw NullPointerException naming it.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiMediumTextView;
import com.app.twoway.widget.SfUiRegularTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnLogin;

  @NonNull
  public final SfUiMediumTextView enterId;

  @NonNull
  public final TextInputLayout layoutUsername;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final SfUiRegularTextView lostId;

  @NonNull
  public final SfUiMediumTextView nextButton;

  @NonNull
  public final ProgressBar nextProgress;

  /**
   * Nested binding of the included splash layout, so its inner views are reached through this
   * binding's fields.
   */
  @NonNull
  public final ActivitySplashBinding splashView;

  @NonNull
  public final EditText userName;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnLogin,
      @NonNull SfUiMediumTextView enterId, @NonNull TextInputLayout layoutUsername,
      @NonNull ImageView logo, @NonNull SfUiRegularTextView lostId,
      @NonNull SfUiMediumTextView nextButton, @NonNull ProgressBar nextProgress,
      @NonNull ActivitySplashBinding splashView, @NonNull EditText userName) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.enterId = enterId;
    this.layoutUsername = layoutUsername;
    this.logo = logo;
    this.lostId = lostId;
    this.nextButton = nextButton;
    this.nextProgress = nextProgress;
    this.splashView = splashView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. For attachToParent true, the explicit addView below
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Breaking here skips the return, and id keeps the value of the lookup that came back null.
    missingId: {
      id = R.id.btn_login;
      FrameLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.enter_id;
      // The generic lookup's result is cast to the declared type on assignment. A view with this
      // ID but a different class therefore throws ClassCastException rather than producing null.
      SfUiMediumTextView enterId = ViewBindings.findChildViewById(rootView, id);
      if (enterId == null) {
        break missingId;
      }

      id = R.id.layout_username;
      TextInputLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lost_id;
      SfUiRegularTextView lostId = ViewBindings.findChildViewById(rootView, id);
      if (lostId == null) {
        break missingId;
      }

      id = R.id.next_button;
      SfUiMediumTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_progress;
      ProgressBar nextProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextProgress == null) {
        break missingId;
      }

      id = R.id.splash_view;
      View splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }
      // Any exception from ActivitySplashBinding.bind propagates from here, before user_name is
      // checked.
      ActivitySplashBinding binding_splashView = ActivitySplashBinding.bind(splashView);

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Requires the top view of the layout to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, enterId, layoutUsername,
          logo, lostId, nextButton, nextProgress, binding_splashView, userName);
    }
    // For example, a missing user_name, the last lookup, is reported only after all eight earlier
    // ones succeed; the message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
