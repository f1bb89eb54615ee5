/*
 * Binds the views of the fragment_emergency_v3 layout: an app bar, three tab layouts, a no-result
 * text, a pager and a divider. inflate builds the tree and hands its root to bind, which checks
 * each required child in order and wraps every include in its own binding before constructing this
 * object. The three tab fields share one binding type, so code written for one tab can be applied
 * to any of them. A missing child stops bind with an exception naming it.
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
import com.app.twoway.widget.SwipeControllViewPager;

public final class FragmentEmergencyV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * Three separate instances of the same included layout, each bound from its own root found under
   * a distinct id, so their inner views do not collide.
   */
  @NonNull
  public final LayoutTabEmergencyBinding layoutTabFirst;

  @NonNull
  public final LayoutTabEmergencyBinding layoutTabSecond;

  @NonNull
  public final LayoutTabEmergencyBinding layoutTabThird;

  /**
   * Plain TextView located next to the pager; the binding sets neither its text nor its
   * visibility.
   */
  @NonNull
  public final TextView noResultFound;

  @NonNull
  public final SwipeControllViewPager pager;

  /**
   * Held as a plain View, so only base View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View viewDivider;

  private FragmentEmergencyV3Binding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LayoutTabEmergencyBinding layoutTabFirst,
      @NonNull LayoutTabEmergencyBinding layoutTabSecond,
      @NonNull LayoutTabEmergencyBinding layoutTabThird, @NonNull TextView noResultFound,
      @NonNull SwipeControllViewPager pager, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutTabFirst = layoutTabFirst;
    this.layoutTabSecond = layoutTabSecond;
    this.layoutTabThird = layoutTabThird;
    this.noResultFound = noResultFound;
    this.pager = pager;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root carries no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emergency_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyV3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookups run in declaration order and set id first, so when layout_tab_second is absent
    // the message names it and the later ids are never checked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layout_tab_first;
      View layoutTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabFirst == null) {
        break missingId;
      }
      // Each tab's root is bound right after its lookup, so a failure in the first tab's binding
      // happens before the second tab is searched for.
      LayoutTabEmergencyBinding binding_layoutTabFirst = LayoutTabEmergencyBinding.bind(layoutTabFirst);

      id = R.id.layout_tab_second;
      View layoutTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabSecond == null) {
        break missingId;
      }
      LayoutTabEmergencyBinding binding_layoutTabSecond = LayoutTabEmergencyBinding.bind(layoutTabSecond);

      id = R.id.layout_tab_third;
      View layoutTabThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabThird == null) {
        break missingId;
      }
      LayoutTabEmergencyBinding binding_layoutTabThird = LayoutTabEmergencyBinding.bind(layoutTabThird);

      id = R.id.no_result_found;
      TextView noResultFound = ViewBindings.findChildViewById(rootView, id);
      if (noResultFound == null) {
        break missingId;
      }

      id = R.id.pager;
      SwipeControllViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new FragmentEmergencyV3Binding((LinearLayout) rootView, binding_appBar,
          binding_layoutTabFirst, binding_layoutTabSecond, binding_layoutTabThird, noResultFound,
          pager, viewDivider);
    }
    // The numeric id is turned into its resource name so the exception message shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
