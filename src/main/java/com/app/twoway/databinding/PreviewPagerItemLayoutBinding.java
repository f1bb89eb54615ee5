/*
 * Binds preview_pager_item_layout, a FrameLayout root with an ImageView and a TextView found by
 * id, and also exposes the root as PreviewPageFrameLayout. inflate builds the tree and can attach
 * it; bind casts the root, then looks up PreviewPageImageView and PreviewPageNumber in order and
 * throws with the resource name of the first id missing.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class PreviewPagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout PreviewPageFrameLayout;

  @NonNull
  public final ImageView PreviewPageImageView;

  @NonNull
  public final TextView PreviewPageNumber;

  private PreviewPagerItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout PreviewPageFrameLayout, @NonNull ImageView PreviewPageImageView,
      @NonNull TextView PreviewPageNumber) {
    this.rootView = rootView;
    this.PreviewPageFrameLayout = PreviewPageFrameLayout;
    this.PreviewPageImageView = PreviewPageImageView;
    this.PreviewPageNumber = PreviewPageNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params at inflation; joining the parent happens through
    // addView.
    View root = inflater.inflate(R.layout.preview_pager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPagerItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root cast comes first and is not a lookup, so a root that isn't a FrameLayout throws a
      // ClassCastException before any id is checked, and this field cannot lead to the missing-id
      // path.
      FrameLayout PreviewPageFrameLayout = (FrameLayout) rootView;

      id = R.id.PreviewPageImageView;
      ImageView PreviewPageImageView = ViewBindings.findChildViewById(rootView, id);
      if (PreviewPageImageView == null) {
        break missingId;
      }

      id = R.id.PreviewPageNumber;
      TextView PreviewPageNumber = ViewBindings.findChildViewById(rootView, id);
      // A break here means the image was found but PreviewPageNumber was not, so id names
      // PreviewPageNumber in the message.
      if (PreviewPageNumber == null) {
        break missingId;
      }

      // PreviewPageFrameLayout and getRoot() return the same FrameLayout.
      return new PreviewPagerItemLayoutBinding((FrameLayout) rootView, PreviewPageFrameLayout,
          PreviewPageImageView, PreviewPageNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
