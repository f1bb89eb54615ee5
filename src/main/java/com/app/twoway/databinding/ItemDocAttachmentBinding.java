/*
 * Wraps an inflated item_doc_attachment layout whose root is a RelativeLayout, holding typed
 * references to eight child views so callers need not look them up again. Both inflate overloads
 * end in bind. bind looks up each required child in a fixed order and either builds the instance
 * or throws, naming the first missing id. Every field is final, and getRoot hands back the same
 * RelativeLayout that bind received.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ItemDocAttachmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fileThumbnail;

  @NonNull
  public final FrameLayout frameDocImg;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final LinearLayout llDropDown;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDocDetail;

  @NonNull
  public final TextView tvDocTitle;

  private ItemDocAttachmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fileThumbnail,
      @NonNull FrameLayout frameDocImg, @NonNull ImageView ivDropdown,
      @NonNull LinearLayout llDropDown, @NonNull RelativeLayout rlDetail, @NonNull TextView tvCount,
      @NonNull TextView tvDocDetail, @NonNull TextView tvDocTitle) {
    this.rootView = rootView;
    this.fileThumbnail = fileThumbnail;
    this.frameDocImg = frameDocImg;
    this.ivDropdown = ivDropdown;
    this.llDropDown = llDropDown;
    this.rlDetail = rlDetail;
    this.tvCount = tvCount;
    this.tvDocDetail = tvDocDetail;
    this.tvDocTitle = tvDocTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // while leaving the adding to the next step. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_doc_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.file_thumbnail;
      // If a view exists under this id but is not an ImageView, this assignment fails with a
      // ClassCastException rather than reaching the null check.
      ImageView fileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (fileThumbnail == null) {
        break missingId;
      }

      id = R.id.frame_doc_img;
      FrameLayout frameDocImg = ViewBindings.findChildViewById(rootView, id);
      if (frameDocImg == null) {
        break missingId;
      }

      id = R.id.iv_dropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.ll_drop_down;
      LinearLayout llDropDown = ViewBindings.findChildViewById(rootView, id);
      if (llDropDown == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_doc_detail;
      TextView tvDocDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDocDetail == null) {
        break missingId;
      }

      id = R.id.tv_doc_title;
      TextView tvDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all eight lookups have passed.
      return new ItemDocAttachmentBinding((RelativeLayout) rootView, fileThumbnail, frameDocImg,
          ivDropdown, llDropDown, rlDetail, tvCount, tvDocDetail, tvDocTitle);
    }
    // Reached only through a break, so id holds the first missing view. If both tv_count and
    // tv_doc_title are absent, the message names tv_count, as a resource name of the form
    // package:id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
