/*
 * Binds the item_doc_search_v3 layout: a LinearLayout root with a thumbnail, a name, a description
 * and a download icon. inflate creates the views and passes them to bind. bind resolves four
 * children in order and throws on the first one missing, and it also exposes the root itself as
 * docDetail.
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

public final class ItemDocSearchV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout docDetail;

  @NonNull
  public final TextView fileDecription;

  @NonNull
  public final ImageView fileDownload;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileThumbnail;

  private ItemDocSearchV3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout docDetail,
      @NonNull TextView fileDecription, @NonNull ImageView fileDownload, @NonNull TextView fileName,
      @NonNull ImageView fileThumbnail) {
    this.rootView = rootView;
    this.docDetail = docDetail;
    this.fileDecription = fileDecription;
    this.fileDownload = fileDownload;
    this.fileName = fileName;
    this.fileThumbnail = fileThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocSearchV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocSearchV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so bind
    // always receives the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_doc_search_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocSearchV3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // doc_detail is the root itself, so it is taken by a cast instead of a lookup, because
      // findChildViewById searches only beneath the root and would not match it. A root that is
      // not a LinearLayout throws ClassCastException before any check runs.
      LinearLayout docDetail = (LinearLayout) rootView;

      id = R.id.file_decription;
      TextView fileDecription = ViewBindings.findChildViewById(rootView, id);
      if (fileDecription == null) {
        break missingId;
      }

      id = R.id.file_download;
      ImageView fileDownload = ViewBindings.findChildViewById(rootView, id);
      if (fileDownload == null) {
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

      // docDetail and the private rootView end up referring to the same LinearLayout.
      return new ItemDocSearchV3Binding((LinearLayout) rootView, docDetail, fileDecription,
          fileDownload, fileName, fileThumbnail);
    }
    // Only the first missing view is reported. For example, a row lacking both file_name and
    // file_thumbnail reports file_name, because file_name is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
