/*
 * Holds typed references to the root and three child views of the item_board_staff_v3 layout, so
 * callers read fields instead of repeating id lookups. Both inflate overloads build the tree from
 * that layout and pass its root to bind. bind finds each child by id in a fixed order, then either
 * wraps them in a new instance or throws an exception naming the first id it could not find. Since
 * the constructor is private, bind is where every instance comes from.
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
import com.app.twoway.views.CircleImageView;

public final class ItemBoardStaffV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView boardImageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  private ItemBoardStaffV3Binding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView boardImageView, @NonNull TextView name,
      @NonNull TextView position) {
    this.rootView = rootView;
    this.boardImageView = boardImageView;
    this.name = name;
    this.position = position;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardStaffV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardStaffV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the
    // parent, while the addView below does the attaching; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_board_staff_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardStaffV3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.board_image_view;
      CircleImageView boardImageView = ViewBindings.findChildViewById(rootView, id);
      if (boardImageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      return new ItemBoardStaffV3Binding((LinearLayout) rootView, boardImageView, name, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
