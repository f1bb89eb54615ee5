/*
 * Binds the left-hand report feedback item layout to four children: a comment image, a date, the
 * feedback text and a status image. Control runs from inflate to bind to the private constructor.
 * bind resolves the children in a fixed order, so the first missing one is the one reported. An
 * instance exists only when every child was found, and getRoot returns the LinearLayout root for
 * the caller to place.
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
import com.app.twoway.widget.SfUiRegularTextView;

public final class ItemReportDataAdapterLeftViewBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the interface's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final TextView feedbackDate;

  @NonNull
  public final SfUiRegularTextView feedbackText;

  @NonNull
  public final ImageView timeStatus;

  private ItemReportDataAdapterLeftViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentImage, @NonNull TextView feedbackDate,
      @NonNull SfUiRegularTextView feedbackText, @NonNull ImageView timeStatus) {
    this.rootView = rootView;
    this.commentImage = commentImage;
    this.feedbackDate = feedbackDate;
    this.feedbackText = feedbackText;
    this.timeStatus = timeStatus;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDataAdapterLeftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDataAdapterLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_report_data_adapter_left_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDataAdapterLeftViewBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.comment_image;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first absent child and leaves id pointing at it for the error message.
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.feedback_date;
      TextView feedbackDate = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDate == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      // The feedback text must be the app's regular text view class, because a plain TextView with
      // this id fails the typed assignment with ClassCastException.
      SfUiRegularTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.time_status;
      ImageView timeStatus = ViewBindings.findChildViewById(rootView, id);
      if (timeStatus == null) {
        break missingId;
      }

      // The root cast is the last check, so a wrong root type is detected only after all four
      // children are found.
      return new ItemReportDataAdapterLeftViewBinding((LinearLayout) rootView, commentImage,
          feedbackDate, feedbackText, timeStatus);
    }
    // For example, a layout without comment_image leaves id at R.id.comment_image, and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
