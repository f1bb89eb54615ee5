/*
 * Binds the version three document screen layout, a LinearLayout root with an included app bar,
 * toolbar and search-bar rows, buttons, a page number text, a grid RecyclerView, an empty-state
 * section and a ViewAnimator. inflate builds the tree and hands its root to bind. bind resolves
 * fifteen ids in field order and turns the app bar into a nested AppBarBinding. If every id is
 * found it returns a binding that holds all of them; otherwise it throws with the name of the
 * first id it could not find.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityDocumentV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * A nested binding for the included layout found under R.id.app_bar, not the raw view.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ImageView gridButton;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout noFileFound;

  @NonNull
  public final ImageView noteButton;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final RecyclerView pdfGridView;

  @NonNull
  public final ImageButton searchBack;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageButton searchClose;

  @NonNull
  public final ImageButton searchForward;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final ViewAnimator switcher;

  private ActivityDocumentV3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull AppBarBinding appBar,
      @NonNull ImageView gridButton, @NonNull LinearLayout layoutToolbar,
      @NonNull LinearLayout noFileFound, @NonNull ImageView noteButton,
      @NonNull TextView pageNumber, @NonNull RecyclerView pdfGridView,
      @NonNull ImageButton searchBack, @NonNull LinearLayout searchBar,
      @NonNull ImageView searchButton, @NonNull ImageButton searchClose,
      @NonNull ImageButton searchForward, @NonNull EditText searchText,
      @NonNull ViewAnimator switcher) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.gridButton = gridButton;
    this.layoutToolbar = layoutToolbar;
    this.noFileFound = noFileFound;
    this.noteButton = noteButton;
    this.pageNumber = pageNumber;
    this.pdfGridView = pdfGridView;
    this.searchBack = searchBack;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.searchClose = searchClose;
    this.searchForward = searchForward;
    this.searchText = searchText;
    this.switcher = switcher;
  }

  /**
   * Returns the LinearLayout that bind received; it is the same object that inflate produced.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentV3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root; when attachToParent is true the root
    // is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_document_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentV3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run inside this block, each setting id first, so a break leaves id equal to
    // the one that failed.
    missingId: {
      id = R.id.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wrapped right after the app bar view is found and before grid_button is searched; appBar
      // holds this wrapper, not the view.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.grid_button;
      ImageView gridButton = ViewBindings.findChildViewById(rootView, id);
      if (gridButton == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.no_file_found;
      LinearLayout noFileFound = ViewBindings.findChildViewById(rootView, id);
      if (noFileFound == null) {
        break missingId;
      }

      id = R.id.note_button;
      ImageView noteButton = ViewBindings.findChildViewById(rootView, id);
      if (noteButton == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pdf_grid_view;
      RecyclerView pdfGridView = ViewBindings.findChildViewById(rootView, id);
      if (pdfGridView == null) {
        break missingId;
      }

      id = R.id.searchBack;
      ImageButton searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchClose;
      ImageButton searchClose = ViewBindings.findChildViewById(rootView, id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.searchForward;
      ImageButton searchForward = ViewBindings.findChildViewById(rootView, id);
      if (searchForward == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewAnimator switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-id message.
      return new ActivityDocumentV3Binding((LinearLayout) rootView, actionBar, binding_appBar,
          gridButton, layoutToolbar, noFileFound, noteButton, pageNumber, pdfGridView,
          searchBack, searchBar, searchButton, searchClose, searchForward, searchText, switcher);
    }
    // Example: if searchBar is found but search_button is not, id holds R.id.search_button, and
    // searchClose, searchForward, searchText and switcher are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
