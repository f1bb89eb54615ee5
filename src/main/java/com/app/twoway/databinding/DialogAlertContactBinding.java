/*
 * Binds the dialog_alert_contact layout: a LinearLayout root holding a title, cancel and okay text
 * views, and a divider section wrapped in its own DividerDialogVerticalLayoutBinding. The inflate
 * overloads create the root and hand it to bind. bind resolves the children in the order title,
 * cancel, okay, divider, and throws a NullPointerException naming the first id that is absent.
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

public final class DialogAlertContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textviewCancel;

    @NonNull
    public final TextView textviewOkay;

    /**
     * A nested binding for the view found under R.id.view_horizontal, so the divider's own
     * children are reached through it.
     */
    @NonNull
    public final DividerDialogVerticalLayoutBinding viewHorizontal;

    private DialogAlertContactBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle,
            @NonNull TextView textviewCancel, @NonNull TextView textviewOkay,
            @NonNull DividerDialogVerticalLayoutBinding viewHorizontal) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textviewCancel = textviewCancel;
        this.textviewOkay = textviewOkay;
        this.viewHorizontal = viewHorizontal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout params but never lets the inflater attach; attaching happens
        // below only when asked.
        View root = inflater.inflate(R.layout.dialog_alert_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertContactBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        // Each null lookup breaks here, leaving id set to the view that was not found so the
        // message below can name it.
        missingId: {
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textview_cancel;
            TextView textviewCancel = ViewBindings.findChildViewById(rootView, id);
            if (textviewCancel == null) {
                break missingId;
            }

            id = R.id.textview_okay;
            TextView textviewOkay = ViewBindings.findChildViewById(rootView, id);
            if (textviewOkay == null) {
                break missingId;
            }

            id = R.id.view_horizontal;
            View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontal == null) {
                break missingId;
            }
            // The found divider view is handed to DividerDialogVerticalLayoutBinding.bind, and
            // only the resulting binding is stored in place of the raw view.
            DividerDialogVerticalLayoutBinding binding_viewHorizontal = DividerDialogVerticalLayoutBinding.bind(viewHorizontal);

            return new DialogAlertContactBinding((LinearLayout) rootView, textTitle, textviewCancel,
                    textviewOkay, binding_viewHorizontal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
