/*
 * Binds the report parent row layout to a regular-font description, a circular thumbnail image and
 * a semi-bold title. inflate builds the tree without attaching it, adds it to a parent on request,
 * and delegates to bind. bind resolves the three children in a fixed order and constructs the
 * holder through the private constructor. An instance therefore always has every view, and the
 * first child not found is reported in a NullPointerException.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.CircleImageView;
import com.app.twoway.widget.SfUiRegularTextView;
import com.app.twoway.widget.SfUiSemiBoldTextView;

public final class ItemReportParentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SfUiRegularTextView descriptionParent;

  @NonNull
  public final CircleImageView imageReportThumb;

  @NonNull
  public final SfUiSemiBoldTextView titleParent;

  private ItemReportParentBinding(@NonNull LinearLayout rootView,
      @NonNull SfUiRegularTextView descriptionParent, @NonNull CircleImageView imageReportThumb,
      @NonNull SfUiSemiBoldTextView titleParent) {
    this.rootView = rootView;
    this.descriptionParent = descriptionParent;
    this.imageReportThumb = imageReportThumb;
    this.titleParent = titleParent;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_report_parent, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportParentBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.description_parent;
      SfUiRegularTextView descriptionParent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionParent == null) {
        // Breaks with id still at description_parent, so neither of the later children is checked.
        break missingId;
      }

      id = R.id.image_report_thumb;
      CircleImageView imageReportThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageReportThumb == null) {
        break missingId;
      }

      id = R.id.title_parent;
      // The title must be the app's semi-bold text view, because a view of another class with this
      // id throws ClassCastException on this typed assignment.
      SfUiSemiBoldTextView titleParent = ViewBindings.findChildViewById(rootView, id);
      if (titleParent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast only after all three children are
      // found.
      return new ItemReportParentBinding((LinearLayout) rootView, descriptionParent,
          imageReportThumb, titleParent);
    }
    // If image_report_thumb is missing, id holds R.id.image_report_thumb and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
