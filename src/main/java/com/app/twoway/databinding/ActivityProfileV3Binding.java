/*
 * Wires the profile screen's layout into typed fields, several of which are bindings for included
 * sub-layouts rather than plain views. The inflate overloads inflate activity_profile_v3 and pass
 * its root to bind; bind can also be called directly on a root that is already inflated. For each
 * include, bind first finds the include's root by id and then hands it to that sub-layout's own
 * bind, so the nested fields give access one level deeper. Any id that is not found stops bind
 * with an exception naming it, so an instance exists only for a complete tree.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.CircleImageView;

/**
 * A view binding class for the layout for
 * {@code layout/activity_profile_v3.xml}.
 * <p>
 * Provides access to all the views in its associated layout
 * and their IDs via public final fields.
 */
public final class ActivityProfileV3Binding implements ViewBinding {
  /**
   * This is the same object as linearLayout: bind casts the root once for each, so getRoot and
   * that field return the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airlineRank;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ImageView imageviewAddToContacts;

  @NonNull
  public final ProfileUnionLayoutV3Binding layoutUnionRole;

  /**
   * Three fields share CommonUserDetailLayoutBinding: the address, contact and job sections are
   * each an include of one sub-layout type, told apart only by the id bind used to find them.
   */
  @NonNull
  public final CommonUserDetailLayoutBinding layoutUserAddressDetails;

  @NonNull
  public final CommonUserDetailLayoutBinding layoutUserContactDetails;

  @NonNull
  public final CommonUserDetailLayoutBinding layoutUserJobDetails;

  @NonNull
  public final LayoutSubGroupBinding layoutUserSubgroupDetails;

  /**
   * Not looked up by id: bind fills it with the root itself, so it takes no part in the missing-id
   * check.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText notes;

  @NonNull
  public final TextView userDisplayName;

  @NonNull
  public final CircleImageView userProfileImage;

  /**
   * Only bind calls this, after every lookup and nested bind has returned, so all thirteen
   * non-null fields are filled.
   */
  private ActivityProfileV3Binding(@NonNull LinearLayout rootView, @NonNull TextView airlineRank,
      @NonNull AppBarBinding appBar, @NonNull ImageView imageviewAddToContacts,
      @NonNull ProfileUnionLayoutV3Binding layoutUnionRole,
      @NonNull CommonUserDetailLayoutBinding layoutUserAddressDetails,
      @NonNull CommonUserDetailLayoutBinding layoutUserContactDetails,
      @NonNull CommonUserDetailLayoutBinding layoutUserJobDetails,
      @NonNull LayoutSubGroupBinding layoutUserSubgroupDetails,
      @NonNull LinearLayout linearLayout, @NonNull EditText notes,
      @NonNull TextView userDisplayName, @NonNull CircleImageView userProfileImage) {
    this.rootView = rootView;
    this.airlineRank = airlineRank;
    this.appBar = appBar;
    this.imageviewAddToContacts = imageviewAddToContacts;
    this.layoutUnionRole = layoutUnionRole;
    this.layoutUserAddressDetails = layoutUserAddressDetails;
    this.layoutUserContactDetails = layoutUserContactDetails;
    this.layoutUserJobDetails = layoutUserJobDetails;
    this.layoutUserSubgroupDetails = layoutUserSubgroupDetails;
    this.linearLayout = linearLayout;
    this.notes = notes;
    this.userDisplayName = userDisplayName;
    this.userProfileImage = userProfileImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params from
    // parent without adding it. The addView below attaches the root only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_profile_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileV3Binding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.airline_rank;
      TextView airlineRank = ViewBindings.findChildViewById(rootView, id);
      if (airlineRank == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // An include is found as a plain View because only its root is needed here; the typed
      // children come from AppBarBinding.bind in the next step.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.imageview_add_to_contacts;
      ImageView imageviewAddToContacts = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAddToContacts == null) {
        break missingId;
      }

      id = R.id.layout_union_role;
      View layoutUnionRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnionRole == null) {
        break missingId;
      }
      ProfileUnionLayoutV3Binding binding_layoutUnionRole = ProfileUnionLayoutV3Binding.bind(layoutUnionRole);

      id = R.id.layout_user_address_details;
      View layoutUserAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAddressDetails == null) {
        break missingId;
      }
      CommonUserDetailLayoutBinding binding_layoutUserAddressDetails = CommonUserDetailLayoutBinding.bind(layoutUserAddressDetails);

      id = R.id.layout_user_contact_details;
      View layoutUserContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserContactDetails == null) {
        break missingId;
      }
      CommonUserDetailLayoutBinding binding_layoutUserContactDetails = CommonUserDetailLayoutBinding.bind(layoutUserContactDetails);

      id = R.id.layout_user_job_details;
      View layoutUserJobDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserJobDetails == null) {
        break missingId;
      }
      CommonUserDetailLayoutBinding binding_layoutUserJobDetails = CommonUserDetailLayoutBinding.bind(layoutUserJobDetails);

      id = R.id.layout_user_subgroup_details;
      View layoutUserSubgroupDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserSubgroupDetails == null) {
        break missingId;
      }
      LayoutSubGroupBinding binding_layoutUserSubgroupDetails = LayoutSubGroupBinding.bind(layoutUserSubgroupDetails);

      // No lookup is done here, so this step cannot break out of the block; the root is cast to
      // LinearLayout, as it is again for the constructor below.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.notes;
      EditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.user_display_name;
      TextView userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      id = R.id.user_profile_image;
      CircleImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      return new ActivityProfileV3Binding((LinearLayout) rootView, airlineRank, binding_appBar,
          imageviewAddToContacts, binding_layoutUnionRole, binding_layoutUserAddressDetails,
          binding_layoutUserContactDetails, binding_layoutUserJobDetails,
          binding_layoutUserSubgroupDetails, linearLayout, notes, userDisplayName, userProfileImage);
    }
    // Reached only by a break, when id holds the first id in lookup order that was not found. If
    // both notes and user_profile_image are absent, the message names notes, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
