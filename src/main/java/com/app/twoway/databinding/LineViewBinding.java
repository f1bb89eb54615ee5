/*
 * Binds line_view, a LinearLayout root with a divider child found by id. bind looks up the
 * divider, throws if it is missing, and exposes the root twice: through getRoot() and through the
 * lineView field, which point at the same object.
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

public final class LineViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout lineView;

  private LineViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout lineView) {
    this.rootView = rootView;
    this.divider = divider;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params here without attaching the view; the addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as View, so whatever widget carries that id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // lineView is taken from the root itself rather than searched for, so it can't trigger the
      // missing-id path; a root that isn't a LinearLayout throws a ClassCastException here.
      LinearLayout lineView = (LinearLayout) rootView;

      return new LineViewBinding((LinearLayout) rootView, divider, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
