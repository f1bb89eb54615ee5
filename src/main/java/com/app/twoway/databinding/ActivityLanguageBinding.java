/*
 * Binds the language screen. inflate builds R.layout.activity_language, and bind resolves the
 * included app bar, an included divider and three TextViews. Both included views are passed to
 * their own binding's bind method, AppBarBinding and DividerListingLayoutBinding, and those nested
 * bindings are what the fields keep. Any missing id stops bind with a NullPointerException naming
 * it.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * A nested binding built from the es_divider view, not the view itself.
   */
  @NonNull
  public final DividerListingLayoutBinding esDivider;

  @NonNull
  public final TextView textViewEnglish;

  @NonNull
  public final TextView textViewIcelandic;

  @NonNull
  public final TextView textViewSpanish;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull DividerListingLayoutBinding esDivider, @NonNull TextView textViewEnglish,
      @NonNull TextView textViewIcelandic, @NonNull TextView textViewSpanish) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.esDivider = esDivider;
    this.textViewEnglish = textViewEnglish;
    this.textViewIcelandic = textViewIcelandic;
    this.textViewSpanish = textViewSpanish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Each nested bind runs as soon as its view is found, so AppBarBinding.bind has already run
      // if es_divider later turns out missing.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.es_divider;
      View esDivider = ViewBindings.findChildViewById(rootView, id);
      if (esDivider == null) {
        break missingId;
      }
      DividerListingLayoutBinding binding_esDivider = DividerListingLayoutBinding.bind(esDivider);

      // If both included views exist but text_view_icelandic does not, the english lookup
      // succeeds, the break leaves with that id, and text_view_spanish is never looked up.
      id = R.id.text_view_english;
      TextView textViewEnglish = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnglish == null) {
        break missingId;
      }

      id = R.id.text_view_icelandic;
      TextView textViewIcelandic = ViewBindings.findChildViewById(rootView, id);
      if (textViewIcelandic == null) {
        break missingId;
      }

      id = R.id.text_view_spanish;
      TextView textViewSpanish = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpanish == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of activity_language.
      return new ActivityLanguageBinding((LinearLayout) rootView, binding_appBar, binding_esDivider,
          textViewEnglish, textViewIcelandic, textViewSpanish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
