/*
 * Binds the header_search_view layout: bind finds three required children by id and reuses the
 * root LinearLayout as linearLayoutSearch, then the private constructor stores all of them in
 * final fields. Both inflate overloads lead to bind, so every instance has passed the same null
 * checks. getRoot and linearLayoutSearch return the same object.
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

public final class HeaderSearchViewBinding implements ViewBinding {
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

  private HeaderSearchViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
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
  public static HeaderSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; when attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.header_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the throw below names the first missing view, for
    // example R.id.img_view_cross when only that one is absent.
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

      // No lookup here: the root is reused by cast, so this field cannot be missing, and a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout linearLayoutSearch = (LinearLayout) rootView;

      return new HeaderSearchViewBinding((LinearLayout) rootView, cancelText, editTextSearch,
          imgViewCross, linearLayoutSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
