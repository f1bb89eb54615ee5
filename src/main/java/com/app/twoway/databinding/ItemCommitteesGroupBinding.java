/*
 * Binds the item_committees_group layout, giving one CircleImageView and three text views under a
 * LinearLayout root as public final fields. inflate builds the tree from the layout and passes its
 * root to bind. bind resolves board_image_view, email, members_textview and name in that order and
 * throws on the first gap. Otherwise it returns an instance that callers reuse instead of calling
 * findViewById.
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

public final class ItemCommitteesGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView boardImageView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView membersTextview;

  @NonNull
  public final TextView name;

  private ItemCommitteesGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView boardImageView, @NonNull TextView email,
      @NonNull TextView membersTextview, @NonNull TextView name) {
    this.rootView = rootView;
    this.boardImageView = boardImageView;
    this.email = email;
    this.membersTextview = membersTextview;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitteesGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitteesGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater; when it is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_committees_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitteesGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup share one exit: each step assigns id before
    // searching, so after a break id names the view that was missing, and the code after the block
    // turns it into a message.
    missingId: {
      id = R.id.board_image_view;
      CircleImageView boardImageView = ViewBindings.findChildViewById(rootView, id);
      if (boardImageView == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.members_textview;
      TextView membersTextview = ViewBindings.findChildViewById(rootView, id);
      if (membersTextview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemCommitteesGroupBinding((LinearLayout) rootView, boardImageView, email,
          membersTextview, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException whichever view is missing, so a caller catching a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
