/*
 * Connects the recent_search_item_layout tree to two fields under a LinearLayout root: a cross
 * ImageView and a name TextView. Either inflate overload produces the tree and forwards it to
 * bind. bind finds both children in order and builds the binding only when both exist; otherwise
 * it throws a NullPointerException with the missing view's resource name.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class RecentSearchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recentSearchCrossImage;

  @NonNull
  public final TextView recentSearchName;

  private RecentSearchItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recentSearchCrossImage, @NonNull TextView recentSearchName) {
    this.rootView = rootView;
    this.recentSearchCrossImage = recentSearchCrossImage;
    this.recentSearchName = recentSearchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly. When attachToParent is true, addView adds it,
    // and that call throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.recent_search_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // The cross image is looked up first, so its id is the one reported when both children are
      // missing.
      id = R.id.recent_search_cross_image;
      ImageView recentSearchCrossImage = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchCrossImage == null) {
        break missingId;
      }

      id = R.id.recent_search_name;
      TextView recentSearchName = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException even
      // though both children were found.
      return new RecentSearchItemLayoutBinding((LinearLayout) rootView, recentSearchCrossImage,
          recentSearchName);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
