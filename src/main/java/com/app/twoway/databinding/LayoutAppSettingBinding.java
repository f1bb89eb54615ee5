/*
 * Binds the layout_app_setting layout: a LinearLayout root with the required TextViews
 * textview_setting_name and textview_setting_selection. The inflate overloads create the root and
 * funnel into bind. bind looks up both views in turn and either builds the binding or throws a
 * NullPointerException naming the missing resource.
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

public final class LayoutAppSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textviewSettingName;

    @NonNull
    public final TextView textviewSettingSelection;

    private LayoutAppSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textviewSettingName, @NonNull TextView textviewSettingSelection) {
        this.rootView = rootView;
        this.textviewSettingName = textviewSettingName;
        this.textviewSettingSelection = textviewSettingSelection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters during inflation. attachToParent true with a
        // null parent makes the addView call below throw.
        View root = inflater.inflate(R.layout.layout_app_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppSettingBinding bind(@NonNull View rootView) {
        // A missing required child view breaks out to the error below.
        int id;
        // The name view is looked up first, so a layout lacking both views reports
        // textview_setting_name and never checks the selection view.
        missingId: {
            id = R.id.textview_setting_name;
            TextView textviewSettingName = ViewBindings.findChildViewById(rootView, id);
            if (textviewSettingName == null) {
                break missingId;
            }

            id = R.id.textview_setting_selection;
            TextView textviewSettingSelection = ViewBindings.findChildViewById(rootView, id);
            if (textviewSettingSelection == null) {
                break missingId;
            }

            // The private constructor is reached only after both lookups succeed. The root is cast
            // to LinearLayout, which throws ClassCastException for any other root type.
            return new LayoutAppSettingBinding((LinearLayout) rootView, textviewSettingName,
                    textviewSettingSelection);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
