/*
 * Gives typed access to a password-entry screen under a LinearLayout root. It covers two EditText
 * fields with their TextInputLayout wrappers, a toolbar, a progress indicator, a FrameLayout and
 * several styled text views. bind runs twelve direct lookups with no includes and throws naming
 * the first absent id. It then casts the root, so both a missing child and a non-LinearLayout root
 * stop construction. Every public field is final, so a binding is tied for life to the view tree
 * it was built from.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiMediumTextView;
import com.app.twoway.widget.SfUiRegularTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout, not a Button. Click handling therefore relies on whatever listener the screen
   * code sets on this container.
   */
  @NonNull
  public final FrameLayout btnSubmit;

  /**
   * Paired with layoutConfirmPasswd below. The text is read from this EditText, while the wrapper
   * is the separate TextInputLayout field.
   */
  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final SfUiRegularTextView forgetPassword;

  @NonNull
  public final TextInputLayout layoutConfirmPasswd;

  /**
   * Not to be confused with layoutPassword: layout_passwd is a TextInputLayout, while
   * layout_password is a LinearLayout with a distinct id.
   */
  @NonNull
  public final TextInputLayout layoutPasswd;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final Toolbar lostLoginAppBar;

  @NonNull
  public final ProgressBar nextProgress;

  @NonNull
  public final EditText password;

  /**
   * submitButton, textview and titleTextview share one custom text class. Each needs its view to
   * be of that class for bind to succeed.
   */
  @NonNull
  public final SfUiMediumTextView submitButton;

  @NonNull
  public final SfUiMediumTextView textview;

  @NonNull
  public final SfUiMediumTextView titleTextview;

  private ActivityPasswordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnSubmit,
      @NonNull EditText confirmPassword, @NonNull SfUiRegularTextView forgetPassword,
      @NonNull TextInputLayout layoutConfirmPasswd, @NonNull TextInputLayout layoutPasswd,
      @NonNull LinearLayout layoutPassword, @NonNull Toolbar lostLoginAppBar,
      @NonNull ProgressBar nextProgress, @NonNull EditText password,
      @NonNull SfUiMediumTextView submitButton, @NonNull SfUiMediumTextView textview,
      @NonNull SfUiMediumTextView titleTextview) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.confirmPassword = confirmPassword;
    this.forgetPassword = forgetPassword;
    this.layoutConfirmPasswd = layoutConfirmPasswd;
    this.layoutPasswd = layoutPasswd;
    this.layoutPassword = layoutPassword;
    this.lostLoginAppBar = lostLoginAppBar;
    this.nextProgress = nextProgress;
    this.password = password;
    this.submitButton = submitButton;
    this.textview = textview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView after inflation, so a true attachToParent with a null
    // parent cannot be satisfied.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // First of twelve checks. When several ids are missing, the error names the earliest one in
      // this sequence, for example btn_submit ahead of password.
      id = R.id.btn_submit;
      FrameLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.forget_password;
      SfUiRegularTextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.layout_confirm_passwd;
      // The lookup's generic return is cast to TextInputLayout on assignment. A plain layout under
      // this id raises ClassCastException instead of a missing-view error.
      TextInputLayout layoutConfirmPasswd = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPasswd == null) {
        break missingId;
      }

      id = R.id.layout_passwd;
      TextInputLayout layoutPasswd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswd == null) {
        break missingId;
      }

      id = R.id.layout_password;
      // A separate lookup from layout_passwd. Both ids must exist even though their names differ
      // by only a few letters.
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.lost_login_app_bar;
      Toolbar lostLoginAppBar = ViewBindings.findChildViewById(rootView, id);
      if (lostLoginAppBar == null) {
        break missingId;
      }

      id = R.id.next_progress;
      ProgressBar nextProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextProgress == null) {
        break missingId;
      }

      id = R.id.password;
      // Checked after next_progress, so a layout lacking both password and next_progress reports
      // next_progress.
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.submit_button;
      SfUiMediumTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textview;
      SfUiMediumTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      SfUiMediumTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and this cast runs only after all twelve children have
      // been found.
      return new ActivityPasswordBinding((LinearLayout) rootView, btnSubmit, confirmPassword,
          forgetPassword, layoutConfirmPasswd, layoutPasswd, layoutPassword, lostLoginAppBar,
          nextProgress, password, submitButton, textview, titleTextview);
    }
    // The id that broke out of the block is resolved to its package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
