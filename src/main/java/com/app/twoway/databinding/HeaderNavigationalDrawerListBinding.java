/*
 * Holds direct references to the views of the header_navigational_drawer_list layout so callers
 * can reach them without repeated findViewById calls. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and passes the results to the private constructor, so
 * bind is the only way an instance is made. The root LinearLayout is exposed twice, through
 * getRoot and as the public drawerList field.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.app.twoway.R;
import com.app.twoway.views.CircleImageView;
import com.app.twoway.widget.CirclePageIndicator;

public final class HeaderNavigationalDrawerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentIssueTextView;

  @NonNull
  public final LinearLayout currentIssueView;

  @NonNull
  public final LinearLayout drawerList;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final RelativeLayout profileLinearLayout;

  @NonNull
  public final CircleImageView profileUserImage;

  @NonNull
  public final LinearLayout profileView;

  @NonNull
  public final TextView userDisplayName;

  @NonNull
  public final TextView userPostName;

  @NonNull
  public final ViewPager viewPager;

  private HeaderNavigationalDrawerListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentIssueTextView, @NonNull LinearLayout currentIssueView,
      @NonNull LinearLayout drawerList, @NonNull CirclePageIndicator indicator,
      @NonNull RelativeLayout profileLinearLayout, @NonNull CircleImageView profileUserImage,
      @NonNull LinearLayout profileView, @NonNull TextView userDisplayName,
      @NonNull TextView userPostName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.currentIssueTextView = currentIssueTextView;
    this.currentIssueView = currentIssueView;
    this.drawerList = drawerList;
    this.indicator = indicator;
    this.profileLinearLayout = profileLinearLayout;
    this.profileUserImage = profileUserImage;
    this.profileView = profileView;
    this.userDisplayName = userDisplayName;
    this.userPostName = userPostName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNavigationalDrawerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNavigationalDrawerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent then only supplies layout
    // params, and inflate returns the inflated root rather than the parent, which bind needs for
    // its cast and its child lookups.
    View root = inflater.inflate(R.layout.header_navigational_drawer_list, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNavigationalDrawerListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labelled block leaves it holding the
    // first id that was not found, and later views are not searched. Example: with
    // current_issue_text_view present but current_issue_view absent, control leaves at the second
    // check with id equal to R.id.current_issue_view.
    missingId: {
      id = R.id.current_issue_text_view;
      TextView currentIssueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentIssueTextView == null) {
        break missingId;
      }

      id = R.id.current_issue_view;
      LinearLayout currentIssueView = ViewBindings.findChildViewById(rootView, id);
      if (currentIssueView == null) {
        break missingId;
      }

      // The root itself is taken by cast rather than searched for, so this step cannot fail on a
      // missing view; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout drawerList = (LinearLayout) rootView;

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.profile_linear_layout;
      RelativeLayout profileLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLinearLayout == null) {
        break missingId;
      }

      id = R.id.profile_user_image;
      CircleImageView profileUserImage = ViewBindings.findChildViewById(rootView, id);
      if (profileUserImage == null) {
        break missingId;
      }

      id = R.id.profile_view;
      LinearLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.user_display_name;
      TextView userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      id = R.id.user_post_name;
      TextView userPostName = ViewBindings.findChildViewById(rootView, id);
      if (userPostName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HeaderNavigationalDrawerListBinding((LinearLayout) rootView, currentIssueTextView,
          currentIssueView, drawerList, indicator, profileLinearLayout, profileUserImage,
          profileView, userDisplayName, userPostName, viewPager);
    }
    // getResourceName turns the numeric id into its package:id/name form so the message names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
