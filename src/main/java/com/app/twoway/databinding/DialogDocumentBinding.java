/*
 * Binds the dialog_document layout: a LinearLayout root with two TextViews, cancelDialog and
 * dialogOption. Both inflate overloads feed bind. bind resolves cancelDialog first and then
 * dialogOption, and constructs the holder only when both exist. If either is missing it throws a
 * NullPointerException that names the missing ID.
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

public final class DialogDocumentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelDialog;

    @NonNull
    public final TextView dialogOption;

    /**
     * Private constructor, so instances are only created by bind after both children were found
     * non-null.
     */
    private DialogDocumentBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelDialog,
                                  @NonNull TextView dialogOption) {
        this.rootView = rootView;
        this.cancelDialog = cancelDialog;
        this.dialogOption = dialogOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflation never attaches the view itself, so a parent given with attachToParent false
        // only supplies layout parameters. With attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.dialog_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDocumentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the shared error code after
        // it, with id still holding the ID that failed.
        missingId:
        {
            id = R.id.cancel_dialog;
            TextView cancelDialog = ViewBindings.findChildViewById(rootView, id);
            if (cancelDialog == null) {
                break missingId;
            }

            id = R.id.dialog_option;
            TextView dialogOption = ViewBindings.findChildViewById(rootView, id);
            if (dialogOption == null) {
                break missingId;
            }

            // This casts the root to LinearLayout, so a layout whose top element is another class
            // fails with ClassCastException.
            return new DialogDocumentBinding((LinearLayout) rootView, cancelDialog, dialogOption);
        }
        // Only a break gets here. The ID is turned into its resource name so the exception shows
        // which view is missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
