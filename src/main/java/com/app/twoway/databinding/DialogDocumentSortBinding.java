/*
 * Binds the dialog_document_sort layout. It holds a FrameLayout root, two TextViews, filterDate
 * and filterName, and a nested binding for the included layout_action_cancel view. Both inflate
 * overloads route to bind. bind looks up filter_date, filter_name and layout_action_cancel in that
 * order and wraps the last with LayoutUserActionTypeLargeBinding.bind. The first missing child
 * ends the process with a NullPointerException naming its ID.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class DialogDocumentSortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterDate;

  @NonNull
  public final TextView filterName;

  /**
   * Refers to the same object as rootView, because the container is the layout root.
   */
  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final LayoutUserActionTypeLargeBinding layoutActionCancel;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DialogDocumentSortBinding(@NonNull FrameLayout rootView, @NonNull TextView filterDate,
      @NonNull TextView filterName, @NonNull FrameLayout frameLayoutContainer,
      @NonNull LayoutUserActionTypeLargeBinding layoutActionCancel) {
    this.rootView = rootView;
    this.filterDate = filterDate;
    this.filterName = filterName;
    this.frameLayoutContainer = frameLayoutContainer;
    this.layoutActionCancel = layoutActionCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and the parent is used only for layout parameters. Attaching
    // happens next, only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_document_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early skips the return, so control falls to the error code with id still
    // set to the lookup that failed.
    missingId: {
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

      // No lookup is needed because the container is the root. A non-FrameLayout root throws
      // ClassCastException here.
      FrameLayout frameLayoutContainer = (FrameLayout) rootView;

      id = R.id.layout_action_cancel;
      View layoutActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionCancel == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
      // Its own failures pass through this method unchanged.
      LayoutUserActionTypeLargeBinding binding_layoutActionCancel = LayoutUserActionTypeLargeBinding.bind(layoutActionCancel);

      return new DialogDocumentSortBinding((FrameLayout) rootView, filterDate, filterName,
          frameLayoutContainer, binding_layoutActionCancel);
    }
    // Only a break reaches this point. The resource name makes the missing view identifiable in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
