/*
 * Holds typed references to every view of the layout_edit_detail_container layout: a LinearLayout
 * root, an inner LinearLayout, a header TextView and seven LayoutEditUserDetailBinding rows. Both
 * inflate overloads end in bind, and bind can also wrap a view that was inflated elsewhere. bind
 * looks up each id in a fixed order and passes each of the seven row views to
 * LayoutEditUserDetailBinding.bind, so every row exposes its own checkbox, name, value and
 * divider. The first id that is not found aborts the whole bind with a NullPointerException, so a
 * returned instance has every field set.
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

public final class LayoutEditDetailContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of seven row bindings that share one type; each wraps a different view found by its own
   * id, so the rows are addressed only by the number in the field name.
   */
  @NonNull
  public final LayoutEditUserDetailBinding frameLayoutDetail1;

  @NonNull
  public final LayoutEditUserDetailBinding frameLayoutDetail2;

  @NonNull
  public final LayoutEditUserDetailBinding frameLayoutDetail3;

  @NonNull
  public final LayoutEditUserDetailBinding frameLayoutDetail4;

  @NonNull
  public final LayoutEditUserDetailBinding frameLayoutDetail5;

  @NonNull
  public final LayoutEditUserDetailBinding frameLayoutDetail6;

  @NonNull
  public final LayoutEditUserDetailBinding frameLayoutDetail7;

  @NonNull
  public final LinearLayout linearLayoutDetailContainer;

  @NonNull
  public final TextView textviewHeaderDetail;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private LayoutEditDetailContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEditUserDetailBinding frameLayoutDetail1,
      @NonNull LayoutEditUserDetailBinding frameLayoutDetail2,
      @NonNull LayoutEditUserDetailBinding frameLayoutDetail3,
      @NonNull LayoutEditUserDetailBinding frameLayoutDetail4,
      @NonNull LayoutEditUserDetailBinding frameLayoutDetail5,
      @NonNull LayoutEditUserDetailBinding frameLayoutDetail6,
      @NonNull LayoutEditUserDetailBinding frameLayoutDetail7,
      @NonNull LinearLayout linearLayoutDetailContainer, @NonNull TextView textviewHeaderDetail) {
    this.rootView = rootView;
    this.frameLayoutDetail1 = frameLayoutDetail1;
    this.frameLayoutDetail2 = frameLayoutDetail2;
    this.frameLayoutDetail3 = frameLayoutDetail3;
    this.frameLayoutDetail4 = frameLayoutDetail4;
    this.frameLayoutDetail5 = frameLayoutDetail5;
    this.frameLayoutDetail6 = frameLayoutDetail6;
    this.frameLayoutDetail7 = frameLayoutDetail7;
    this.linearLayoutDetailContainer = linearLayoutDetailContainer;
    this.textviewHeaderDetail = textviewHeaderDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout params. Attaching is
    // done separately below so that bind receives the inflated root rather than the parent that
    // inflate would otherwise return.
    View root = inflater.inflate(R.layout.layout_edit_detail_container, parent, false);
    // Passing attachToParent as true with a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditDetailContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The rows are found and bound one at a time. If a row view exists but lacks one of its own
      // children, the nested bind throws its own exception naming the row's inner id, and the
      // later rows are never examined.
      id = R.id.frame_layout_detail1;
      View frameLayoutDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDetail1 == null) {
        // Jumps past the return to the throw at the end, with id still holding this row's id.
        break missingId;
      }
      LayoutEditUserDetailBinding binding_frameLayoutDetail1 = LayoutEditUserDetailBinding.bind(frameLayoutDetail1);

      id = R.id.frame_layout_detail2;
      View frameLayoutDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDetail2 == null) {
        break missingId;
      }
      LayoutEditUserDetailBinding binding_frameLayoutDetail2 = LayoutEditUserDetailBinding.bind(frameLayoutDetail2);

      id = R.id.frame_layout_detail3;
      View frameLayoutDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDetail3 == null) {
        break missingId;
      }
      LayoutEditUserDetailBinding binding_frameLayoutDetail3 = LayoutEditUserDetailBinding.bind(frameLayoutDetail3);

      id = R.id.frame_layout_detail4;
      View frameLayoutDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDetail4 == null) {
        break missingId;
      }
      LayoutEditUserDetailBinding binding_frameLayoutDetail4 = LayoutEditUserDetailBinding.bind(frameLayoutDetail4);

      id = R.id.frame_layout_detail5;
      View frameLayoutDetail5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDetail5 == null) {
        break missingId;
      }
      LayoutEditUserDetailBinding binding_frameLayoutDetail5 = LayoutEditUserDetailBinding.bind(frameLayoutDetail5);

      id = R.id.frame_layout_detail6;
      View frameLayoutDetail6 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDetail6 == null) {
        break missingId;
      }
      LayoutEditUserDetailBinding binding_frameLayoutDetail6 = LayoutEditUserDetailBinding.bind(frameLayoutDetail6);

      // Example: if rows 1 to 6 are found but frame_layout_detail7 is absent, the exception names
      // frame_layout_detail7, and the container and header ids are never checked.
      id = R.id.frame_layout_detail7;
      View frameLayoutDetail7 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDetail7 == null) {
        break missingId;
      }
      LayoutEditUserDetailBinding binding_frameLayoutDetail7 = LayoutEditUserDetailBinding.bind(frameLayoutDetail7);

      id = R.id.linear_layout_detail_container;
      LinearLayout linearLayoutDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDetailContainer == null) {
        break missingId;
      }

      id = R.id.textview_header_detail;
      TextView textviewHeaderDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeaderDetail == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout. Any other view type fails here with a
      // ClassCastException, and only after every child lookup has passed.
      return new LayoutEditDetailContainerBinding((LinearLayout) rootView,
          binding_frameLayoutDetail1, binding_frameLayoutDetail2, binding_frameLayoutDetail3,
          binding_frameLayoutDetail4, binding_frameLayoutDetail5, binding_frameLayoutDetail6,
          binding_frameLayoutDetail7, linearLayoutDetailContainer, textviewHeaderDetail);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
