/*
 * Gives typed access to the report screen's widgets, either after inflating activity_report or
 * when handed an existing root. Both inflate overloads end in bind, which checks nine ids in
 * order, wraps the app_bar include in its own AppBarBinding, and builds the binding only if all
 * nine are present. A missing id ends bind with an exception that names it, so callers never see a
 * partly filled binding.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView commentAddImage;

  /**
   * Held as a plain View, so bind needs only the id to be present, whatever the view's class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView post;

  @NonNull
  public final LinearLayout updateButton;

  @NonNull
  public final TextView updates;

  /**
   * Private; bind supplies every argument after its checks. The first argument is the root cast to
   * LinearLayout, so a root of another type fails with a cast error before construction.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView commentAddImage,
      @NonNull View divider, @NonNull EditText editTextSearch, @NonNull ListView listView,
      @NonNull TextView post, @NonNull LinearLayout updateButton, @NonNull TextView updates) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.commentAddImage = commentAddImage;
    this.divider = divider;
    this.editTextSearch = editTextSearch;
    this.listView = listView;
    this.post = post;
    this.updateButton = updateButton;
    this.updates = updates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Sets parent to null and attachToParent to false, so the caller must add the returned root to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // The inflate call above never attaches, so this is the only place the root joins parent, and
    // a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The app_bar include is found as a plain View and then turned into a nested binding, so
      // appBar exposes the include's children rather than the view itself.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.comment_add_image;
      ImageView commentAddImage = ViewBindings.findChildViewById(rootView, id);
      if (commentAddImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.update_button;
      LinearLayout updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.updates;
      TextView updates = ViewBindings.findChildViewById(rootView, id);
      if (updates == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, binding_appBar, bottomLayout,
          commentAddImage, divider, editTextSearch, listView, post, updateButton, updates);
    }
    // Runs only after a break. If list_view is missing but later ids are present, id still holds
    // R.id.list_view, because the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
