/*
 * Binds calendar_time_view, a RelativeLayout root with ten required children: a clear image, a box
 * container, a line view, a mendatoryView text, a picker container, a setTimeView container and
 * four texts (textSpecify, textSpecifyTime, textTimezone, textUtc). inflate() builds the tree and
 * bind() looks up each child in field order, stopping at the first one missing and throwing a
 * NullPointerException that names it; otherwise every field is non-null. Renaming an id in the
 * layout means updating both its lookup and the constructor call, whose arguments must stay in
 * parameter order.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class CalendarTimeViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgViewClear;

    @NonNull
    public final RelativeLayout layoutBoxContainer;

    /**
     * Typed as plain View, so bind() accepts any widget carrying the line_view id here.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final TextView mendatoryView;

    @NonNull
    public final LinearLayout multiplePickerContainer;

    @NonNull
    public final LinearLayout setTimeView;

    @NonNull
    public final TextView textSpecify;

    @NonNull
    public final TextView textSpecifyTime;

    @NonNull
    public final TextView textTimezone;

    @NonNull
    public final TextView textUtc;

    /**
     * Five TextView and two LinearLayout parameters share types, so swapping two of them at the
     * call in bind() would still compile but store the wrong views in the fields.
     */
    private CalendarTimeViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgViewClear, @NonNull RelativeLayout layoutBoxContainer,
            @NonNull View lineView, @NonNull TextView mendatoryView,
            @NonNull LinearLayout multiplePickerContainer, @NonNull LinearLayout setTimeView,
            @NonNull TextView textSpecify, @NonNull TextView textSpecifyTime,
            @NonNull TextView textTimezone, @NonNull TextView textUtc) {
        this.rootView = rootView;
        this.imgViewClear = imgViewClear;
        this.layoutBoxContainer = layoutBoxContainer;
        this.lineView = lineView;
        this.mendatoryView = mendatoryView;
        this.multiplePickerContainer = multiplePickerContainer;
        this.setTimeView = setTimeView;
        this.textSpecify = textSpecify;
        this.textSpecifyTime = textSpecifyTime;
        this.textTimezone = textTimezone;
        this.textUtc = textUtc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarTimeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attaching, so the value returned is the layout
        // root rather than parent; attaching follows as a separate step.
        View root = inflater.inflate(R.layout.calendar_time_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarTimeViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can still read which id was last
        // tried.
        int id;
        missingId: {
            id = R.id.img_view_clear;
            ImageView imgViewClear = ViewBindings.findChildViewById(rootView, id);
            if (imgViewClear == null) {
                break missingId;
            }

            id = R.id.layout_box_container;
            RelativeLayout layoutBoxContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutBoxContainer == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.mendatory_view;
            TextView mendatoryView = ViewBindings.findChildViewById(rootView, id);
            if (mendatoryView == null) {
                break missingId;
            }

            id = R.id.multiple_picker_container;
            LinearLayout multiplePickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (multiplePickerContainer == null) {
                break missingId;
            }

            id = R.id.set_time_view;
            LinearLayout setTimeView = ViewBindings.findChildViewById(rootView, id);
            if (setTimeView == null) {
                break missingId;
            }

            id = R.id.text_specify;
            TextView textSpecify = ViewBindings.findChildViewById(rootView, id);
            if (textSpecify == null) {
                break missingId;
            }

            id = R.id.text_specify_time;
            TextView textSpecifyTime = ViewBindings.findChildViewById(rootView, id);
            if (textSpecifyTime == null) {
                break missingId;
            }

            id = R.id.text_timezone;
            TextView textTimezone = ViewBindings.findChildViewById(rootView, id);
            if (textTimezone == null) {
                break missingId;
            }

            // Last lookup: if only text_utc were missing, the nine views already found would be
            // discarded and the message would name text_utc.
            id = R.id.text_utc;
            TextView textUtc = ViewBindings.findChildViewById(rootView, id);
            if (textUtc == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a missing child is reported
            // before a wrong root type would be.
            return new CalendarTimeViewBinding((RelativeLayout) rootView, imgViewClear,
                    layoutBoxContainer, lineView, mendatoryView, multiplePickerContainer,
                    setTimeView, textSpecify, textSpecifyTime, textTimezone, textUtc);
        }
        // The message uses the entry's full resource name rather than the raw integer id, which
        // would not be readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
