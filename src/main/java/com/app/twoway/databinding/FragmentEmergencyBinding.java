/*
 * Binds the views of the fragment_emergency layout to typed final fields. An inflate overload
 * builds the tree and calls bind, which finds fifteen required children in a fixed order, wraps
 * the included app bar in AppBarBinding, and constructs the binding only when every lookup
 * succeeds. The layout exposes four LinearLayout entries, four ImageViews, four TextViews, a
 * bottom layout and a SwipeControllViewPager. The binding only holds references; listeners,
 * adapters and texts are set by the code that owns it.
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
import com.app.twoway.widget.SwipeControllViewPager;

public final class FragmentEmergencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * These four entries are LinearLayout containers rather than Button widgets, so click listeners
   * are attached to the layouts themselves.
   */
  @NonNull
  public final LinearLayout buttonEmergency;

  @NonNull
  public final LinearLayout buttonEventList;

  @NonNull
  public final LinearLayout buttonGeneral;

  @NonNull
  public final LinearLayout buttonSampleStatements;

  /**
   * The four ImageView fields are looked up independently of the button layouts; the binding
   * records no parent-child relation between them.
   */
  @NonNull
  public final ImageView imageviewEvent;

  @NonNull
  public final ImageView imageviewGeneral;

  @NonNull
  public final ImageView imageviewPhone;

  @NonNull
  public final ImageView imageviewStatment;

  /**
   * Typed as the app's own pager subclass; if the layout declared a different class under this id,
   * the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final SwipeControllViewPager pager;

  /**
   * The four TextView fields follow the same naming as the ImageView fields, including the
   * spelling "statment", which is also the id used in the layout.
   */
  @NonNull
  public final TextView textviewEvent;

  @NonNull
  public final TextView textviewGeneral;

  @NonNull
  public final TextView textviewPhone;

  @NonNull
  public final TextView textviewStatment;

  private FragmentEmergencyBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout buttonEmergency,
      @NonNull LinearLayout buttonEventList, @NonNull LinearLayout buttonGeneral,
      @NonNull LinearLayout buttonSampleStatements, @NonNull ImageView imageviewEvent,
      @NonNull ImageView imageviewGeneral, @NonNull ImageView imageviewPhone,
      @NonNull ImageView imageviewStatment, @NonNull SwipeControllViewPager pager,
      @NonNull TextView textviewEvent, @NonNull TextView textviewGeneral,
      @NonNull TextView textviewPhone, @NonNull TextView textviewStatment) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.buttonEmergency = buttonEmergency;
    this.buttonEventList = buttonEventList;
    this.buttonGeneral = buttonGeneral;
    this.buttonSampleStatements = buttonSampleStatements;
    this.imageviewEvent = imageviewEvent;
    this.imageviewGeneral = imageviewGeneral;
    this.imageviewPhone = imageviewPhone;
    this.imageviewStatment = imageviewStatment;
    this.pager = pager;
    this.textviewEvent = textviewEvent;
    this.textviewGeneral = textviewGeneral;
    this.textviewPhone = textviewPhone;
    this.textviewStatment = textviewStatment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards; with attachToParent true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the first missing view.
    // For example, with image views present but pager absent, the message names pager and the four
    // text views are never looked up.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar include is bound immediately after it is found; the other fourteen lookups
      // come after this call.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_emergency;
      LinearLayout buttonEmergency = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmergency == null) {
        break missingId;
      }

      id = R.id.button_event_list;
      LinearLayout buttonEventList = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventList == null) {
        break missingId;
      }

      id = R.id.button_general;
      LinearLayout buttonGeneral = ViewBindings.findChildViewById(rootView, id);
      if (buttonGeneral == null) {
        break missingId;
      }

      id = R.id.button_sample_statements;
      LinearLayout buttonSampleStatements = ViewBindings.findChildViewById(rootView, id);
      if (buttonSampleStatements == null) {
        break missingId;
      }

      id = R.id.imageview_event;
      ImageView imageviewEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEvent == null) {
        break missingId;
      }

      id = R.id.imageview_general;
      ImageView imageviewGeneral = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGeneral == null) {
        break missingId;
      }

      id = R.id.imageview_phone;
      ImageView imageviewPhone = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPhone == null) {
        break missingId;
      }

      id = R.id.imageview_statment;
      ImageView imageviewStatment = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatment == null) {
        break missingId;
      }

      id = R.id.pager;
      SwipeControllViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.textview_event;
      TextView textviewEvent = ViewBindings.findChildViewById(rootView, id);
      if (textviewEvent == null) {
        break missingId;
      }

      id = R.id.textview_general;
      TextView textviewGeneral = ViewBindings.findChildViewById(rootView, id);
      if (textviewGeneral == null) {
        break missingId;
      }

      id = R.id.textview_phone;
      TextView textviewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewPhone == null) {
        break missingId;
      }

      id = R.id.textview_statment;
      TextView textviewStatment = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatment == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the inflated root to be
      // a LinearLayout.
      return new FragmentEmergencyBinding((LinearLayout) rootView, binding_appBar, bottomLayout,
          buttonEmergency, buttonEventList, buttonGeneral, buttonSampleStatements, imageviewEvent,
          imageviewGeneral, imageviewPhone, imageviewStatment, pager, textviewEvent, textviewGeneral,
          textviewPhone, textviewStatment);
    }
    // Converts the numeric id to its resource name so the thrown message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
