/*
 * Holds typed references to the views of the app_bar2 layout, whose root is a Toolbar. Both
 * inflate methods build the view tree and pass its root to bind. bind can also be called on a root
 * that is already inflated. bind finds each of eleven child views by ID, in a fixed order, and
 * packs them with the root into one immutable instance. The fields are set once in the private
 * constructor, so a binding keeps the views found at bind time.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class AppBar2Binding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView actionCancel;

  @NonNull
  public final ImageView actionSetEvent;

  @NonNull
  public final FrameLayout frameLayoutBell;

  @NonNull
  public final ImageView icFontSize;

  @NonNull
  public final ImageView icNotificationbell;

  @NonNull
  public final FrameLayout layoutToolbarLeft;

  @NonNull
  public final LinearLayout layoutToolbarRight;

  @NonNull
  public final TextView textNotificationcount;

  @NonNull
  public final TextView textviewToolbarItem1;

  @NonNull
  public final TextView textviewToolbarItem2;

  @NonNull
  public final TextView title;

  /**
   * This is not a child lookup: bind fills it by casting the root, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches here
   * as null.
   */
  private AppBar2Binding(@NonNull Toolbar rootView, @NonNull ImageView actionCancel,
      @NonNull ImageView actionSetEvent, @NonNull FrameLayout frameLayoutBell,
      @NonNull ImageView icFontSize, @NonNull ImageView icNotificationbell,
      @NonNull FrameLayout layoutToolbarLeft, @NonNull LinearLayout layoutToolbarRight,
      @NonNull TextView textNotificationcount, @NonNull TextView textviewToolbarItem1,
      @NonNull TextView textviewToolbarItem2, @NonNull TextView title,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionSetEvent = actionSetEvent;
    this.frameLayoutBell = frameLayoutBell;
    this.icFontSize = icFontSize;
    this.icNotificationbell = icNotificationbell;
    this.layoutToolbarLeft = layoutToolbarLeft;
    this.layoutToolbarRight = layoutToolbarRight;
    this.textNotificationcount = textNotificationcount;
    this.textviewToolbarItem1 = textviewToolbarItem1;
    this.textviewToolbarItem2 = textviewToolbarItem2;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AppBar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root's layout params are built from it. Attaching
   * is done separately through addView, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static AppBar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching. With false, the returned view is the
    // layout's own root rather than parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.app_bar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants in a fixed order and stops at the first view that is absent.
   * For example, if action_cancel is found but action_set_event is not, id still holds
   * R.id.action_set_event when the block exits, so the exception names that view.
   */
  @NonNull
  public static AppBar2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.action_cancel;
      ImageView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_set_event;
      ImageView actionSetEvent = ViewBindings.findChildViewById(rootView, id);
      if (actionSetEvent == null) {
        break missingId;
      }

      id = R.id.frame_layout_bell;
      FrameLayout frameLayoutBell = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBell == null) {
        break missingId;
      }

      id = R.id.ic_font_size;
      ImageView icFontSize = ViewBindings.findChildViewById(rootView, id);
      if (icFontSize == null) {
        break missingId;
      }

      id = R.id.ic_notificationbell;
      ImageView icNotificationbell = ViewBindings.findChildViewById(rootView, id);
      if (icNotificationbell == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_left;
      FrameLayout layoutToolbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarLeft == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_right;
      LinearLayout layoutToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarRight == null) {
        break missingId;
      }

      id = R.id.text_notificationcount;
      TextView textNotificationcount = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationcount == null) {
        break missingId;
      }

      id = R.id.textview_toolbar_item1;
      TextView textviewToolbarItem1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewToolbarItem1 == null) {
        break missingId;
      }

      id = R.id.textview_toolbar_item2;
      TextView textviewToolbarItem2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewToolbarItem2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself serves as toolBar. If the root view is not a Toolbar, this cast throws
      // ClassCastException instead of the missing-view error.
      Toolbar toolBar = (Toolbar) rootView;

      return new AppBar2Binding((Toolbar) rootView, actionCancel, actionSetEvent, frameLayoutBell,
          icFontSize, icNotificationbell, layoutToolbarLeft, layoutToolbarRight,
          textNotificationcount, textviewToolbarItem1, textviewToolbarItem2, title, toolBar);
    }
    // This is reached only through a break, so id is the ID of the view that was not found.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
