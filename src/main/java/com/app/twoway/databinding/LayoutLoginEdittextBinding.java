/*
 * Wraps the login edit-text layout, a TextInputLayout root holding one EditText, so callers reach
 * that field through a typed final field instead of repeated lookups. Both inflate overloads end
 * in bind, which finds the EditText by id under the root and builds the binding, and getRoot hands
 * back the TextInputLayout for placing in a parent.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutLoginEdittextBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final EditText edittextUsername;

  private LayoutLoginEdittextBinding(@NonNull TextInputLayout rootView,
      @NonNull EditText edittextUsername) {
    this.rootView = rootView;
    this.edittextUsername = edittextUsername;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: the parent only supplies layout params, and attaching happens
    // below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginEdittextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // The id is set before the lookup, so if the EditText is absent the exception names it, with
      // a resource name ending in id/edittext_username.
      id = R.id.edittext_username;
      EditText edittextUsername = ViewBindings.findChildViewById(rootView, id);
      if (edittextUsername == null) {
        break missingId;
      }

      return new LayoutLoginEdittextBinding((TextInputLayout) rootView, edittextUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
