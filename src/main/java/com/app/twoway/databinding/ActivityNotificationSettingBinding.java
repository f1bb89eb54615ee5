/*
 * Gives typed access to the notification-settings screen: an app bar, six divider includes and
 * eight on/off switches under a LinearLayout root. Both inflate methods end in bind, and bind can
 * also take a root that is already inflated. bind resolves every id once, up front. A layout that
 * lacks any listed id therefore fails when the binding is built, not when a field is first used.
 * The object only holds references, so reading a switch reads the live widget's current state.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and is
 * set exactly once from bind's lookups.
 */
public final class ActivityNotificationSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the single way callers reach the layout's
   * top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding of the included app bar rather than its raw view, so callers reach
   * the include's children through it.
   */
  @NonNull
  public final AppBarBinding appBar;

  /**
   * Each of the six divider fields wraps a separate include id with the same binding type.
   * Swapping two of their ids in the layout would silently swap the fields rather than fail.
   */
  @NonNull
  public final DividerListingLayoutBinding divider;

  @NonNull
  public final DividerListingLayoutBinding dividerDocument;

  @NonNull
  public final DividerListingLayoutBinding dividerFeedback;

  @NonNull
  public final DividerListingLayoutBinding dividerJournal;

  @NonNull
  public final DividerListingLayoutBinding dividerNewsletter;

  @NonNull
  public final DividerListingLayoutBinding dividerSurvey;

  /**
   * Switch fields point at the on-screen widgets themselves. Their checked state is whatever the
   * UI currently shows, with no copy kept here.
   */
  @NonNull
  public final Switch toggleDocument;

  @NonNull
  public final Switch toggleEvent;

  @NonNull
  public final Switch toggleFeedback;

  @NonNull
  public final Switch toggleGeneral;

  @NonNull
  public final Switch toggleJournal;

  @NonNull
  public final Switch toggleLocalNotification;

  @NonNull
  public final Switch toggleNewsletter;

  @NonNull
  public final Switch toggleSurvey;

  /**
   * Stores references only. Null checks have already happened in bind, which is the only caller.
   */
  private ActivityNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull DividerListingLayoutBinding divider,
      @NonNull DividerListingLayoutBinding dividerDocument,
      @NonNull DividerListingLayoutBinding dividerFeedback,
      @NonNull DividerListingLayoutBinding dividerJournal,
      @NonNull DividerListingLayoutBinding dividerNewsletter,
      @NonNull DividerListingLayoutBinding dividerSurvey, @NonNull Switch toggleDocument,
      @NonNull Switch toggleEvent, @NonNull Switch toggleFeedback, @NonNull Switch toggleGeneral,
      @NonNull Switch toggleJournal, @NonNull Switch toggleLocalNotification,
      @NonNull Switch toggleNewsletter, @NonNull Switch toggleSurvey) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.dividerDocument = dividerDocument;
    this.dividerFeedback = dividerFeedback;
    this.dividerJournal = dividerJournal;
    this.dividerNewsletter = dividerNewsletter;
    this.dividerSurvey = dividerSurvey;
    this.toggleDocument = toggleDocument;
    this.toggleEvent = toggleEvent;
    this.toggleFeedback = toggleFeedback;
    this.toggleGeneral = toggleGeneral;
    this.toggleJournal = toggleJournal;
    this.toggleLocalNotification = toggleLocalNotification;
    this.toggleNewsletter = toggleNewsletter;
    this.toggleSurvey = toggleSurvey;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's XML layout parameters. The caller must
   * supply them when it later adds the view to a container.
   */
  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters are built from it. Attaching is left to
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so the bound object references the same views now placed in the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView in a fixed order. It returns a binding only when
   * all fifteen are found and otherwise throws naming the missing id.
   */
  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The found include root is handed to the include's own binding so its children become typed
      // fields too.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // Lookup order decides which id is reported. If both divider_document and toggle_survey are
      // absent, the error names divider_document because it is checked earlier.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerListingLayoutBinding binding_divider = DividerListingLayoutBinding.bind(divider);

      id = R.id.divider_document;
      View dividerDocument = ViewBindings.findChildViewById(rootView, id);
      if (dividerDocument == null) {
        break missingId;
      }
      DividerListingLayoutBinding binding_dividerDocument = DividerListingLayoutBinding.bind(dividerDocument);

      id = R.id.divider_feedback;
      View dividerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (dividerFeedback == null) {
        break missingId;
      }
      DividerListingLayoutBinding binding_dividerFeedback = DividerListingLayoutBinding.bind(dividerFeedback);

      id = R.id.divider_journal;
      View dividerJournal = ViewBindings.findChildViewById(rootView, id);
      if (dividerJournal == null) {
        break missingId;
      }
      DividerListingLayoutBinding binding_dividerJournal = DividerListingLayoutBinding.bind(dividerJournal);

      id = R.id.divider_newsletter;
      View dividerNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (dividerNewsletter == null) {
        break missingId;
      }
      DividerListingLayoutBinding binding_dividerNewsletter = DividerListingLayoutBinding.bind(dividerNewsletter);

      id = R.id.divider_survey;
      View dividerSurvey = ViewBindings.findChildViewById(rootView, id);
      if (dividerSurvey == null) {
        break missingId;
      }
      DividerListingLayoutBinding binding_dividerSurvey = DividerListingLayoutBinding.bind(dividerSurvey);

      id = R.id.toggle_document;
      // The generic lookup casts to the declared type on assignment. A view carrying this id that
      // is not a Switch raises ClassCastException instead of being reported as missing.
      Switch toggleDocument = ViewBindings.findChildViewById(rootView, id);
      if (toggleDocument == null) {
        break missingId;
      }

      id = R.id.toggle_event;
      Switch toggleEvent = ViewBindings.findChildViewById(rootView, id);
      if (toggleEvent == null) {
        break missingId;
      }

      id = R.id.toggle_feedback;
      Switch toggleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (toggleFeedback == null) {
        break missingId;
      }

      id = R.id.toggle_general;
      Switch toggleGeneral = ViewBindings.findChildViewById(rootView, id);
      if (toggleGeneral == null) {
        break missingId;
      }

      id = R.id.toggle_journal;
      Switch toggleJournal = ViewBindings.findChildViewById(rootView, id);
      if (toggleJournal == null) {
        break missingId;
      }

      id = R.id.toggle_local_notification;
      Switch toggleLocalNotification = ViewBindings.findChildViewById(rootView, id);
      if (toggleLocalNotification == null) {
        break missingId;
      }

      id = R.id.toggle_newsletter;
      Switch toggleNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (toggleNewsletter == null) {
        break missingId;
      }

      id = R.id.toggle_survey;
      Switch toggleSurvey = ViewBindings.findChildViewById(rootView, id);
      if (toggleSurvey == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException here, but only after every child lookup has succeeded.
      return new ActivityNotificationSettingBinding((LinearLayout) rootView, binding_appBar,
          binding_divider, binding_dividerDocument, binding_dividerFeedback, binding_dividerJournal,
          binding_dividerNewsletter, binding_dividerSurvey, toggleDocument, toggleEvent,
          toggleFeedback, toggleGeneral, toggleJournal, toggleLocalNotification, toggleNewsletter,
          toggleSurvey);
    }
    // id still holds the last id assigned before the break, which is the one that failed.
    // getResourceName turns it into the package:id/entry form, so a failure at toggle_event
    // reports an entry of toggle_event.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
