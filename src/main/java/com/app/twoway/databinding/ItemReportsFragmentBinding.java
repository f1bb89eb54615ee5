/*
 * Binds the report list item, whose root is a SwipeLayout, to sixteen typed views covering the
 * admin, report, comment, unread-count and action parts of the row. inflate builds the tree
 * detached, attaches it on request, and passes the root to bind. bind checks the children in
 * alphabetical order of field name, with the root cast filling the swipe slot, and stops at the
 * first one missing. A NullPointerException then names that id, so any instance that is returned
 * has every field set.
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
import com.app.twoway.views.CircleImageView;
import com.app.twoway.widget.CircularTextView;
import com.daimajia.swipe.SwipeLayout;

public final class ItemReportsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a SwipeLayout; it is the same object as swipe, because bind casts the
   * root for both.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView adminName;

  @NonNull
  public final TextView archiveUnarchiveTextView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final CircleImageView imageViewAdmin;

  @NonNull
  public final ImageView imageViewMarkUnmark;

  @NonNull
  public final ImageView imageViewReport;

  @NonNull
  public final ImageView reportAdapterNextIcon;

  @NonNull
  public final TextView reportDate;

  @NonNull
  public final LinearLayout reportInfoLayout;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final TextView reportStatus;

  /**
   * Not a child lookup: bind assigns the root itself here, so swipe and getRoot() refer to one
   * view.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final CircularTextView unreadCommentCount;

  @NonNull
  public final LinearLayout unreadCommentView;

  private ItemReportsFragmentBinding(@NonNull SwipeLayout rootView, @NonNull TextView adminName,
      @NonNull TextView archiveUnarchiveTextView, @NonNull TextView commentCount,
      @NonNull TextView commentDate, @NonNull ImageView delete,
      @NonNull CircleImageView imageViewAdmin, @NonNull ImageView imageViewMarkUnmark,
      @NonNull ImageView imageViewReport, @NonNull ImageView reportAdapterNextIcon,
      @NonNull TextView reportDate, @NonNull LinearLayout reportInfoLayout,
      @NonNull TextView reportName, @NonNull TextView reportStatus, @NonNull SwipeLayout swipe,
      @NonNull CircularTextView unreadCommentCount, @NonNull LinearLayout unreadCommentView) {
    this.rootView = rootView;
    this.adminName = adminName;
    this.archiveUnarchiveTextView = archiveUnarchiveTextView;
    this.commentCount = commentCount;
    this.commentDate = commentDate;
    this.delete = delete;
    this.imageViewAdmin = imageViewAdmin;
    this.imageViewMarkUnmark = imageViewMarkUnmark;
    this.imageViewReport = imageViewReport;
    this.reportAdapterNextIcon = reportAdapterNextIcon;
    this.reportDate = reportDate;
    this.reportInfoLayout = reportInfoLayout;
    this.reportName = reportName;
    this.reportStatus = reportStatus;
    this.swipe = swipe;
    this.unreadCommentCount = unreadCommentCount;
    this.unreadCommentView = unreadCommentView;
  }

  @NonNull
  @Override
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the SwipeLayout root rather than the parent,
    // which the casts in bind depend on.
    View root = inflater.inflate(R.layout.item_reports_fragment, parent, false);
    if (attachToParent) {
      // Only valid when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportsFragmentBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.admin_name;
      TextView adminName = ViewBindings.findChildViewById(rootView, id);
      if (adminName == null) {
        // The first failed lookup breaks out at once, so later ids are never checked and only one
        // missing view is reported per call.
        break missingId;
      }

      id = R.id.archive_unarchive_text_view;
      TextView archiveUnarchiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (archiveUnarchiveTextView == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_date;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image_view_admin;
      CircleImageView imageViewAdmin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdmin == null) {
        break missingId;
      }

      id = R.id.image_view_mark_unmark;
      ImageView imageViewMarkUnmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMarkUnmark == null) {
        break missingId;
      }

      id = R.id.image_view_report;
      ImageView imageViewReport = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReport == null) {
        break missingId;
      }

      id = R.id.report_adapter_next_icon;
      ImageView reportAdapterNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportAdapterNextIcon == null) {
        break missingId;
      }

      id = R.id.report_date;
      TextView reportDate = ViewBindings.findChildViewById(rootView, id);
      if (reportDate == null) {
        break missingId;
      }

      id = R.id.report_info_layout;
      // Typed as LinearLayout, so a child with this id of another view class throws
      // ClassCastException on assignment rather than reaching the missing-view message.
      LinearLayout reportInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportInfoLayout == null) {
        break missingId;
      }

      id = R.id.report_name;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      id = R.id.report_status;
      TextView reportStatus = ViewBindings.findChildViewById(rootView, id);
      if (reportStatus == null) {
        break missingId;
      }

      // The cast comes after thirteen successful lookups, so a root that is not a SwipeLayout
      // throws ClassCastException only when all earlier children exist; a missing earlier child is
      // reported first.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.unread_comment_count;
      // The unread count uses the app's own circular text view class, so the child in the layout
      // must be that class for this assignment to succeed.
      CircularTextView unreadCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCommentCount == null) {
        break missingId;
      }

      id = R.id.unread_comment_view;
      // This is the last check; once it passes, every constructor argument is known to be
      // non-null.
      LinearLayout unreadCommentView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCommentView == null) {
        break missingId;
      }

      // rootView and swipe receive the same object, so the constructor takes seventeen arguments
      // for sixteen distinct views.
      return new ItemReportsFragmentBinding((SwipeLayout) rootView, adminName,
          archiveUnarchiveTextView, commentCount, commentDate, delete, imageViewAdmin,
          imageViewMarkUnmark, imageViewReport, reportAdapterNextIcon, reportDate, reportInfoLayout,
          reportName, reportStatus, swipe, unreadCommentCount, unreadCommentView);
    }
    // Trace: if report_status is absent, the break leaves id at R.id.report_status,
    // getResourceName turns it into its full package:type/entry name, and that name follows the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
