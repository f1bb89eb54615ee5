/*
 * Holds typed references to the views of the app_bar_checklist layout, whose root is a Toolbar.
 * inflate creates the hierarchy and passes its root to bind. bind finds three child views by ID
 * and reuses the root as toolBar. If a child is missing, bind throws a NullPointerException naming
 * the first absent ID.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class AppBarChecklistBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icFontSize;

  @NonNull
  public final TextView title;

  /**
   * Filled by casting the root, not by an ID lookup, so it is the same instance as rootView.
   */
  @NonNull
  public final Toolbar toolBar;

  private AppBarChecklistBinding(@NonNull Toolbar rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView icFontSize, @NonNull TextView title, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.icFontSize = icFontSize;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. Attaching
   * separately keeps root as the layout's own top view for bind.
   */
  @NonNull
  public static AppBarChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if frame_layout and ic_font_size are found but title is not, the block exits with
   * id set to R.id.title, and the message names it.
   */
  @NonNull
  public static AppBarChecklistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ic_font_size;
      ImageView icFontSize = ViewBindings.findChildViewById(rootView, id);
      if (icFontSize == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a Toolbar.
      Toolbar toolBar = (Toolbar) rootView;

      return new AppBarChecklistBinding((Toolbar) rootView, frameLayout, icFontSize, title,
          toolBar);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
