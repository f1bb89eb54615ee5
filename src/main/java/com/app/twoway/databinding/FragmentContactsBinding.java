/*
 * Binds the fragment_contacts layout and exposes its views as final fields: a Toolbar, a bottom
 * layout, four button layouts, four image views, four text views, a no-contact text, a pager and a
 * title. Both inflate overloads funnel into bind. bind resolves seventeen child ids one after
 * another in alphabetical order and stops at the first one that is absent. Every field is assigned
 * once in the private constructor, so an instance exists only when all views were found.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SwipeControllViewPager;

public final class FragmentContactsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout buttonEmergency;

  @NonNull
  public final LinearLayout buttonEventList;

  @NonNull
  public final LinearLayout buttonGeneral;

  @NonNull
  public final LinearLayout buttonSampleStatements;

  @NonNull
  public final ImageView imageviewEvent;

  @NonNull
  public final ImageView imageviewGeneral;

  @NonNull
  public final ImageView imageviewPhone;

  @NonNull
  public final ImageView imageviewStatment;

  @NonNull
  public final TextView noContactView;

  @NonNull
  public final SwipeControllViewPager pager;

  @NonNull
  public final TextView textviewEvent;

  @NonNull
  public final TextView textviewGeneral;

  @NonNull
  public final TextView textviewPhone;

  @NonNull
  public final TextView textviewStatment;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a constructor argument
   * only after checking that it is non-null.
   */
  private FragmentContactsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appBar,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout buttonEmergency,
      @NonNull LinearLayout buttonEventList, @NonNull LinearLayout buttonGeneral,
      @NonNull LinearLayout buttonSampleStatements, @NonNull ImageView imageviewEvent,
      @NonNull ImageView imageviewGeneral, @NonNull ImageView imageviewPhone,
      @NonNull ImageView imageviewStatment, @NonNull TextView noContactView,
      @NonNull SwipeControllViewPager pager, @NonNull TextView textviewEvent,
      @NonNull TextView textviewGeneral, @NonNull TextView textviewPhone,
      @NonNull TextView textviewStatment, @NonNull TextView title) {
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
    this.noContactView = noContactView;
    this.pager = pager;
    this.textviewEvent = textviewEvent;
    this.textviewGeneral = textviewGeneral;
    this.textviewPhone = textviewPhone;
    this.textviewStatment = textviewStatment;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflated root gets layout parameters that fit it; attachment is
    // never done by the inflater itself.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The generic result of findChildViewById is cast to the declared type on assignment. A view
      // that has this id but a different class therefore throws ClassCastException instead of
      // breaking out with the missing-view message.
      Toolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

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

      id = R.id.no_contact_view;
      TextView noContactView = ViewBindings.findChildViewById(rootView, id);
      if (noContactView == null) {
        break missingId;
      }

      id = R.id.pager;
      // The same cast rule applies here: the view under R.id.pager must be a
      // SwipeControllViewPager or a subclass of it.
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

      id = R.id.title;
      // The lookup order decides which id is reported when several are missing. For example, with
      // both app_bar and title absent, the block is left at app_bar, and only that name appears in
      // the message.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; the seventeen child views are
      // passed in the same order as the constructor parameters.
      return new FragmentContactsBinding((LinearLayout) rootView, appBar, bottomLayout,
          buttonEmergency, buttonEventList, buttonGeneral, buttonSampleStatements, imageviewEvent,
          imageviewGeneral, imageviewPhone, imageviewStatment, noContactView, pager, textviewEvent,
          textviewGeneral, textviewPhone, textviewStatment, title);
    }
    // getResourceName turns the int id into its full "package:type/entry" name for the message. If
    // the id is unknown to the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
