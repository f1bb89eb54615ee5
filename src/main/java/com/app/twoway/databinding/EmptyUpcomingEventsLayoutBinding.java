/*
 * Wraps the inflated empty-upcoming-events layout, whose root is a LinearLayout, and holds a typed
 * reference to its one text view. Both inflate overloads lead into bind, which looks the text view
 * up by ID and throws a NullPointerException naming that ID if it is absent.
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

public final class EmptyUpcomingEventsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtviewNoEvent;

  private EmptyUpcomingEventsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtviewNoEvent) {
    this.rootView = rootView;
    this.txtviewNoEvent = txtviewNoEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyUpcomingEventsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyUpcomingEventsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params while
    // still returning the new root rather than the parent. Attaching is done separately below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_upcoming_events_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyUpcomingEventsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtview_no_event;
      TextView txtviewNoEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtviewNoEvent == null) {
        break missingId;
      }

      return new EmptyUpcomingEventsLayoutBinding((LinearLayout) rootView, txtviewNoEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
