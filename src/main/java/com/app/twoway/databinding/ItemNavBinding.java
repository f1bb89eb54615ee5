/*
 * Binds the item_nav layout's icon, label and name views under a LinearLayout root. bind finds the
 * three children by id and then passes the root twice. It goes in once as the private rootLayout
 * that getRoot returns and once as the public field rootView, so both fields refer to the same
 * object.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ItemNavBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView name;

  /**
   * A public handle on the root, set from the same cast root as rootLayout; it is not a child
   * looked up by id.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The first parameter goes to rootLayout and rootView_ goes to rootView. bind passes the same
   * LinearLayout for both.
   */
  private ItemNavBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull TextView name, @NonNull LinearLayout rootView_) {
    this.rootLayout = rootView;
    this.icon = icon;
    this.label = label;
    this.name = name;
    this.rootView = rootView_;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast again for the public rootView field. A root that is not a LinearLayout
      // throws here, after the three lookups.
      LinearLayout rootView0 = (LinearLayout) rootView;

      return new ItemNavBinding((LinearLayout) rootView, icon, label, name, rootView0);
    }
    // Example: if only label is missing, the icon lookup passes and id is R.id.label when the
    // block breaks, so label's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
