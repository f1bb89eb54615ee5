/*
 * Binds the views of the fragment_favourites layout: an app bar, an empty-state text, a progress
 * bar and a RecyclerView. inflate builds the tree and calls bind, which finds these four children
 * in order and wraps the app bar in its own binding before constructing this object. A missing
 * child makes bind throw with the name of the first id it could not find.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FragmentFavouritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The list container for this screen; the binding sets no layout manager or adapter on it, so
   * the caller must set both.
   */
  @NonNull
  public final RecyclerView recyclerviewFavourites;

  private FragmentFavouritesBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull TextView emptyView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerviewFavourites) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.recyclerviewFavourites = recyclerviewFavourites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given and attaches by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id always holds the view being looked up, so an absent recyclerview_favourites, found last,
    // is reported only after the other three have been found.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_favourites;
      RecyclerView recyclerviewFavourites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFavourites == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for this cast.
      return new FragmentFavouritesBinding((LinearLayout) rootView, binding_appBar, emptyView,
          progressBar, recyclerviewFavourites);
    }
    // getResourceName converts the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
