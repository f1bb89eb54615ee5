/*
 * Binds a detail attachment layout under a LinearLayout root, made of an included top attachment
 * layout and a RecyclerView list. inflate builds R.layout.layout_detail_attachment and calls bind,
 * which finds both children by id, binds the included layout through ItemDocAttachmentBinding, and
 * throws naming the first id it cannot find.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class LayoutDetailAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included top attachment, giving access to that layout's own children
   * rather than to a bare View.
   */
  @NonNull
  public final ItemDocAttachmentBinding layoutTopAttachment;

  @NonNull
  public final RecyclerView rvList;

  private LayoutDetailAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDocAttachmentBinding layoutTopAttachment, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.layoutTopAttachment = layoutTopAttachment;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailAttachmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_top_attachment;
      View layoutTopAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopAttachment == null) {
        break missingId;
      }
      // The included view is bound before rv_list is searched, so any failure inside
      // ItemDocAttachmentBinding.bind surfaces before the list is checked.
      ItemDocAttachmentBinding binding_layoutTopAttachment = ItemDocAttachmentBinding.bind(layoutTopAttachment);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException after both children were found.
      return new LayoutDetailAttachmentBinding((LinearLayout) rootView,
          binding_layoutTopAttachment, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
