/*
 * Binds the dialog_alert_round_corners layout, a CardView whose alert content is an included
 * layout wrapped in a DialogAlertV3Binding. bind takes the root as the container and finds the
 * included view by id. It then hands that view to DialogAlertV3Binding.bind, so the title, cancel,
 * okay and divider views are reached through layoutAlert.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class DialogAlertRoundCornersBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Refers to the same CardView as rootView, since bind assigns the cast root to both.
     */
    @NonNull
    public final CardView cardviewContainer;

    @NonNull
    public final DialogAlertV3Binding layoutAlert;

    private DialogAlertRoundCornersBinding(@NonNull CardView rootView,
            @NonNull CardView cardviewContainer, @NonNull DialogAlertV3Binding layoutAlert) {
        this.rootView = rootView;
        this.cardviewContainer = cardviewContainer;
        this.layoutAlert = layoutAlert;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertRoundCornersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertRoundCornersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_alert_round_corners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertRoundCornersBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        missingId: {
            // The root doubles as the container, so a root that is not a CardView throws
            // ClassCastException here, before the lookup.
            CardView cardviewContainer = (CardView) rootView;

            id = R.id.layout_alert;
            View layoutAlert = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlert == null) {
                break missingId;
            }
            // DialogAlertV3Binding.bind, below, throws its own NullPointerException if the
            // included view lacks any of its four required children.
            DialogAlertV3Binding binding_layoutAlert = DialogAlertV3Binding.bind(layoutAlert);

            return new DialogAlertRoundCornersBinding((CardView) rootView, cardviewContainer,
                    binding_layoutAlert);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
