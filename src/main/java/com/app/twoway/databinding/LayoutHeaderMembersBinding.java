/*
 * Binds a member list header: a LinearLayout root that is also exposed as headerView, and one
 * TextView, letter, inside it. With only one lookup, bind skips the labelled block that the other
 * bindings use and throws directly when letter is absent.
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

public final class LayoutHeaderMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView letter;

  private LayoutHeaderMembersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerView, @NonNull TextView letter) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.letter = letter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the header root, not the parent.
    View root = inflater.inflate(R.layout.layout_header_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderMembersBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException even when letter exists.
    LinearLayout headerView = (LinearLayout) rootView;

    int id = R.id.letter;
    TextView letter = ViewBindings.findChildViewById(rootView, id);
    if (letter == null) {
      // Only letter can be missing here, so its id is always the one named.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutHeaderMembersBinding((LinearLayout) rootView, headerView, letter);
  }
}
