/*
 * Holds typed references to the views of the app_bar layout, whose root is a Toolbar. Both inflate
 * methods create the hierarchy and delegate to bind. bind looks up eight child views by ID in a
 * fixed order and builds one immutable binding from them and the root. If any of them is missing,
 * bind throws a NullPointerException naming the first absent ID.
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
import com.app.twoway.widget.CircularTextView;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout frameLayoutBell;

  @NonNull
  public final ImageView icFontSize;

  @NonNull
  public final ImageView icNotificationbell;

  @NonNull
  public final TextView saveDraft;

  /**
   * Typed as the app's CircularTextView. Because findChildViewById is generic, a view with this ID
   * but of another class fails in bind with ClassCastException, not with a null result.
   */
  @NonNull
  public final CircularTextView textNotificationcount;

  @NonNull
  public final TextView textviewToolbarItem1;

  @NonNull
  public final TextView textviewToolbarItem2;

  @NonNull
  public final TextView title;

  /**
   * Filled by casting the root rather than by an ID lookup, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final Toolbar toolBar;

  private AppBarBinding(@NonNull Toolbar rootView, @NonNull FrameLayout frameLayoutBell,
      @NonNull ImageView icFontSize, @NonNull ImageView icNotificationbell,
      @NonNull TextView saveDraft, @NonNull CircularTextView textNotificationcount,
      @NonNull TextView textviewToolbarItem1, @NonNull TextView textviewToolbarItem2,
      @NonNull TextView title, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.frameLayoutBell = frameLayoutBell;
    this.icFontSize = icFontSize;
    this.icNotificationbell = icNotificationbell;
    this.saveDraft = saveDraft;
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

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * parent is also passed to the inflater so it can build the root's layout params.
   */
  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here means the inflater returns the layout's own root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each ID in turn. For example, with frame_layout_bell through ic_notificationbell
   * present and save_draft absent, the block exits with id set to R.id.save_draft, and the
   * exception names that view.
   */
  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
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

      id = R.id.save_draft;
      TextView saveDraft = ViewBindings.findChildViewById(rootView, id);
      if (saveDraft == null) {
        break missingId;
      }

      id = R.id.text_notificationcount;
      CircularTextView textNotificationcount = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the root view is not a Toolbar.
      Toolbar toolBar = (Toolbar) rootView;

      return new AppBarBinding((Toolbar) rootView, frameLayoutBell, icFontSize, icNotificationbell,
          saveDraft, textNotificationcount, textviewToolbarItem1, textviewToolbarItem2, title,
          toolBar);
    }
    // Only reached through a break, so id holds the failing lookup's ID. It is converted to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
