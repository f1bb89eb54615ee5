/*
 * Binds the attribute_yes_no_conditional_question_parent layout: a FrameLayout root holding a
 * clear image, a mendatoryView text, a display name, yes and no texts and a LinearLayout for the
 * selection. Either inflate() overload builds the tree and passes it to bind(), which finds all
 * six children and keeps them in final fields, so callers reach each view without repeated
 * lookups. A missing child stops binding with an exception naming its id.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class AttributeYesNoConditionalQuestionParentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageviewClear;

    @NonNull
    public final TextView mendatoryView;

    @NonNull
    public final TextView textDisplayName;

    @NonNull
    public final TextView textNo;

    @NonNull
    public final TextView textYes;

    @NonNull
    public final LinearLayout yesNoSelectionContainer;

    private AttributeYesNoConditionalQuestionParentBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imageviewClear, @NonNull TextView mendatoryView,
            @NonNull TextView textDisplayName, @NonNull TextView textNo, @NonNull TextView textYes,
            @NonNull LinearLayout yesNoSelectionContainer) {
        this.rootView = rootView;
        this.imageviewClear = imageviewClear;
        this.mendatoryView = mendatoryView;
        this.textDisplayName = textDisplayName;
        this.textNo = textNo;
        this.textYes = textYes;
        this.yesNoSelectionContainer = yesNoSelectionContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttributeYesNoConditionalQuestionParentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is left unattached,
        // so the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttributeYesNoConditionalQuestionParentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.attribute_yes_no_conditional_question_parent, parent, false);
        // parent is dereferenced only on this branch, so a null parent with attachToParent true
        // ends in NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttributeYesNoConditionalQuestionParentBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being tried, so after a break it names the first
        // view that was not found.
        int id;
        // Lookups run in field order and the first missing one breaks out; if text_no were absent,
        // id would hold R.id.text_no, text_yes and the container would not be looked up, and the
        // message would end with that id's resource name, of the form package:id/text_no.
        missingId: {
            id = R.id.imageview_clear;
            ImageView imageviewClear = ViewBindings.findChildViewById(rootView, id);
            if (imageviewClear == null) {
                break missingId;
            }

            id = R.id.mendatory_view;
            TextView mendatoryView = ViewBindings.findChildViewById(rootView, id);
            if (mendatoryView == null) {
                break missingId;
            }

            id = R.id.text_display_name;
            TextView textDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (textDisplayName == null) {
                break missingId;
            }

            id = R.id.text_no;
            TextView textNo = ViewBindings.findChildViewById(rootView, id);
            if (textNo == null) {
                break missingId;
            }

            id = R.id.text_yes;
            TextView textYes = ViewBindings.findChildViewById(rootView, id);
            if (textYes == null) {
                break missingId;
            }

            id = R.id.yes_no_selection_container;
            LinearLayout yesNoSelectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (yesNoSelectionContainer == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root must be a FrameLayout or this
            // cast throws ClassCastException.
            return new AttributeYesNoConditionalQuestionParentBinding((FrameLayout) rootView,
                    imageviewClear, mendatoryView, textDisplayName, textNo, textYes,
                    yesNoSelectionContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
