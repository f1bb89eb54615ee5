/*
 * Binds one editable detail row: a FrameLayout root holding a CheckBox, a name TextView, an
 * EditText for the value and a divider view. It serves standalone inflation and, through bind,
 * each of the seven rows held by LayoutEditDetailContainerBinding. bind finds the four children in
 * a fixed order and throws a NullPointerException naming the first missing id, so any returned
 * instance has all four set.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class LayoutEditUserDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox detailCheckbox;

  @NonNull
  public final TextView detailName;

  @NonNull
  public final EditText detailValue;

  /**
   * Typed as plain View, so a widget of any type that carries divider_user_detail passes the
   * lookup.
   */
  @NonNull
  public final View dividerUserDetail;

  private LayoutEditUserDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox detailCheckbox, @NonNull TextView detailName,
      @NonNull EditText detailValue, @NonNull View dividerUserDetail) {
    this.rootView = rootView;
    this.detailCheckbox = detailCheckbox;
    this.detailName = detailName;
    this.detailValue = detailValue;
    this.dividerUserDetail = dividerUserDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the row root itself; attaching, when asked, happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.layout_edit_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditUserDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first; if it is missing, the name, value and divider ids are not looked up.
      id = R.id.detail_checkbox;
      CheckBox detailCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (detailCheckbox == null) {
        break missingId;
      }

      id = R.id.detail_name;
      TextView detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
        break missingId;
      }

      id = R.id.detail_value;
      EditText detailValue = ViewBindings.findChildViewById(rootView, id);
      if (detailValue == null) {
        break missingId;
      }

      id = R.id.divider_user_detail;
      View dividerUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (dividerUserDetail == null) {
        break missingId;
      }

      // When called from LayoutEditDetailContainerBinding, rootView is a row view found by id
      // there. That view must therefore be a FrameLayout, or this cast throws a
      // ClassCastException.
      return new LayoutEditUserDetailBinding((FrameLayout) rootView, detailCheckbox, detailName,
          detailValue, dividerUserDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
