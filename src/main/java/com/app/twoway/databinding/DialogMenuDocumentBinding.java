/*
 * Gives typed access to three TextView children of the dialog_menu_document layout, whose root is
 * a LinearLayout. Both inflate overloads inflate the layout and end in bind, which finds each
 * child by id and builds the holder. bind can also wrap a view tree inflated elsewhere. All fields
 * are final and set only by the private constructor, so each instance keeps the views of one tree.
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

public final class DialogMenuDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterCancel;

  @NonNull
  public final TextView filterDate;

  @NonNull
  public final TextView filterName;

  private DialogMenuDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterCancel, @NonNull TextView filterDate,
      @NonNull TextView filterName) {
    this.rootView = rootView;
    this.filterCancel = filterCancel;
    this.filterDate = filterDate;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens on the
    // next lines, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_menu_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuDocumentBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups stop at the first miss, so only one id is reported: with filter_date and filter_name
    // both absent, the message names filter_date.
    missingId: {
      id = R.id.filter_cancel;
      TextView filterCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterCancel == null) {
        break missingId;
      }

      id = R.id.filter_date;
      TextView filterDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDate == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even if all three children
      // were found.
      return new DialogMenuDocumentBinding((LinearLayout) rootView, filterCancel, filterDate,
          filterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
