/*
 * Inflates the dialog_crop_type layout and exposes its two child LinearLayouts, picCamera and
 * picGallery, next to the LinearLayout root. Both inflate overloads hand the new view to bind.
 * bind looks up each child by ID and builds the holder, or throws a NullPointerException naming
 * the first child it cannot find.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class DialogCropTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout picCamera;

    @NonNull
    public final LinearLayout picGallery;

    /**
     * Private, so bind is the only way in, and it passes a value only after checking it is
     * non-null.
     */
    private DialogCropTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout picCamera,
                                  @NonNull LinearLayout picGallery) {
        this.rootView = rootView;
        this.picCamera = picCamera;
        this.picGallery = picGallery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCropTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCropTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The false argument keeps the inflater from attaching the view while still letting the
        // parent's layout parameters apply. Attaching happens below, and only if the caller asked
        // for it.
        View root = inflater.inflate(R.layout.dialog_crop_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCropTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each ID is stored in id before its lookup, so breaking out of the block carries the
        // failing ID to the error path. picCamera is checked before picGallery.
        missingId:
        {
            id = R.id.pic_camera;
            LinearLayout picCamera = ViewBindings.findChildViewById(rootView, id);
            if (picCamera == null) {
                break missingId;
            }

            id = R.id.pic_gallery;
            LinearLayout picGallery = ViewBindings.findChildViewById(rootView, id);
            if (picGallery == null) {
                break missingId;
            }

            // The cast requires the root of dialog_crop_type to be a LinearLayout, and it throws
            // ClassCastException otherwise.
            return new DialogCropTypeBinding((LinearLayout) rootView, picCamera, picGallery);
        }
        // Reached only when a lookup returned null. The resource name makes the message readable
        // instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
