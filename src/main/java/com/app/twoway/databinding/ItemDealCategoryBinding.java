/*
 * Binds the item_deal_category layout: a RelativeLayout root with a tick image and a category
 * label of type SfUiRegularTextView. inflate builds the tree and delegates to bind, which finds
 * the tick and then the label before calling the private constructor. Because the tick is checked
 * first, when both are absent the NullPointerException names iv_tick.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiRegularTextView;

public final class ItemDealCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final SfUiRegularTextView tvCategory;

  /**
   * Private, so within this class only bind creates instances, after both lookups have succeeded.
   */
  private ItemDealCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTick,
      @NonNull SfUiRegularTextView tvCategory) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view separately gives both overloads a
    // single attach path.
    View root = inflater.inflate(R.layout.item_deal_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_category;
      // The lookup is generic, so a view under this id that is not an SfUiRegularTextView causes a
      // ClassCastException instead of a null result.
      SfUiRegularTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemDealCategoryBinding((RelativeLayout) rootView, ivTick, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
