/*
 * Holds one row of a ranking result: a LinearLayout root with a CircularTextView for the order
 * number, a text view for the ranked name and a bottom text view. inflate turns the layout
 * resource into a view tree. bind then resolves the three children, bottom text first, then name,
 * then number, before building the holder. If any of them is absent, bind throws
 * NullPointerException with that id's resource name and no holder is made.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;
import com.app.twoway.widget.CircularTextView;
import com.app.twoway.widget.SfUiRegularTextView;

public final class SurveyRankingResponseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SfUiRegularTextView rankingBottomText;

  @NonNull
  public final SfUiRegularTextView rankingOrderNameTextView;

  @NonNull
  public final CircularTextView rankingOrderNumberTextView;

  private SurveyRankingResponseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SfUiRegularTextView rankingBottomText,
      @NonNull SfUiRegularTextView rankingOrderNameTextView,
      @NonNull CircularTextView rankingOrderNumberTextView) {
    this.rootView = rootView;
    this.rankingBottomText = rankingBottomText;
    this.rankingOrderNameTextView = rankingOrderNameTextView;
    this.rankingOrderNumberTextView = rankingOrderNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyRankingResponseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyRankingResponseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the row matching layout params; attaching is done by addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.survey_ranking_response_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyRankingResponseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after any break it names the view that was
      // missing; the labeled block lets all three misses share one throw.
      id = R.id.ranking_bottom_text;
      SfUiRegularTextView rankingBottomText = ViewBindings.findChildViewById(rootView, id);
      if (rankingBottomText == null) {
        break missingId;
      }

      id = R.id.ranking_order_name_text_view;
      SfUiRegularTextView rankingOrderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingOrderNameTextView == null) {
        break missingId;
      }

      id = R.id.ranking_order_number_text_view;
      CircularTextView rankingOrderNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingOrderNumberTextView == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded; the root's cast to LinearLayout is
      // checked here, after the children.
      return new SurveyRankingResponseLayoutBinding((LinearLayout) rootView, rankingBottomText,
          rankingOrderNameTextView, rankingOrderNumberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
