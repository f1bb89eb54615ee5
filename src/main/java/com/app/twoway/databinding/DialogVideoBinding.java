/*
 * Gives typed access to the dialog_video layout: a RelativeLayout root holding a TextView, a
 * PDFView, a VideoView and a WebView. The inflate overloads inflate the layout and call bind,
 * which resolves all four children by id before constructing the holder. If any child is absent,
 * bind throws NullPointerException naming the first one missing.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class DialogVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final WebView webView;

  private DialogVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonCancel,
      @NonNull PDFView pdfView, @NonNull VideoView videoView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.pdfView = pdfView;
    this.videoView = videoView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only. attachToParent true then adds the root and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Checks run in the order button_cancel, pdfView, video_view, web_view. With video_view and
    // web_view both absent, the message names video_view.
    missingId: {
      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The found view is cast to PDFView on assignment, so a view of another class under pdfView
      // throws ClassCastException.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogVideoBinding((RelativeLayout) rootView, buttonCancel, pdfView, videoView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
