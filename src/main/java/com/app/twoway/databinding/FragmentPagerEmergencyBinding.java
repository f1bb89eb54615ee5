/*
 * Gives typed access to the views of the fragment_pager_emergency layout, whose top-level view is
 * a ScrollView. inflate builds the view tree and calls bind. bind looks up fifteen children by id,
 * checks each for null, and passes them with the root to the private constructor. The scrollView
 * field is the root itself, so it and getRoot() return one object. A failed lookup ends in a
 * NullPointerException carrying the resource name of the first absent id, and no partial binding
 * is returned.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiRegularTextView;
import com.app.twoway.widget.SfUiSemiBoldTextView;

public final class FragmentPagerEmergencyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView call1No;

  @NonNull
  public final SfUiRegularTextView call1Text;

  @NonNull
  public final SfUiSemiBoldTextView call1Title;

  @NonNull
  public final TextView call2No;

  @NonNull
  public final SfUiSemiBoldTextView call2Title;

  @NonNull
  public final SfUiRegularTextView call3Text;

  @NonNull
  public final SfUiSemiBoldTextView desTitle;

  @NonNull
  public final SfUiRegularTextView description;

  /**
   * Typed as a plain View, so bind accepts any view class under the divider id without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emergencyCall1;

  @NonNull
  public final LinearLayout emergencyCall2;

  @NonNull
  public final LinearLayout emergencyMessage;

  @NonNull
  public final ImageView imageviewSms;

  @NonNull
  public final TextView messageNo;

  @NonNull
  public final SfUiSemiBoldTextView messageTitle;

  @NonNull
  public final ScrollView scrollView;

  private FragmentPagerEmergencyBinding(@NonNull ScrollView rootView, @NonNull TextView call1No,
      @NonNull SfUiRegularTextView call1Text, @NonNull SfUiSemiBoldTextView call1Title,
      @NonNull TextView call2No, @NonNull SfUiSemiBoldTextView call2Title,
      @NonNull SfUiRegularTextView call3Text, @NonNull SfUiSemiBoldTextView desTitle,
      @NonNull SfUiRegularTextView description, @NonNull View divider,
      @NonNull LinearLayout emergencyCall1, @NonNull LinearLayout emergencyCall2,
      @NonNull LinearLayout emergencyMessage, @NonNull ImageView imageviewSms,
      @NonNull TextView messageNo, @NonNull SfUiSemiBoldTextView messageTitle,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.call1No = call1No;
    this.call1Text = call1Text;
    this.call1Title = call1Title;
    this.call2No = call2No;
    this.call2Title = call2Title;
    this.call3Text = call3Text;
    this.desTitle = desTitle;
    this.description = description;
    this.divider = divider;
    this.emergencyCall1 = emergencyCall1;
    this.emergencyCall2 = emergencyCall2;
    this.emergencyMessage = emergencyMessage;
    this.imageviewSms = imageviewSms;
    this.messageNo = messageNo;
    this.messageTitle = messageTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and attaching happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_pager_emergency, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerEmergencyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and when several views are absent only the first in this order
    // is reported. For example, if both call_2_no and message_no are missing, the break happens at
    // call_2_no and the message names that id.
    missingId: {
      id = R.id.call_1_no;
      // Each result is cast to the variable's declared type. A view of another class under the id
      // raises ClassCastException instead of the missing-view exception.
      TextView call1No = ViewBindings.findChildViewById(rootView, id);
      if (call1No == null) {
        break missingId;
      }

      id = R.id.call_1_text;
      // The view inflated under this id must be an SfUiRegularTextView or a subclass of it, or the
      // implicit cast fails.
      SfUiRegularTextView call1Text = ViewBindings.findChildViewById(rootView, id);
      if (call1Text == null) {
        break missingId;
      }

      id = R.id.call_1_title;
      SfUiSemiBoldTextView call1Title = ViewBindings.findChildViewById(rootView, id);
      if (call1Title == null) {
        break missingId;
      }

      id = R.id.call_2_no;
      TextView call2No = ViewBindings.findChildViewById(rootView, id);
      if (call2No == null) {
        break missingId;
      }

      id = R.id.call_2_title;
      SfUiSemiBoldTextView call2Title = ViewBindings.findChildViewById(rootView, id);
      if (call2Title == null) {
        break missingId;
      }

      id = R.id.call_3_text;
      SfUiRegularTextView call3Text = ViewBindings.findChildViewById(rootView, id);
      if (call3Text == null) {
        break missingId;
      }

      id = R.id.des_title;
      SfUiSemiBoldTextView desTitle = ViewBindings.findChildViewById(rootView, id);
      if (desTitle == null) {
        break missingId;
      }

      id = R.id.description;
      SfUiRegularTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emergency_call_1;
      LinearLayout emergencyCall1 = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCall1 == null) {
        break missingId;
      }

      id = R.id.emergency_call_2;
      LinearLayout emergencyCall2 = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCall2 == null) {
        break missingId;
      }

      id = R.id.emergency_message;
      LinearLayout emergencyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emergencyMessage == null) {
        break missingId;
      }

      id = R.id.imageview_sms;
      ImageView imageviewSms = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSms == null) {
        break missingId;
      }

      id = R.id.message_no;
      TextView messageNo = ViewBindings.findChildViewById(rootView, id);
      if (messageNo == null) {
        break missingId;
      }

      id = R.id.message_title;
      SfUiSemiBoldTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for because findChildViewById looks only below
      // rootView. A non-ScrollView root throws ClassCastException here, after all fifteen lookups
      // succeed.
      ScrollView scrollView = (ScrollView) rootView;

      // rootView is passed both as the private root and as scrollView, which makes the two
      // references identical.
      return new FragmentPagerEmergencyBinding((ScrollView) rootView, call1No, call1Text, call1Title,
          call2No, call2Title, call3Text, desTitle, description, divider, emergencyCall1,
          emergencyCall2, emergencyMessage, imageviewSms, messageNo, messageTitle, scrollView);
    }
    // Reached only through a break. id then holds the failed lookup's id, which is resolved to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
