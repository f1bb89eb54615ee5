/*
 * Wraps the inflated edit-profile layout, whose root must be a LinearLayout, in one object that
 * exposes its views and nested bindings as final fields. Both inflate overloads turn the layout
 * resource into a view tree and pass it to bind, the only place views are looked up. The private
 * constructor only stores what bind found. bind resolves eleven ids in a fixed order and turns the
 * app bar and six included containers into their own binding objects. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.CircleImageView;

public final class ActivityEditProfileV3Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the return type to LinearLayout; it is
   * the view handed to bind, not a child found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * The six container fields from here down share LayoutEditDetailContainerBinding, but each is
   * built from a different id, so each wraps a separate view rather than one shared instance.
   */
  @NonNull
  public final LayoutEditDetailContainerBinding layoutAddressDetail;

  @NonNull
  public final LayoutEditDetailContainerBinding layoutChangePassword;

  @NonNull
  public final LayoutEditDetailContainerBinding layoutContactDetail;

  @NonNull
  public final LayoutEditDetailContainerBinding layoutJobDetail;

  @NonNull
  public final LayoutEditDetailContainerBinding layoutUnionRoleDetail;

  @NonNull
  public final LayoutEditDetailContainerBinding layoutUserInfo;

  @NonNull
  public final FrameLayout userChangePic;

  @NonNull
  public final ImageView userProfileEditableImage;

  @NonNull
  public final CircleImageView userProfileImage;

  @NonNull
  public final CircleImageView userProfileOverlayImage;

  /**
   * Private so that instances come only from bind, which has already proved every argument
   * non-null; the constructor itself checks nothing.
   */
  private ActivityEditProfileV3Binding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LayoutEditDetailContainerBinding layoutAddressDetail,
      @NonNull LayoutEditDetailContainerBinding layoutChangePassword,
      @NonNull LayoutEditDetailContainerBinding layoutContactDetail,
      @NonNull LayoutEditDetailContainerBinding layoutJobDetail,
      @NonNull LayoutEditDetailContainerBinding layoutUnionRoleDetail,
      @NonNull LayoutEditDetailContainerBinding layoutUserInfo, @NonNull FrameLayout userChangePic,
      @NonNull ImageView userProfileEditableImage, @NonNull CircleImageView userProfileImage,
      @NonNull CircleImageView userProfileOverlayImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutAddressDetail = layoutAddressDetail;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutContactDetail = layoutContactDetail;
    this.layoutJobDetail = layoutJobDetail;
    this.layoutUnionRoleDetail = layoutUnionRoleDetail;
    this.layoutUserInfo = layoutUserInfo;
    this.userChangePic = userChangePic;
    this.userProfileEditableImage = userProfileEditableImage;
    this.userProfileImage = userProfileImage;
    this.userProfileOverlayImage = userProfileOverlayImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileV3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout attributes are not turned into LayoutParams
    // and nothing is attached; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated for it; attaching is always false
    // here and done by addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_edit_profile_v3, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws, so callers that
    // ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws while the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileV3Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // The labelled block is the only route to the throw below: every failed lookup breaks out of
    // it, and full success returns from inside it.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so anything it throws surfaces before
      // any later id is checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layout_address_detail;
      View layoutAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressDetail == null) {
        break missingId;
      }
      LayoutEditDetailContainerBinding binding_layoutAddressDetail = LayoutEditDetailContainerBinding.bind(layoutAddressDetail);

      id = R.id.layout_change_password;
      View layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePassword == null) {
        break missingId;
      }
      LayoutEditDetailContainerBinding binding_layoutChangePassword = LayoutEditDetailContainerBinding.bind(layoutChangePassword);

      id = R.id.layout_contact_detail;
      View layoutContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactDetail == null) {
        break missingId;
      }
      LayoutEditDetailContainerBinding binding_layoutContactDetail = LayoutEditDetailContainerBinding.bind(layoutContactDetail);

      id = R.id.layout_job_detail;
      View layoutJobDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobDetail == null) {
        break missingId;
      }
      LayoutEditDetailContainerBinding binding_layoutJobDetail = LayoutEditDetailContainerBinding.bind(layoutJobDetail);

      id = R.id.layout_union_role_detail;
      View layoutUnionRoleDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionRoleDetail == null) {
        break missingId;
      }
      LayoutEditDetailContainerBinding binding_layoutUnionRoleDetail = LayoutEditDetailContainerBinding.bind(layoutUnionRoleDetail);

      id = R.id.layout_user_info;
      View layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }
      LayoutEditDetailContainerBinding binding_layoutUserInfo = LayoutEditDetailContainerBinding.bind(layoutUserInfo);

      id = R.id.user_change_pic;
      // No nested bind here; the generic result is assigned straight to FrameLayout, so a
      // different widget type under this id fails with a ClassCastException, not the missing-view
      // error.
      FrameLayout userChangePic = ViewBindings.findChildViewById(rootView, id);
      if (userChangePic == null) {
        break missingId;
      }

      id = R.id.user_profile_editable_image;
      ImageView userProfileEditableImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileEditableImage == null) {
        break missingId;
      }

      id = R.id.user_profile_image;
      CircleImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.user_profile_overlay_image;
      CircleImageView userProfileOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileOverlayImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and is reached only after all eleven lookups
      // succeed; any other root type fails here with a ClassCastException.
      return new ActivityEditProfileV3Binding((LinearLayout) rootView, binding_appBar,
          binding_layoutAddressDetail, binding_layoutChangePassword, binding_layoutContactDetail,
          binding_layoutJobDetail, binding_layoutUnionRoleDetail, binding_layoutUserInfo,
          userChangePic, userProfileEditableImage, userProfileImage, userProfileOverlayImage);
    }
    // id still holds the lookup that failed. For example, if layout_job_detail is absent, the four
    // lookups before it have passed and the message ends with a name of the form
    // package:id/layout_job_detail.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one never run, so only the first missing id is reported, even if
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
