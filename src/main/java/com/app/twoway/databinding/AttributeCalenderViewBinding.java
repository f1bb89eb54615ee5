/*
 * Keeps direct references to the views of the attribute_calender_view layout, so callers reach the
 * calendar's text labels, navigation images, weekday strip and six grid rows without repeated
 * lookups. Both inflate methods build the view tree and hand its root to bind. bind resolves each
 * child id in a fixed order and wraps each of the six row views in a CalendarGridBinding. It then
 * passes everything to the private constructor. If any id is absent, binding stops with an
 * exception that names that id, and no instance is returned.
 */
package com.app.twoway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.twoway.R;

/**
 * Every field is final and assigned once in the private constructor, so an instance always points
 * at the view tree it was bound to; binding a different tree requires another call to bind.
 */
public final class AttributeCalenderViewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the supplied root to LinearLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calenderDateTime;

  @NonNull
  public final TextView calenderDisplayName;

  @NonNull
  public final FrameLayout calenderFrame;

  @NonNull
  public final ImageView calenderImage;

  @NonNull
  public final ImageView calenderSideArrow;

  @NonNull
  public final LinearLayout calenderTopView;

  @NonNull
  public final LinearLayout calenderView;

  @NonNull
  public final ImageView imgViewClear;

  @NonNull
  public final RelativeLayout layoutBoxContainer;

  @NonNull
  public final TextView mendatoryView;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView monthYearText;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  /**
   * The six row fields hold nested bindings over the individual grid rows rather than the raw row
   * views, so callers reach each row's inner views through row1 to row6 directly.
   */
  @NonNull
  public final CalendarGridBinding row1;

  @NonNull
  public final CalendarGridBinding row2;

  @NonNull
  public final CalendarGridBinding row3;

  @NonNull
  public final CalendarGridBinding row4;

  @NonNull
  public final CalendarGridBinding row5;

  @NonNull
  public final CalendarGridBinding row6;

  @NonNull
  public final LinearLayout rows;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout weekdays;

  @NonNull
  public final TextView year;

  /**
   * Private, so instances come only from bind, after every view has been found and checked against
   * null.
   */
  private AttributeCalenderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calenderDateTime, @NonNull TextView calenderDisplayName,
      @NonNull FrameLayout calenderFrame, @NonNull ImageView calenderImage,
      @NonNull ImageView calenderSideArrow, @NonNull LinearLayout calenderTopView,
      @NonNull LinearLayout calenderView, @NonNull ImageView imgViewClear,
      @NonNull RelativeLayout layoutBoxContainer, @NonNull TextView mendatoryView,
      @NonNull TextView month, @NonNull TextView monthYearText, @NonNull ImageView next,
      @NonNull ImageView previous, @NonNull CalendarGridBinding row1,
      @NonNull CalendarGridBinding row2, @NonNull CalendarGridBinding row3,
      @NonNull CalendarGridBinding row4, @NonNull CalendarGridBinding row5,
      @NonNull CalendarGridBinding row6, @NonNull LinearLayout rows, @NonNull ScrollView scroll,
      @NonNull LinearLayout weekdays, @NonNull TextView year) {
    this.rootView = rootView;
    this.calenderDateTime = calenderDateTime;
    this.calenderDisplayName = calenderDisplayName;
    this.calenderFrame = calenderFrame;
    this.calenderImage = calenderImage;
    this.calenderSideArrow = calenderSideArrow;
    this.calenderTopView = calenderTopView;
    this.calenderView = calenderView;
    this.imgViewClear = imgViewClear;
    this.layoutBoxContainer = layoutBoxContainer;
    this.mendatoryView = mendatoryView;
    this.month = month;
    this.monthYearText = monthYearText;
    this.next = next;
    this.previous = previous;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.rows = rows;
    this.scroll = scroll;
    this.weekdays = weekdays;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttributeCalenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttributeCalenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create layout parameters suited
    // to the parent's type, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.attribute_calender_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttributeCalenderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Any break jumps past the end of this block to the throw below; only a run in which every
    // lookup succeeds reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one met
      // here is reported.
      id = R.id.calender_date_time;
      LinearLayout calenderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (calenderDateTime == null) {
        break missingId;
      }

      id = R.id.calender_display_name;
      TextView calenderDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (calenderDisplayName == null) {
        break missingId;
      }

      id = R.id.calender_frame;
      FrameLayout calenderFrame = ViewBindings.findChildViewById(rootView, id);
      if (calenderFrame == null) {
        break missingId;
      }

      id = R.id.calender_image;
      ImageView calenderImage = ViewBindings.findChildViewById(rootView, id);
      if (calenderImage == null) {
        break missingId;
      }

      id = R.id.calender_side_arrow;
      ImageView calenderSideArrow = ViewBindings.findChildViewById(rootView, id);
      if (calenderSideArrow == null) {
        break missingId;
      }

      id = R.id.calender_top_view;
      LinearLayout calenderTopView = ViewBindings.findChildViewById(rootView, id);
      if (calenderTopView == null) {
        break missingId;
      }

      id = R.id.calender_view;
      LinearLayout calenderView = ViewBindings.findChildViewById(rootView, id);
      if (calenderView == null) {
        break missingId;
      }

      id = R.id.img_view_clear;
      ImageView imgViewClear = ViewBindings.findChildViewById(rootView, id);
      if (imgViewClear == null) {
        break missingId;
      }

      id = R.id.layout_box_container;
      RelativeLayout layoutBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxContainer == null) {
        break missingId;
      }

      id = R.id.mendatory_view;
      TextView mendatoryView = ViewBindings.findChildViewById(rootView, id);
      if (mendatoryView == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_year_text;
      TextView monthYearText = ViewBindings.findChildViewById(rootView, id);
      if (monthYearText == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.row1;
      // The row is fetched as a plain View because its inner views are resolved by
      // CalendarGridBinding.bind, which is called as soon as each row is found, before the next
      // lookup.
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      CalendarGridBinding binding_row1 = CalendarGridBinding.bind(row1);

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      CalendarGridBinding binding_row2 = CalendarGridBinding.bind(row2);

      id = R.id.row3;
      View row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }
      CalendarGridBinding binding_row3 = CalendarGridBinding.bind(row3);

      id = R.id.row4;
      View row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }
      CalendarGridBinding binding_row4 = CalendarGridBinding.bind(row4);

      id = R.id.row5;
      View row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }
      CalendarGridBinding binding_row5 = CalendarGridBinding.bind(row5);

      id = R.id.row6;
      View row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }
      CalendarGridBinding binding_row6 = CalendarGridBinding.bind(row6);

      id = R.id.rows;
      LinearLayout rows = ViewBindings.findChildViewById(rootView, id);
      if (rows == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.weekdays;
      LinearLayout weekdays = ViewBindings.findChildViewById(rootView, id);
      if (weekdays == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException, even after every child lookup has succeeded.
      return new AttributeCalenderViewBinding((LinearLayout) rootView, calenderDateTime,
          calenderDisplayName, calenderFrame, calenderImage, calenderSideArrow, calenderTopView,
          calenderView, imgViewClear, layoutBoxContainer, mendatoryView, month, monthYearText, next,
          previous, binding_row1, binding_row2, binding_row3, binding_row4, binding_row5,
          binding_row6, rows, scroll, weekdays, year);
    }
    // At this point id still holds the id whose lookup returned null; getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
