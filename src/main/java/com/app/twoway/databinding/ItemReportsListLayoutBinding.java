/*
 * Holds typed references to the views of the item_reports_list_layout row, whose root is a
 * SwipeLayout. Both inflate overloads inflate that layout and end in bind, and bind can also take
 * a view inflated elsewhere. bind looks up each required child by ID in a fixed order and wraps
 * the included unread_comment_view in its own binding. It throws as soon as a child is absent, so
 * a constructed instance never holds a null field.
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
import com.daimajia.swipe.SwipeLayout;

public final class ItemReportsListLayoutBinding implements ViewBinding {
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final TextView archiveUnarchiveTextView;

    @NonNull
    public final ImageView imageReportMarkUnmark;

    @NonNull
    public final LinearLayout reportDetail;

    /**
     * Same object as rootView: bind casts the root itself rather than looking up a child, so swipe
     * and getRoot() return one SwipeLayout.
     */
    @NonNull
    public final SwipeLayout swipe;

    @NonNull
    public final TextView textviewDelete;

    /**
     * A nested binding, not a plain View. bind builds it with LayoutReportsListCommentBinding.bind
     * from the child found under unread_comment_view.
     */
    @NonNull
    public final LayoutReportsListCommentBinding unreadCommentView;

    private ItemReportsListLayoutBinding(@NonNull SwipeLayout rootView,
            @NonNull TextView archiveUnarchiveTextView, @NonNull ImageView imageReportMarkUnmark,
            @NonNull LinearLayout reportDetail, @NonNull SwipeLayout swipe,
            @NonNull TextView textviewDelete,
            @NonNull LayoutReportsListCommentBinding unreadCommentView) {
        this.rootView = rootView;
        this.archiveUnarchiveTextView = archiveUnarchiveTextView;
        this.imageReportMarkUnmark = imageReportMarkUnmark;
        this.reportDetail = reportDetail;
        this.swipe = swipe;
        this.textviewDelete = textviewDelete;
        this.unreadCommentView = unreadCommentView;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout parameters and
        // attaching happens separately below. A true flag with a null parent reaches
        // parent.addView and throws NullPointerException.
        View root = inflater.inflate(R.layout.item_reports_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportsListLayoutBinding bind(@NonNull View rootView) {
        // A missing required child view breaks out to the error below.
        int id;
        // Lookups run in field order and stop at the first null, leaving id set to that view's ID.
        // For example, if both textview_delete and unread_comment_view are missing, only
        // textview_delete is reported.
        missingId: {
            id = R.id.archive_unarchive_text_view;
            TextView archiveUnarchiveTextView = ViewBindings.findChildViewById(rootView, id);
            if (archiveUnarchiveTextView == null) {
                break missingId;
            }

            id = R.id.image_report_mark_unmark;
            ImageView imageReportMarkUnmark = ViewBindings.findChildViewById(rootView, id);
            if (imageReportMarkUnmark == null) {
                break missingId;
            }

            id = R.id.report_detail;
            LinearLayout reportDetail = ViewBindings.findChildViewById(rootView, id);
            if (reportDetail == null) {
                break missingId;
            }

            // The root must itself be a SwipeLayout. Any other root type fails here with
            // ClassCastException rather than with the missing-ID error.
            SwipeLayout swipe = (SwipeLayout) rootView;

            id = R.id.textview_delete;
            TextView textviewDelete = ViewBindings.findChildViewById(rootView, id);
            if (textviewDelete == null) {
                break missingId;
            }

            id = R.id.unread_comment_view;
            View unreadCommentView = ViewBindings.findChildViewById(rootView, id);
            if (unreadCommentView == null) {
                break missingId;
            }
            LayoutReportsListCommentBinding binding_unreadCommentView = LayoutReportsListCommentBinding.bind(unreadCommentView);

            return new ItemReportsListLayoutBinding((SwipeLayout) rootView, archiveUnarchiveTextView,
                    imageReportMarkUnmark, reportDetail, swipe, textviewDelete,
                    binding_unreadCommentView);
        }
        // getResourceName returns the full package:type/entry name, so a missing report_detail
        // gives a message ending in ":id/report_detail".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
