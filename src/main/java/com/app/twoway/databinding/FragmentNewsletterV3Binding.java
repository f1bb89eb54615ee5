/*
 * Holds direct references to the views of the fragment_newsletter_v3 layout so callers can use
 * them without repeated lookups. Both inflate overloads end in bind. bind finds each required
 * child by id, wraps the app_bar and layout_search_view_header subtrees in their own binding
 * objects, and passes everything to the private constructor. Every field is final and set once. A
 * missing view aborts bind with a NullPointerException naming the id, so a returned instance never
 * holds a null looked-up view.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FragmentNewsletterV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView archive;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final HeaderSearchViewV3Binding layoutSearchViewHeader;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView noInternetConnection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView read;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  /**
   * Same instance as rootView_, exposed publicly. bind obtains it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textviewSelectionCount;

  @NonNull
  public final TextView unread;

  private FragmentNewsletterV3Binding(@NonNull LinearLayout rootView_, @NonNull AppBarBinding appBar,
      @NonNull TextView archive, @NonNull LinearLayout bottomLayout,
      @NonNull TextView emptyView, @NonNull HeaderSearchViewV3Binding layoutSearchViewHeader,
      @NonNull ListView list, @NonNull TextView noInternetConnection,
      @NonNull ProgressBar progressBar, @NonNull TextView read,
      @NonNull SwipeRefreshLayout refreshList, @NonNull LinearLayout rootView,
      @NonNull TextView textviewSelectionCount, @NonNull TextView unread) {
    this.rootView_ = rootView_;
    this.appBar = appBar;
    this.archive = archive;
    this.bottomLayout = bottomLayout;
    this.emptyView = emptyView;
    this.layoutSearchViewHeader = layoutSearchViewHeader;
    this.list = list;
    this.noInternetConnection = noInternetConnection;
    this.progressBar = progressBar;
    this.read = read;
    this.refreshList = refreshList;
    this.rootView = rootView;
    this.textviewSelectionCount = textviewSelectionCount;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentNewsletterV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsletterV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing parent still lets the inflater build layout params for the
    // root from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_newsletter_v3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsletterV3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so after a break it still holds the id that failed. For
    // example, if app_bar and archive are present but bottom_layout is not, the break happens at
    // bottom_layout and the exception names that id.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches only the descendants of rootView, not rootView itself. The
      // result is cast to the declared type, so a view of another class under this id fails with
      // ClassCastException.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The found subtree is handed to AppBarBinding.bind, which resolves that view's own
      // children.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.archive;
      TextView archive = ViewBindings.findChildViewById(rootView, id);
      if (archive == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_search_view_header;
      View layoutSearchViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchViewHeader == null) {
        break missingId;
      }
      HeaderSearchViewV3Binding binding_layoutSearchViewHeader = HeaderSearchViewV3Binding.bind(layoutSearchViewHeader);

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      TextView noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      SwipeRefreshLayout refreshList = ViewBindings.findChildViewById(rootView, id);
      if (refreshList == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup because findChildViewById never matches
      // rootView itself. A root that is not a LinearLayout fails here with ClassCastException, but
      // only after the earlier lookups have succeeded.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.textview_selection_count;
      TextView textviewSelectionCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelectionCount == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The root is passed twice, as rootView_ and as rootView, so getRoot() and the public field
      // refer to the same LinearLayout.
      return new FragmentNewsletterV3Binding((LinearLayout) rootView, binding_appBar, archive,
          bottomLayout, emptyView, binding_layoutSearchViewHeader, list, noInternetConnection,
          progressBar, read, refreshList, rootView_, textviewSelectionCount, unread);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
