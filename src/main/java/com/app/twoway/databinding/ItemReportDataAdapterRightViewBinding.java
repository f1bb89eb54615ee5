/*
 * Binds the right-hand report feedback item layout to three children: a comment image and two
 * regular-font text views for the date and the feedback text. Unlike the left-hand item, it has no
 * status image, and its date is the app's text view class rather than a plain TextView. inflate
 * produces the root and passes it to bind. bind validates the children in order and either returns
 * a fully populated holder or throws a NullPointerException naming the first missing id.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiRegularTextView;

public final class ItemReportDataAdapterRightViewBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns for callers to display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final SfUiRegularTextView feedbackDate;

  @NonNull
  public final SfUiRegularTextView feedbackText;

  private ItemReportDataAdapterRightViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentImage, @NonNull SfUiRegularTextView feedbackDate,
      @NonNull SfUiRegularTextView feedbackText) {
    this.rootView = rootView;
    this.commentImage = commentImage;
    this.feedbackDate = feedbackDate;
    this.feedbackText = feedbackText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDataAdapterRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shorthand; the view is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDataAdapterRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root; attachment, if any, follows.
    View root = inflater.inflate(R.layout.item_report_data_adapter_right_view, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDataAdapterRightViewBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.comment_image;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        // A null here breaks out with id still set to comment_image.
        break missingId;
      }

      id = R.id.feedback_date;
      // Both text children are typed as the app's regular text view, so a child of another class
      // with this id throws ClassCastException on assignment.
      SfUiRegularTextView feedbackDate = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDate == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      SfUiRegularTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // Casting the root is the final step; a non-LinearLayout root fails only after all three
      // lookups pass.
      return new ItemReportDataAdapterRightViewBinding((LinearLayout) rootView, commentImage,
          feedbackDate, feedbackText);
    }
    // If feedback_text is missing, id holds R.id.feedback_text and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
