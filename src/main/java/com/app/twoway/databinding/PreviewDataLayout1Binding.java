/*
 * Binds preview_data_layout_1, a LinearLayout root holding four TextViews and an inner
 * LinearLayout, each found by id. inflate builds the tree and can attach it to a parent, then bind
 * looks up attribute_type, content_layout, content_text_view, subattribute_type and
 * subcontent_text_view in that order. The first id that can't be found stops the search and is
 * reported by resource name in a NullPointerException, so a binding is returned only when all five
 * children exist.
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

public final class PreviewDataLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attributeType;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView subattributeType;

  @NonNull
  public final TextView subcontentTextView;

  private PreviewDataLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView attributeType, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentTextView, @NonNull TextView subattributeType,
      @NonNull TextView subcontentTextView) {
    this.rootView = rootView;
    this.attributeType = attributeType;
    this.contentLayout = contentLayout;
    this.contentTextView = contentTextView;
    this.subattributeType = subattributeType;
    this.subcontentTextView = subcontentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewDataLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewDataLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so parent supplies only layout params; the addView that follows attaches
    // the view when attachToParent is true, and throws if parent is null.
    View root = inflater.inflate(R.layout.preview_data_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewDataLayout1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.attribute_type;
      TextView attributeType = ViewBindings.findChildViewById(rootView, id);
      if (attributeType == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // contentLayout is assigned to a LinearLayout variable, so a view of another class under
      // content_layout fails the cast instead of returning null.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.subattribute_type;
      TextView subattributeType = ViewBindings.findChildViewById(rootView, id);
      if (subattributeType == null) {
        break missingId;
      }

      // Example: if only subcontent_text_view is missing, the four earlier lookups succeed, id
      // ends at subcontent_text_view, and that name appears in the message.
      id = R.id.subcontent_text_view;
      TextView subcontentTextView = ViewBindings.findChildViewById(rootView, id);
      if (subcontentTextView == null) {
        break missingId;
      }

      // The four TextView arguments share a type, so swapping any of them would still compile; the
      // order must match the constructor's parameters.
      return new PreviewDataLayout1Binding((LinearLayout) rootView, attributeType, contentLayout,
          contentTextView, subattributeType, subcontentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
