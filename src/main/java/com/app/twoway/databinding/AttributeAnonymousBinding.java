/*
 * Holds a typed reference to the single SwitchCompat of the attribute_anonymous layout, whose root
 * is a LinearLayout. inflate creates the hierarchy and passes its root to bind. bind finds the
 * switch by ID and wraps it with the root, or throws a NullPointerException naming that ID when it
 * is absent.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class AttributeAnonymousBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat anonymousToggle;

  private AttributeAnonymousBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat anonymousToggle) {
    this.rootView = rootView;
    this.anonymousToggle = anonymousToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttributeAnonymousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttributeAnonymousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.attribute_anonymous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttributeAnonymousBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.anonymous_toggle;
      SwitchCompat anonymousToggle = ViewBindings.findChildViewById(rootView, id);
      if (anonymousToggle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout root is of
      // another type.
      return new AttributeAnonymousBinding((LinearLayout) rootView, anonymousToggle);
    }
    // Only the one lookup can break out, so the message always names anonymous_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
