/*
 * Inflates the dialog_call_action_type layout and keeps typed references to its CardView root and
 * three TextViews, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which looks up each required child by ID and only then builds the holder. A missing child
 * stops the process with a NullPointerException that names the resource. The root view must be a
 * CardView, because bind casts it before any lookup runs.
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

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null once a binding exists.
 */
public final class DialogCallActionTypeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardviewContainer;

    @NonNull
    public final TextView textviewCall;

    @NonNull
    public final TextView textviewCancel;

    @NonNull
    public final TextView textviewNumber;

    private DialogCallActionTypeBinding(@NonNull CardView rootView,
                                        @NonNull CardView cardviewContainer, @NonNull TextView textviewCall,
                                        @NonNull TextView textviewCancel, @NonNull TextView textviewNumber) {
        this.rootView = rootView;
        this.cardviewContainer = cardviewContainer;
        this.textviewCall = textviewCall;
        this.textviewCancel = textviewCancel;
        this.textviewNumber = textviewNumber;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCallActionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCallActionTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its LayoutParams can shape the root, but attaching is left to
        // the check below. A null parent with attachToParent true fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_call_action_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCallActionTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Before each lookup the ID is written to id, so a break leaves id set to the child that
        // was missing. Lookups run in a fixed order and stop at the first failure.
        missingId:
        {
            // The container needs no lookup because it is the root. A root of any other class
            // fails here with ClassCastException before any child is checked.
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

            id = R.id.textview_number;
            TextView textviewNumber = ViewBindings.findChildViewById(rootView, id);
            if (textviewNumber == null) {
                break missingId;
            }

            return new DialogCallActionTypeBinding((CardView) rootView, cardviewContainer, textviewCall,
                    textviewCancel, textviewNumber);
        }
        // This is reached only through a break. getResourceName turns the numeric ID left in id
        // back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
