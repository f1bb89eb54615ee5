/*
 * Holds typed references to the dialog_alert_misinformation layout: a LinearLayout root with a
 * cancel button, a message button and a vertical view. Inflation always goes through bind, which
 * resolves the three children by id in order. It fails with a NullPointerException naming the
 * first missing one.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class DialogAlertMisinformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonMessage;

    /**
     * Typed as a plain View, so no widget-specific methods are available on it through this field.
     */
    @NonNull
    public final View viewVertical;

    private DialogAlertMisinformationBinding(@NonNull LinearLayout rootView,
            @NonNull Button buttonCancel, @NonNull Button buttonMessage,
            @NonNull View viewVertical) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonMessage = buttonMessage;
        this.viewVertical = viewVertical;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertMisinformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertMisinformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is attached below with
        // addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_alert_misinformation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertMisinformationBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        // A failed lookup breaks out of this block with id naming the missing view; all three must
        // resolve before the constructor runs.
        missingId: {
            id = R.id.button_cancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_message;
            Button buttonMessage = ViewBindings.findChildViewById(rootView, id);
            if (buttonMessage == null) {
                break missingId;
            }

            id = R.id.view_vertical;
            View viewVertical = ViewBindings.findChildViewById(rootView, id);
            if (viewVertical == null) {
                break missingId;
            }

            return new DialogAlertMisinformationBinding((LinearLayout) rootView, buttonCancel,
                    buttonMessage, viewVertical);
        }
        // The int id is turned into its resource name so the exception text identifies the view in
        // the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
