/*
 * Binds the fragment_pager_emergency_v3 layout: a ScrollView root holding three contact-detail
 * subtrees and two text views. bind finds each subtree by id and delegates it to
 * LayoutEmergencyContactDetailBinding.bind, which gives three separate binding objects of one
 * type. It then looks up the two text views. The inflate overloads only create the view tree and
 * forward it to bind. Any missing id stops binding with a NullPointerException that names it.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FragmentPagerEmergencyV3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The three fields share one binding type, and each wraps the subtree found under its own id.
   */
  @NonNull
  public final LayoutEmergencyContactDetailBinding layoutContactDetails1;

  @NonNull
  public final LayoutEmergencyContactDetailBinding layoutContactDetails2;

  @NonNull
  public final LayoutEmergencyContactDetailBinding layoutContactDetails3;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textviewSafetyText;

  @NonNull
  public final TextView textviewSafetyTitle;

  private FragmentPagerEmergencyV3Binding(@NonNull ScrollView rootView,
      @NonNull LayoutEmergencyContactDetailBinding layoutContactDetails1,
      @NonNull LayoutEmergencyContactDetailBinding layoutContactDetails2,
      @NonNull LayoutEmergencyContactDetailBinding layoutContactDetails3,
      @NonNull ScrollView scrollView, @NonNull TextView textviewSafetyText,
      @NonNull TextView textviewSafetyTitle) {
    this.rootView = rootView;
    this.layoutContactDetails1 = layoutContactDetails1;
    this.layoutContactDetails2 = layoutContactDetails2;
    this.layoutContactDetails3 = layoutContactDetails3;
    this.scrollView = scrollView;
    this.textviewSafetyText = textviewSafetyText;
    this.textviewSafetyTitle = textviewSafetyTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerEmergencyV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerEmergencyV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent can supply layout params. When attaching is requested,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pager_emergency_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerEmergencyV3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The contact subtrees are looked up as plain Views, so their class is not checked here.
      // LayoutEmergencyContactDetailBinding.bind then handles their children.
      id = R.id.layout_contact_details1;
      View layoutContactDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactDetails1 == null) {
        break missingId;
      }
      LayoutEmergencyContactDetailBinding binding_layoutContactDetails1 = LayoutEmergencyContactDetailBinding.bind(layoutContactDetails1);

      id = R.id.layout_contact_details2;
      View layoutContactDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactDetails2 == null) {
        break missingId;
      }
      LayoutEmergencyContactDetailBinding binding_layoutContactDetails2 = LayoutEmergencyContactDetailBinding.bind(layoutContactDetails2);

      id = R.id.layout_contact_details3;
      View layoutContactDetails3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactDetails3 == null) {
        break missingId;
      }
      LayoutEmergencyContactDetailBinding binding_layoutContactDetails3 = LayoutEmergencyContactDetailBinding.bind(layoutContactDetails3);

      // The root is taken by cast because lookups search only its descendants. The cast comes
      // before the text view lookups, so a non-ScrollView root fails with ClassCastException even
      // if those views are missing.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.textview_safety_text;
      TextView textviewSafetyText = ViewBindings.findChildViewById(rootView, id);
      if (textviewSafetyText == null) {
        break missingId;
      }

      id = R.id.textview_safety_title;
      TextView textviewSafetyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSafetyTitle == null) {
        break missingId;
      }

      return new FragmentPagerEmergencyV3Binding((ScrollView) rootView,
          binding_layoutContactDetails1, binding_layoutContactDetails2,
          binding_layoutContactDetails3, scrollView, textviewSafetyText, textviewSafetyTitle);
    }
    // id holds whichever lookup failed. For example, a missing textview_safety_title is reported
    // by its resource name even when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
