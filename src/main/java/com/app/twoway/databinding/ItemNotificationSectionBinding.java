/*
 * Binds item_notification_section, a layout whose root is one TextView, exposing that view both
 * through getRoot and as textSection. inflate builds the view, adds it to the parent only when
 * asked, and passes it to bind, which does no child lookups.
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

public final class ItemNotificationSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textSection;

  private ItemNotificationSectionBinding(@NonNull TextView rootView,
      @NonNull TextView textSection) {
    this.rootView = rootView;
    this.textSection = textSection;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSectionBinding bind(@NonNull View rootView) {
    // Null input fails immediately with a NullPointerException whose message is rootView. A view
    // that is not a TextView fails at the next cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    TextView textSection = (TextView) rootView;

    // Both constructor arguments are the same object, so textSection and getRoot always return one
    // view.
    return new ItemNotificationSectionBinding((TextView) rootView, textSection);
  }
}
