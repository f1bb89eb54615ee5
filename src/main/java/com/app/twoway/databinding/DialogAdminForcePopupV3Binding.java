/*
 * Wraps the view tree of the dialog_admin_force_popup_v3 layout and exposes its title,
 * description, skip image, field container and two action sections as typed final fields. Both
 * inflate overloads end in bind, which can also be called on a root inflated elsewhere. bind looks
 * up each required child by id and builds the object only when all are found. The two action
 * sections are held as nested LayoutUserActionTypeBinding objects, so their inner views are
 * reached through those bindings.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class DialogAdminForcePopupV3Binding implements ViewBinding {
    /**
     * Returned by getRoot, and the same object as frameLayoutContainer, because bind passes the
     * cast root for both.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayoutContainer;

    @NonNull
    public final ImageView imageviewSkip;

    /**
     * Holds a nested binding for the view found under R.id.layout_action_confirm, not the view
     * itself.
     */
    @NonNull
    public final LayoutUserActionTypeBinding layoutActionConfirm;

    @NonNull
    public final LayoutUserActionTypeBinding layoutActionUpdate;

    @NonNull
    public final LinearLayout linearLayoutFields;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textTitle;

    private DialogAdminForcePopupV3Binding(@NonNull FrameLayout rootView,
                                           @NonNull FrameLayout frameLayoutContainer,
                                           @NonNull ImageView imageviewSkip,
                                           @NonNull LayoutUserActionTypeBinding layoutActionConfirm,
                                           @NonNull LayoutUserActionTypeBinding layoutActionUpdate,
                                           @NonNull LinearLayout linearLayoutFields,
                                           @NonNull TextView textDescription,
                                           @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.frameLayoutContainer = frameLayoutContainer;
        this.imageviewSkip = imageviewSkip;
        this.layoutActionConfirm = layoutActionConfirm;
        this.layoutActionUpdate = layoutActionUpdate;
        this.linearLayoutFields = linearLayoutFields;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdminForcePopupV3Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdminForcePopupV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so parent only supplies layout params here. A true
        // attachToParent with a null parent fails with a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_admin_force_popup_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdminForcePopupV3Binding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw after it. The lookups
        // run in a fixed order, so when both text_description and text_title are absent, only
        // text_description is named.
        missingId:
        {
            // The root doubles as the container, so a root that is not a FrameLayout throws
            // ClassCastException here before any child is looked up.
            FrameLayout frameLayoutContainer = (FrameLayout) rootView;

            id = R.id.imageview_skip;
            ImageView imageviewSkip = ViewBindings.findChildViewById(rootView, id);
            if (imageviewSkip == null) {
                break missingId;
            }

            id = R.id.layout_action_confirm;
            View layoutActionConfirm = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionConfirm == null) {
                break missingId;
            }
            // The confirm section is bound as soon as it is found, before the update section is
            // looked up.
            LayoutUserActionTypeBinding binding1 = LayoutUserActionTypeBinding.bind(layoutActionConfirm);

            id = R.id.layout_action_update;
            View layoutActionUpdate = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionUpdate == null) {
                break missingId;
            }
            LayoutUserActionTypeBinding binding2 = LayoutUserActionTypeBinding.bind(layoutActionUpdate);

            id = R.id.linear_layout_fields;
            LinearLayout linearLayoutFields = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutFields == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new DialogAdminForcePopupV3Binding((FrameLayout) rootView, frameLayoutContainer, imageviewSkip,
                    binding1, binding2,
                    linearLayoutFields, textDescription, textTitle);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
