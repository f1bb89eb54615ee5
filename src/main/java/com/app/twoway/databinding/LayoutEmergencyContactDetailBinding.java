/*
 * Binds the emergency contact detail layout: a LinearLayout root with an ImageView and three
 * TextViews for help text, label and number. inflate builds the view tree and hands its root to
 * bind, and bind can also wrap a view inflated elsewhere. The lookups run image, help, label,
 * number; the first one not found stops the bind, and its id is named in a NullPointerException,
 * so a returned binding never holds a null field.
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

public final class LayoutEmergencyContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewContact;

  @NonNull
  public final TextView textviewContactHelp;

  @NonNull
  public final TextView textviewContactLabel;

  @NonNull
  public final TextView textviewContactNumber;

  /**
   * Private; only bind builds instances, after all four lookups have passed.
   */
  private LayoutEmergencyContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewContact, @NonNull TextView textviewContactHelp,
      @NonNull TextView textviewContactLabel, @NonNull TextView textviewContactNumber) {
    this.rootView = rootView;
    this.imageviewContact = imageviewContact;
    this.textviewContactHelp = textviewContactHelp;
    this.textviewContactLabel = textviewContactLabel;
    this.textviewContactNumber = textviewContactNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmergencyContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmergencyContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root and not the parent; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.layout_emergency_contact_detail, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmergencyContactDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Example: if only textview_contact_label is absent, the image and help lookups pass, the
      // label lookup fails, and the message names textview_contact_label; textview_contact_number
      // is never checked.
      id = R.id.imageview_contact;
      ImageView imageviewContact = ViewBindings.findChildViewById(rootView, id);
      if (imageviewContact == null) {
        break missingId;
      }

      id = R.id.textview_contact_help;
      TextView textviewContactHelp = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactHelp == null) {
        break missingId;
      }

      id = R.id.textview_contact_label;
      TextView textviewContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactLabel == null) {
        break missingId;
      }

      id = R.id.textview_contact_number;
      TextView textviewContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactNumber == null) {
        break missingId;
      }

      // Throws a ClassCastException if the given root is not a LinearLayout, even when all four
      // children were found.
      return new LayoutEmergencyContactDetailBinding((LinearLayout) rootView, imageviewContact,
          textviewContactHelp, textviewContactLabel, textviewContactNumber);
    }
    // getResourceName expands the failed id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
