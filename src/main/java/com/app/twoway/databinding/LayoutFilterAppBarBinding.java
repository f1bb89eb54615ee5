/*
 * Binds the filter screen's app bar: a Toolbar root containing a back ImageView, a title and a
 * reset label, both SfUiMediumTextView. bind looks up the three children by id. The toolbar itself
 * needs no lookup because it is the root view, so toolBar and getRoot() return the same object.
 * Any missing child raises a NullPointerException naming its id.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiMediumTextView;

public final class LayoutFilterAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SfUiMediumTextView title;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final SfUiMediumTextView tvReset;

  /**
   * Private; only bind creates instances, passing the root twice, as rootView and as toolBar.
   */
  private LayoutFilterAppBarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull SfUiMediumTextView title, @NonNull Toolbar toolBar,
      @NonNull SfUiMediumTextView tvReset) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.title = title;
    this.toolBar = toolBar;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the Toolbar as the returned view, so bind can cast
    // it.
    View root = inflater.inflate(R.layout.layout_filter_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterAppBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      SfUiMediumTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is the toolbar, so it is cast rather than looked up, and id is not updated. A
      // root that is not a Toolbar throws a ClassCastException here, before tv_reset is ever
      // checked.
      Toolbar toolBar = (Toolbar) rootView;

      // Example: if iv_back and title are present but tv_reset is absent, the message names
      // tv_reset.
      id = R.id.tv_reset;
      SfUiMediumTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new LayoutFilterAppBarBinding((Toolbar) rootView, ivBack, title, toolBar, tvReset);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
