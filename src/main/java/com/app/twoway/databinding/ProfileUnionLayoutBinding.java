/*
 * Binds the profile_union_layout tree to two typed fields under a LinearLayout root. Callers
 * inflate through either overload or pass an existing tree to bind. bind resolves both children
 * before constructing the object, so a returned binding never holds a null field. A missing child
 * ends in a NullPointerException carrying its resource name.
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

public final class ProfileUnionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutUnionRole;

  @NonNull
  public final TextView unionTitle;

  private ProfileUnionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutUnionRole, @NonNull TextView unionTitle) {
    this.rootView = rootView;
    this.linearLayoutUnionRole = linearLayoutUnionRole;
    this.unionTitle = unionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUnionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUnionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards by addView, so bind always sees the
    // layout's own root, which must be a LinearLayout.
    View root = inflater.inflate(R.layout.profile_union_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUnionLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // linear_layout_union_role is checked before union_title; when both are absent, the message
      // names only linear_layout_union_role.
      id = R.id.linear_layout_union_role;
      LinearLayout linearLayoutUnionRole = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUnionRole == null) {
        break missingId;
      }

      id = R.id.union_title;
      TextView unionTitle = ViewBindings.findChildViewById(rootView, id);
      if (unionTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ProfileUnionLayoutBinding((LinearLayout) rootView, linearLayoutUnionRole,
          unionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
