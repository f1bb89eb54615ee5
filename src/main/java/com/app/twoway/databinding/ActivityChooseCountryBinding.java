/*
 * Wraps the inflated country-choice layout so callers reach its app bar and list through typed
 * fields instead of repeated id lookups. Either inflate overload inflates the layout and passes
 * its root to bind. bind finds each required child by id, wraps the app bar through AppBarBinding,
 * and builds the object through the private constructor. A missing child ends in a
 * NullPointerException, so a returned instance always has every field filled.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityChooseCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to obtain an instance, and it reaches this constructor only
   * after every lookup succeeded.
   */
  private ActivityChooseCountryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached root whose layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs; parent still supplies layout params. Adding it below happens only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is bound before recycler_view is looked up, so any exception from
      // AppBarBinding.bind surfaces first.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityChooseCountryBinding((LinearLayout) rootView, binding_appBar,
          recyclerView);
    }
    // Example: with app_bar found but recycler_view absent, id still holds R.id.recycler_view, so
    // the message names that entry in package:id/recycler_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
