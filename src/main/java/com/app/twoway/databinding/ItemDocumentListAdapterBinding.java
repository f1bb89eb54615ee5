/*
 * Binds a document-list row whose root is a SwipeLayout. The row covers the file name and details,
 * download and menu icons, read and unread labels, a mark toggle, a progress spinner and an unread
 * indicator. inflate builds the row, and bind runs thirteen child lookups in a fixed order,
 * throwing for the first missing id. One child is a nested layout that gets its own binding
 * object, so callers reach its views through containerSubgroupTag rather than directly.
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
import com.app.twoway.views.SurveyCircularProgressBar;
import com.daimajia.swipe.SwipeLayout;

public final class ItemDocumentListAdapterBinding implements ViewBinding {
  /**
   * The SwipeLayout root; the public swipe field holds this same object.
   */
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Not a view but the binding of the nested container_subgroup_tag layout, created inside bind
   * from the container view found there.
   */
  @NonNull
  public final LayoutSubgroupTagContainerBinding containerSubgroupTag;

  @NonNull
  public final LinearLayout docDetail;

  @NonNull
  public final TextView fileDetails;

  @NonNull
  public final ImageView fileDownload;

  @NonNull
  public final ImageView fileDownloadMenu;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileThumbnail;

  @NonNull
  public final ImageView imageViewMarkUnmark;

  @NonNull
  public final TextView originalPdfName;

  @NonNull
  public final SurveyCircularProgressBar progressSpinner;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView textviewRead;

  @NonNull
  public final TextView textviewUnread;

  @NonNull
  public final CircleImageView unreadeItemView;

  private ItemDocumentListAdapterBinding(@NonNull SwipeLayout rootView,
      @NonNull LayoutSubgroupTagContainerBinding containerSubgroupTag,
      @NonNull LinearLayout docDetail, @NonNull TextView fileDetails, @NonNull ImageView fileDownload,
      @NonNull ImageView fileDownloadMenu, @NonNull TextView fileName, @NonNull ImageView fileThumbnail,
      @NonNull ImageView imageViewMarkUnmark, @NonNull TextView originalPdfName,
      @NonNull SurveyCircularProgressBar progressSpinner, @NonNull SwipeLayout swipe,
      @NonNull TextView textviewRead, @NonNull TextView textviewUnread,
      @NonNull CircleImageView unreadeItemView) {
    this.rootView = rootView;
    this.containerSubgroupTag = containerSubgroupTag;
    this.docDetail = docDetail;
    this.fileDetails = fileDetails;
    this.fileDownload = fileDownload;
    this.fileDownloadMenu = fileDownloadMenu;
    this.fileName = fileName;
    this.fileThumbnail = fileThumbnail;
    this.imageViewMarkUnmark = imageViewMarkUnmark;
    this.originalPdfName = originalPdfName;
    this.progressSpinner = progressSpinner;
    this.swipe = swipe;
    this.textviewRead = textviewRead;
    this.textviewUnread = textviewUnread;
    this.unreadeItemView = unreadeItemView;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the row itself. With true, the inflater would
    // return the parent instead, and bind would search for these ids under the wrong root.
    View root = inflater.inflate(R.layout.item_document_list_adapter, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, addView throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentListAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_subgroup_tag;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View containerSubgroupTag = ViewBindings.findChildViewById(rootView, id);
      if (containerSubgroupTag == null) {
        break missingId;
      }
      // The nested binding is built from the found container before the remaining lookups run. Its
      // bind is therefore called even if a later view in this row turns out to be missing.
      LayoutSubgroupTagContainerBinding binding_containerSubgroupTag = LayoutSubgroupTagContainerBinding.bind(containerSubgroupTag);

      id = R.id.doc_detail;
      LinearLayout docDetail = ViewBindings.findChildViewById(rootView, id);
      if (docDetail == null) {
        break missingId;
      }

      id = R.id.file_details;
      TextView fileDetails = ViewBindings.findChildViewById(rootView, id);
      if (fileDetails == null) {
        break missingId;
      }

      id = R.id.file_download;
      ImageView fileDownload = ViewBindings.findChildViewById(rootView, id);
      if (fileDownload == null) {
        break missingId;
      }

      id = R.id.file_download_menu;
      ImageView fileDownloadMenu = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadMenu == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_thumbnail;
      ImageView fileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (fileThumbnail == null) {
        break missingId;
      }

      id = R.id.image_view_mark_unmark;
      ImageView imageViewMarkUnmark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMarkUnmark == null) {
        break missingId;
      }

      id = R.id.original_pdf_name;
      TextView originalPdfName = ViewBindings.findChildViewById(rootView, id);
      if (originalPdfName == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      // SurveyCircularProgressBar, and CircleImageView below, are app views. A view with this id
      // but of another type fails the assignment with ClassCastException.
      SurveyCircularProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      // The swipe field is the root itself, taken by a cast rather than a lookup, since
      // findChildViewById only searches below the root. A root that is not a SwipeLayout throws
      // ClassCastException here.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.textview_read;
      TextView textviewRead = ViewBindings.findChildViewById(rootView, id);
      if (textviewRead == null) {
        break missingId;
      }

      id = R.id.textview_unread;
      TextView textviewUnread = ViewBindings.findChildViewById(rootView, id);
      if (textviewUnread == null) {
        break missingId;
      }

      id = R.id.unreade_item_view;
      CircleImageView unreadeItemView = ViewBindings.findChildViewById(rootView, id);
      if (unreadeItemView == null) {
        break missingId;
      }

      return new ItemDocumentListAdapterBinding((SwipeLayout) rootView, binding_containerSubgroupTag,
          docDetail, fileDetails, fileDownload, fileDownloadMenu, fileName, fileThumbnail,
          imageViewMarkUnmark, originalPdfName, progressSpinner, swipe, textviewRead,
          textviewUnread, unreadeItemView);
    }
    // The message carries the full resource name of the first failed lookup. For example, a row
    // missing only original_pdf_name reports package:id/original_pdf_name, and the later lookups
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
