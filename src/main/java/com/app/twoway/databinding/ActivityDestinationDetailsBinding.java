/*
 * Binds the destination-details layout, whose FrameLayout root holds a blur image, an inner frame,
 * a ListView and an included app bar. bind finds each child by id and wraps the app bar view in
 * its own AppBarBinding, so callers reach those views through appBar. destinationRootView is the
 * root itself, not a looked-up child. The first missing id stops binding with a
 * NullPointerException that names it.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityDestinationDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view. Its contents are bound when bind calls AppBarBinding.bind
   * on the view found under app_bar.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ImageView destinationBlurImage;

  @NonNull
  public final FrameLayout destinationRootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ListView list;

  private ActivityDestinationDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull ImageView destinationBlurImage,
      @NonNull FrameLayout destinationRootView, @NonNull FrameLayout frameLayout,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.destinationBlurImage = destinationBlurImage;
    this.destinationRootView = destinationRootView;
    this.frameLayout = frameLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestinationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestinationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_destination_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestinationDetailsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is bound right after it is found, so any failure inside AppBarBinding.bind
      // surfaces before destination_blur_image and the later ids are checked.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.destination_blur_image;
      ImageView destinationBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (destinationBlurImage == null) {
        break missingId;
      }

      // The same object as the root, cast without a lookup. A root that is not a FrameLayout fails
      // here with ClassCastException.
      FrameLayout destinationRootView = (FrameLayout) rootView;

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ActivityDestinationDetailsBinding((FrameLayout) rootView, binding_appBar,
          destinationBlurImage, destinationRootView, frameLayout, list);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
