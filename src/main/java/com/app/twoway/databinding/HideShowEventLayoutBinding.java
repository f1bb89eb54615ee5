/*
 * Binds the hide_show_event_layout: bind requires a TextView and a plain View by id beneath the
 * root LinearLayout, and the private constructor keeps both with the root. inflate creates the
 * tree, optionally attaches it and binds it, so both routes enforce the same two checks.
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

public final class HideShowEventLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtviewHideShowEvent;

  @NonNull
  public final View viewDividerPastEventSection;

  private HideShowEventLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtviewHideShowEvent, @NonNull View viewDividerPastEventSection) {
    this.rootView = rootView;
    this.txtviewHideShowEvent = txtviewHideShowEvent;
    this.viewDividerPastEventSection = viewDividerPastEventSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HideShowEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HideShowEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.hide_show_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HideShowEventLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names txtview_hide_show_event.
      id = R.id.txtview_hide_show_event;
      TextView txtviewHideShowEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtviewHideShowEvent == null) {
        break missingId;
      }

      id = R.id.view_divider_past_event_section;
      // Typed as View, so any view type carrying this id satisfies the lookup; only its presence
      // is checked.
      View viewDividerPastEventSection = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerPastEventSection == null) {
        break missingId;
      }

      return new HideShowEventLayoutBinding((LinearLayout) rootView, txtviewHideShowEvent,
          viewDividerPastEventSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
