/*
 * Binds a swipeable file item layout whose root is a SwipeLayout. It exposes the file name,
 * details, thumbnail, download icons, read and unread labels, a progress spinner, a mark/unmark
 * image, an unread marker and a nested subgroup tag binding. The inflate overloads inflate the
 * layout and hand the root to bind, which resolves fifteen children in a fixed order and delegates
 * the included subgroup tag to LayoutSubgroupTagContainerBinding.bind. The first lookup that
 * returns null ends the search, and a NullPointerException names that id. The field swipe is not
 * looked up: it is the root itself, so swipe and getRoot return the same object.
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

public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Holds the binding that LayoutSubgroupTagContainerBinding.bind builds from the
   * container_subgroup_tag view, not the view itself.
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
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView imageViewMarkUnmark;

  @NonNull
  public final TextView originalPdfName;

  @NonNull
  public final SurveyCircularProgressBar progressSpinner;

  /**
   * Same object as rootView, taken by casting the root rather than found by id.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textviewRead;

  @NonNull
  public final TextView textviewUnread;

  @NonNull
  public final CircleImageView unreadeItemView;

  private TextViewBinding(@NonNull SwipeLayout rootView,
      @NonNull LayoutSubgroupTagContainerBinding containerSubgroupTag,
      @NonNull LinearLayout docDetail, @NonNull TextView fileDetails,
      @NonNull ImageView fileDownload, @NonNull ImageView fileDownloadMenu,
      @NonNull TextView fileName, @NonNull ImageView fileThumbnail,
      @NonNull LinearLayout footerLayout, @NonNull ImageView imageViewMarkUnmark,
      @NonNull TextView originalPdfName, @NonNull SurveyCircularProgressBar progressSpinner,
      @NonNull SwipeLayout swipe, @NonNull TextView textView, @NonNull TextView textviewRead,
      @NonNull TextView textviewUnread, @NonNull CircleImageView unreadeItemView) {
    this.rootView = rootView;
    this.containerSubgroupTag = containerSubgroupTag;
    this.docDetail = docDetail;
    this.fileDetails = fileDetails;
    this.fileDownload = fileDownload;
    this.fileDownloadMenu = fileDownloadMenu;
    this.fileName = fileName;
    this.fileThumbnail = fileThumbnail;
    this.footerLayout = footerLayout;
    this.imageViewMarkUnmark = imageViewMarkUnmark;
    this.originalPdfName = originalPdfName;
    this.progressSpinner = progressSpinner;
    this.swipe = swipe;
    this.textView = textView;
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
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the SwipeLayout to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the SwipeLayout root rather than the parent.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Found as a plain View because only its presence is checked here; its typed fields come
      // from the nested bind call below.
      View containerSubgroupTag = ViewBindings.findChildViewById(rootView, R.id.container_subgroup_tag);
      if (containerSubgroupTag == null) {
        id = R.id.container_subgroup_tag;
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces ahead
      // of a missing doc_detail or any later id.
      LayoutSubgroupTagContainerBinding binding_containerSubgroupTag = LayoutSubgroupTagContainerBinding.bind(containerSubgroupTag);

      // The remaining lookups run in the order listed. With both file_name and unreade_item_view
      // absent, the error names file_name.
      LinearLayout docDetail = ViewBindings.findChildViewById(rootView, R.id.doc_detail);
      if (docDetail == null) {
        id = R.id.doc_detail;
        break missingId;
      }

      TextView fileDetails = ViewBindings.findChildViewById(rootView, R.id.file_details);
      if (fileDetails == null) {
        id = R.id.file_details;
        break missingId;
      }

      ImageView fileDownload = ViewBindings.findChildViewById(rootView, R.id.file_download);
      if (fileDownload == null) {
        id = R.id.file_download;
        break missingId;
      }

      ImageView fileDownloadMenu = ViewBindings.findChildViewById(rootView, R.id.file_download_menu);
      if (fileDownloadMenu == null) {
        id = R.id.file_download_menu;
        break missingId;
      }

      TextView fileName = ViewBindings.findChildViewById(rootView, R.id.file_name);
      if (fileName == null) {
        id = R.id.file_name;
        break missingId;
      }

      ImageView fileThumbnail = ViewBindings.findChildViewById(rootView, R.id.file_thumbnail);
      if (fileThumbnail == null) {
        id = R.id.file_thumbnail;
        break missingId;
      }

      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footer_layout);
      if (footerLayout == null) {
        id = R.id.footer_layout;
        break missingId;
      }

      ImageView imageViewMarkUnmark = ViewBindings.findChildViewById(rootView, R.id.image_view_mark_unmark);
      if (imageViewMarkUnmark == null) {
        id = R.id.image_view_mark_unmark;
        break missingId;
      }

      TextView originalPdfName = ViewBindings.findChildViewById(rootView, R.id.original_pdf_name);
      if (originalPdfName == null) {
        id = R.id.original_pdf_name;
        break missingId;
      }

      SurveyCircularProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, R.id.progress_spinner);
      if (progressSpinner == null) {
        id = R.id.progress_spinner;
        break missingId;
      }

      // swipe needs no lookup because the root is reused. This cast throws ClassCastException when
      // the root is not a SwipeLayout, before text_view and the later children are checked.
      SwipeLayout swipe = (SwipeLayout) rootView;

      TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
      if (textView == null) {
        id = R.id.text_view;
        break missingId;
      }

      TextView textviewRead = ViewBindings.findChildViewById(rootView, R.id.textview_read);
      if (textviewRead == null) {
        id = R.id.textview_read;
        break missingId;
      }

      TextView textviewUnread = ViewBindings.findChildViewById(rootView, R.id.textview_unread);
      if (textviewUnread == null) {
        id = R.id.textview_unread;
        break missingId;
      }

      CircleImageView unreadeItemView = ViewBindings.findChildViewById(rootView, R.id.unreade_item_view);
      if (unreadeItemView == null) {
        id = R.id.unreade_item_view;
        break missingId;
      }

      // The root is cast again here. It is the same object already stored as swipe.
      return new TextViewBinding((SwipeLayout) rootView, binding_containerSubgroupTag, docDetail,
          fileDetails, fileDownload, fileDownloadMenu, fileName, fileThumbnail, footerLayout,
          imageViewMarkUnmark, originalPdfName, progressSpinner, swipe, textView, textviewRead,
          textviewUnread, unreadeItemView);
    }
    // Reached only by a break, with id set to the first missing child. Its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
