/*
 * Binds the fragment_survey layout, whose LinearLayout root is exposed both through getRoot and
 * through the public rootView field. bind looks up five children in order and wraps the app_bar
 * subtree with AppBarBinding.bind. It then casts the root and builds the instance. inflate only
 * creates the view tree and forwards it to bind. A missing id ends in a NullPointerException with
 * that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ListView list;

  /**
   * Held as a LinearLayout in this layout. A view of another class under this id makes bind fail
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout noInternetConnection;

  @NonNull
  public final TextView noSurveyFound;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView_, obtained by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  private FragmentSurveyBinding(@NonNull LinearLayout rootView_, @NonNull AppBarBinding appBar,
      @NonNull ListView list, @NonNull LinearLayout noInternetConnection,
      @NonNull TextView noSurveyFound, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.appBar = appBar;
    this.list = list;
    this.noInternetConnection = noInternetConnection;
    this.noSurveyFound = noSurveyFound;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, is used only for layout params. Attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The app bar is found as a plain View, and its children are bound by AppBarBinding.bind.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      LinearLayout noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.no_survey_found;
      TextView noSurveyFound = ViewBindings.findChildViewById(rootView, id);
      if (noSurveyFound == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a missing child is reported before a wrong root
      // type would be.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new FragmentSurveyBinding((LinearLayout) rootView, binding_appBar, list,
          noInternetConnection, noSurveyFound, progressBar, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
