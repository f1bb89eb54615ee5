/*
 * Holds typed references to the report_rank_progress_layout views under a LinearLayout root:
 * several containers, a range label on each side, popup and rating text, a mendatory view and a
 * CustomSeekBar. Either inflate overload builds the tree and passes it to bind. bind looks up ten
 * required children one after another and calls the private constructor only when all are found,
 * so each public field is non-null. The first missing id ends the search and is named in a
 * NullPointerException.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.CustomSeekBar;
import com.app.twoway.widget.SfUiMediumTextView;

public final class ReportRankProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBoxContainer;

  /**
   * Declared as SfUiMediumTextView, so the view found under this id must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SfUiMediumTextView leftRangeTextView;

  @NonNull
  public final LinearLayout linearLayoutPopupView;

  @NonNull
  public final LinearLayout linearLayoutSeekbar;

  @NonNull
  public final LinearLayout linearview;

  @NonNull
  public final TextView mendatoryView;

  @NonNull
  public final TextView progressPopup;

  @NonNull
  public final TextView ratingDisplayName;

  @NonNull
  public final SfUiMediumTextView rightRangeTextView;

  /**
   * The view under R.id.seekbar must be a CustomSeekBar for the typed assignment in bind to
   * succeed.
   */
  @NonNull
  public final CustomSeekBar seekbar;

  /**
   * Private, so bind is the only way to obtain an instance, and the rule that every field is
   * non-null holds.
   */
  private ReportRankProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBoxContainer, @NonNull SfUiMediumTextView leftRangeTextView,
      @NonNull LinearLayout linearLayoutPopupView, @NonNull LinearLayout linearLayoutSeekbar,
      @NonNull LinearLayout linearview, @NonNull TextView mendatoryView,
      @NonNull TextView progressPopup, @NonNull TextView ratingDisplayName,
      @NonNull SfUiMediumTextView rightRangeTextView, @NonNull CustomSeekBar seekbar) {
    this.rootView = rootView;
    this.layoutBoxContainer = layoutBoxContainer;
    this.leftRangeTextView = leftRangeTextView;
    this.linearLayoutPopupView = linearLayoutPopupView;
    this.linearLayoutSeekbar = linearLayoutSeekbar;
    this.linearview = linearview;
    this.mendatoryView = mendatoryView;
    this.progressPopup = progressPopup;
    this.ratingDisplayName = ratingDisplayName;
    this.rightRangeTextView = rightRangeTextView;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportRankProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are dropped and the tree stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportRankProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to inflate, so the returned view is always this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.report_rank_progress_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportRankProgressLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    // A break from any lookup skips every later one, so views after the first missing one are
    // never searched.
    missingId: {
      id = R.id.layout_box_container;
      LinearLayout layoutBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxContainer == null) {
        break missingId;
      }

      id = R.id.left_range_text_view;
      // The generic result of findChildViewById is cast to SfUiMediumTextView at this assignment,
      // so a view of another class with this id throws ClassCastException rather than breaking
      // out.
      SfUiMediumTextView leftRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftRangeTextView == null) {
        break missingId;
      }

      id = R.id.linear_layout_popup_view;
      LinearLayout linearLayoutPopupView = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPopupView == null) {
        break missingId;
      }

      id = R.id.linear_layout_seekbar;
      LinearLayout linearLayoutSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSeekbar == null) {
        break missingId;
      }

      id = R.id.linearview;
      LinearLayout linearview = ViewBindings.findChildViewById(rootView, id);
      if (linearview == null) {
        break missingId;
      }

      id = R.id.mendatory_view;
      TextView mendatoryView = ViewBindings.findChildViewById(rootView, id);
      if (mendatoryView == null) {
        break missingId;
      }

      id = R.id.progress_popup;
      TextView progressPopup = ViewBindings.findChildViewById(rootView, id);
      if (progressPopup == null) {
        break missingId;
      }

      id = R.id.rating_display_name;
      TextView ratingDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (ratingDisplayName == null) {
        break missingId;
      }

      id = R.id.right_range_text_view;
      SfUiMediumTextView rightRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightRangeTextView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // This is the last lookup. For example, a tree with every view except seekbar throws
      // NullPointerException naming seekbar's id after nine successful finds.
      CustomSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException after all
      // ten lookups have passed.
      return new ReportRankProgressLayoutBinding((LinearLayout) rootView, layoutBoxContainer,
          leftRangeTextView, linearLayoutPopupView, linearLayoutSeekbar, linearview, mendatoryView,
          progressPopup, ratingDisplayName, rightRangeTextView, seekbar);
    }
    // getResourceName gives the full package:id/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
