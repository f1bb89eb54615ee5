/*
 * Gives typed access to the views of the application information layout: a FrameLayout root with
 * an included app bar, a parallax scroll view with two images, a web view with its loading
 * progress bar, a terms checkbox and text, and an apply card. inflate always inflates without
 * attaching and hands the result to bind, which finds each child by id in field-name order and
 * throws a NullPointerException naming the first id not found. The root is exposed twice: as the
 * private root returned by getRoot and as the public rootView field, both the same FrameLayout.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.util.image_parallax.ParallaxScrollView;
import com.app.twoway.widget.SfUiRegularTextView;
import com.app.twoway.widget.SfUiSemiBoldTextView;

public final class ActivityApplicationInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the same object as the public rootView field.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final LinearLayout layoutTermsConditions;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout linearlayoutApply;

  @NonNull
  public final ProgressBar loadPageProgressBar;

  @NonNull
  public final ParallaxScrollView parallaxScrollView;

  @NonNull
  public final CardView parentApply;

  /**
   * Filled in bind by casting the root view instead of looking up a child, so it is always
   * identical to root.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SfUiSemiBoldTextView textApply;

  @NonNull
  public final SfUiRegularTextView textTermsConditions;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final WebView webView;

  private ActivityApplicationInformationBinding(@NonNull FrameLayout root,
      @NonNull AppBarBinding appBar, @NonNull ImageView blurImage,
      @NonNull CheckBox checkboxTerms, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageInfo, @NonNull LinearLayout layoutTermsConditions,
      @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout linearlayoutApply,
      @NonNull ProgressBar loadPageProgressBar, @NonNull ParallaxScrollView parallaxScrollView,
      @NonNull CardView parentApply, @NonNull FrameLayout rootView,
      @NonNull SfUiSemiBoldTextView textApply, @NonNull SfUiRegularTextView textTermsConditions,
      @NonNull View viewDivider, @NonNull WebView webView) {
    this.root = root;
    this.appBar = appBar;
    this.blurImage = blurImage;
    this.checkboxTerms = checkboxTerms;
    this.frameLayout = frameLayout;
    this.imageInfo = imageInfo;
    this.layoutTermsConditions = layoutTermsConditions;
    this.layoutToolbar = layoutToolbar;
    this.linearlayoutApply = linearlayoutApply;
    this.loadPageProgressBar = loadPageProgressBar;
    this.parallaxScrollView = parallaxScrollView;
    this.parentApply = parentApply;
    this.rootView = rootView;
    this.textApply = textApply;
    this.textTermsConditions = textTermsConditions;
    this.viewDivider = viewDivider;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityApplicationInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_application_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in alphabetical order of field name, and the first one that returns null breaks
    // out with id still holding that view's id, so later views are not searched.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is bound through AppBarBinding, which performs its own lookups inside
      // the app_bar view.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.blur_image;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_info;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.layout_terms_conditions;
      LinearLayout layoutTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsConditions == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.linearlayout_apply;
      LinearLayout linearlayoutApply = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutApply == null) {
        break missingId;
      }

      id = R.id.load_page_progress_bar;
      ProgressBar loadPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadPageProgressBar == null) {
        break missingId;
      }

      id = R.id.parallax_scroll_view;
      ParallaxScrollView parallaxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parallaxScrollView == null) {
        break missingId;
      }

      id = R.id.parent_apply;
      CardView parentApply = ViewBindings.findChildViewById(rootView, id);
      if (parentApply == null) {
        break missingId;
      }

      // No null check is needed because this is the root view passed in, but the cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.text_apply;
      SfUiSemiBoldTextView textApply = ViewBindings.findChildViewById(rootView, id);
      if (textApply == null) {
        break missingId;
      }

      id = R.id.text_terms_conditions;
      SfUiRegularTextView textTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (textTermsConditions == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Typed as a plain View, so any kind of view carrying the view_divider id satisfies this
      // lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice, once cast here and once as rootView_, which is how root and
      // rootView end up referring to the same FrameLayout.
      return new ActivityApplicationInformationBinding((FrameLayout) rootView, binding_appBar,
          blurImage, checkboxTerms, frameLayout, imageInfo, layoutTermsConditions, layoutToolbar,
          linearlayoutApply, loadPageProgressBar, parallaxScrollView, parentApply, rootView_,
          textApply, textTermsConditions, viewDivider, webView);
    }
    // getResourceName returns the full resource name in the form package:id/entry, so the message
    // names the missing view, for example one ending in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
