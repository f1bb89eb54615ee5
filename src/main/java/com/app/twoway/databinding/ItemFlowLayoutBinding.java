/*
 * Binds item_flow_layout, a LinearLayout root with one required child of the app's
 * SfUiSemiBoldTextView type, into the tagTitle field. Both inflate overloads end in bind. bind
 * fails with a NullPointerException naming tag_title when that child is absent.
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
import com.app.twoway.widget.SfUiSemiBoldTextView;

public final class ItemFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SfUiSemiBoldTextView tagTitle;

  private ItemFlowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SfUiSemiBoldTextView tagTitle) {
    this.rootView = rootView;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a parent can lend layout params. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_title;
      // findChildViewById is generic, so the assignment sets the result's type. A view with this
      // id but of another class fails here with ClassCastException.
      SfUiSemiBoldTextView tagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle == null) {
        break missingId;
      }

      // Casts the root. A root that is not a LinearLayout fails here, but only after tag_title has
      // been found.
      return new ItemFlowLayoutBinding((LinearLayout) rootView, tagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
