/*
 * Binds a labelled edit-item layout under a LinearLayout root: a display label, an EditText, a
 * container LinearLayout and mendatoryView. Both inflate overloads finish in bind, which also
 * accepts views inflated by other code. bind resolves the four ids in turn and either returns a
 * holder of non-null views or throws for the first missing one.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class TextEditItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final EditText itemEditText;

  @NonNull
  public final LinearLayout layoutBoxContainer;

  @NonNull
  public final TextView mendatoryView;

  private TextEditItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView displayName,
      @NonNull EditText itemEditText, @NonNull LinearLayout layoutBoxContainer,
      @NonNull TextView mendatoryView) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.itemEditText = itemEditText;
    this.layoutBoxContainer = layoutBoxContainer;
    this.mendatoryView = mendatoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.text_edit_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEditItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      TextView displayName = ViewBindings.findChildViewById(rootView, R.id.display_name);
      if (displayName == null) {
        id = R.id.display_name;
        break missingId;
      }

      // display_name is checked before item_edit_text, so a layout lacking both reports
      // display_name.
      EditText itemEditText = ViewBindings.findChildViewById(rootView, R.id.item_edit_text);
      if (itemEditText == null) {
        id = R.id.item_edit_text;
        break missingId;
      }

      LinearLayout layoutBoxContainer = ViewBindings.findChildViewById(rootView, R.id.layout_box_container);
      if (layoutBoxContainer == null) {
        id = R.id.layout_box_container;
        break missingId;
      }

      TextView mendatoryView = ViewBindings.findChildViewById(rootView, R.id.mendatory_view);
      if (mendatoryView == null) {
        id = R.id.mendatory_view;
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new TextEditItemLayoutBinding((LinearLayout) rootView, displayName, itemEditText,
          layoutBoxContainer, mendatoryView);
    }
    // For a missing edit text the message ends with a full name such as
    // "com.app.twoway:id/item_edit_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
