/*
 * Binds the navigation header layout to typed fields: a membership card image, a circular profile
 * image, two name labels and two containers. inflate builds the header_navigation_layout tree and
 * passes its root to bind. bind searches the root's children for six IDs in order and returns the
 * binding only if all are found; otherwise it throws naming the first missing ID.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.CircleImageView;

public final class HeaderNavigationLayoutBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, after a cast to LinearLayout that happens only once all
     * six lookups have succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageviewMembershipcard;

    @NonNull
    public final LinearLayout layoutProfileDesc;

    /**
     * Uses the app's CircleImageView type, so the view under profile_user_image must be that class
     * or the typed lookup fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView profileUserImage;

    @NonNull
    public final LinearLayout profileView;

    @NonNull
    public final TextView userDisplayName;

    @NonNull
    public final TextView userPostName;

    private HeaderNavigationLayoutBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView imageviewMembershipcard,
                                          @NonNull LinearLayout layoutProfileDesc,
                                          @NonNull CircleImageView profileUserImage,
                                          @NonNull LinearLayout profileView, @NonNull TextView userDisplayName,
                                          @NonNull TextView userPostName) {
        this.rootView = rootView;
        this.imageviewMembershipcard = imageviewMembershipcard;
        this.layoutProfileDesc = layoutProfileDesc;
        this.profileUserImage = profileUserImage;
        this.profileView = profileView;
        this.userDisplayName = userDisplayName;
        this.userPostName = userPostName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is inflated without parent-generated layout params
        // and the caller adds it to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied afterwards through addView, which requires parent to be
        // non-null whenever the flag is true.
        View root = inflater.inflate(R.layout.header_navigation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderNavigationLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // A null from any lookup breaks out of this labeled block, leaving id set to the ID just
        // searched for.
        missingId: {
            id = R.id.imageview_membershipcard;
            ImageView imageviewMembershipcard = ViewBindings.findChildViewById(rootView, id);
            if (imageviewMembershipcard == null) {
                break missingId;
            }

            id = R.id.layout_profile_desc;
            LinearLayout layoutProfileDesc = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfileDesc == null) {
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

            // The last lookup: if only user_post_name is missing, the five earlier views are found
            // and the error names user_post_name.
            id = R.id.user_post_name;
            TextView userPostName = ViewBindings.findChildViewById(rootView, id);
            if (userPostName == null) {
                break missingId;
            }

            return new HeaderNavigationLayoutBinding((LinearLayout) rootView, imageviewMembershipcard,
                    layoutProfileDesc, profileUserImage, profileView, userDisplayName, userPostName);
        }
        // Reached only through a break, and converts id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
