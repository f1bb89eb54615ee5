/*
 * Wraps checkbox_single_item_layout, whose only view is a CheckBox root exposed both through
 * getRoot() and as btnCheckboxSingle; bind() checks the root for null and casts it, with no child
 * lookups.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class CheckboxSingleItemLayoutBinding implements ViewBinding {
    @NonNull
    private final CheckBox rootView;

    @NonNull
    public final CheckBox btnCheckboxSingle;

    private CheckboxSingleItemLayoutBinding(@NonNull CheckBox rootView,
            @NonNull CheckBox btnCheckboxSingle) {
        this.rootView = rootView;
        this.btnCheckboxSingle = btnCheckboxSingle;
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckboxSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckboxSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.checkbox_single_item_layout, parent, false);
        // The view added to parent is the CheckBox itself, with no wrapper around it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxSingleItemLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The checkbox is the root itself, so both constructor arguments are the same object and a
        // non-CheckBox root throws ClassCastException here.
        CheckBox btnCheckboxSingle = (CheckBox) rootView;

        return new CheckboxSingleItemLayoutBinding((CheckBox) rootView, btnCheckboxSingle);
    }
}
