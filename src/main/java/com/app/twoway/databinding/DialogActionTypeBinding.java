/*
 * Binds dialog_action_type, whose CardView root is also exposed as cardviewContainer and holds
 * three TextViews for call, cancel and SMS. inflate() creates the tree and bind() casts the root,
 * then finds the three texts in that order, throwing a NullPointerException that names the first
 * missing id. No click handling or dialog display is set up here; the binding only holds the
 * views.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class DialogActionTypeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same object as the root, so changes made through either reference affect one CardView.
     */
    @NonNull
    public final CardView cardviewContainer;

    @NonNull
    public final TextView textviewCall;

    @NonNull
    public final TextView textviewCancel;

    @NonNull
    public final TextView textviewSms;

    private DialogActionTypeBinding(@NonNull CardView rootView, @NonNull CardView cardviewContainer,
            @NonNull TextView textviewCall, @NonNull TextView textviewCancel,
            @NonNull TextView textviewSms) {
        this.rootView = rootView;
        this.cardviewContainer = cardviewContainer;
        this.textviewCall = textviewCall;
        this.textviewCancel = textviewCancel;
        this.textviewSms = textviewSms;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActionTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_action_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActionTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a non-CardView root throws ClassCastException
            // even if all three texts exist.
            CardView cardviewContainer = (CardView) rootView;
            id = R.id.textview_call;
            TextView textviewCall = ViewBindings.findChildViewById(rootView, id);
            if (textviewCall == null) {
                break missingId;
            }

            id = R.id.textview_cancel;
            TextView textviewCancel = ViewBindings.findChildViewById(rootView, id);
            if (textviewCancel == null) {
                break missingId;
            }

            // If textview_call and textview_cancel are found but textview_sms is not, id holds
            // R.id.textview_sms and the message ends with its name, of the form
            // package:id/textview_sms.
            id = R.id.textview_sms;
            TextView textviewSms = ViewBindings.findChildViewById(rootView, id);
            if (textviewSms == null) {
                break missingId;
            }

            return new DialogActionTypeBinding((CardView) rootView, cardviewContainer, textviewCall,
                    textviewCancel, textviewSms);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
