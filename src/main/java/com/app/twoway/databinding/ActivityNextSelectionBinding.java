/*
 * Binds the activity_next_selection layout: a LinearLayout root holding an included app bar and a
 * ListView. The inflate overloads create the tree and pass its root to bind. bind resolves the app
 * bar, wraps it in its own binding, then finds the list and constructs the object only if both
 * lookups succeed.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityNextSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ListView selectionList;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ActivityNextSelectionBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull ListView selectionList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.selectionList = selectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNextSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNextSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root that bind expects. An
    // attachToParent of true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_next_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNextSelectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Only the included layout's root View is fetched here. AppBarBinding.bind then resolves its
      // inner views, and any exception from it propagates before selection_list is looked up.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.selection_list;
      // Any ListView subclass with this id passes. A view of another type throws
      // ClassCastException rather than reaching the missing-id path.
      ListView selectionList = ViewBindings.findChildViewById(rootView, id);
      if (selectionList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws even though both children were found.
      return new ActivityNextSelectionBinding((LinearLayout) rootView, binding_appBar, selectionList);
    }
    // With two lookups, id is either R.id.app_bar or R.id.selection_list here, whichever failed
    // first, and it is reported as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
