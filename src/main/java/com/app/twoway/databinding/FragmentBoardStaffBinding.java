/*
 * Binds the board staff list screen: a LinearLayout root containing an empty-state text view, a
 * contacts header wrapped by HeaderBoardStaffV3Binding, a ListView and a SwipeRefreshLayout. bind
 * resolves these four children by ID in the order empty view, header, list, refresh layout. It
 * builds the nested header binding as soon as the header view is found.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FragmentBoardStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final HeaderBoardStaffV3Binding layoutHeaderContacts;

  @NonNull
  public final ListView list;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  private FragmentBoardStaffBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull HeaderBoardStaffV3Binding layoutHeaderContacts, @NonNull ListView list,
      @NonNull SwipeRefreshLayout refreshList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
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
  public static FragmentBoardStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root, not parent. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_board_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardStaffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_header_contacts;
      // The header is fetched as a plain View because its own children are resolved by
      // HeaderBoardStaffV3Binding.bind on the following lines. Exceptions from that call propagate
      // before list and refresh_list are looked up.
      View layoutHeaderContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderContacts == null) {
        break missingId;
      }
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

      // Four children are stored. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentBoardStaffBinding((LinearLayout) rootView, emptyView, binding_layoutHeaderContacts, list,
          refreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
