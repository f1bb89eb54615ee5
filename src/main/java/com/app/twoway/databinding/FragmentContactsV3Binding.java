/*
 * Binds fragment_contacts_v3, whose LinearLayout root holds an included app bar, a contact layout,
 * a no-contact text, a pager and a contact-selection text. bind resolves these five ids in
 * alphabetical order. The app bar comes first and is handed to AppBarBinding.bind, so the appBar
 * field holds that nested binding rather than the raw view. Any missing id aborts with a
 * NullPointerException naming it, so a constructed instance always has every field set.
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
import com.app.twoway.widget.SwipeControllViewPager;

public final class FragmentContactsV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final TextView noContactView;

  @NonNull
  public final SwipeControllViewPager pager;

  @NonNull
  public final TextView textviewContactSelection;

  private FragmentContactsV3Binding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout layoutContact, @NonNull TextView noContactView,
      @NonNull SwipeControllViewPager pager, @NonNull TextView textviewContactSelection) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutContact = layoutContact;
    this.noContactView = noContactView;
    this.pager = pager;
    this.textviewContactSelection = textviewContactSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, a non-null parent
    // must be supplied, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_contacts_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsV3Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Held as a plain View because the view is not stored; only the binding built from it on the
      // next step is passed to the constructor.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind surfaces even if a
      // later id is also missing.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layout_contact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.no_contact_view;
      TextView noContactView = ViewBindings.findChildViewById(rootView, id);
      if (noContactView == null) {
        break missingId;
      }

      id = R.id.pager;
      // The assignment casts to SwipeControllViewPager, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      SwipeControllViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.textview_contact_selection;
      TextView textviewContactSelection = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactSelection == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; any other type throws ClassCastException
      // here.
      return new FragmentContactsV3Binding((LinearLayout) rootView, binding_appBar, layoutContact,
          noContactView, pager, textviewContactSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id tried, which is the first one that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
