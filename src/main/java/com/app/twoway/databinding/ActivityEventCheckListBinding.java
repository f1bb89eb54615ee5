/*
 * Binds the event checklist layout into one object: a LinearLayout root, a checklist app bar and a
 * FrameLayout. The inflate overloads build the view tree and pass it to bind. bind finds the app
 * bar first and wraps it in its own binding, then finds the container. It throws a
 * NullPointerException naming whichever id it fails to find first.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityEventCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarChecklistBinding appBar;

  /**
   * Held as a plain FrameLayout; nothing in this class places content into it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityEventCheckListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarChecklistBinding appBar, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by addView below, so a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_event_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventCheckListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar's own binding is built before fragment_container is looked up, so an error
      // from it surfaces first.
      AppBarChecklistBinding binding_appBar = AppBarChecklistBinding.bind(appBar);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and is checked only after both lookups succeed.
      return new ActivityEventCheckListBinding((LinearLayout) rootView, binding_appBar,
          fragmentContainer);
    }
    // id holds fragment_container if only that view was absent, otherwise app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
