/*
 * Binds the item_user_detail_layout row: attribute_name and attribute_value TextViews and an
 * icon_eye_img ImageView beneath a LinearLayout root. inflate creates the root from that layout
 * and passes it to bind. bind looks up the three children in order, reuses the root for
 * linearLayoutItem, and throws naming the first missing ID.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ItemUserDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView attributeName;

    @NonNull
    public final TextView attributeValue;

    @NonNull
    public final ImageView iconEyeImg;

    /**
     * Same LinearLayout as rootView. bind assigns the cast root to both, so a change made through
     * one is seen through the other.
     */
    @NonNull
    public final LinearLayout linearLayoutItem;

    private ItemUserDetailLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView attributeName, @NonNull TextView attributeValue,
            @NonNull ImageView iconEyeImg, @NonNull LinearLayout linearLayoutItem) {
        this.rootView = rootView;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
        this.iconEyeImg = iconEyeImg;
        this.linearLayoutItem = linearLayoutItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters during inflation. When attachToParent is
        // true the root is added afterwards, and a null parent then throws.
        View root = inflater.inflate(R.layout.item_user_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDetailLayoutBinding bind(@NonNull View rootView) {
        // A missing required child view breaks out to the error below.
        int id;
        // Lookups stop at the first absent child. If attribute_value and icon_eye_img are both
        // missing, the block exits at attribute_value and only that ID appears in the message.
        missingId: {
            id = R.id.attribute_name;
            TextView attributeName = ViewBindings.findChildViewById(rootView, id);
            if (attributeName == null) {
                break missingId;
            }

            id = R.id.attribute_value;
            TextView attributeValue = ViewBindings.findChildViewById(rootView, id);
            if (attributeValue == null) {
                break missingId;
            }

            id = R.id.icon_eye_img;
            ImageView iconEyeImg = ViewBindings.findChildViewById(rootView, id);
            if (iconEyeImg == null) {
                break missingId;
            }

            // No lookup happens here: linearLayoutItem is the root cast to LinearLayout, so it
            // cannot be missing, but a root of another type throws ClassCastException.
            LinearLayout linearLayoutItem = (LinearLayout) rootView;

            return new ItemUserDetailLayoutBinding((LinearLayout) rootView, attributeName,
                    attributeValue, iconEyeImg, linearLayoutItem);
        }
        // Builds the error from the ID left by the last lookup, turned into its full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
