/*
 * Binds the report_image_layout tree, rooted at a FrameLayout, to two ImageView fields. inflate
 * builds the tree and passes it to bind. bind finds both images by id before building the binding,
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ReportImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final ImageView reportImage;

  private ReportImageLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView crossImage,
      @NonNull ImageView reportImage) {
    this.rootView = rootView;
    this.crossImage = crossImage;
    this.reportImage = reportImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView only on request, so bind always sees the layout's
    // own root.
    View root = inflater.inflate(R.layout.report_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportImageLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // crossImage is searched first; if both images are absent, only cross_image appears in the
      // message.
      id = R.id.cross_image;
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.report_image;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException, even when both images were
      // found.
      return new ReportImageLayoutBinding((FrameLayout) rootView, crossImage, reportImage);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
