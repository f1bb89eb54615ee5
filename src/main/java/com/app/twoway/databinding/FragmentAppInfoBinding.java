/*
 * Binds the app info screen: a LinearLayout root with an app bar and nine text views, identified
 * as about, settings, feedback, disclaimer, what's new, logout, version, build number and a bottom
 * label. Callers either inflate the layout or pass an existing root to bind. bind resolves the app
 * bar first through AppBarBinding and then each text view by ID. All ten children are checked in
 * the order of the constructor's parameters, the first one not found stops the search, and the
 * returned object keeps only the resolved references.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FragmentAppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView bottomLayout;

  @NonNull
  public final TextView buildNumber;

  @NonNull
  public final TextView txtviewAbout2way;

  @NonNull
  public final TextView txtviewAppFeedback;

  @NonNull
  public final TextView txtviewDisclaimer;

  @NonNull
  public final TextView txtviewLogout;

  @NonNull
  public final TextView txtviewSettings;

  @NonNull
  public final TextView txtviewWhatsNew;

  @NonNull
  public final TextView version;

  private FragmentAppInfoBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull TextView bottomLayout, @NonNull TextView buildNumber,
      @NonNull TextView txtviewAbout2way, @NonNull TextView txtviewAppFeedback,
      @NonNull TextView txtviewDisclaimer, @NonNull TextView txtviewLogout,
      @NonNull TextView txtviewSettings, @NonNull TextView txtviewWhatsNew,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.buildNumber = buildNumber;
    this.txtviewAbout2way = txtviewAbout2way;
    this.txtviewAppFeedback = txtviewAppFeedback;
    this.txtviewDisclaimer = txtviewDisclaimer;
    this.txtviewLogout = txtviewLogout;
    this.txtviewSettings = txtviewSettings;
    this.txtviewWhatsNew = txtviewWhatsNew;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the new root rather than parent. The root is then
    // added when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that was being
    // searched for. For instance, if txtview_logout is missing, the lookups for settings, what's
    // new and version never run and the message names txtview_logout.
    missingId: {
      id = R.id.app_bar;
      View app_bar_view = ViewBindings.findChildViewById(rootView, id);
      if (app_bar_view == null) {
        break missingId;
      }
      // The nested app bar binding is built before the remaining text views are checked. Any
      // exception from AppBarBinding.bind therefore propagates ahead of a missing-ID error for a
      // later view.
      AppBarBinding binding_appBar = AppBarBinding.bind(app_bar_view);

      id = R.id.bottom_layout;
      TextView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.build_number;
      TextView buildNumber = ViewBindings.findChildViewById(rootView, id);
      if (buildNumber == null) {
        break missingId;
      }

      id = R.id.txtview_about_2way;
      TextView txtviewAbout2way = ViewBindings.findChildViewById(rootView, id);
      if (txtviewAbout2way == null) {
        break missingId;
      }

      id = R.id.txtview_app_feedback;
      TextView txtviewAppFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtviewAppFeedback == null) {
        break missingId;
      }

      id = R.id.txtview_disclaimer;
      TextView txtviewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtviewDisclaimer == null) {
        break missingId;
      }

      id = R.id.txtview_logout;
      TextView txtviewLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtviewLogout == null) {
        break missingId;
      }

      id = R.id.txtview_settings;
      TextView txtviewSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtviewSettings == null) {
        break missingId;
      }

      id = R.id.txtview_whats_new;
      TextView txtviewWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (txtviewWhatsNew == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentAppInfoBinding((LinearLayout) rootView, binding_appBar, bottomLayout,
          buildNumber, txtviewAbout2way, txtviewAppFeedback, txtviewDisclaimer, txtviewLogout,
          txtviewSettings, txtviewWhatsNew, version);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
