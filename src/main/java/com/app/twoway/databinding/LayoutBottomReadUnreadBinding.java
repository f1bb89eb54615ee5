/*
 * Binds the layout_bottom_read_unread layout: archive, read and unread TextViews inside a
 * LinearLayout root that is also exposed as bottomLayout. Both inflate overloads inflate the
 * layout and pass it to bind, and bind works on any view already inflated from it. bind checks the
 * three TextViews in order and throws on the first that is missing.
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

public final class LayoutBottomReadUnreadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView archive;

    /**
     * Same object as rootView, since bind casts the root and passes it for both arguments.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView read;

    @NonNull
    public final TextView unread;

    private LayoutBottomReadUnreadBinding(@NonNull LinearLayout rootView, @NonNull TextView archive,
            @NonNull LinearLayout bottomLayout, @NonNull TextView read, @NonNull TextView unread) {
        this.rootView = rootView;
        this.archive = archive;
        this.bottomLayout = bottomLayout;
        this.read = read;
        this.unread = unread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomReadUnreadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomReadUnreadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. The addView below runs when attachToParent
        // is true and then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_bottom_read_unread, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomReadUnreadBinding bind(@NonNull View rootView) {
        // A missing required child view breaks out to the error below.
        int id;
        // Checks run archive, then read, then unread. If read and unread are both missing, the
        // block exits at read and the message names read.
        missingId: {
            id = R.id.archive;
            TextView archive = ViewBindings.findChildViewById(rootView, id);
            if (archive == null) {
                break missingId;
            }

            // Cast between the archive and read lookups. A non-LinearLayout root throws
            // ClassCastException here, and id still holds archive's ID, which is harmless because
            // no break follows.
            LinearLayout bottomLayout = (LinearLayout) rootView;

            id = R.id.read;
            TextView read = ViewBindings.findChildViewById(rootView, id);
            if (read == null) {
                break missingId;
            }

            id = R.id.unread;
            TextView unread = ViewBindings.findChildViewById(rootView, id);
            if (unread == null) {
                break missingId;
            }

            return new LayoutBottomReadUnreadBinding((LinearLayout) rootView, archive, bottomLayout,
                    read, unread);
        }
        // Builds the message from whichever ID caused the break, in full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
