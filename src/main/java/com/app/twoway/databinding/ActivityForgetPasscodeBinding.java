/*
 * Binds the forgot-passcode screen. inflate builds the tree from R.layout.activity_forget_passcode
 * and passes its root to bind, which looks up the toolbar, the passcode EditText and a TextView by
 * id and stores them in final fields with the root. bind can also be called on a tree inflated
 * elsewhere. Both paths reach the private constructor only after every child was found, so no
 * field is ever null.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityForgetPasscodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final EditText lostPassword;

  @NonNull
  public final TextView textview;

  private ActivityForgetPasscodeBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appBar,
      @NonNull EditText lostPassword, @NonNull TextView textview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lostPassword = lostPassword;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back detached, and its XML layout attributes
    // have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its layout params apply without attaching. Attaching is done
    // by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasscodeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // If app_bar exists but lost_password does not, the break skips the textview lookup and id
    // still holds lost_password for the message.
    missingId: {
      id = R.id.app_bar;
      Toolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.lost_password;
      EditText lostPassword = ViewBindings.findChildViewById(rootView, id);
      if (lostPassword == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ActivityForgetPasscodeBinding((LinearLayout) rootView, appBar, lostPassword,
          textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
