/*
 * Gives typed access to the views of the destination rating layout, so callers need no
 * findViewById calls or casts. A caller either inflates the layout through one of the inflate
 * methods, which pass the new root to bind, or calls bind on a root it already has. bind looks up
 * every required child by id in one fixed order. It either builds the instance from all of them or
 * throws on the first id it cannot find. Every field is final, so an instance stays tied to the
 * one view tree it was bound to.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.FlowLayout;
import com.app.twoway.views.SimpleRatingBar;
import com.app.twoway.widget.SfUiRegularEditText;
import com.app.twoway.widget.SfUiRegularTextView;
import com.app.twoway.widget.SfUiSemiBoldTextView;

public final class ActivityDestinationRatingBinding implements ViewBinding {
  /**
   * Root of the bound tree; outside code reaches it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SfUiRegularTextView btnCancel;

  @NonNull
  public final SfUiRegularTextView btnSubmit;

  @NonNull
  public final SfUiRegularTextView dateBtn;

  @NonNull
  public final View dividerMainConcern;

  @NonNull
  public final ImageView hotelImage;

  @NonNull
  public final SfUiSemiBoldTextView hotelName;

  @NonNull
  public final SfUiSemiBoldTextView mainConcernText;

  /**
   * Not a separate child: bind fills this with the root itself cast to FrameLayout, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final SimpleRatingBar overallRating;

  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final LinearLayout ratingParentView;

  @NonNull
  public final SfUiRegularEditText reviewCommentEdittext;

  @NonNull
  public final LinearLayout reviewCommentLayout;

  @NonNull
  public final FlowLayout tagContainer;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvGoodRating;

  @NonNull
  public final SfUiRegularTextView tvStatus;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself checks nothing.
   */
  private ActivityDestinationRatingBinding(@NonNull FrameLayout rootView,
      @NonNull SfUiRegularTextView btnCancel, @NonNull SfUiRegularTextView btnSubmit,
      @NonNull SfUiRegularTextView dateBtn, @NonNull View dividerMainConcern,
      @NonNull ImageView hotelImage, @NonNull SfUiSemiBoldTextView hotelName,
      @NonNull SfUiSemiBoldTextView mainConcernText, @NonNull FrameLayout mainLayout,
      @NonNull SimpleRatingBar overallRating, @NonNull ScrollView parentScrollView,
      @NonNull LinearLayout ratingParentView, @NonNull SfUiRegularEditText reviewCommentEdittext,
      @NonNull LinearLayout reviewCommentLayout, @NonNull FlowLayout tagContainer,
      @NonNull View topView, @NonNull TextView tvGoodRating,
      @NonNull SfUiRegularTextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.dateBtn = dateBtn;
    this.dividerMainConcern = dividerMainConcern;
    this.hotelImage = hotelImage;
    this.hotelName = hotelName;
    this.mainConcernText = mainConcernText;
    this.mainLayout = mainLayout;
    this.overallRating = overallRating;
    this.parentScrollView = parentScrollView;
    this.ratingParentView = ratingParentView;
    this.reviewCommentEdittext = reviewCommentEdittext;
    this.reviewCommentLayout = reviewCommentLayout;
    this.tagContainer = tagContainer;
    this.topView = topView;
    this.tvGoodRating = tvGoodRating;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the FrameLayout that bind received, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from any
   * container.
   */
  @NonNull
  public static ActivityDestinationRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because a true value leads to
   * parent.addView.
   */
  @NonNull
  public static ActivityDestinationRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because LayoutInflater with attach true returns the parent
    // rather than the inflated root that bind needs; the parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_destination_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id makes this call throw rather than return a partly filled
    // binding.
    return bind(root);
  }

  /**
   * Expects the root of this screen's layout; that root must be a FrameLayout, or the casts below
   * throw ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityDestinationRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, and a full success returns from inside
    // it, so the code after the block runs only on failure. id always holds the id tried last,
    // which is then the missing one.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view there has the id.
      SfUiRegularTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      SfUiRegularTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.date_btn;
      SfUiRegularTextView dateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateBtn == null) {
        break missingId;
      }

      id = R.id.divider_main_concern;
      View dividerMainConcern = ViewBindings.findChildViewById(rootView, id);
      if (dividerMainConcern == null) {
        break missingId;
      }

      id = R.id.hotel_image;
      ImageView hotelImage = ViewBindings.findChildViewById(rootView, id);
      if (hotelImage == null) {
        break missingId;
      }

      id = R.id.hotel_name;
      SfUiSemiBoldTextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.main_concern_text;
      SfUiSemiBoldTextView mainConcernText = ViewBindings.findChildViewById(rootView, id);
      if (mainConcernText == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so this step cannot fail and leaves id unchanged.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.overall_rating;
      SimpleRatingBar overallRating = ViewBindings.findChildViewById(rootView, id);
      if (overallRating == null) {
        break missingId;
      }

      id = R.id.parent_scroll_view;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.rating_parent_view;
      LinearLayout ratingParentView = ViewBindings.findChildViewById(rootView, id);
      if (ratingParentView == null) {
        break missingId;
      }

      id = R.id.review_comment_edittext;
      SfUiRegularEditText reviewCommentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reviewCommentEdittext == null) {
        break missingId;
      }

      id = R.id.review_comment_layout;
      LinearLayout reviewCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewCommentLayout == null) {
        break missingId;
      }

      id = R.id.tag_container;
      FlowLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_good_rating;
      TextView tvGoodRating = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodRating == null) {
        break missingId;
      }

      id = R.id.tv_status;
      SfUiRegularTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityDestinationRatingBinding((FrameLayout) rootView, btnCancel, btnSubmit,
          dateBtn, dividerMainConcern, hotelImage, hotelName, mainConcernText, mainLayout,
          overallRating, parentScrollView, ratingParentView, reviewCommentEdittext,
          reviewCommentLayout, tagContainer, topView, tvGoodRating, tvStatus);
    }
    // Example: if btn_cancel and btn_submit are found but date_btn is not, id still equals
    // R.id.date_btn here, and the message ends with the full resource name that getResourceName
    // builds for it.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing view are never tried, so the message names only one view
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
