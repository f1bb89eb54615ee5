/*
 * Wraps the profile_union_layout_v3 tree and exposes only its LinearLayout root through getRoot,
 * since no child view is bound. inflate builds the tree and delegates to bind, which only checks
 * the root for null and casts it.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class ProfileUnionLayoutV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProfileUnionLayoutV3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUnionLayoutV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUnionLayoutV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_union_layout_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUnionLayoutV3Binding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast and be stored, and getRoot would then return
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException here.
    return new ProfileUnionLayoutV3Binding((LinearLayout) rootView);
  }
}
