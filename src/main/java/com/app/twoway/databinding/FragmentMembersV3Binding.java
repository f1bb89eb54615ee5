/*
 * Binds the views of R.layout.fragment_members_v3 to typed fields, including three custom widget
 * types and two nested bindings. inflate builds the tree and passes it to bind, or bind can be
 * called on an existing tree. bind checks nine required views in a fixed order and builds
 * AppBarBinding and HeaderSearchViewV3Binding from the app_bar and header views. The private
 * constructor runs only when every lookup succeeds, and the first missing view ends the search
 * with an exception.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.views.CustomStickyListHeaderView;
import com.app.twoway.widget.IndexView;
import com.app.twoway.widget.SfUiRegularTextView;

public final class FragmentMembersV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout characterList;

  /**
   * A nested binding over the included header view, built by HeaderSearchViewV3Binding.bind inside
   * bind.
   */
  @NonNull
  public final HeaderSearchViewV3Binding header;

  @NonNull
  public final IndexView indexView;

  @NonNull
  public final SfUiRegularTextView noMemberView;

  @NonNull
  public final TextView noResultFound;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  @NonNull
  public final TextView selectIndex;

  @NonNull
  public final CustomStickyListHeaderView stickSwipeList;

  private FragmentMembersV3Binding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout characterList, @NonNull HeaderSearchViewV3Binding header,
      @NonNull IndexView indexView, @NonNull SfUiRegularTextView noMemberView,
      @NonNull TextView noResultFound, @NonNull SwipeRefreshLayout refreshList,
      @NonNull TextView selectIndex, @NonNull CustomStickyListHeaderView stickSwipeList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.characterList = characterList;
    this.header = header;
    this.indexView = indexView;
    this.noMemberView = noMemberView;
    this.noResultFound = noResultFound;
    this.refreshList = refreshList;
    this.selectIndex = selectIndex;
    this.stickSwipeList = stickSwipeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembersV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembersV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; adding
    // the root to the parent is done just below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_members_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembersV3Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the single throw at its end.
    missingId: {
      View appBar;
      id = R.id.app_bar;
      appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built right after its own null check and before later views are
      // looked up, so an exception from AppBarBinding.bind ends this method before the remaining
      // checks.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.character_list;
      LinearLayout characterList = ViewBindings.findChildViewById(rootView, id);
      if (characterList == null) {
        break missingId;
      }

      id = R.id.header;
      View header;
      header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderSearchViewV3Binding binding_header = HeaderSearchViewV3Binding.bind(header);

      id = R.id.indexView;
      // findChildViewById is generic, so if a view with this ID exists but is not an IndexView,
      // the assignment throws ClassCastException rather than breaking to the missing-view path.
      IndexView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.no_member_view;
      SfUiRegularTextView noMemberView = ViewBindings.findChildViewById(rootView, id);
      if (noMemberView == null) {
        break missingId;
      }

      id = R.id.no_result_found;
      TextView noResultFound = ViewBindings.findChildViewById(rootView, id);
      if (noResultFound == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      SwipeRefreshLayout refreshList = ViewBindings.findChildViewById(rootView, id);
      if (refreshList == null) {
        break missingId;
      }

      id = R.id.select_index;
      TextView selectIndex = ViewBindings.findChildViewById(rootView, id);
      if (selectIndex == null) {
        break missingId;
      }

      id = R.id.stickSwipeList;
      CustomStickyListHeaderView stickSwipeList = ViewBindings.findChildViewById(rootView, id);
      if (stickSwipeList == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentMembersV3Binding((LinearLayout) rootView, binding_appBar, characterList,
          binding_header, indexView, noMemberView, noResultFound, refreshList, selectIndex,
          stickSwipeList);
    }
    // id holds the last ID assigned before the break, which is the missing one. For example, if
    // select_index is absent, the message names select_index and stickSwipeList is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
