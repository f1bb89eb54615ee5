/*
 * Binds the item_survey_layout row, a LinearLayout root that wraps an included
 * survey_state_layout. bind finds that child and delegates it to LayoutSurveyStateBinding.bind, so
 * callers reach the inner views through surveyStateLayout rather than through fields here. Both
 * inflate overloads produce the root and then run the same bind.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ItemSurveyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a View; the included layout's own views are reached through it.
     */
    @NonNull
    public final LayoutSurveyStateBinding surveyStateLayout;

    private ItemSurveyLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutSurveyStateBinding surveyStateLayout) {
        this.rootView = rootView;
        this.surveyStateLayout = surveyStateLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSurveyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSurveyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters. attachToParent
        // true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_survey_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSurveyLayoutBinding bind(@NonNull View rootView) {
        // A missing required child view breaks out to the error below.
        int id;
        missingId: {
            id = R.id.survey_state_layout;
            // Fetched as a plain View because only its presence is checked here. Its children are
            // bound by the nested binding on the next step.
            View surveyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (surveyStateLayout == null) {
                break missingId;
            }
            // Runs only after the child is known to exist. Errors raised inside this call come
            // from LayoutSurveyStateBinding, not from the missing-ID message below.
            LayoutSurveyStateBinding binding_surveyStateLayout = LayoutSurveyStateBinding.bind(surveyStateLayout);

            return new ItemSurveyLayoutBinding((LinearLayout) rootView, binding_surveyStateLayout);
        }
        // Reached only when survey_state_layout is absent, since that is the block's sole break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
