/*
 * Gives typed access to the committee-details layout: a header section wrapped in its own binding,
 * and a ListView. The inflate overloads produce a detached root and hand it to bind. bind looks up
 * each required child in a fixed order, stopping at the first absent one. A missing child makes
 * bind throw with that child's resource name, so no instance is ever built with an empty field.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityCommitteeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view: bind passes the child found under
   * layout_header_contacts to HeaderBoardStaffV3Binding.bind and stores the result.
   */
  @NonNull
  public final HeaderBoardStaffV3Binding layoutHeaderContacts;

  @NonNull
  public final ListView list;

  private ActivityCommitteeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBoardStaffV3Binding layoutHeaderContacts, @NonNull ListView list) {
    this.rootView = rootView;
    this.layoutHeaderContacts = layoutHeaderContacts;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is what a caller hands to
    // setContentView or adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityCommitteeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitteeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; the optional addView
    // below then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_committee_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommitteeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_header_contacts;
      View layoutHeaderContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderContacts == null) {
        break missingId;
      }
      HeaderBoardStaffV3Binding binding_layoutHeaderContacts = HeaderBoardStaffV3Binding.bind(layoutHeaderContacts);

      // Reached only when the header was found and bound; if the header is missing, list is never
      // looked up and the header is the one reported.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown instead of the missing-view exception.
      return new ActivityCommitteeDetailsBinding((LinearLayout) rootView,
          binding_layoutHeaderContacts, list);
    }
    // id holds whichever lookup failed last, so getResourceName turns that single int into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
