/*
 * Binds the dialog_filter_newsletter layout. It holds a FrameLayout root, a submit TextView, a
 * heading TextView and a RecyclerView, filterLabel. Both inflate overloads pass the new view to
 * bind. bind looks up btn_submit, filter_label and textview_heading in that order, and builds the
 * holder only when all three are present. Otherwise it throws a NullPointerException naming the
 * first one missing.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class DialogFilterNewsletterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Only the RecyclerView is exposed here. Its adapter and layout manager are not set by this
   * binding, so the caller must supply them before it shows items.
   */
  @NonNull
  public final RecyclerView filterLabel;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final TextView textviewHeading;

  /**
   * Private, so bind is the only constructor call, and it passes arguments only after
   * null-checking them.
   */
  private DialogFilterNewsletterBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSubmit,
      @NonNull RecyclerView filterLabel, @NonNull FrameLayout frameLayoutContainer,
      @NonNull TextView textviewHeading) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.filterLabel = filterLabel;
    this.frameLayoutContainer = frameLayoutContainer;
    this.textviewHeading = textviewHeading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view unattached and uses the parent only for layout parameters.
    // Attaching happens below when requested, and then a null parent throws.
    View root = inflater.inflate(R.layout.dialog_filter_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterNewsletterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is saved in id before its lookup, so the break path knows which child was missing.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.filter_label;
      RecyclerView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      // The root is the container, so it needs no lookup. The cast throws ClassCastException if
      // the layout's top element is not a FrameLayout.
      FrameLayout frameLayoutContainer = (FrameLayout) rootView;

      id = R.id.textview_heading;
      TextView textviewHeading = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeading == null) {
        break missingId;
      }

      return new DialogFilterNewsletterBinding((FrameLayout) rootView, btnSubmit, filterLabel,
          frameLayoutContainer, textviewHeading);
    }
    // Reached only after a break. getResourceName turns the saved ID into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
