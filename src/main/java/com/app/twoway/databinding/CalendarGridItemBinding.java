/*
 * Binds calendar_grid_item, a RelativeLayout root that also serves as calendarGridItem and holds
 * one TextView, day. inflate() creates the tree and bind() casts the root, looks up day and throws
 * if it is absent.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class CalendarGridItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as the root, kept as a named field for callers.
     */
    @NonNull
    public final RelativeLayout calendarGridItem;

    @NonNull
    public final TextView day;

    private CalendarGridItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout calendarGridItem, @NonNull TextView day) {
        this.rootView = rootView;
        this.calendarGridItem = calendarGridItem;
        this.day = day;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarGridItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException even when day is present.
            RelativeLayout calendarGridItem = (RelativeLayout) rootView;
            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            return new CalendarGridItemBinding((RelativeLayout) rootView, calendarGridItem, day);
        }
        // Reached only through the break above, so id is R.id.day here; getResourceName turns it
        // into a readable package:id/day name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
