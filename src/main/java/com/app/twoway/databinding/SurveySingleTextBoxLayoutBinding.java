/*
 * Wraps the survey single-text-box layout, whose root must be a LinearLayout, and exposes its one
 * edit-text child as a final field. Callers can inflate the layout through either inflate
 * overload, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks the child up by id and either builds the holder or throws naming the missing id, so a
 * returned binding always carries non-null views.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiRegularEditText;

public final class SurveySingleTextBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SfUiRegularEditText singleBoxEditText;

  private SurveySingleTextBoxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SfUiRegularEditText singleBoxEditText) {
    this.rootView = rootView;
    this.singleBoxEditText = singleBoxEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveySingleTextBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached view whose root layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveySingleTextBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_single_text_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveySingleTextBoxLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      SfUiRegularEditText singleBoxEditText = ViewBindings.findChildViewById(rootView, R.id.single_box_edit_text);
      if (singleBoxEditText == null) {
        id = R.id.single_box_edit_text;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new SurveySingleTextBoxLayoutBinding((LinearLayout) rootView, singleBoxEditText);
    }
    // getResourceName yields the full name, for example "com.app.twoway:id/single_box_edit_text",
    // which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
