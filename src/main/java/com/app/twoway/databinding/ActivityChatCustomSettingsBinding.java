/*
 * Gives typed access to the chat custom settings layout: a LinearLayout root with an included app
 * bar and a RelativeLayout row for blocking a user. inflate creates the layout, adds it to the
 * parent only when asked and passes the root to bind, which finds both children by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityChatCustomSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final RelativeLayout chatSettingsBlockUser;

  private ActivityChatCustomSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull RelativeLayout chatSettingsBlockUser) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chatSettingsBlockUser = chatSettingsBlockUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatCustomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatCustomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind works on the layout's own root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_custom_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatCustomSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The app bar is found and bound first, and a null lookup breaks out with id still set to the
    // missing view's id for the exception below.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      // Looked up only after the app bar has been bound, so a layout missing both views reports
      // app_bar.
      id = R.id.chat_settings_block_user;
      RelativeLayout chatSettingsBlockUser = ViewBindings.findChildViewById(rootView, id);
      if (chatSettingsBlockUser == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityChatCustomSettingsBinding((LinearLayout) rootView, binding_appBar,
          chatSettingsBlockUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
