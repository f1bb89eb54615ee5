/*
 * Binds the dialog_login_progress layout. It holds a LinearLayout root, an ImageView, two
 * TextViews and the app's own CircularProgressBar widget. Both inflate overloads end in bind,
 * which resolves image_view_percentage, progress_spinner, progress_text and text_view_percentage
 * in that order. The holder is built only when all four exist. The first missing child stops the
 * process with a NullPointerException that names its ID.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.CircularProgressBar;

public final class DialogLoginProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewPercentage;

    /**
     * Typed as the app's CircularProgressBar rather than a framework class, so the view under
     * progress_spinner in the layout must be that widget or a subclass of it.
     */
    @NonNull
    public final CircularProgressBar progressSpinner;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView textViewPercentage;

    /**
     * Private, so instances exist only through bind, and every field is non-null by the checks
     * made there.
     */
    private DialogLoginProgressBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView imageViewPercentage,
                                       @NonNull CircularProgressBar progressSpinner,
                                       @NonNull TextView progressText,
                                       @NonNull TextView textViewPercentage) {
        this.rootView = rootView;
        this.imageViewPercentage = imageViewPercentage;
        this.progressSpinner = progressSpinner;
        this.progressText = progressText;
        this.textViewPercentage = textViewPercentage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout parameters, and attaching is never done by the
        // inflater itself. With attachToParent true, a null parent makes addView throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_login_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginProgressBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Writing each ID to id before its lookup means a break leaves id holding the ID of the
        // view not found, which the error path reports.
        missingId:
        {
            id = R.id.image_view_percentage;
            ImageView imageViewPercentage = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPercentage == null) {
                break missingId;
            }

            id = R.id.progress_spinner;
            // The generic findChildViewById returns the target type directly. A view of another
            // class under progress_spinner fails with ClassCastException at this assignment, not
            // with the missing-view error.
            CircularProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
            if (progressSpinner == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.text_view_percentage;
            TextView textViewPercentage = ViewBindings.findChildViewById(rootView, id);
            if (textViewPercentage == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a layout with a different top element
            // fails with ClassCastException only after all four lookups succeed.
            return new DialogLoginProgressBinding((LinearLayout) rootView, imageViewPercentage,
                    progressSpinner, progressText, textViewPercentage);
        }
        // Reached only through a break. The resource name replaces the numeric ID so the message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
