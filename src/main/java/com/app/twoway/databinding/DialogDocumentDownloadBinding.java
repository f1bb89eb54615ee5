/*
 * Binds the dialog_document_download layout. It holds a FrameLayout root, two TextViews and a
 * LinearLayout, plus a nested binding for the included layout_action_cancel view. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order. The nested view is
 * passed to LayoutUserActionTypeLargeBinding.bind before the holder is built. A missing child
 * stops bind with a NullPointerException naming it.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class DialogDocumentDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogOption;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  /**
   * This field is a binding object rather than a view, so the views inside the included layout are
   * reached through this field's own members.
   */
  @NonNull
  public final LayoutUserActionTypeLargeBinding layoutActionCancel;

  @NonNull
  public final LinearLayout layoutDocShare;

  @NonNull
  public final TextView tvDocShare;

  private DialogDocumentDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogOption, @NonNull FrameLayout frameLayoutContainer,
      @NonNull LayoutUserActionTypeLargeBinding layoutActionCancel,
      @NonNull LinearLayout layoutDocShare, @NonNull TextView tvDocShare) {
    this.rootView = rootView;
    this.dialogOption = dialogOption;
    this.frameLayoutContainer = frameLayoutContainer;
    this.layoutActionCancel = layoutActionCancel;
    this.layoutDocShare = layoutDocShare;
    this.tvDocShare = tvDocShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here, and attaching is done afterwards on
    // request. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_document_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break reaches the error path with the ID of the
    // first child missing, in the order dialog_option, layout_action_cancel, layout_doc_share,
    // tv_doc_share.
    missingId: {
      id = R.id.dialog_option;
      TextView dialogOption = ViewBindings.findChildViewById(rootView, id);
      if (dialogOption == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup. A root that is not a FrameLayout
      // fails here with ClassCastException.
      FrameLayout frameLayoutContainer = (FrameLayout) rootView;

      id = R.id.layout_action_cancel;
      // Typed as plain View because this result is not stored directly. It is handed to the nested
      // binding's bind below.
      View layoutActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionCancel == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view. Whatever that
      // call throws for its own missing children comes out of this bind.
      LayoutUserActionTypeLargeBinding binding_layoutActionCancel = LayoutUserActionTypeLargeBinding.bind(layoutActionCancel);

      id = R.id.layout_doc_share;
      LinearLayout layoutDocShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocShare == null) {
        break missingId;
      }

      id = R.id.tv_doc_share;
      TextView tvDocShare = ViewBindings.findChildViewById(rootView, id);
      if (tvDocShare == null) {
        break missingId;
      }

      return new DialogDocumentDownloadBinding((FrameLayout) rootView, dialogOption,
          frameLayoutContainer, binding_layoutActionCancel, layoutDocShare, tvDocShare);
    }
    // Reached only through a break. getResourceName converts the stored numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
