/*
 * Binds the header_report_data layout: inflate builds the view tree, bind resolves ten child views
 * by id, and the private constructor stores them in public final fields alongside the root. All
 * ten are required, so a layout lacking any of them makes bind throw rather than return a binding
 * with gaps. Fields are assigned once and never reassigned, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.twoway.R;

public final class HeaderReportDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView reportFeedbackCount;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final TextView reportSavedDate;

  @NonNull
  public final TextView reportStatus;

  @NonNull
  public final TextView reportSubmittedDate;

  @NonNull
  public final TextView textPageindicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; the
   * constructor stores references without checking them again.
   */
  private HeaderReportDataBinding(@NonNull LinearLayout rootView, @NonNull TextView displayName,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView reportFeedbackCount, @NonNull TextView reportName,
      @NonNull TextView reportSavedDate, @NonNull TextView reportStatus,
      @NonNull TextView reportSubmittedDate, @NonNull TextView textPageindicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.reportFeedbackCount = reportFeedbackCount;
    this.reportName = reportName;
    this.reportSavedDate = reportSavedDate;
    this.reportStatus = reportStatus;
    this.reportSubmittedDate = reportSubmittedDate;
    this.textPageindicator = textPageindicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReportDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // then casts to LinearLayout; adding it to the parent is done separately below.
    View root = inflater.inflate(R.layout.header_report_data, parent, false);
    // parent may be null only when attachToParent is false, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReportDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the first missing view and
    // lookups stop there. Example: if report_status is absent, the six views before it are found,
    // id becomes R.id.report_status, and report_submitted_date onward are never searched.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // This LinearLayout is a descendant found by id, a different view from the root LinearLayout
      // returned by getRoot.
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.report_feedback_count;
      TextView reportFeedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (reportFeedbackCount == null) {
        break missingId;
      }

      id = R.id.report_name;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      id = R.id.report_saved_date;
      TextView reportSavedDate = ViewBindings.findChildViewById(rootView, id);
      if (reportSavedDate == null) {
        break missingId;
      }

      id = R.id.report_status;
      TextView reportStatus = ViewBindings.findChildViewById(rootView, id);
      if (reportStatus == null) {
        break missingId;
      }

      id = R.id.report_submitted_date;
      TextView reportSubmittedDate = ViewBindings.findChildViewById(rootView, id);
      if (reportSubmittedDate == null) {
        break missingId;
      }

      id = R.id.text_pageindicator;
      TextView textPageindicator = ViewBindings.findChildViewById(rootView, id);
      if (textPageindicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout fails with ClassCastException
      // only after all ten lookups have succeeded.
      return new HeaderReportDataBinding((LinearLayout) rootView, displayName, frameLayout,
          linearLayout, reportFeedbackCount, reportName, reportSavedDate, reportStatus,
          reportSubmittedDate, textPageindicator, viewPager);
    }
    // Reached only through a break, so id always holds a layout id that getResourceName can turn
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
