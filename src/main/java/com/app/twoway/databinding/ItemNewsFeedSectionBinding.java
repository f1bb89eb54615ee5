/*
 * Binds item_news_feed_section, whose root is itself a single TextView, so the binding holds that
 * one view under two names: the private root and the public textSection. inflate creates the view,
 * adds it to the parent only when asked, and passes it to bind, which performs no child lookups.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.twoway.R;

import java.util.Objects;

public final class ItemNewsFeedSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textSection;

  private ItemNewsFeedSectionBinding(@NonNull TextView rootView, @NonNull TextView textSection) {
    this.rootView = rootView;
    this.textSection = textSection;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsFeedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsFeedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_feed_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsFeedSectionBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView. A view that is
    // not a TextView fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    TextView textSection = (TextView) rootView;

    // Both arguments are the same object, so textSection and getRoot return one view.
    return new ItemNewsFeedSectionBinding((TextView) rootView, textSection);
  }
}
