/*
 * Binds the item_subgroup_data layout, a LinearLayout root holding one required TextView,
 * textview_subgroup_name. Both inflate overloads inflate that layout without attaching through the
 * inflater, optionally add it to the parent, then hand it to bind. bind finds the TextView and
 * throws if it is absent.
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

public final class ItemSubgroupDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textviewSubgroupName;

    private ItemSubgroupDataBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textviewSubgroupName) {
        this.rootView = rootView;
        this.textviewSubgroupName = textviewSubgroupName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubgroupDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubgroupDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done with parent.addView rather than by the inflater, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_subgroup_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubgroupDataBinding bind(@NonNull View rootView) {
        // A missing required child view breaks out to the error below.
        int id;
        // With a single lookup, a missing view always reports textview_subgroup_name, with its
        // full resource name appended to the message.
        missingId: {
            id = R.id.textview_subgroup_name;
            TextView textviewSubgroupName = ViewBindings.findChildViewById(rootView, id);
            if (textviewSubgroupName == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Any other root type throws
            // ClassCastException instead of returning a binding.
            return new ItemSubgroupDataBinding((LinearLayout) rootView, textviewSubgroupName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
