/*
 * Binds the header_contacts layout. Its LinearLayout root is exposed both by getRoot and as
 * headerView, and it has one required text view with id letter. inflate creates the tree and
 * forwards it to bind. bind casts the root first, then looks up letter and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class HeaderContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView letter;

  private HeaderContactsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerView, @NonNull TextView letter) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.letter = letter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.header_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderContactsBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a non-LinearLayout root fails with ClassCastException
    // whether or not letter exists. headerView is the root itself because findChildViewById never
    // matches rootView.
    LinearLayout headerView = (LinearLayout) rootView;

    int id;
    // Only one lookup is made here, so a break always reports the letter id.
    missingId: {
      id = R.id.letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      return new HeaderContactsBinding((LinearLayout) rootView, headerView, letter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
