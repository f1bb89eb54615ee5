/*
 * Gives typed access to the views of the item_contact_selection_group layout, a LinearLayout
 * holding an image and a text view. Either inflate overload builds the view tree from that layout
 * and passes its root to bind, which finds both children by id and builds the holder through the
 * private constructor. bind can also be called directly on a view inflated elsewhere. A missing
 * child ends bind with a NullPointerException instead of returning a holder with empty fields.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ItemContactSelectionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewSelectionGroup;

  @NonNull
  public final TextView textviewSelectionGroup;

  private ItemContactSelectionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewSelectionGroup, @NonNull TextView textviewSelectionGroup) {
    this.rootView = rootView;
    this.imageviewSelectionGroup = imageviewSelectionGroup;
    this.textviewSelectionGroup = textviewSelectionGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSelectionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSelectionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the check below, so the root is added at most once.
    View root = inflater.inflate(R.layout.item_contact_selection_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSelectionGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.imageview_selection_group;
      ImageView imageviewSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSelectionGroup == null) {
        break missingId;
      }

      id = R.id.textview_selection_group;
      TextView textviewSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelectionGroup == null) {
        break missingId;
      }

      return new ItemContactSelectionGroupBinding((LinearLayout) rootView, imageviewSelectionGroup,
          textviewSelectionGroup);
    }
    // id still holds the last id tried, so the message names the first view that was not found,
    // for example textview_selection_group when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
