/*
 * Binds the layout_admin_force_popup_fields layout, a LinearLayout with two required TextViews,
 * text_field_attribute and text_field_value. Either inflate overload builds the root from that
 * layout and calls bind, and bind accepts an existing view too. bind finds both TextViews and
 * throws NullPointerException naming the first absent ID.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class LayoutAdminForcePopupFieldsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textFieldAttribute;

    @NonNull
    public final TextView textFieldValue;

    private LayoutAdminForcePopupFieldsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textFieldAttribute, @NonNull TextView textFieldValue) {
        this.rootView = rootView;
        this.textFieldAttribute = textFieldAttribute;
        this.textFieldValue = textFieldValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdminForcePopupFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdminForcePopupFieldsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets the parent supply layout parameters without attaching. The
        // optional addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_admin_force_popup_fields, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdminForcePopupFieldsBinding bind(@NonNull View rootView) {
        // A missing required child view breaks out to the error below.
        int id;
        // text_field_attribute is checked before text_field_value, so when both are missing the
        // message names text_field_attribute.
        missingId: {
            id = R.id.text_field_attribute;
            TextView textFieldAttribute = ViewBindings.findChildViewById(rootView, id);
            if (textFieldAttribute == null) {
                break missingId;
            }

            id = R.id.text_field_value;
            TextView textFieldValue = ViewBindings.findChildViewById(rootView, id);
            if (textFieldValue == null) {
                break missingId;
            }

            // Both children are non-null here. The root must be a LinearLayout, or the cast throws
            // ClassCastException.
            return new LayoutAdminForcePopupFieldsBinding((LinearLayout) rootView,
                    textFieldAttribute, textFieldValue);
        }
        // Reached only through a break, with id holding the ID of the absent view, for example one
        // ending in ":id/text_field_value".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
