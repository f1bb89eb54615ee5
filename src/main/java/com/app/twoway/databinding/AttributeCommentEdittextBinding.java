/*
 * Keeps references to the four views of the attribute_comment_edittext layout: a display-name
 * label, an EditText, a LinearLayout box container and mendatoryView. The inflate methods create
 * the tree from that layout and delegate to bind. bind looks up each child id in order and either
 * builds the holder or throws with the name of the first absent id.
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

public final class AttributeCommentEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayName;

  /**
   * The editable field of this layout; it is the only EditText among the bound views.
   */
  @NonNull
  public final EditText itemEditText;

  /**
   * The box container here is a LinearLayout, while other attribute layouts bind the same
   * layout_box_container id as a RelativeLayout or FrameLayout, so its type depends on which
   * layout was inflated.
   */
  @NonNull
  public final LinearLayout layoutBoxContainer;

  @NonNull
  public final TextView mendatoryView;

  private AttributeCommentEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayName, @NonNull EditText itemEditText,
      @NonNull LinearLayout layoutBoxContainer, @NonNull TextView mendatoryView) {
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
  public static AttributeCommentEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttributeCommentEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout-parameter creation; attaching happens below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.attribute_comment_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttributeCommentEdittextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // A break leaves this block for the throw below; the return inside it is reached only when all
    // four lookups return non-null views.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.item_edit_text;
      EditText itemEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemEditText == null) {
        break missingId;
      }

      id = R.id.layout_box_container;
      LinearLayout layoutBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxContainer == null) {
        break missingId;
      }

      id = R.id.mendatory_view;
      TextView mendatoryView = ViewBindings.findChildViewById(rootView, id);
      if (mendatoryView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the lookups, so a layout with another root type
      // fails here rather than at a lookup.
      return new AttributeCommentEdittextBinding((LinearLayout) rootView, displayName, itemEditText,
          layoutBoxContainer, mendatoryView);
    }
    // id holds the last id tried, which is the one that was not found; its resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
