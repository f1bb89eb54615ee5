/*
 * Binds the membership card layout: a LinearLayout root holding member-image, QR-code and
 * title-logo images, three TextViews, and five included field rows, each of which becomes its own
 * LayoutMembershipFieldBinding. inflate inflates the card and defers to bind, which resolves every
 * view by id in a fixed order and binds each included row as soon as it is found. Callers fill a
 * row through its nested binding, for example layoutFieldName.textviewFieldValue, rather than
 * through a field of this class. Every field is final and set once in the constructor.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.CircleImageView;

public final class LayoutMembershipCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CircleImageView, so the view under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageviewMemberImage;

  @NonNull
  public final ImageView imageviewQrCode;

  @NonNull
  public final ImageView imageviewTitleLogo;

  /**
   * These are nested bindings for the included rows; each one's getRoot is the view found under
   * the matching layout_field id in bind.
   */
  @NonNull
  public final LayoutMembershipFieldBinding layoutField3;

  @NonNull
  public final LayoutMembershipFieldBinding layoutField4;

  @NonNull
  public final LayoutMembershipFieldBinding layoutField5;

  @NonNull
  public final LayoutMembershipFieldBinding layoutField6;

  @NonNull
  public final LayoutMembershipFieldBinding layoutFieldName;

  @NonNull
  public final TextView textviewClose;

  @NonNull
  public final TextView textviewMembershipSubtitle;

  @NonNull
  public final TextView textviewMembershipTitle;

  private LayoutMembershipCardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageviewMemberImage, @NonNull ImageView imageviewQrCode,
      @NonNull ImageView imageviewTitleLogo, @NonNull LayoutMembershipFieldBinding layoutField3,
      @NonNull LayoutMembershipFieldBinding layoutField4,
      @NonNull LayoutMembershipFieldBinding layoutField5,
      @NonNull LayoutMembershipFieldBinding layoutField6,
      @NonNull LayoutMembershipFieldBinding layoutFieldName, @NonNull TextView textviewClose,
      @NonNull TextView textviewMembershipSubtitle, @NonNull TextView textviewMembershipTitle) {
    this.rootView = rootView;
    this.imageviewMemberImage = imageviewMemberImage;
    this.imageviewQrCode = imageviewQrCode;
    this.imageviewTitleLogo = imageviewTitleLogo;
    this.layoutField3 = layoutField3;
    this.layoutField4 = layoutField4;
    this.layoutField5 = layoutField5;
    this.layoutField6 = layoutField6;
    this.layoutFieldName = layoutFieldName;
    this.textviewClose = textviewClose;
    this.textviewMembershipSubtitle = textviewMembershipSubtitle;
    this.textviewMembershipTitle = textviewMembershipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMembershipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMembershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so that bind always receives the inflated card root
    // itself and not the parent.
    View root = inflater.inflate(R.layout.layout_membership_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMembershipCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first missing id; views found before it are
      // dropped with the failed call.
      id = R.id.imageview_member_image;
      CircleImageView imageviewMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMemberImage == null) {
        break missingId;
      }

      id = R.id.imageview_qr_code;
      ImageView imageviewQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageviewQrCode == null) {
        break missingId;
      }

      id = R.id.imageview_title_logo;
      ImageView imageviewTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTitleLogo == null) {
        break missingId;
      }

      id = R.id.layout_field3;
      // An included row is first found as a plain View and then bound. If the row lacks its label
      // or value, the nested bind throws straight away with that inner id instead of breaking out
      // of this block.
      View layoutField3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutField3 == null) {
        break missingId;
      }
      LayoutMembershipFieldBinding binding_layoutField3 = LayoutMembershipFieldBinding.bind(layoutField3);

      id = R.id.layout_field4;
      View layoutField4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutField4 == null) {
        break missingId;
      }
      LayoutMembershipFieldBinding binding_layoutField4 = LayoutMembershipFieldBinding.bind(layoutField4);

      id = R.id.layout_field5;
      View layoutField5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutField5 == null) {
        break missingId;
      }
      LayoutMembershipFieldBinding binding_layoutField5 = LayoutMembershipFieldBinding.bind(layoutField5);

      id = R.id.layout_field6;
      View layoutField6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutField6 == null) {
        break missingId;
      }
      LayoutMembershipFieldBinding binding_layoutField6 = LayoutMembershipFieldBinding.bind(layoutField6);

      id = R.id.layout_field_name;
      View layoutFieldName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFieldName == null) {
        break missingId;
      }
      LayoutMembershipFieldBinding binding_layoutFieldName = LayoutMembershipFieldBinding.bind(layoutFieldName);

      id = R.id.textview_close;
      TextView textviewClose = ViewBindings.findChildViewById(rootView, id);
      if (textviewClose == null) {
        break missingId;
      }

      id = R.id.textview_membership_subtitle;
      TextView textviewMembershipSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMembershipSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_membership_title;
      TextView textviewMembershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMembershipTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups and all five nested binds have succeeded.
      return new LayoutMembershipCardBinding((LinearLayout) rootView, imageviewMemberImage,
          imageviewQrCode, imageviewTitleLogo, binding_layoutField3, binding_layoutField4,
          binding_layoutField5, binding_layoutField6, binding_layoutFieldName, textviewClose,
          textviewMembershipSubtitle, textviewMembershipTitle);
    }
    // id is the last value assigned before the break. For example, if imageview_qr_code is
    // missing, the message names it and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
