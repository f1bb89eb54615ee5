/*
 * Wraps the item_search_list_journals layout, whose root LinearLayout is its only bound view. The
 * inflate overloads inflate that layout and pass the result to bind. bind checks for null and
 * casts the root without searching for any child.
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

public final class ItemSearchListJournalsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView, since bind assigns the cast root to both.
     */
    @NonNull
    public final LinearLayout layoutSearchItem;

    private ItemSearchListJournalsBinding(@NonNull LinearLayout rootView,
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
    public static ItemSearchListJournalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchListJournalsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. When attachToParent is true the root is
        // added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_list_journals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchListJournalsBinding bind(@NonNull View rootView) {
        // A null root fails with a NullPointerException whose message is "rootView". A root that
        // is not a LinearLayout fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout layoutSearchItem = (LinearLayout) rootView;

        return new ItemSearchListJournalsBinding((LinearLayout) rootView, layoutSearchItem);
    }
}
