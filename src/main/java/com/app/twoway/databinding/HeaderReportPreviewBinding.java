/*
 * Gives typed access to the header_report_preview layout: bind finds eight required child views by
 * id, and the private constructor keeps them with the root LinearLayout in final fields. inflate
 * creates the tree, optionally attaches it, then hands it to bind, so both construction paths
 * share the same checks and failure message.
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

public final class HeaderReportPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final FrameLayout previewImageLayout;

  @NonNull
  public final TextView reportFeedbackCount;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final TextView reportSavedDate;

  @NonNull
  public final TextView reportSubmittedDate;

  @NonNull
  public final TextView textPageindicator;

  @NonNull
  public final ViewPager viewPager;

  private HeaderReportPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView displayName,
      @NonNull FrameLayout previewImageLayout, @NonNull TextView reportFeedbackCount,
      @NonNull TextView reportName, @NonNull TextView reportSavedDate,
      @NonNull TextView reportSubmittedDate, @NonNull TextView textPageindicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.previewImageLayout = previewImageLayout;
    this.reportFeedbackCount = reportFeedbackCount;
    this.reportName = reportName;
    this.reportSavedDate = reportSavedDate;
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
  public static HeaderReportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps inflate
    // returning that root instead of parent, which is what bind expects.
    View root = inflater.inflate(R.layout.header_report_preview, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReportPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup: id is updated before each
    // search, so it names the first absent view. Example: if preview_image_layout is missing, id
    // is R.id.preview_image_layout and the remaining six views are not looked up.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.preview_image_layout;
      FrameLayout previewImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewImageLayout == null) {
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

      // Reached only when all eight lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is another type.
      return new HeaderReportPreviewBinding((LinearLayout) rootView, displayName, previewImageLayout,
          reportFeedbackCount, reportName, reportSavedDate, reportSubmittedDate, textPageindicator,
          viewPager);
    }
    // The resource name makes the message identify the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
