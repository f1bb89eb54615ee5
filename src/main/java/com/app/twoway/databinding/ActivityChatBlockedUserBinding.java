/*
 * Gives typed access to the views of the blocked-user chat screen: a LinearLayout root with an
 * included app bar, a RecyclerView for the list, a no-result text view and a progress bar. inflate
 * creates the layout unattached, adds it to the parent only on request and passes it to bind,
 * which checks that each view exists and throws a NullPointerException naming the first missing
 * id.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityChatBlockedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses AppBar2Binding rather than the AppBarBinding of other screens, so the view with id
   * app_bar in this layout is bound through that other binding class.
   */
  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final RecyclerView blockedUserRecyclerView;

  @NonNull
  public final TextView noResultFoundTextview;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityChatBlockedUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull RecyclerView blockedUserRecyclerView,
      @NonNull TextView noResultFoundTextview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.blockedUserRecyclerView = blockedUserRecyclerView;
    this.noResultFoundTextview = noResultFoundTextview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's root; if attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_chat_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBlockedUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up in this order, and the first null lookup breaks out with id still
    // holding that view's id, which is then used for the exception message.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.blocked_user_recycler_view;
      RecyclerView blockedUserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blockedUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_result_found_textview;
      TextView noResultFoundTextview = ViewBindings.findChildViewById(rootView, id);
      if (noResultFoundTextview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityChatBlockedUserBinding((LinearLayout) rootView, binding_appBar,
          blockedUserRecyclerView, noResultFoundTextview, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
