/*
 * Binds the views of R.layout.fragment_newsletter to typed fields. inflate builds the tree and
 * passes it to bind, or bind can be called on an existing tree. bind looks up thirteen required
 * views in a fixed order and wraps the app_bar view in an AppBarBinding. It reuses the root
 * LinearLayout for the public rootView field. The private rootView_ field, which getRoot returns,
 * is set to that same root, so the two fields always refer to one object.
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
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.SfUiRegularTextView;

public final class FragmentNewsletterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView archive;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView createNewReport;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout noArchiveFound;

  @NonNull
  public final TextView noInternetConnection;

  @NonNull
  public final SfUiRegularTextView noReportView;

  @NonNull
  public final CardView parentCreateNewReport;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView read;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  /**
   * Same object as rootView_: bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView unread;

  private FragmentNewsletterBinding(@NonNull LinearLayout rootView_,
      @NonNull AppBarBinding appBar, @NonNull TextView archive,
      @NonNull LinearLayout bottomLayout, @NonNull TextView createNewReport, @NonNull ListView list,
      @NonNull LinearLayout noArchiveFound, @NonNull TextView noInternetConnection,
      @NonNull SfUiRegularTextView noReportView, @NonNull CardView parentCreateNewReport,
      @NonNull ProgressBar progressBar, @NonNull TextView read,
      @NonNull SwipeRefreshLayout refreshList, @NonNull LinearLayout rootView,
      @NonNull TextView unread) {
    // rootView_ and rootView are assigned from separate parameters, but bind supplies the same
    // root view for both.
    this.rootView_ = rootView_;
    this.appBar = appBar;
    this.archive = archive;
    this.bottomLayout = bottomLayout;
    this.createNewReport = createNewReport;
    this.list = list;
    this.noArchiveFound = noArchiveFound;
    this.noInternetConnection = noInternetConnection;
    this.noReportView = noReportView;
    this.parentCreateNewReport = parentCreateNewReport;
    this.progressBar = progressBar;
    this.read = read;
    this.refreshList = refreshList;
    this.rootView = rootView;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the root is added to the
    // parent just below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inside this static method, rootView is the parameter, not the field of the same name.
   */
  @NonNull
  public static FragmentNewsletterBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the single throw after it.
    missingId: {
      View appBar;
      // id is assigned before each lookup so that it names the failing view when control reaches
      // the throw.
      id = R.id.app_bar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Built after the app_bar null check; an exception from AppBarBinding.bind ends this method
      // before the other twelve lookups.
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

      id = R.id.create_new_report;
      TextView createNewReport = ViewBindings.findChildViewById(rootView, id);
      if (createNewReport == null) {
        break missingId;
      }

      id = R.id.list;
      // findChildViewById is generic, so a view with this ID that is not a ListView throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_archive_found;
      LinearLayout noArchiveFound = ViewBindings.findChildViewById(rootView, id);
      if (noArchiveFound == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      TextView noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.no_report_view;
      SfUiRegularTextView noReportView = ViewBindings.findChildViewById(rootView, id);
      if (noReportView == null) {
        break missingId;
      }

      id = R.id.parent_create_new_report;
      CardView parentCreateNewReport = ViewBindings.findChildViewById(rootView, id);
      if (parentCreateNewReport == null) {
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

      // Taken by a cast rather than a lookup, because findChildViewById searches only descendants
      // and never returns the root itself.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.unread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The first argument and
      // rootLayout are the same root, and the cast throws ClassCastException if it is not a
      // LinearLayout.
      return new FragmentNewsletterBinding((LinearLayout) rootView, binding_appBar, archive,
          bottomLayout, createNewReport, list, noArchiveFound, noInternetConnection, noReportView,
          parentCreateNewReport, progressBar, read, refreshList, rootLayout, unread);
    }
    // For example, if read is missing, id holds R.id.read, so the message names read, and the
    // refresh_list and unread lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
