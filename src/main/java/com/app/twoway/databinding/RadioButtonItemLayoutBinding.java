/*
 * Gives typed access to the views of radio_button_item_layout under a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind finds five children by id and reuses the root itself
 * as radioContainer, then calls the private constructor only when all five are present. A missing
 * child throws a NullPointerException naming the first absent id.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class RadioButtonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final RelativeLayout layoutBoxContainer;

  @NonNull
  public final TextView mendatoryView;

  @NonNull
  public final TextView no;

  /**
   * The same object as the root, not a separate child, so getRoot and this field return one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout radioContainer;

  @NonNull
  public final TextView yes;

  private RadioButtonItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayName, @NonNull RelativeLayout layoutBoxContainer,
      @NonNull TextView mendatoryView, @NonNull TextView no,
      @NonNull LinearLayout radioContainer, @NonNull TextView yes) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.layoutBoxContainer = layoutBoxContainer;
    this.mendatoryView = mendatoryView;
    this.no = no;
    this.radioContainer = radioContainer;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioButtonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView step below attaches it and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.radio_button_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    // One break target serves every lookup, so any null skips the remaining searches and the
    // constructor.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.layout_box_container;
      RelativeLayout layoutBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxContainer == null) {
        break missingId;
      }

      id = R.id.mendatory_view;
      TextView mendatoryView = ViewBindings.findChildViewById(rootView, id);
      if (mendatoryView == null) {
        break missingId;
      }

      // no is required like the others; if it is absent, the search stops before yes is ever
      // checked.
      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      // The root itself serves as radioContainer, so this step needs no lookup or null check and
      // leaves id unchanged.
      LinearLayout radioContainer = (LinearLayout) rootView;

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // rootView is cast twice, here and through radioContainer above; both casts yield the same
      // view and need it to be a LinearLayout.
      return new RadioButtonItemLayoutBinding((LinearLayout) rootView, displayName,
          layoutBoxContainer, mendatoryView, no, radioContainer, yes);
    }
    // id holds the lookup that returned null, for example R.id.yes when only yes is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
