/*
 * Binds the contact-selection layout to three typed references: an app bar wrapped in
 * AppBarBinding, an ExpandableListView and a ProgressBar. Callers use either inflate overload, or
 * bind when they already hold an inflated root. bind checks the children in a fixed order and
 * stops at the first one absent. It returns a fully populated instance or throws a
 * NullPointerException naming the missing id, never a partial binding.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityContactSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Typed as ExpandableListView; if the view under this id is some other class, the assignment in
   * bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ExpandableListView expandableListviewSelection;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Every argument is a view already located by bind, so the constructor only stores them without
   * checking.
   */
  private ActivityContactSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull ExpandableListView expandableListviewSelection,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.expandableListviewSelection = expandableListviewSelection;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own LinearLayout root, which bind casts;
    // the manual addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Binding the app bar happens before the later lookups, so a failure inside
      // AppBarBinding.bind is raised before the list or progress bar is checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.expandable_listview_selection;
      ExpandableListView expandableListviewSelection = ViewBindings.findChildViewById(rootView, id);
      if (expandableListviewSelection == null) {
        break missingId;
      }

      // Example: if both expandable_listview_selection and progress_bar are absent, the block
      // exits at the list lookup, so only the list's id is reported and progress_bar is never
      // searched.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. The cast needs the layout root to
      // be a LinearLayout.
      return new ActivityContactSelectionBinding((LinearLayout) rootView, binding_appBar,
          expandableListviewSelection, progressBar);
    }
    // The label block ends here only through a break, so id always names a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
