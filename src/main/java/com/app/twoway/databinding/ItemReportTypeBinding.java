/*
 * Binds the report type row layout to two text views, one for the type's description and one for
 * its name. inflate creates the view tree, attaches it only on request, and hands the root to
 * bind. bind finds the description before the name and builds the holder only if both are present.
 * Otherwise it throws a NullPointerException that names the first id not found.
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

public final class ItemReportTypeBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewTypeDescription;

  @NonNull
  public final TextView textviewTypeName;

  private ItemReportTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewTypeDescription, @NonNull TextView textviewTypeName) {
    this.rootView = rootView;
    this.textviewTypeDescription = textviewTypeDescription;
    this.textviewTypeName = textviewTypeName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the view passed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.item_report_type, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTypeBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.textview_type_description;
      TextView textviewTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewTypeDescription == null) {
        // A missing description view stops the lookup before the name view is tried.
        break missingId;
      }

      id = R.id.textview_type_name;
      TextView textviewTypeName = ViewBindings.findChildViewById(rootView, id);
      if (textviewTypeName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ItemReportTypeBinding((LinearLayout) rootView, textviewTypeDescription,
          textviewTypeName);
    }
    // Example: if textview_type_name is absent, id was set to it just before the failed lookup, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
