/*
 * Lets the user pick a check-in and a check-out day on a section calendar and returns the pair to
 * the caller as timestamps. An optional "data" bundle seeds the calendar with an earlier range.
 * onDaySelected mirrors each calendar change into the two date labels and the range text, and it
 * stores the timestamps once an end day exists. The check-in and check-out boxes switch which end
 * the calendar edits, and the confirm button sends RESULT_OK with both timestamps only when
 * neither label still shows "-". Tapping the top empty area or the main layout closes the screen
 * without setting a result.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.twoway.R;

import java.util.Date;

import pyxis.uzuki.live.sectioncalendarview.SectionCalendarView;
import pyxis.uzuki.live.sectioncalendarview.impl.OnDaySelectedListener;

public class DestinationDatePickerActivity extends BaseActivity implements OnDaySelectedListener ,View.OnClickListener{

    private TextView startDate;
    private TextView endDate;
    private TextView selectedDays;
    private SectionCalendarView calendarView;
    private LinearLayout checkInLayout;
    private LinearLayout checkOutLayout;
    /**
     * Milliseconds of the chosen range, which the confirm button returns; keys missing from the
     * bundle read as 0.
     */
    private long startDateTimestamp;
    private long endDateTimestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_date_picker);
        initViews();
    }

    private void initViews() {
        startDate = (TextView) findViewById(R.id.start_date);
        endDate = (TextView) findViewById(R.id.end_date);
        calendarView = (SectionCalendarView) findViewById(R.id.calendarView);
        calendarView.setOnDaySelectedListener(this);
        calendarView.setPreventPreviousDate(false);
        calendarView.setPreventUpcomingDates(true);
        calendarView.setErrToastMessage(getResources().getString(R.string.cant_select_prev_date));

        selectedDays = (TextView) findViewById(R.id.select_days);
        checkInLayout = (LinearLayout) findViewById(R.id.check_in_layout);
        checkOutLayout = (LinearLayout) findViewById(R.id.check_out_layout);

        checkInLayout.setOnClickListener(this);
        checkOutLayout.setOnClickListener(this);

        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            startDateTimestamp = bundle.getLong("start_day_timestamp",0);
            endDateTimestamp = bundle.getLong("end_day_timestamp",0);
            // buildCalendar is called before setStartDay and setEndDay, so the seeded range is
            // applied to a built calendar.
            calendarView.buildCalendar();
            calendarView.setStartDay(new Date(startDateTimestamp));
            calendarView.setEndDay(new Date(endDateTimestamp));
        }else {
            calendarView.buildCalendar();
        }

        findViewById(R.id.selected_date_btn_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The labels, not the timestamps, decide whether both days are chosen; "-" is the
                // placeholder written by onDaySelected and by the check-in click.
                if(startDate.getText().toString().trim().equalsIgnoreCase("-") || endDate.getText().toString().trim().equalsIgnoreCase("-")) {
                    showToastShort(getResources().getString(R.string.select_in_out_date));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("start_day_timestamp",startDateTimestamp);
                intent.putExtra("end_day_timestamp",endDateTimestamp);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        findViewById(R.id.top_empty_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.main_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Called by the calendar with the selected range; an empty day string means that end of the
     * range is not chosen yet.
     */
    @Override
    public void onDaySelected(String _startDay, long _startDayTimestamp, String _endDay, long _endDayTimestamp) {
        String startDateText = _startDay;
        if (TextUtils.isEmpty(startDateText)) {
            startDate.setText("-");
        } else {
            // Drops the last word, then upper-cases the new last word together with its leading
            // space, so "one two three" becomes "one TWO"; the text must hold at least two spaces.
            startDateText = startDateText.substring(0, startDateText.lastIndexOf(' '));
            String month = startDateText.substring(startDateText.lastIndexOf(' ')).toUpperCase();
            startDateText = startDateText.substring(0, startDateText.lastIndexOf(' ')) + month;
            startDate.setText(startDateText);
        }
        String endDateText = _endDay;
        if (TextUtils.isEmpty(endDateText)) {
            endDate.setText("-");
        } else {
            endDateText = endDateText.substring(0, endDateText.lastIndexOf(' '));
            String month = endDateText.substring(endDateText.lastIndexOf(' ')).toUpperCase();
            endDateText = endDateText.substring(0, endDateText.lastIndexOf(' ')) + month;
            endDate.setText(endDateText);
        }
        // After any selection the highlight moves from the check-in box to the check-out box.
        checkInLayout.setBackground(null);
        checkOutLayout.setBackground(getResources().getDrawable(R.drawable.bg_green_rect_border));
        if(!TextUtils.isEmpty(_endDay)) {
            // Each side keeps the text that starts two characters after its first comma, so "one,
            // two" gives "two"; the timestamps are stored only here, once an end day exists.
            String selectedDateString = _startDay.substring(_startDay.indexOf(",")+2)+" - "+_endDay.substring(_endDay.indexOf(",")+2);
            selectedDays.setText(selectedDateString);

            startDateTimestamp = _startDayTimestamp;
            endDateTimestamp = _endDayTimestamp;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_in_layout:
                // Choosing check-in clears the calendar and both labels, then moves the highlight
                // back to the check-in box.
                calendarView.setCanSelectCheckOutDate(false);
                calendarView.clearDate();
                startDate.setText("-");
                endDate.setText("-");
                checkInLayout.setBackground(getResources().getDrawable(R.drawable.bg_green_rect_border));
                checkOutLayout.setBackground(null);
                checkOutLayout.setBackgroundColor(ContextCompat.getColor(DestinationDatePickerActivity.this, R.color.off_white));
                break;
            case R.id.check_out_layout:
                // The calendar is switched to editing the end day before the check that a start
                // day exists; the highlight moves only when that check passes.
                calendarView.setCanSelectCheckOutDate(true);

                if(startDate.getText().toString().trim().equalsIgnoreCase("-")) {
                    showToastShort(getResources().getString(R.string.select_in_date));
                    return;
                }

                checkInLayout.setBackground(null);
                checkOutLayout.setBackground(getResources().getDrawable(R.drawable.bg_green_rect_border));
                break;
        }
    }
}
