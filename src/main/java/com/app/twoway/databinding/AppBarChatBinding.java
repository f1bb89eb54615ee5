/*
 * Holds typed references to the views of the app_bar_chat layout, whose root is a RelativeLayout.
 * inflate creates the hierarchy and calls bind. bind finds three child views and a divider by ID,
 * and reuses the root as toolBar. A missing view makes bind throw a NullPointerException naming
 * its ID.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class AppBarChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatMember;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout toolBar;

  /**
   * Declared as a plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewToolbarDivider;

  private AppBarChatBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatMember,
      @NonNull TextView chatTitle, @NonNull ImageView icBack, @NonNull RelativeLayout toolBar,
      @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.chatMember = chatMember;
    this.chatTitle = chatTitle;
    this.icBack = icBack;
    this.toolBar = toolBar;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   * Inflating with attachToRoot false keeps the returned view the layout's own root.
   */
  @NonNull
  public static AppBarChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view, whose ID is left in id.
   */
  @NonNull
  public static AppBarChatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.chat_member;
      TextView chatMember = ViewBindings.findChildViewById(rootView, id);
      if (chatMember == null) {
        break missingId;
      }

      id = R.id.chat_title;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // The root cast happens before the divider lookup. If the root is not a RelativeLayout,
      // ClassCastException is thrown even when the divider is also missing.
      RelativeLayout toolBar = (RelativeLayout) rootView;

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      return new AppBarChatBinding((RelativeLayout) rootView, chatMember, chatTitle, icBack, toolBar,
          viewToolbarDivider);
    }
    // Only reached through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
