/*
 * Gives typed access to the views of a chat header layout with a RelativeLayout root. The views
 * are back, new chat, plus and settings icons, a title, create and edit texts, a create counter
 * with its container, and a divider. inflate builds R.layout.layout_chat_custom_header and hands
 * the root to bind. bind resolves ten child ids one after another and stops at the first missing
 * one with a NullPointerException that names it. The fields are final and set only in the private
 * constructor, so they refer to the views found during that single bind call.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class LayoutChatCustomHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatCreateContainer;

  @NonNull
  public final TextView chatCreateCount;

  @NonNull
  public final TextView customCountCreateTv;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icNewChat;

  @NonNull
  public final ImageView icPlus;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final TextView textviewCreate;

  @NonNull
  public final TextView textviewEdit;

  @NonNull
  public final TextView title;

  /**
   * Refers to the root view itself, not to a child; bind fills it by casting the root, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final View viewToolbarDivider;

  private LayoutChatCustomHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatCreateContainer, @NonNull TextView chatCreateCount,
      @NonNull TextView customCountCreateTv, @NonNull ImageView icBack,
      @NonNull ImageView icNewChat, @NonNull ImageView icPlus, @NonNull ImageView icSettings,
      @NonNull TextView textviewCreate, @NonNull TextView textviewEdit, @NonNull TextView title,
      @NonNull RelativeLayout toolBar, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.chatCreateContainer = chatCreateContainer;
    this.chatCreateCount = chatCreateCount;
    this.customCountCreateTv = customCountCreateTv;
    this.icBack = icBack;
    this.icNewChat = icNewChat;
    this.icPlus = icPlus;
    this.icSettings = icSettings;
    this.textviewCreate = textviewCreate;
    this.textviewEdit = textviewEdit;
    this.title = title;
    this.toolBar = toolBar;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatCustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatCustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // the inflater from adding the view itself.
    View root = inflater.inflate(R.layout.layout_chat_custom_header, parent, false);
    // Attaching is done here by hand, so a true flag with a null parent fails on addView rather
    // than inside the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatCustomHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup jumps past the constructor with id still holding the id being searched.
    // For example, if ic_back is absent, the first three lookups succeed, id is R.id.ic_back at
    // the break, and the message ends with that id's resource name.
    missingId: {
      id = R.id.chat_create_container;
      LinearLayout chatCreateContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatCreateContainer == null) {
        break missingId;
      }

      id = R.id.chat_create_count;
      TextView chatCreateCount = ViewBindings.findChildViewById(rootView, id);
      if (chatCreateCount == null) {
        break missingId;
      }

      id = R.id.custom_count_create_tv;
      TextView customCountCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (customCountCreateTv == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_new_chat;
      ImageView icNewChat = ViewBindings.findChildViewById(rootView, id);
      if (icNewChat == null) {
        break missingId;
      }

      id = R.id.ic_plus;
      ImageView icPlus = ViewBindings.findChildViewById(rootView, id);
      if (icPlus == null) {
        break missingId;
      }

      id = R.id.ic_settings;
      ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.textview_create;
      TextView textviewCreate = ViewBindings.findChildViewById(rootView, id);
      if (textviewCreate == null) {
        break missingId;
      }

      id = R.id.textview_edit;
      TextView textviewEdit = ViewBindings.findChildViewById(rootView, id);
      if (textviewEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup and no change to id here, because the toolbar is the root itself. A later miss,
      // such as the divider, still reports its own id.
      RelativeLayout toolBar = (RelativeLayout) rootView;

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      return new LayoutChatCustomHeaderBinding((RelativeLayout) rootView, chatCreateContainer,
          chatCreateCount, customCountCreateTv, icBack, icNewChat, icPlus, icSettings,
          textviewCreate, textviewEdit, title, toolBar, viewToolbarDivider);
    }
    // getResourceName returns the package:type/entry form, so a missing title gives a name ending
    // in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
