/*
 * Binds the item_chat_block_user layout, whose root is a RelativeLayout holding an image view and
 * a text view found by id. inflate builds the tree and hands its root to bind. bind looks up
 * chat_user_image and then chat_username, throwing with the resource name of whichever is missing
 * first. Otherwise it returns an instance holding the two children and the root.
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

public final class ItemChatBlockUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatUserImage;

  @NonNull
  public final TextView chatUsername;

  /**
   * Refers to the same RelativeLayout object as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final RelativeLayout container;

  private ItemChatBlockUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatUserImage, @NonNull TextView chatUsername,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.chatUserImage = chatUserImage;
    this.chatUsername = chatUsername;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_block_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBlockUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chat_user_image;
      ImageView chatUserImage = ViewBindings.findChildViewById(rootView, id);
      if (chatUserImage == null) {
        break missingId;
      }

      id = R.id.chat_username;
      TextView chatUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatUsername == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself; the cast throws
      // ClassCastException, not the missing-view error, if the inflated root is not a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemChatBlockUserBinding((RelativeLayout) rootView, chatUserImage, chatUsername,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
