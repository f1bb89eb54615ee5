/*
 * Holds references to the views of the destination date-picker layout, including a
 * SectionCalendarView and the start and end date text views. inflate builds
 * R.layout.activity_destination_date_picker and hands it to bind. bind looks up each child id in
 * turn and builds an instance only when every one is found. mainLayout is not looked up: it is the
 * root view itself, so mainLayout and getRoot return the same object.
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
import com.app.twoway.widget.SfUiRegularTextView;
import com.app.twoway.widget.SfUiSemiBoldTextView;

import pyxis.uzuki.live.sectioncalendarview.SectionCalendarView;

public final class ActivityDestinationDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionCalendarView calendarView;

  @NonNull
  public final LinearLayout calenderLayout;

  @NonNull
  public final LinearLayout checkInLayout;

  @NonNull
  public final LinearLayout checkOutLayout;

  @NonNull
  public final SfUiSemiBoldTextView endDate;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SfUiRegularTextView selectDays;

  @NonNull
  public final LinearLayout selectedDateBtnLayout;

  @NonNull
  public final SfUiSemiBoldTextView startDate;

  /**
   * Typed as a plain View, so bind checks only that some view carries this id, not what class it
   * is.
   */
  @NonNull
  public final View topEmptyView;

  private ActivityDestinationDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull SectionCalendarView calendarView, @NonNull LinearLayout calenderLayout,
      @NonNull LinearLayout checkInLayout, @NonNull LinearLayout checkOutLayout,
      @NonNull SfUiSemiBoldTextView endDate, @NonNull LinearLayout mainLayout,
      @NonNull SfUiRegularTextView selectDays, @NonNull LinearLayout selectedDateBtnLayout,
      @NonNull SfUiSemiBoldTextView startDate, @NonNull View topEmptyView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.calenderLayout = calenderLayout;
    this.checkInLayout = checkInLayout;
    this.checkOutLayout = checkOutLayout;
    this.endDate = endDate;
    this.mainLayout = mainLayout;
    this.selectDays = selectDays;
    this.selectedDateBtnLayout = selectedDateBtnLayout;
    this.startDate = startDate;
    this.topEmptyView = topEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestinationDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestinationDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while false leaves attaching to the explicit addView below.
    // That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_destination_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestinationDatePickerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // id always holds the id being searched, so breaking out reports the first missing view in
    // this order.
    missingId: {
      id = R.id.calendarView;
      SectionCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calender_layout;
      LinearLayout calenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (calenderLayout == null) {
        break missingId;
      }

      id = R.id.check_in_layout;
      LinearLayout checkInLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInLayout == null) {
        break missingId;
      }

      id = R.id.check_out_layout;
      LinearLayout checkOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkOutLayout == null) {
        break missingId;
      }

      id = R.id.end_date;
      SfUiSemiBoldTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly. A root that is not a
      // LinearLayout throws ClassCastException at this point, before select_days and the ids after
      // it are checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.select_days;
      SfUiRegularTextView selectDays = ViewBindings.findChildViewById(rootView, id);
      if (selectDays == null) {
        break missingId;
      }

      id = R.id.selected_date_btn_layout;
      LinearLayout selectedDateBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateBtnLayout == null) {
        break missingId;
      }

      id = R.id.start_date;
      SfUiSemiBoldTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.top_empty_view;
      View topEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (topEmptyView == null) {
        break missingId;
      }

      // rootView is passed both as the root and as mainLayout, giving two fields that point at the
      // same view.
      return new ActivityDestinationDatePickerBinding((LinearLayout) rootView, calendarView,
          calenderLayout, checkInLayout, checkOutLayout, endDate, mainLayout, selectDays,
          selectedDateBtnLayout, startDate, topEmptyView);
    }
    // Converts the id that failed into its resource name for the exception message, e.g.
    // package:id/end_date when end_date was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
