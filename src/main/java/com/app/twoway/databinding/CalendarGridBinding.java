/*
 * Wraps the calendar_grid layout, whose whole tree is a single GridView; inflate() builds it and
 * bind() just checks and casts that root, so the binding exposes nothing but getRoot().
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class CalendarGridBinding implements ViewBinding {
    @NonNull
    private final GridView rootView;

    private CalendarGridBinding(@NonNull GridView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public GridView getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.calendar_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarGridBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at run time, so this check fails fast with a message
        // naming rootView instead of letting the cast pass null through and storing it as the
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CalendarGridBinding((GridView) rootView);
    }
}
