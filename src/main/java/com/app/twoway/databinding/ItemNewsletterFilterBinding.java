/*
 * Binds the item_newsletter_filter layout. inflate creates the view and hands it to bind, which
 * finds three children by id and reuses the root RelativeLayout as the parentLayout field. Each
 * lookup must succeed before the next runs. The first missing one ends the block with a
 * NullPointerException naming that id, and the private constructor is reached only when all three
 * are found.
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
import com.app.twoway.views.CircleImageView;
import com.app.twoway.widget.SfUiRegularTextView;

public final class ItemNewsletterFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView dummyColor;

  @NonNull
  public final SfUiRegularTextView labelName;

  @NonNull
  public final ImageView labelSelected;

  /**
   * Refers to the same object as rootView, since bind takes it by casting the root rather than by
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  private ItemNewsletterFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView dummyColor, @NonNull SfUiRegularTextView labelName,
      @NonNull ImageView labelSelected, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.dummyColor = dummyColor;
    this.labelName = labelName;
    this.labelSelected = labelSelected;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsletterFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsletterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_newsletter_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order dummy_color, label_name, label_selected; if label_name and
   * label_selected are both absent, the error names label_name.
   */
  @NonNull
  public static ItemNewsletterFilterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.dummy_color;
      CircleImageView dummyColor = ViewBindings.findChildViewById(rootView, id);
      if (dummyColor == null) {
        break missingId;
      }

      id = R.id.label_name;
      SfUiRegularTextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_selected;
      ImageView labelSelected = ViewBindings.findChildViewById(rootView, id);
      if (labelSelected == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new ItemNewsletterFilterBinding((RelativeLayout) rootView, dummyColor, labelName,
          labelSelected, parentLayout);
    }
    // Reached only through break, so id is the lookup that returned null, for example
    // R.id.label_selected when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
