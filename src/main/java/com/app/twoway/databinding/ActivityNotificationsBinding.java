/*
 * Gives typed access to the notifications list screen: an app bar include, a loading ProgressBar,
 * the RecyclerView of notifications and an empty-state TextView. The LinearLayout root is exposed
 * twice, through getRoot and through a public rootView field. Both refer to the same object
 * because bind takes each from the view it was given, with no lookup. Inflating ends in bind,
 * which checks the three child views and the include in order and throws naming the first missing
 * one.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ProgressBar progressBarLoader;

  @NonNull
  public final RecyclerView recyclerViewNotifications;

  /**
   * Set from the root passed to bind, not from a child lookup, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textNoNotification;

  private ActivityNotificationsBinding(@NonNull LinearLayout rootView_, @NonNull AppBarBinding appBar,
      @NonNull ProgressBar progressBarLoader, @NonNull RecyclerView recyclerViewNotifications,
      @NonNull LinearLayout rootView, @NonNull TextView textNoNotification) {
    this.rootView_ = rootView_;
    this.appBar = appBar;
    this.progressBarLoader = progressBarLoader;
    this.recyclerViewNotifications = recyclerViewNotifications;
    this.rootView = rootView;
    this.textNoNotification = textNoNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wraps the included app bar in its own binding so its children are reachable as fields.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.progress_bar_loader;
      ProgressBar progressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoader == null) {
        break missingId;
      }

      id = R.id.recycler_view_notifications;
      RecyclerView recyclerViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotifications == null) {
        break missingId;
      }

      // No search is made for this view: it is the root cast once more. A root that is not a
      // LinearLayout throws ClassCastException here, before text_no_notification is looked up.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // Checked last, so a layout missing both this and progress_bar_loader reports
      // progress_bar_loader.
      id = R.id.text_no_notification;
      TextView textNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (textNoNotification == null) {
        break missingId;
      }

      // The first argument and rootView_ are casts of the same object, which is what makes getRoot
      // and the public field agree.
      return new ActivityNotificationsBinding((LinearLayout) rootView, binding_appBar,
          progressBarLoader, recyclerViewNotifications, rootView_, textNoNotification);
    }
    // id names the lookup that broke out, and it is turned into the package:id/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
