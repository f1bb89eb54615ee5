/*
 * Wraps the activity_login_v3 layout, whose top view is a ScrollView. bind finds six children by
 * ID. Five of them are includes, each wrapped in its own binding class, and only the logo
 * FrameLayout is stored as a plain view. The confirm-password and login edit-text includes share
 * one binding class, each bound from its own include root. A missing child makes bind throw
 * NullPointerException naming its ID.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityLoginV3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final FrameLayout framelayoutAppLogo;

  @NonNull
  public final LayoutLoginBtnBinding layoutBtnLogin;

  /**
   * Same binding type as layoutEdittextLogin. Each instance is bound from a different include
   * root, so the two address separate views.
   */
  @NonNull
  public final LayoutLoginEdittextBinding layoutConfirmPassword;

  @NonNull
  public final LayoutLoginEdittextBinding layoutEdittextLogin;

  @NonNull
  public final LayoutLoginHeaderBinding layoutHeaderLogin;

  private ActivityLoginV3Binding(@NonNull ScrollView rootView, @NonNull AppBarBinding appBar,
      @NonNull FrameLayout framelayoutAppLogo, @NonNull LayoutLoginBtnBinding layoutBtnLogin,
      @NonNull LayoutLoginEdittextBinding layoutConfirmPassword,
      @NonNull LayoutLoginEdittextBinding layoutEdittextLogin,
      @NonNull LayoutLoginHeaderBinding layoutHeaderLogin) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.framelayoutAppLogo = framelayoutAppLogo;
    this.layoutBtnLogin = layoutBtnLogin;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutEdittextLogin = layoutEdittextLogin;
    this.layoutHeaderLogin = layoutHeaderLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginV3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Breaks land after this block at the throw, with id naming the failed lookup.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.framelayout_app_logo;
      FrameLayout framelayoutAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutAppLogo == null) {
        break missingId;
      }

      id = R.id.layout_btn_login;
      View layoutBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnLogin == null) {
        break missingId;
      }
      LayoutLoginBtnBinding binding_layoutBtnLogin = LayoutLoginBtnBinding.bind(layoutBtnLogin);

      id = R.id.layout_confirm_password;
      View layoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPassword == null) {
        break missingId;
      }
      // Bound from the confirm-password include root; the edit-text include below is bound
      // separately from its own root.
      LayoutLoginEdittextBinding binding_layoutConfirmPassword = LayoutLoginEdittextBinding.bind(layoutConfirmPassword);

      id = R.id.layout_edittext_login;
      View layoutEdittextLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdittextLogin == null) {
        break missingId;
      }
      LayoutLoginEdittextBinding binding_layoutEdittextLogin = LayoutLoginEdittextBinding.bind(layoutEdittextLogin);

      id = R.id.layout_header_login;
      View layoutHeaderLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderLogin == null) {
        break missingId;
      }
      LayoutLoginHeaderBinding binding_layoutHeaderLogin = LayoutLoginHeaderBinding.bind(layoutHeaderLogin);

      // The cast requires the layout's top view to be a ScrollView; a LinearLayout root here would
      // throw ClassCastException.
      return new ActivityLoginV3Binding((ScrollView) rootView, binding_appBar, framelayoutAppLogo,
          binding_layoutBtnLogin, binding_layoutConfirmPassword, binding_layoutEdittextLogin,
          binding_layoutHeaderLogin);
    }
    // For example, with layout_confirm_password absent, the app bar, logo and button lookups pass.
    // id is left at R.id.layout_confirm_password, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
