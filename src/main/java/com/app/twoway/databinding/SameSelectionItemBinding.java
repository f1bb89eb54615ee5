/*
 * Binds the same_selection_item tree to one field, textSelection, under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind finds the text view by id and builds the
 * binding, or throws NullPointerException naming text_selection when it is absent.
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

public final class SameSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSelection;

  private SameSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textSelection) {
    this.rootView = rootView;
    this.textSelection = textSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SameSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SameSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it when asked to, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.same_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SameSelectionItemBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception below.
    int id;
    missingId: {
      // This is the only lookup, so text_selection is the only id the exception below can name.
      id = R.id.text_selection;
      TextView textSelection = ViewBindings.findChildViewById(rootView, id);
      if (textSelection == null) {
        break missingId;
      }

      // Reached only once textSelection was found; a root that is not a LinearLayout still throws
      // ClassCastException at this cast.
      return new SameSelectionItemBinding((LinearLayout) rootView, textSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
