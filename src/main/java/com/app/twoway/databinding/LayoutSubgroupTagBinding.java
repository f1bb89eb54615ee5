/*
 * Binds a tag layout whose root FrameLayout doubles as flSubgroupTag and holds one TextView. bind
 * has a single lookup, so it checks that lookup inline instead of using a labeled block, and
 * inflate passes its inflated root to bind.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class LayoutSubgroupTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSubgroupTag;

  @NonNull
  public final TextView textviewSubgroupTag;

  private LayoutSubgroupTagBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSubgroupTag, @NonNull TextView textviewSubgroupTag) {
    this.rootView = rootView;
    this.flSubgroupTag = flSubgroupTag;
    this.textviewSubgroupTag = textviewSubgroupTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubgroupTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubgroupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_subgroup_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubgroupTagBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
    // any lookup.
    FrameLayout flSubgroupTag = (FrameLayout) rootView;

    // findChildViewById searches beneath rootView, so the TextView must be a descendant rather
    // than the root itself.
    TextView textviewSubgroupTag = ViewBindings.findChildViewById(rootView, R.id.textview_subgroup_tag);
    if (textviewSubgroupTag == null) {
      // Builds the same kind of message as the labeled-block bindings, naming
      // textview_subgroup_tag.
      String missingId = rootView.getResources().getResourceName(R.id.textview_subgroup_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // flSubgroupTag and getRoot refer to the same FrameLayout, since both come from rootView.
    return new LayoutSubgroupTagBinding((FrameLayout) rootView, flSubgroupTag, textviewSubgroupTag);
  }
}
