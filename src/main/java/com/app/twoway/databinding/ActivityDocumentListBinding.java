/*
 * Binds a layout whose root LinearLayout holds an included app bar and a RecyclerView for the
 * document list. inflate builds the tree and hands it to bind. bind finds both children, wraps the
 * app bar view in its own AppBarBinding, and throws with the name of the first id it cannot find.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

public final class ActivityDocumentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built from the view found under R.id.app_bar.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView documentList;

  private ActivityDocumentListBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull RecyclerView documentList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.documentList = documentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root comes back instead of the parent; attachToParent then
    // adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The field stores this wrapper, so callers reach the app bar's children through appBar
      // instead of the raw view.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.document_list;
      RecyclerView documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
        break missingId;
      }

      return new ActivityDocumentListBinding((LinearLayout) rootView, binding_appBar, documentList);
    }
    // id is the id tried last: R.id.app_bar if the first lookup failed, otherwise
    // R.id.document_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
