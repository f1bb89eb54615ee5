/*
 * Gives typed, non-null access to the views of the fragment_committee layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and a root that is already inflated can also
 * be passed straight to bind. bind looks up the header, the list and the refresh layout in
 * alphabetical order of their ids. It wraps the header through HeaderBoardStaffV3Binding.bind and
 * builds the instance only after every view is found, so callers never need null checks on the
 * fields.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FragmentCommitteeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBoardStaffV3Binding layoutHeaderContacts;

  @NonNull
  public final ListView list;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  private FragmentCommitteeBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBoardStaffV3Binding layoutHeaderContacts, @NonNull ListView list,
      @NonNull SwipeRefreshLayout refreshList) {
    this.rootView = rootView;
    this.layoutHeaderContacts = layoutHeaderContacts;
    this.list = list;
    this.refreshList = refreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommitteeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommitteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout parameters and
    // attaching is done by hand below. For that reason parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_committee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommitteeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_header_contacts;
      // findChildViewById searches the root's children and not the root itself, so an id carried
      // only by the root would be reported as missing.
      View layoutHeaderContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderContacts == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, before the later lookups run, so an
      // exception from the nested bind surfaces first.
      HeaderBoardStaffV3Binding binding_layoutHeaderContacts = HeaderBoardStaffV3Binding.bind(layoutHeaderContacts);

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      SwipeRefreshLayout refreshList = ViewBindings.findChildViewById(rootView, id);
      if (refreshList == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentCommitteeBinding((LinearLayout) rootView, binding_layoutHeaderContacts, list,
          refreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if list is absent, id still holds R.id.list when the block is left, so the
    // message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
