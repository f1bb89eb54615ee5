/*
 * Maps the report details layout onto typed fields; one of them, appBar, is a nested binding for
 * an included sub-layout. The inflate overloads build the tree and pass its root to bind, which
 * can also be called on any root already inflated from this layout. bind checks seven ids in order
 * and builds the binding only when all are found; otherwise it throws, naming the first missing
 * one.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.EditScrollView;

public final class ActivityReportDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final CardView parentPreviewMyReport;

  @NonNull
  public final TextView previewMyReport;

  @NonNull
  public final EditScrollView reportAttributeContainer;

  @NonNull
  public final TextView reportDescription;

  @NonNull
  public final TextView reportName;

  /**
   * Only bind calls this, and only with values it has found, so the non-null annotations on the
   * fields hold for every instance.
   */
  private ActivityReportDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout layoutContainer, @NonNull CardView parentPreviewMyReport,
      @NonNull TextView previewMyReport, @NonNull EditScrollView reportAttributeContainer,
      @NonNull TextView reportDescription, @NonNull TextView reportName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutContainer = layoutContainer;
    this.parentPreviewMyReport = parentPreviewMyReport;
    this.previewMyReport = previewMyReport;
    this.reportAttributeContainer = reportAttributeContainer;
    this.reportDescription = reportDescription;
    this.reportName = reportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent for layout params. Attaching,
    // when asked for, happens just below and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built from the include's root before the next lookup. The remaining
      // ids are then looked up from the outer root, not from inside the include.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.parent_preview_my_report;
      CardView parentPreviewMyReport = ViewBindings.findChildViewById(rootView, id);
      if (parentPreviewMyReport == null) {
        break missingId;
      }

      id = R.id.preview_my_report;
      TextView previewMyReport = ViewBindings.findChildViewById(rootView, id);
      if (previewMyReport == null) {
        break missingId;
      }

      id = R.id.report_attribute_container;
      // findChildViewById is generic, so its result is typed by the declared local; a view of
      // another class under this id would fail with a cast error here.
      EditScrollView reportAttributeContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportAttributeContainer == null) {
        break missingId;
      }

      id = R.id.report_description;
      TextView reportDescription = ViewBindings.findChildViewById(rootView, id);
      if (reportDescription == null) {
        break missingId;
      }

      id = R.id.report_name;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      return new ActivityReportDetailsBinding((LinearLayout) rootView, binding_appBar,
          layoutContainer, parentPreviewMyReport, previewMyReport, reportAttributeContainer,
          reportDescription, reportName);
    }
    // id names the first missing view in lookup order, which starts with app_bar and ends with
    // report_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
