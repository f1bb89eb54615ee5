/*
 * Binds current_issue_item_layout: a LinearLayout root with an action TextView, a content
 * TextView, a ProgressBar and a title TextView. Either inflate() overload builds the tree and
 * passes it to bind(), which finds the four children in that order and keeps them in final fields.
 * If any is absent, binding stops at the first gap and throws a NullPointerException whose message
 * names that id, and no partial binding is returned.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class CurrentIssueItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionTextView;

    @NonNull
    public final TextView contentTextView;

    /**
     * Held as a plain ProgressBar; nothing here sets its visibility or progress.
     */
    @NonNull
    public final ProgressBar currentIssueProgressBar;

    @NonNull
    public final TextView title;

    private CurrentIssueItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView actionTextView, @NonNull TextView contentTextView,
            @NonNull ProgressBar currentIssueProgressBar, @NonNull TextView title) {
        this.rootView = rootView;
        this.actionTextView = actionTextView;
        this.contentTextView = contentTextView;
        this.currentIssueProgressBar = currentIssueProgressBar;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CurrentIssueItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrentIssueItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.current_issue_item_layout, parent, false);
        // The root was inflated with parent's layout params, so it is added here with those params
        // already in place.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CurrentIssueItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_text_view;
            TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) {
                break missingId;
            }

            id = R.id.content_text_view;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            // A view with this id that is not a ProgressBar fails the implicit cast with
            // ClassCastException rather than reaching the missing-id error.
            id = R.id.current_issue_progress_bar;
            ProgressBar currentIssueProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (currentIssueProgressBar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All four lookups succeeded here; the root cast to LinearLayout is the last check.
            return new CurrentIssueItemLayoutBinding((LinearLayout) rootView, actionTextView,
                    contentTextView, currentIssueProgressBar, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
