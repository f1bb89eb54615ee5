/*
 * Gives typed access to the dialog_alert_round_ios layout: a CardView root with title and subtitle
 * text, cancel and okay text views, and a divider section wrapped in a
 * DividerDialogVerticalLayoutBinding. The inflate overloads inflate the layout and call bind. bind
 * treats the root as the container, resolves the five children by id in a fixed order and builds
 * the object only if all are found. The first missing child ends binding with a
 * NullPointerException that names its resource.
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

public final class DialogAlertRoundIosBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same object as rootView; bind passes the cast root for both parameters.
     */
    @NonNull
    public final CardView cardviewContainer;

    @NonNull
    public final TextView textSubTitle;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textviewCancel;

    @NonNull
    public final TextView textviewOkay;

    /**
     * Holds a nested binding for the divider rather than the view found under
     * R.id.view_horizontal.
     */
    @NonNull
    public final DividerDialogVerticalLayoutBinding viewHorizontal;

    private DialogAlertRoundIosBinding(@NonNull CardView rootView,
            @NonNull CardView cardviewContainer, @NonNull TextView textSubTitle,
            @NonNull TextView textTitle, @NonNull TextView textviewCancel,
            @NonNull TextView textviewOkay,
            @NonNull DividerDialogVerticalLayoutBinding viewHorizontal) {
        this.rootView = rootView;
        this.cardviewContainer = cardviewContainer;
        this.textSubTitle = textSubTitle;
        this.textTitle = textTitle;
        this.textviewCancel = textviewCancel;
        this.textviewOkay = textviewOkay;
        this.viewHorizontal = viewHorizontal;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertRoundIosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertRoundIosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a true attachToParent triggers the addView below, so parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_alert_round_ios, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertRoundIosBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        // Each missing view breaks out with id set to it. With both text_sub_title and
        // textview_okay absent, only text_sub_title is reported because it is looked up first.
        missingId: {
            // A root that is not a CardView throws ClassCastException here, before any child
            // lookup.
            CardView cardviewContainer = (CardView) rootView;

            id = R.id.text_sub_title;
            TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubTitle == null) {
                break missingId;
            }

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
            // only the resulting binding is kept.
            DividerDialogVerticalLayoutBinding binding_viewHorizontal = DividerDialogVerticalLayoutBinding.bind(viewHorizontal);

            return new DialogAlertRoundIosBinding((CardView) rootView, cardviewContainer,
                    textSubTitle, textTitle, textviewCancel, textviewOkay, binding_viewHorizontal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
