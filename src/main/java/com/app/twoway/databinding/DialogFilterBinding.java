/*
 * Binds the dialog_filter layout. It holds a FrameLayout root and twenty child views: eight
 * TextViews, three ImageViews and eight LinearLayouts, plus the root again as
 * frameLayoutContainer. Both inflate overloads end in bind. bind looks up each child by ID in the
 * order of the fields and builds the holder only when all of them are present. The first ID that
 * cannot be found stops the process with a NullPointerException naming it. The layout's root must
 * be a FrameLayout, since bind casts it.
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

/**
 * Has no setters and only final fields. Once bind returns, the set of views a caller gets is fixed
 * for the life of the binding.
 */
public final class DialogFilterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView baseName;

    @NonNull
    public final ImageView firstNameCheck;

    @NonNull
    public final TextView fleetName;

    /**
     * Holds the same object as rootView, because the container is the layout root. Reading either
     * gives the same FrameLayout.
     */
    @NonNull
    public final FrameLayout frameLayoutContainer;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final ImageView lastNameCheck;

    @NonNull
    public final LinearLayout layoutFirstName;

    @NonNull
    public final LinearLayout layoutLastName;

    @NonNull
    public final LinearLayout layoutSeniority;

    @NonNull
    public final LinearLayout linearLayoutBase;

    @NonNull
    public final LinearLayout linearLayoutFleet;

    @NonNull
    public final LinearLayout linearLayoutGroup;

    @NonNull
    public final LinearLayout linearLayoutRank;

    /**
     * One of the LinearLayouts looked up by ID like every other child. Nothing here treats it
     * differently from the row layouts above it.
     */
    @NonNull
    public final LinearLayout optionParentView;

    @NonNull
    public final TextView rankName;

    @NonNull
    public final ImageView seniorityCheck;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textviewDone;

    @NonNull
    public final TextView textviewScreenName;

    private DialogFilterBinding(@NonNull FrameLayout rootView, @NonNull TextView baseName,
                                @NonNull ImageView firstNameCheck, @NonNull TextView fleetName,
                                @NonNull FrameLayout frameLayoutContainer, @NonNull TextView groupName,
                                @NonNull ImageView lastNameCheck, @NonNull LinearLayout layoutFirstName,
                                @NonNull LinearLayout layoutLastName, @NonNull LinearLayout layoutSeniority,
                                @NonNull LinearLayout linearLayoutBase, @NonNull LinearLayout linearLayoutFleet,
                                @NonNull LinearLayout linearLayoutGroup, @NonNull LinearLayout linearLayoutRank,
                                @NonNull LinearLayout optionParentView, @NonNull TextView rankName,
                                @NonNull ImageView seniorityCheck, @NonNull TextView textMessage,
                                @NonNull TextView textTitle, @NonNull TextView textviewDone,
                                @NonNull TextView textviewScreenName) {
        this.rootView = rootView;
        this.baseName = baseName;
        this.firstNameCheck = firstNameCheck;
        this.fleetName = fleetName;
        this.frameLayoutContainer = frameLayoutContainer;
        this.groupName = groupName;
        this.lastNameCheck = lastNameCheck;
        this.layoutFirstName = layoutFirstName;
        this.layoutLastName = layoutLastName;
        this.layoutSeniority = layoutSeniority;
        this.linearLayoutBase = linearLayoutBase;
        this.linearLayoutFleet = linearLayoutFleet;
        this.linearLayoutGroup = linearLayoutGroup;
        this.linearLayoutRank = linearLayoutRank;
        this.optionParentView = optionParentView;
        this.rankName = rankName;
        this.seniorityCheck = seniorityCheck;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
        this.textviewDone = textviewDone;
        this.textviewScreenName = textviewScreenName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters, with attaching turned
        // off. If attachToParent is true, the root is added below and the parent must not be null.
        View root = inflater.inflate(R.layout.dialog_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFilterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup writes its ID to id before searching, so a break carries the failing ID to
        // the error code. The checks follow the order of the fields, so with several views missing
        // only the first in that order is reported. For example, if both base_name and text_title
        // were absent, the message names base_name.
        missingId:
        {
            id = R.id.base_name;
            // findChildViewById searches below rootView and returns null when no descendant has
            // this ID. The generic return type means a view of another class under this ID fails
            // with ClassCastException rather than null.
            TextView baseName = ViewBindings.findChildViewById(rootView, id);
            if (baseName == null) {
                break missingId;
            }

            id = R.id.first_name_check;
            ImageView firstNameCheck = ViewBindings.findChildViewById(rootView, id);
            if (firstNameCheck == null) {
                break missingId;
            }

            id = R.id.fleet_name;
            TextView fleetName = ViewBindings.findChildViewById(rootView, id);
            if (fleetName == null) {
                break missingId;
            }

            // The container is the root, so it is cast instead of looked up. The cast happens in
            // the middle of the lookups, so a wrong root type is reported only if base_name,
            // first_name_check and fleet_name were all found.
            FrameLayout frameLayoutContainer = (FrameLayout) rootView;

            id = R.id.group_name;
            TextView groupName = ViewBindings.findChildViewById(rootView, id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.last_name_check;
            ImageView lastNameCheck = ViewBindings.findChildViewById(rootView, id);
            if (lastNameCheck == null) {
                break missingId;
            }

            id = R.id.layout_first_name;
            LinearLayout layoutFirstName = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirstName == null) {
                break missingId;
            }

            id = R.id.layout_last_name;
            LinearLayout layoutLastName = ViewBindings.findChildViewById(rootView, id);
            if (layoutLastName == null) {
                break missingId;
            }

            id = R.id.layout_seniority;
            LinearLayout layoutSeniority = ViewBindings.findChildViewById(rootView, id);
            if (layoutSeniority == null) {
                break missingId;
            }

            id = R.id.linear_layout_base;
            LinearLayout linearLayoutBase = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutBase == null) {
                break missingId;
            }

            id = R.id.linear_layout_fleet;
            LinearLayout linearLayoutFleet = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutFleet == null) {
                break missingId;
            }

            id = R.id.linear_layout_group;
            LinearLayout linearLayoutGroup = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutGroup == null) {
                break missingId;
            }

            id = R.id.linear_layout_rank;
            LinearLayout linearLayoutRank = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutRank == null) {
                break missingId;
            }

            id = R.id.option_parent_view;
            LinearLayout optionParentView = ViewBindings.findChildViewById(rootView, id);
            if (optionParentView == null) {
                break missingId;
            }

            id = R.id.rank_name;
            TextView rankName = ViewBindings.findChildViewById(rootView, id);
            if (rankName == null) {
                break missingId;
            }

            id = R.id.seniority_check;
            ImageView seniorityCheck = ViewBindings.findChildViewById(rootView, id);
            if (seniorityCheck == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textview_done;
            TextView textviewDone = ViewBindings.findChildViewById(rootView, id);
            if (textviewDone == null) {
                break missingId;
            }

            id = R.id.textview_screen_name;
            TextView textviewScreenName = ViewBindings.findChildViewById(rootView, id);
            if (textviewScreenName == null) {
                break missingId;
            }

            // The arguments must match the order of the constructor's parameters. Many neighbours
            // share a type, such as TextView or LinearLayout, so a swapped pair would still
            // compile but would bind the wrong views to the fields.
            return new DialogFilterBinding((FrameLayout) rootView, baseName, firstNameCheck, fleetName,
                    frameLayoutContainer, groupName, lastNameCheck, layoutFirstName, layoutLastName,
                    layoutSeniority, linearLayoutBase, linearLayoutFleet, linearLayoutGroup,
                    linearLayoutRank, optionParentView, rankName, seniorityCheck, textMessage, textTitle,
                    textviewDone, textviewScreenName);
        }
        // Reached only through one of the breaks. The stored integer ID is resolved to its
        // resource name so the message points at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
