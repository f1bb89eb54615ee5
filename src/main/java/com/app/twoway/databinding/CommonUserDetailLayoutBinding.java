/*
 * Binds common_user_detail_layout: a LinearLayout root holding a RecyclerView and a header
 * TextView. inflate() builds the tree and bind() finds both children, throwing a
 * NullPointerException naming the first missing id, so callers reach both through the fields
 * without searching the tree again.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class CommonUserDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound only as a view; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerViewUserDetail;

    @NonNull
    public final TextView textviewHeaderDetail;

    private CommonUserDetailLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewUserDetail, @NonNull TextView textviewHeaderDetail) {
        this.rootView = rootView;
        this.recyclerViewUserDetail = recyclerViewUserDetail;
        this.textviewHeaderDetail = textviewHeaderDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind() was given.
        return rootView;
    }

    @NonNull
    public static CommonUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root even though attaching is left to the check
        // below.
        View root = inflater.inflate(R.layout.common_user_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonUserDetailLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The RecyclerView is checked first, so when both children are missing the message
            // names recycler_view_user_detail.
            id = R.id.recycler_view_user_detail;
            RecyclerView recyclerViewUserDetail = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewUserDetail == null) {
                break missingId;
            }

            id = R.id.textview_header_detail;
            TextView textviewHeaderDetail = ViewBindings.findChildViewById(rootView, id);
            if (textviewHeaderDetail == null) {
                break missingId;
            }

            return new CommonUserDetailLayoutBinding((LinearLayout) rootView, recyclerViewUserDetail,
                    textviewHeaderDetail);
        }
        // Reached only after a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
