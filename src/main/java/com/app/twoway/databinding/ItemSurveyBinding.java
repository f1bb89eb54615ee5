/*
 * Binds the item_survey layout, exposing seven required children of its LinearLayout root: two
 * SfUiMediumTextView, three SfUiRegularTextView and two ImageView views. Inflation goes through
 * inflate, which hands the new root to bind, and bind can also be called on a view inflated
 * elsewhere. bind checks the seven IDs one after another. It either returns a binding with every
 * field set or throws a NullPointerException naming the first ID not found.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiMediumTextView;
import com.app.twoway.widget.SfUiRegularTextView;

public final class ItemSurveyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SfUiMediumTextView eventDate;

    @NonNull
    public final SfUiRegularTextView eventTitle;

    @NonNull
    public final ImageView imageViewEvents;

    @NonNull
    public final ImageView imageYes;

    @NonNull
    public final SfUiRegularTextView leftTextView;

    @NonNull
    public final SfUiRegularTextView rightTextView;

    @NonNull
    public final SfUiMediumTextView txtviewPastDay;

    /**
     * Private, so instances come only from bind, which has found every argument before
     * construction.
     */
    private ItemSurveyBinding(@NonNull LinearLayout rootView,
            @NonNull SfUiMediumTextView eventDate, @NonNull SfUiRegularTextView eventTitle,
            @NonNull ImageView imageViewEvents, @NonNull ImageView imageYes,
            @NonNull SfUiRegularTextView leftTextView, @NonNull SfUiRegularTextView rightTextView,
            @NonNull SfUiMediumTextView txtviewPastDay) {
        this.rootView = rootView;
        this.eventDate = eventDate;
        this.eventTitle = eventTitle;
        this.imageViewEvents = imageViewEvents;
        this.imageYes = imageYes;
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
        this.txtviewPastDay = txtviewPastDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attachment is done below with addView,
        // which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSurveyBinding bind(@NonNull View rootView) {
        // A missing required child view breaks out to the error below.
        int id;
        // The checks follow field order: event_date, event_title, image_view_events, image_yes,
        // leftTextView, rightTextView, txtview_past_day. If image_yes and txtview_past_day are
        // both absent, the block exits at image_yes and that is the ID reported.
        missingId: {
            id = R.id.event_date;
            // findChildViewById is generic, so the assignment casts the result. A view with this
            // ID but of another class fails with ClassCastException here, not with the missing-ID
            // error.
            SfUiMediumTextView eventDate = ViewBindings.findChildViewById(rootView, id);
            if (eventDate == null) {
                break missingId;
            }

            id = R.id.event_title;
            SfUiRegularTextView eventTitle = ViewBindings.findChildViewById(rootView, id);
            if (eventTitle == null) {
                break missingId;
            }

            id = R.id.image_view_events;
            ImageView imageViewEvents = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEvents == null) {
                break missingId;
            }

            id = R.id.image_yes;
            ImageView imageYes = ViewBindings.findChildViewById(rootView, id);
            if (imageYes == null) {
                break missingId;
            }

            id = R.id.leftTextView;
            SfUiRegularTextView leftTextView = ViewBindings.findChildViewById(rootView, id);
            if (leftTextView == null) {
                break missingId;
            }

            id = R.id.rightTextView;
            SfUiRegularTextView rightTextView = ViewBindings.findChildViewById(rootView, id);
            if (rightTextView == null) {
                break missingId;
            }

            id = R.id.txtview_past_day;
            SfUiMediumTextView txtviewPastDay = ViewBindings.findChildViewById(rootView, id);
            if (txtviewPastDay == null) {
                break missingId;
            }

            // The root is cast to LinearLayout and is not itself one of the seven looked-up
            // children. A root of another type throws ClassCastException.
            return new ItemSurveyBinding((LinearLayout) rootView, eventDate, eventTitle,
                    imageViewEvents, imageYes, leftTextView, rightTextView, txtviewPastDay);
        }
        // Converts the numeric ID kept in id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
