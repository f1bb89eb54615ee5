/*
 * Binds a settings menu layout whose LinearLayout root holds seven SingleMenuItemView rows: block,
 * leave, members, message search, moderations, notification and unblock. inflate turns
 * R.layout.layout_custom_chat_settings_menu into views and passes the root to bind, which can also
 * be called on a root inflated elsewhere. All seven rows are required. A layout variant that drops
 * any of them, for example one without unblock, fails in bind instead of producing a binding with
 * a null row.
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
import com.sendbird.uikit.internal.ui.widgets.SingleMenuItemView;

public final class LayoutCustomChatSettingsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleMenuItemView block;

  @NonNull
  public final SingleMenuItemView leave;

  @NonNull
  public final SingleMenuItemView members;

  @NonNull
  public final SingleMenuItemView messageSearch;

  @NonNull
  public final SingleMenuItemView moderations;

  @NonNull
  public final SingleMenuItemView notification;

  @NonNull
  public final SingleMenuItemView unblock;

  private LayoutCustomChatSettingsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull SingleMenuItemView block, @NonNull SingleMenuItemView leave,
      @NonNull SingleMenuItemView members, @NonNull SingleMenuItemView messageSearch,
      @NonNull SingleMenuItemView moderations, @NonNull SingleMenuItemView notification,
      @NonNull SingleMenuItemView unblock) {
    this.rootView = rootView;
    this.block = block;
    this.leave = leave;
    this.members = members;
    this.messageSearch = messageSearch;
    this.moderations = moderations;
    this.notification = notification;
    this.unblock = unblock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomChatSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomChatSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment follows attachToParent alone, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_chat_settings_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomChatSettingsMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. With block and leave present but members missing, the checks
    // stop at the third, id is left as R.id.members, and the remaining four rows are never
    // searched.
    missingId: {
      id = R.id.block;
      SingleMenuItemView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.leave;
      SingleMenuItemView leave = ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.members;
      SingleMenuItemView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.messageSearch;
      SingleMenuItemView messageSearch = ViewBindings.findChildViewById(rootView, id);
      if (messageSearch == null) {
        break missingId;
      }

      id = R.id.moderations;
      SingleMenuItemView moderations = ViewBindings.findChildViewById(rootView, id);
      if (moderations == null) {
        break missingId;
      }

      id = R.id.notification;
      SingleMenuItemView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.unblock;
      SingleMenuItemView unblock = ViewBindings.findChildViewById(rootView, id);
      if (unblock == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind throws ClassCastException for a root of
      // another type, even if all seven rows were found.
      return new LayoutCustomChatSettingsMenuBinding((LinearLayout) rootView, block, leave, members,
          messageSearch, moderations, notification, unblock);
    }
    // Only reached through a break, so id holds the id of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
