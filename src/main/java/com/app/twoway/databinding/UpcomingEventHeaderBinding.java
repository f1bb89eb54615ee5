/*
 * Binds the upcoming event header layout, a LinearLayout root with one TextView, to a holder. The
 * inflate overloads inflate the layout, attach it only if asked, and pass it to bind. bind either
 * returns the holder or throws a NullPointerException naming txtview_upcoming_event when that
 * child is absent.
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

public final class UpcomingEventHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtviewUpcomingEvent;

  private UpcomingEventHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtviewUpcomingEvent) {
    this.rootView = rootView;
    this.txtviewUpcomingEvent = txtviewUpcomingEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingEventHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the header detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingEventHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so it returns the header root. addView with attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.upcoming_event_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingEventHeaderBinding bind(@NonNull View rootView) {
    // A single child means no labelled block: a missing view throws immediately with its resource
    // name.
    TextView txtviewUpcomingEvent = ViewBindings.findChildViewById(rootView, R.id.txtview_upcoming_event);
    if (txtviewUpcomingEvent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txtview_upcoming_event);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the header root is not a LinearLayout.
    return new UpcomingEventHeaderBinding((LinearLayout) rootView, txtviewUpcomingEvent);
  }
}
