/*
 * Binds the pin-code screen's inflated view tree to typed fields, so callers reach each widget
 * without their own findViewById calls. Callers either inflate activity_pin_code through an
 * inflate overload, which ends in bind, or pass an already inflated root straight to bind. bind
 * looks up seven child ids in a fixed order and builds an instance only when every one is found;
 * otherwise it throws, naming the first id it could not find. Once built, the fields never change,
 * and getRoot returns the ScrollView that heads the tree.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.KeyboardView;
import com.app.twoway.views.PinCodeRoundView;

public final class ActivityPinCodeBinding implements ViewBinding {
  /**
   * Holds the root given to bind, which casts it to ScrollView, so bind needs a root of that type
   * or the cast fails.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView pinCodeForgotTextview;

  @NonNull
  public final LinearLayout pinCodeGrayBar;

  @NonNull
  public final TextView pinCodeHintText;

  @NonNull
  public final KeyboardView pinCodeKeyboardView;

  @NonNull
  public final ImageView pinCodeLogoImageview;

  @NonNull
  public final PinCodeRoundView pinCodeRoundView;

  @NonNull
  public final TextView pinCodeStepTextview;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned a view; that is what lets each field be non-null.
   */
  private ActivityPinCodeBinding(@NonNull ScrollView rootView,
      @NonNull TextView pinCodeForgotTextview, @NonNull LinearLayout pinCodeGrayBar,
      @NonNull TextView pinCodeHintText, @NonNull KeyboardView pinCodeKeyboardView,
      @NonNull ImageView pinCodeLogoImageview, @NonNull PinCodeRoundView pinCodeRoundView,
      @NonNull TextView pinCodeStepTextview) {
    this.rootView = rootView;
    this.pinCodeForgotTextview = pinCodeForgotTextview;
    this.pinCodeGrayBar = pinCodeGrayBar;
    this.pinCodeHintText = pinCodeHintText;
    this.pinCodeKeyboardView = pinCodeKeyboardView;
    this.pinCodeLogoImageview = pinCodeLogoImageview;
    this.pinCodeRoundView = pinCodeRoundView;
    this.pinCodeStepTextview = pinCodeStepTextview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false here and attaching is done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinCodeBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.pin_code_forgot_textview;
      TextView pinCodeForgotTextview = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeForgotTextview == null) {
        break missingId;
      }

      id = R.id.pin_code_gray_bar;
      LinearLayout pinCodeGrayBar = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeGrayBar == null) {
        break missingId;
      }

      id = R.id.pin_code_hint_text;
      TextView pinCodeHintText = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeHintText == null) {
        break missingId;
      }

      id = R.id.pin_code_keyboard_view;
      KeyboardView pinCodeKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeKeyboardView == null) {
        break missingId;
      }

      id = R.id.pin_code_logo_imageview;
      ImageView pinCodeLogoImageview = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeLogoImageview == null) {
        break missingId;
      }

      id = R.id.pin_code_round_view;
      PinCodeRoundView pinCodeRoundView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeRoundView == null) {
        break missingId;
      }

      id = R.id.pin_code_step_textview;
      TextView pinCodeStepTextview = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeStepTextview == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. If pin_code_round_view were absent, the
      // block would end with id holding R.id.pin_code_round_view, and this line would not run.
      return new ActivityPinCodeBinding((ScrollView) rootView, pinCodeForgotTextview,
          pinCodeGrayBar, pinCodeHintText, pinCodeKeyboardView, pinCodeLogoImageview,
          pinCodeRoundView, pinCodeStepTextview);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry, so the
    // message shows the layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
