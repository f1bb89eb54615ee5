/*
 * Exposes the event detail layout, whose root must be a RelativeLayout, as twenty-one typed view
 * fields. The inflate overloads inflate the resource and defer to bind. bind resolves each id in a
 * fixed order and assigns each view straight to its field's declared type. It then either builds
 * the binding through the private constructor or throws a NullPointerException naming the first id
 * it could not find. No view is wrapped in a nested binding. The toolbar, scroll view, web view,
 * attachment layout and the eventGoing, eventMaybe and eventCantGo labels are all held as plain
 * views.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.util.image_parallax.ParallaxScrollView;
import com.app.twoway.widget.SfUiBoldTextView;
import com.app.twoway.widget.SfUiMediumTextView;
import com.app.twoway.widget.SfUiRegularTextView;

public final class ActivityEventDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout; it is the view bind was called with, not
   * one found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionCancel;

  @NonNull
  public final ImageView actionSetEvent;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final LinearLayout attendEventLayout;

  /**
   * contentDate, contentDurationRecurring, contentLebel and contentTitle share SfUiBoldTextView,
   * while contentLocation is an SfUiMediumTextView and textviewAttachment an SfUiRegularTextView;
   * bind casts each found view to exactly this declared type.
   */
  @NonNull
  public final SfUiBoldTextView contentDate;

  @NonNull
  public final SfUiBoldTextView contentDurationRecurring;

  @NonNull
  public final SfUiBoldTextView contentLebel;

  @NonNull
  public final SfUiMediumTextView contentLocation;

  @NonNull
  public final SfUiBoldTextView contentTitle;

  /**
   * These three TextViews are looked up one after another in bind, so if the first of them is
   * missing, the other two are never checked.
   */
  @NonNull
  public final TextView eventCantGo;

  @NonNull
  public final TextView eventGoing;

  @NonNull
  public final TextView eventMaybe;

  @NonNull
  public final ImageView icFontSize;

  @NonNull
  public final ImageView iconNextScreen;

  @NonNull
  public final ProgressBar loadPageProgressBar;

  @NonNull
  public final ImageView openingPicture;

  @NonNull
  public final ParallaxScrollView scrollView;

  @NonNull
  public final SfUiRegularTextView textviewAttachment;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the two classes are
   * unrelated, so a framework Toolbar under tool_bar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final WebView webView;

  private ActivityEventDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionCancel, @NonNull ImageView actionSetEvent,
      @NonNull TextView actionTitle, @NonNull LinearLayout attachmentLayout,
      @NonNull LinearLayout attendEventLayout, @NonNull SfUiBoldTextView contentDate,
      @NonNull SfUiBoldTextView contentDurationRecurring, @NonNull SfUiBoldTextView contentLebel,
      @NonNull SfUiMediumTextView contentLocation, @NonNull SfUiBoldTextView contentTitle,
      @NonNull TextView eventCantGo, @NonNull TextView eventGoing, @NonNull TextView eventMaybe,
      @NonNull ImageView icFontSize, @NonNull ImageView iconNextScreen,
      @NonNull ProgressBar loadPageProgressBar, @NonNull ImageView openingPicture,
      @NonNull ParallaxScrollView scrollView, @NonNull SfUiRegularTextView textviewAttachment,
      @NonNull Toolbar toolBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionSetEvent = actionSetEvent;
    this.actionTitle = actionTitle;
    this.attachmentLayout = attachmentLayout;
    this.attendEventLayout = attendEventLayout;
    this.contentDate = contentDate;
    this.contentDurationRecurring = contentDurationRecurring;
    this.contentLebel = contentLebel;
    this.contentLocation = contentLocation;
    this.contentTitle = contentTitle;
    this.eventCantGo = eventCantGo;
    this.eventGoing = eventGoing;
    this.eventMaybe = eventMaybe;
    this.icFontSize = icFontSize;
    this.iconNextScreen = iconNextScreen;
    this.loadPageProgressBar = loadPageProgressBar;
    this.openingPicture = openingPicture;
    this.scrollView = scrollView;
    this.textviewAttachment = textviewAttachment;
    this.toolBar = toolBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not turned into LayoutParams and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Each failed lookup breaks out of this block to the throw; success returns from inside it, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.action_cancel;
      // The generic result is cast to ImageView on assignment; a different widget under
      // action_cancel fails with a ClassCastException rather than the missing-view error.
      ImageView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.action_set_event;
      ImageView actionSetEvent = ViewBindings.findChildViewById(rootView, id);
      if (actionSetEvent == null) {
        break missingId;
      }

      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.attachment_layout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.attend_event_layout;
      LinearLayout attendEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendEventLayout == null) {
        break missingId;
      }

      id = R.id.content_date;
      SfUiBoldTextView contentDate = ViewBindings.findChildViewById(rootView, id);
      if (contentDate == null) {
        break missingId;
      }

      id = R.id.content_duration_recurring;
      SfUiBoldTextView contentDurationRecurring = ViewBindings.findChildViewById(rootView, id);
      if (contentDurationRecurring == null) {
        break missingId;
      }

      id = R.id.content_lebel;
      SfUiBoldTextView contentLebel = ViewBindings.findChildViewById(rootView, id);
      if (contentLebel == null) {
        break missingId;
      }

      id = R.id.content_location;
      SfUiMediumTextView contentLocation = ViewBindings.findChildViewById(rootView, id);
      if (contentLocation == null) {
        break missingId;
      }

      id = R.id.content_title;
      SfUiBoldTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.event_cant_go;
      TextView eventCantGo = ViewBindings.findChildViewById(rootView, id);
      if (eventCantGo == null) {
        break missingId;
      }

      id = R.id.event_going;
      TextView eventGoing = ViewBindings.findChildViewById(rootView, id);
      if (eventGoing == null) {
        break missingId;
      }

      id = R.id.event_maybe;
      TextView eventMaybe = ViewBindings.findChildViewById(rootView, id);
      if (eventMaybe == null) {
        break missingId;
      }

      id = R.id.ic_font_size;
      ImageView icFontSize = ViewBindings.findChildViewById(rootView, id);
      if (icFontSize == null) {
        break missingId;
      }

      id = R.id.icon_next_screen;
      ImageView iconNextScreen = ViewBindings.findChildViewById(rootView, id);
      if (iconNextScreen == null) {
        break missingId;
      }

      id = R.id.load_page_progress_bar;
      ProgressBar loadPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadPageProgressBar == null) {
        break missingId;
      }

      id = R.id.opening_picture;
      ImageView openingPicture = ViewBindings.findChildViewById(rootView, id);
      if (openingPicture == null) {
        break missingId;
      }

      // This id is camel case, unlike the others, and must match the layout's id exactly; if it is
      // absent, this name is what the message reports.
      id = R.id.scrollView;
      ParallaxScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textview_attachment;
      SfUiRegularTextView textviewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (textviewAttachment == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every lookup has passed, so a wrong root type
      // fails here and not earlier.
      return new ActivityEventDetailBinding((RelativeLayout) rootView, actionCancel, actionSetEvent,
          actionTitle, attachmentLayout, attendEventLayout, contentDate, contentDurationRecurring,
          contentLebel, contentLocation, contentTitle, eventCantGo, eventGoing, eventMaybe,
          icFontSize, iconNextScreen, loadPageProgressBar, openingPicture, scrollView,
          textviewAttachment, toolBar, webView);
    }
    // For example, if web_view alone is absent, all twenty earlier lookups pass and the name has
    // the form package:id/web_view; if action_cancel is absent, nothing after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
