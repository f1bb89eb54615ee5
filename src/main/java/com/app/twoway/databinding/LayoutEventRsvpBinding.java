/*
 * Binds a three-choice RSVP row: a LinearLayout root with separate TextViews for can't go, going
 * and maybe. inflate creates the view tree and passes its root to bind. bind finds the three
 * TextViews by id and returns them together only when all exist; otherwise it throws a
 * NullPointerException naming the first one missing.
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

public final class LayoutEventRsvpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventCantGo;

  @NonNull
  public final TextView eventGoing;

  @NonNull
  public final TextView eventMaybe;

  /**
   * Private; instances exist only after bind has found all three TextViews.
   */
  private LayoutEventRsvpBinding(@NonNull LinearLayout rootView, @NonNull TextView eventCantGo,
      @NonNull TextView eventGoing, @NonNull TextView eventMaybe) {
    this.rootView = rootView;
    this.eventCantGo = eventCantGo;
    this.eventGoing = eventGoing;
    this.eventMaybe = eventMaybe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventRsvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root even when a parent is
    // given; attaching is done below.
    View root = inflater.inflate(R.layout.layout_event_rsvp, parent, false);
    // attachToParent as true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventRsvpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order is cant-go, going, maybe, so if several are absent, only the first in
      // that order is reported.
      id = R.id.event_cant_go;
      TextView eventCantGo = ViewBindings.findChildViewById(rootView, id);
      if (eventCantGo == null) {
        break missingId;
      }

      id = R.id.event_going;
      TextView eventGoing = ViewBindings.findChildViewById(rootView, id);
      if (eventGoing == null) {
        break missingId;
      }

      id = R.id.event_maybe;
      TextView eventMaybe = ViewBindings.findChildViewById(rootView, id);
      if (eventMaybe == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after the
      // lookups succeed.
      return new LayoutEventRsvpBinding((LinearLayout) rootView, eventCantGo, eventGoing,
          eventMaybe);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
