/*
 * Wraps the dialog_alert_like_ios layout, a CardView containing a title, a message and one okay
 * button. The inflate overloads and bind share one path: the layout is inflated, then bind fetches
 * the three children by id. It throws a NullPointerException naming the first one that is missing.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class DialogAlertLikeIosBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button buttonOkay;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textTitle;

    /**
     * Only bind calls this constructor, after confirming that each child exists.
     */
    private DialogAlertLikeIosBinding(@NonNull CardView rootView, @NonNull Button buttonOkay,
            @NonNull TextView textMessage, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonOkay = buttonOkay;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertLikeIosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertLikeIosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent if one is given, but attaching is left to the addView
        // call below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_alert_like_ios, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertLikeIosBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        // The lookups run button, message, title; the first null breaks out with id still set to
        // that view's id.
        missingId: {
            id = R.id.button_okay;
            Button buttonOkay = ViewBindings.findChildViewById(rootView, id);
            if (buttonOkay == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Casting the root to CardView happens last, so a missing child is reported ahead of a
            // wrong root type.
            return new DialogAlertLikeIosBinding((CardView) rootView, buttonOkay, textMessage,
                    textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
