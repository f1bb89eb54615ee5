/*
 * Wraps the item_search_list_layout layout, binding nothing but its root LinearLayout. Either
 * inflate overload inflates the layout and calls bind. bind rejects a null view and then casts it,
 * performing no child lookups, so no missing-ID error can arise.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

public final class ItemSearchListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, because bind passes the one cast root for both constructor
     * arguments.
     */
    @NonNull
    public final LinearLayout layoutSearchItem;

    private ItemSearchListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutSearchItem) {
        this.rootView = rootView;
        this.layoutSearchItem = layoutSearchItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling parent.addView keeps layout parameters from the
        // parent while deciding attachment here. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.item_search_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchListLayoutBinding bind(@NonNull View rootView) {
        // Null is rejected with the message "rootView" before the cast. A non-LinearLayout root
        // throws ClassCastException on the next line.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout layoutSearchItem = (LinearLayout) rootView;

        return new ItemSearchListLayoutBinding((LinearLayout) rootView, layoutSearchItem);
    }
}
