/*
 * Binds the checklist group pager layout, whose root is a FrameLayout holding a nested FrameLayout
 * container, a no-result text view and a RecyclerView. inflate produces the view tree and bind
 * resolves the three children by ID. If a child cannot be found, bind throws a
 * NullPointerException naming the first missing one.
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

public final class FragmentCheckListGroupPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView noResultFound;

  @NonNull
  public final RecyclerView rvCheckListGroup;

  private FragmentCheckListGroupPagerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView noResultFound,
      @NonNull RecyclerView rvCheckListGroup) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.noResultFound = noResultFound;
    this.rvCheckListGroup = rvCheckListGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckListGroupPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckListGroupPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate hands back the new root rather than parent. The separate
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check_list_group_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckListGroupPagerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left only by the return or a break. After a break, id holds the ID
    // that failed, for example R.id.no_result_found when fragment_container was found but the text
    // view was not.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.no_result_found;
      TextView noResultFound = ViewBindings.findChildViewById(rootView, id);
      if (noResultFound == null) {
        break missingId;
      }

      id = R.id.rv_check_list_group;
      RecyclerView rvCheckListGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckListGroup == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this root is cast to FrameLayout, so a root of
      // any other type throws ClassCastException.
      return new FragmentCheckListGroupPagerBinding((FrameLayout) rootView, fragmentContainer,
          noResultFound, rvCheckListGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
