/*
 * Binds the union role layout, a LinearLayout root with a title and a value text view, to public
 * final fields. Both inflate overloads funnel into bind, which resolves union_title then
 * union_value and throws a NullPointerException naming the first absent one. Otherwise each field
 * is non-null.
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

public final class UnionRoleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unionTitle;

  @NonNull
  public final TextView unionValue;

  private UnionRoleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView unionTitle,
      @NonNull TextView unionValue) {
    this.rootView = rootView;
    this.unionTitle = unionTitle;
    this.unionValue = unionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnionRoleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached holder.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnionRoleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching through addView needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.union_role_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnionRoleLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // If both ids are absent, union_title is reported because it is checked first.
      TextView unionTitle = ViewBindings.findChildViewById(rootView, R.id.union_title);
      if (unionTitle == null) {
        id = R.id.union_title;
        break missingId;
      }

      TextView unionValue = ViewBindings.findChildViewById(rootView, R.id.union_value);
      if (unionValue == null) {
        id = R.id.union_value;
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UnionRoleLayoutBinding((LinearLayout) rootView, unionTitle, unionValue);
    }
    // The message carries the full resource name, for example "com.app.twoway:id/union_value" when
    // only the value view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
