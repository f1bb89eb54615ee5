/*
 * Binds a comment card: a CardView root holding an admin-name TextView and a comment-date
 * TextView. inflate creates the card and passes it to bind. bind finds adminName and then
 * commentDate under the root and builds the binding only when both are present; otherwise it
 * throws with the resource name of the first missing id.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class LayoutReportsListCommentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView adminName;

  @NonNull
  public final TextView commentDate;

  private LayoutReportsListCommentBinding(@NonNull CardView rootView, @NonNull TextView adminName,
      @NonNull TextView commentDate) {
    this.rootView = rootView;
    this.adminName = adminName;
    this.commentDate = commentDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportsListCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportsListCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached so that bind gets the CardView itself; the parent, if any,
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.layout_reports_list_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportsListCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.admin_name;
      TextView adminName = ViewBindings.findChildViewById(rootView, id);
      if (adminName == null) {
        break missingId;
      }

      id = R.id.comment_date;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the layout root is another view type.
      return new LayoutReportsListCommentBinding((CardView) rootView, adminName, commentDate);
    }
    // For example, with admin_name present but comment_date absent, id was last set to
    // comment_date, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
