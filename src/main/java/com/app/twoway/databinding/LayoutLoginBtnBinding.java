/*
 * Binds a login button block: a LinearLayout root containing a FrameLayout for the next button, a
 * ProgressBar and two TextViews. Callers inflate the layout or wrap an existing one with bind,
 * which finds the four children in order and returns them only when all exist. The first missing
 * id ends the bind with a NullPointerException naming it.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class LayoutLoginBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayoutNextBtn;

  @NonNull
  public final ProgressBar progressbarLogin;

  @NonNull
  public final TextView textviewBottomLogin;

  @NonNull
  public final TextView textviewNext;

  /**
   * Private; instances are built only by bind after all four lookups pass.
   */
  private LayoutLoginBtnBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutNextBtn, @NonNull ProgressBar progressbarLogin,
      @NonNull TextView textviewBottomLogin, @NonNull TextView textviewNext) {
    this.rootView = rootView;
    this.framelayoutNextBtn = framelayoutNextBtn;
    this.progressbarLogin = progressbarLogin;
    this.textviewBottomLogin = textviewBottomLogin;
    this.textviewNext = textviewNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's root; a given parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.layout_login_btn, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run next button, progress bar, bottom text, next text. Example: if
      // progressbar_login is absent, the message names progressbar_login, and the two TextView ids
      // are not checked.
      id = R.id.framelayout_next_btn;
      FrameLayout framelayoutNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutNextBtn == null) {
        break missingId;
      }

      id = R.id.progressbar_login;
      ProgressBar progressbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLogin == null) {
        break missingId;
      }

      id = R.id.textview_bottom_login;
      TextView textviewBottomLogin = ViewBindings.findChildViewById(rootView, id);
      if (textviewBottomLogin == null) {
        break missingId;
      }

      id = R.id.textview_next;
      TextView textviewNext = ViewBindings.findChildViewById(rootView, id);
      if (textviewNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws a ClassCastException after the
      // lookups succeed.
      return new LayoutLoginBtnBinding((LinearLayout) rootView, framelayoutNextBtn, progressbarLogin,
          textviewBottomLogin, textviewNext);
    }
    // getResourceName expands the failed id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
