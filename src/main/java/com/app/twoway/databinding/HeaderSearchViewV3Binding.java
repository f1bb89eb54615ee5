/*
 * Wraps the header_search_view_v3 layout in typed fields: three children are found by id, and the
 * root LinearLayout serves both as getRoot and as linearLayoutSearch. Callers either inflate,
 * which creates the tree and optionally adds it to a parent before binding, or call bind on a tree
 * they already have. Both routes reach the private constructor only after every required view has
 * been found.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class HeaderSearchViewV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imgViewCross;

  @NonNull
  public final LinearLayout linearLayoutSearch;

  /**
   * Stores references as given; the null checks happen in bind, its only caller.
   */
  private HeaderSearchViewV3Binding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull EditText editTextSearch, @NonNull ImageView imgViewCross,
      @NonNull LinearLayout linearLayoutSearch) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.editTextSearch = editTextSearch;
    this.imgViewCross = imgViewCross;
    this.linearLayoutSearch = linearLayoutSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params, but attaching is left to the addView below so
    // that inflate returns the layout root.
    View root = inflater.inflate(R.layout.header_search_view_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchViewV3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null; for example a missing
    // edit_text_search leaves id at R.id.edit_text_search, and img_view_cross is never searched.
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.img_view_cross;
      ImageView imgViewCross = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCross == null) {
        break missingId;
      }

      LinearLayout linearLayoutSearch = (LinearLayout) rootView;

      return new HeaderSearchViewV3Binding((LinearLayout) rootView, cancelText, editTextSearch,
          imgViewCross, linearLayoutSearch);
    }
    // getResourceName gives the id's readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
