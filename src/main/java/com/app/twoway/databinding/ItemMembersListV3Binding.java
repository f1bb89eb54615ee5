/*
 * Binds the item_members_list_v3 layout to a CircleImageView and eight TextViews under a
 * LinearLayout root. inflate builds the view tree and calls bind. bind looks up the nine children
 * by id in declaration order, and the first missing one aborts with a NullPointerException
 * carrying its resource name. The returned object only holds the views it found; callers set text
 * and images through these fields.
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
import com.app.twoway.views.CircleImageView;

public final class ItemMembersListV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CircleImageView. findChildViewById is generic, so a view with this id but
   * another class fails with ClassCastException at the assignment, not at the null check.
   */
  @NonNull
  public final CircleImageView boardImageView;

  @NonNull
  public final TextView memberHireDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView seniorityNumber;

  @NonNull
  public final TextView textviewAirlinecode;

  @NonNull
  public final TextView textviewCode;

  @NonNull
  public final TextView textviewRank;

  @NonNull
  public final TextView textviewSeparator1;

  @NonNull
  public final TextView textviewSeparator2;

  /**
   * Only bind calls this, after every lookup has passed its null check.
   */
  private ItemMembersListV3Binding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView boardImageView, @NonNull TextView memberHireDate,
      @NonNull TextView name, @NonNull TextView seniorityNumber, @NonNull TextView textviewAirlinecode,
      @NonNull TextView textviewCode, @NonNull TextView textviewRank,
      @NonNull TextView textviewSeparator1, @NonNull TextView textviewSeparator2) {
    this.rootView = rootView;
    this.boardImageView = boardImageView;
    this.memberHireDate = memberHireDate;
    this.name = name;
    this.seniorityNumber = seniorityNumber;
    this.textviewAirlinecode = textviewAirlinecode;
    this.textviewCode = textviewCode;
    this.textviewRank = textviewRank;
    this.textviewSeparator1 = textviewSeparator1;
    this.textviewSeparator2 = textviewSeparator2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembersListV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params. When attachToParent is true, addView attaches the root
   * afterwards and needs a non-null parent.
   */
  @NonNull
  public static ItemMembersListV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_members_list_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast. That cast runs only after all nine lookups
   * succeed, so a missing view is reported before a wrong root type.
   */
  @NonNull
  public static ItemMembersListV3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.board_image_view;
      CircleImageView boardImageView = ViewBindings.findChildViewById(rootView, id);
      if (boardImageView == null) {
        break missingId;
      }

      id = R.id.member_hire_date;
      TextView memberHireDate = ViewBindings.findChildViewById(rootView, id);
      if (memberHireDate == null) {
        break missingId;
      }

      // ItemNavBinding also uses R.id.name. Each bind searches only under its own root, so the two
      // layouts do not pick up each other's view.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.seniority_number;
      TextView seniorityNumber = ViewBindings.findChildViewById(rootView, id);
      if (seniorityNumber == null) {
        break missingId;
      }

      id = R.id.textview_airlinecode;
      TextView textviewAirlinecode = ViewBindings.findChildViewById(rootView, id);
      if (textviewAirlinecode == null) {
        break missingId;
      }

      id = R.id.textview_code;
      TextView textviewCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewCode == null) {
        break missingId;
      }

      id = R.id.textview_rank;
      TextView textviewRank = ViewBindings.findChildViewById(rootView, id);
      if (textviewRank == null) {
        break missingId;
      }

      // The two separator TextViews are required like every other field; a layout without either
      // one fails bind.
      id = R.id.textview_separator_1;
      TextView textviewSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewSeparator1 == null) {
        break missingId;
      }

      id = R.id.textview_separator_2;
      TextView textviewSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewSeparator2 == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new ItemMembersListV3Binding((LinearLayout) rootView, boardImageView, memberHireDate,
          name, seniorityNumber, textviewAirlinecode, textviewCode, textviewRank, textviewSeparator1,
          textviewSeparator2);
    }
    // Example: if textview_rank is missing, the first six lookups pass and id is
    // R.id.textview_rank when the block breaks. That id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
