/*
 * Binds the layout_attachment layout, whose LinearLayout root doubles as attachmentLayout and
 * holds an icon_next_screen ImageView and a textview_attachment TextView. The inflate overloads
 * inflate the layout and call bind. bind casts the root, looks up both children in order, and
 * throws naming the first one absent.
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

public final class LayoutAttachmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root itself, not a child: bind assigns the cast root to this field as well as to
     * rootView.
     */
    @NonNull
    public final LinearLayout attachmentLayout;

    @NonNull
    public final ImageView iconNextScreen;

    @NonNull
    public final TextView textviewAttachment;

    private LayoutAttachmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout attachmentLayout, @NonNull ImageView iconNextScreen,
            @NonNull TextView textviewAttachment) {
        this.rootView = rootView;
        this.attachmentLayout = attachmentLayout;
        this.iconNextScreen = iconNextScreen;
        this.textviewAttachment = textviewAttachment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView rather than by the inflater, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.layout_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAttachmentBinding bind(@NonNull View rootView) {
        // A missing required child view breaks out to the error below.
        int id;
        // The root cast comes before id is first assigned. This compiles only because no break
        // occurs until the next lookup sets id, as Java's definite-assignment rule requires.
        missingId: {
            // A root that is not a LinearLayout throws ClassCastException here, before any child
            // lookup.
            LinearLayout attachmentLayout = (LinearLayout) rootView;

            // icon_next_screen is checked before textview_attachment, so when both are absent only
            // icon_next_screen is named.
            id = R.id.icon_next_screen;
            ImageView iconNextScreen = ViewBindings.findChildViewById(rootView, id);
            if (iconNextScreen == null) {
                break missingId;
            }

            id = R.id.textview_attachment;
            TextView textviewAttachment = ViewBindings.findChildViewById(rootView, id);
            if (textviewAttachment == null) {
                break missingId;
            }

            return new LayoutAttachmentBinding((LinearLayout) rootView, attachmentLayout,
                    iconNextScreen, textviewAttachment);
        }
        // Reached by a break with id holding the absent child's ID, expanded to its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
