/*
 * Holds typed references to the views of the activity_lost_password layout. inflate builds that
 * tree, and bind finds six views by ID: a Toolbar, a FrameLayout, an EditText, a TextInputLayout
 * and two text views. This is the same shape as ActivityLostIdBinding but against a different
 * layout resource. bind either returns a complete instance or throws NullPointerException naming
 * the first absent ID.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiMediumTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLostPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain Toolbar looked up by ID; there is no nested binding for it here.
   */
  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final FrameLayout btnSend;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout layoutPasswd;

  @NonNull
  public final SfUiMediumTextView nextButton;

  @NonNull
  public final TextView textview;

  private ActivityLostPasswordBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appBar,
      @NonNull FrameLayout btnSend, @NonNull EditText email,
      @NonNull TextInputLayout layoutPasswd, @NonNull SfUiMediumTextView nextButton,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSend = btnSend;
    this.email = email;
    this.layoutPasswd = layoutPasswd;
    this.nextButton = nextButton;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView below rather than the inflater, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lost_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Any break below skips the constructor call and reaches the throw, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.app_bar;
      Toolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_send;
      FrameLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.email;
      // If the view with this ID is not an EditText, the assignment's implicit cast throws
      // ClassCastException.
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.layout_passwd;
      TextInputLayout layoutPasswd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswd == null) {
        break missingId;
      }

      id = R.id.next_button;
      SfUiMediumTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The top view of the layout must be a LinearLayout for this cast to succeed.
      return new ActivityLostPasswordBinding((LinearLayout) rootView, appBar, btnSend, email,
          layoutPasswd, nextButton, textview);
    }
    // For example, when email is missing, app_bar and btn_send pass, id stays R.id.email, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
