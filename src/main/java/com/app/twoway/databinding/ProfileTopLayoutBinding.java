/*
 * Keeps typed references to the views of the profile_top_layout resource, so callers use fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * or a caller with a tree it already inflated calls bind directly. bind finds all eight required
 * children and only then calls the private constructor, so every public field is set once and is
 * non-null. A tree lacking any of them yields a NullPointerException naming the first missing id,
 * and a root that is not a LinearLayout throws ClassCastException.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.CircleImageView;

public final class ProfileTopLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airlineRank;

  @NonNull
  public final FrameLayout userChangePic;

  @NonNull
  public final TextView userCode;

  @NonNull
  public final TextView userDisplayName;

  @NonNull
  public final TextView userPostName;

  @NonNull
  public final ImageView userProfileEditableImage;

  @NonNull
  public final CircleImageView userProfileImage;

  @NonNull
  public final CircleImageView userProfileOverlayImage;

  /**
   * Private and reached only from bind after every lookup has succeeded, so none of these
   * arguments is null.
   */
  private ProfileTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView airlineRank,
      @NonNull FrameLayout userChangePic, @NonNull TextView userCode,
      @NonNull TextView userDisplayName, @NonNull TextView userPostName,
      @NonNull ImageView userProfileEditableImage, @NonNull CircleImageView userProfileImage,
      @NonNull CircleImageView userProfileOverlayImage) {
    this.rootView = rootView;
    this.airlineRank = airlineRank;
    this.userChangePic = userChangePic;
    this.userCode = userCode;
    this.userDisplayName = userDisplayName;
    this.userPostName = userPostName;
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
  public static ProfileTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's XML layout parameters and leaves the tree detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, and parent only shapes the root's layout
    // parameters. Attaching is done by addView below, so bind receives the layout's own root
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.profile_top_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTopLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error path, skipping the
    // constructor call.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both user_code
      // and user_display_name are absent, only user_code is reported.
      id = R.id.airline_rank;
      TextView airlineRank = ViewBindings.findChildViewById(rootView, id);
      if (airlineRank == null) {
        break missingId;
      }

      id = R.id.user_change_pic;
      FrameLayout userChangePic = ViewBindings.findChildViewById(rootView, id);
      if (userChangePic == null) {
        break missingId;
      }

      id = R.id.user_code;
      TextView userCode = ViewBindings.findChildViewById(rootView, id);
      if (userCode == null) {
        break missingId;
      }

      id = R.id.user_display_name;
      TextView userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      id = R.id.user_post_name;
      TextView userPostName = ViewBindings.findChildViewById(rootView, id);
      if (userPostName == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout, even after all children were
      // found.
      return new ProfileTopLayoutBinding((LinearLayout) rootView, airlineRank, userChangePic,
          userCode, userDisplayName, userPostName, userProfileEditableImage, userProfileImage,
          userProfileOverlayImage);
    }
    // getResourceName turns the int id into its full name, such as package:id/user_code, for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
