/*
 * Binds the report data item layout, whose root is a LinearLayout, to five typed child views:
 * date, feedback text, name, status image and a circular profile image. inflate creates the tree
 * without attaching it, optionally adds it to the parent, and delegates to bind. bind checks the
 * children in a fixed order and builds an instance only when all of them are present. The first
 * absent child stops the lookup and produces a NullPointerException that names it.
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

public final class ItemReportDataAdapterBinding implements ViewBinding {
  /**
   * getRoot exposes this as a LinearLayout, so callers need no cast when attaching it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackDate;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView timeStatus;

  @NonNull
  public final CircleImageView userProfileImage;

  private ItemReportDataAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackDate, @NonNull TextView feedbackText, @NonNull TextView name,
      @NonNull ImageView timeStatus, @NonNull CircleImageView userProfileImage) {
    this.rootView = rootView;
    this.feedbackDate = feedbackDate;
    this.feedbackText = feedbackText;
    this.name = name;
    this.timeStatus = timeStatus;
    this.userProfileImage = userProfileImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDataAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDataAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root, which bind later casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_report_data_adapter, parent, false);
    // Only valid when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDataAdapterBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.feedback_date;
      TextView feedbackDate = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id exists under the root; the break skips all remaining
      // lookups.
      if (feedbackDate == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time_status;
      ImageView timeStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeStatus == null) {
        break missingId;
      }

      id = R.id.user_profile_image;
      // Each lookup is assigned to a typed local, so a view that has this id but a different class
      // fails here with ClassCastException, not with the missing-view message.
      CircleImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails after all five
      // children have been found.
      return new ItemReportDataAdapterBinding((LinearLayout) rootView, feedbackDate, feedbackText,
          name, timeStatus, userProfileImage);
    }
    // If the name view is missing, id was last set to R.id.name, so the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
