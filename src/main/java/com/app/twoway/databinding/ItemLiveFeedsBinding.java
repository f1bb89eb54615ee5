/*
 * Binds the item_live_feeds layout, whose LinearLayout root is also exposed as
 * linearLayoutStreamItem, to three typed TextViews. The inflate overloads create the view tree and
 * pass it to bind. bind finds each TextView by id and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class ItemLiveFeedsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns; bind casts rootView for it rather than looking it up.
   */
  @NonNull
  public final LinearLayout linearLayoutStreamItem;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final TextView textStreamTitle;

  @NonNull
  public final TextView textUsername;

  private ItemLiveFeedsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutStreamItem, @NonNull TextView textStartTime,
      @NonNull TextView textStreamTitle, @NonNull TextView textUsername) {
    this.rootView = rootView;
    this.linearLayoutStreamItem = linearLayoutStreamItem;
    this.textStartTime = textStartTime;
    this.textStreamTitle = textStreamTitle;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params. The root is attached by addView when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static ItemLiveFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveFeedsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
      // any id lookup.
      LinearLayout linearLayoutStreamItem = (LinearLayout) rootView;

      id = R.id.text_start_time;
      TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.text_stream_title;
      TextView textStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStreamTitle == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      // Reached only after the three TextViews were all found; the root is passed twice, once for
      // each root field.
      return new ItemLiveFeedsBinding((LinearLayout) rootView, linearLayoutStreamItem,
          textStartTime, textStreamTitle, textUsername);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
