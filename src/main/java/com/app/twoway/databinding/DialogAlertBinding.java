/*
 * Holds typed references to the cancel and okay buttons, the title and content text and a
 * horizontal view of the dialog_alert layout, under a LinearLayout root. Both inflate overloads
 * end in bind, which finds each child by id in a fixed order. It builds the object only when all
 * five exist, and otherwise throws a NullPointerException naming the first missing one.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class DialogAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonOkay;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final View viewHorizontal;

    /**
     * Private, so instances come only from bind, which has already checked that every field is
     * non-null.
     */
    private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
                               @NonNull Button buttonOkay, @NonNull TextView textContent,
                               @NonNull TextView textTitle, @NonNull View viewHorizontal) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonOkay = buttonOkay;
        this.textContent = textContent;
        this.textTitle = textTitle;
        this.viewHorizontal = viewHorizontal;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand through addView rather than by the inflater, so parent
        // must be non-null when it is true.
        View root = inflater.inflate(R.layout.dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        // Breaking out of this block skips the return and reaches the throw, with id still holding
        // the lookup that failed.
        missingId:
        {
            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_okay;
            Button buttonOkay = ViewBindings.findChildViewById(rootView, id);
            if (buttonOkay == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.view_horizontal;
            View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontal == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a missing child is reported
            // before a root of the wrong type would raise ClassCastException.
            return new DialogAlertBinding((LinearLayout) rootView, buttonCancel, buttonOkay,
                    textContent, textTitle, viewHorizontal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
