/*
 * Builds and draws one week row of a month calendar grid. The constructor moves the given month to
 * its first day and calls refreshDays. refreshDays lays the whole month into a 6×7 table of
 * Calendar cells, blanks first, and returns how many rows it used. That count goes into the static
 * no_of_rows, which every instance shares and each constructor overwrites. getView then draws the
 * seven cells of the row chosen at construction, coloring today and the selected date, reading
 * event counts from the ParsedData singleton, and hiding a trailing row that holds no days.
 */
package com.app.twoway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.ParsedData;
import com.app.twoway.object.SelectedDateCalendar;
import com.app.twoway.object.SetDraftCalendarCommunicationModel;

import java.util.Calendar;
import java.util.HashMap;

/**
 * The Class CalendarGridAdapter.
 */
public class CalendarGridAdapter extends BaseAdapter {

    private static final int NO_OF_MAX_WEEK_IN_A_MONTH = 6;
    /**
     * Subtracted from DAY_OF_WEEK in refreshDays; because Calendar.SUNDAY is 1, the value 0 makes
     * Sunday the grid's first column.
     */
    private static final int FIRST_DAY_OF_WEEK = 0;
    private static final int NO_OF_DAYS_IN_A_WEEK = 7;

    public static int no_of_rows = NO_OF_MAX_WEEK_IN_A_MONTH;
    private Calendar selectedDate;
    private LayoutInflater mInflater;

    /**
     * Rows are weeks and columns are weekdays starting from Sunday; a null cell is a blank before
     * day 1 or after the month's last day.
     */
    private Calendar[][] row_days = new Calendar[NO_OF_MAX_WEEK_IN_A_MONTH][NO_OF_DAYS_IN_A_WEEK];
    private Calendar month, currentDate;
    /**
     * Index into row_days of the single week this adapter draws; getView reads only this row.
     */
    private int row;
    private SelectedDateCalendar mSelectedDAteCalendar;
    private SetDraftCalendarCommunicationModel model;

    /**
     * Instantiates a new calendar grid adapter.
     *
     * @param context the context
     */
    public CalendarGridAdapter(Context context, Calendar month, int row, SelectedDateCalendar mSelectedDAteCalendar, SetDraftCalendarCommunicationModel model) {
        mInflater = LayoutInflater.from(context);
        this.month = month;
        this.currentDate = Calendar.getInstance();
        this.row = row;
        // The caller's Calendar is changed here, since the same reference is kept. This must run
        // before refreshDays, which assumes month sits on day 1 when it counts the leading blanks.
        this.month.set(Calendar.DAY_OF_MONTH, 1);
        no_of_rows = refreshDays(false, null);
        this.mSelectedDAteCalendar = mSelectedDAteCalendar;
        this.model = model;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // Always seven cells, because each adapter covers only the one week row picked by row.
        return NO_OF_DAYS_IN_A_WEEK;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.calendar_grid_item, null);

            holder = new ViewHolder();
            holder.date = (TextView) convertView.findViewById(R.id.day);
            holder.gridItem = (RelativeLayout) convertView.findViewById(R.id.calendar_grid_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reset to gray on every bind because convertView may be recycled from a cell that was
        // colored red for today.
        holder.date.setTextColor(convertView.getResources().getColor(R.color.gray));

        if (row_days[row][position] != null) {
            holder.date.setText(row_days[row][position].get(Calendar.DAY_OF_MONTH) + "");
            holder.day = row_days[row][position];
        } else {
            holder.date.setText("");
            holder.day = null;
            // A blank cell's background is reset only when a selected date exists; otherwise it
            // keeps whatever the inflated or recycled view had.
            if (mSelectedDAteCalendar != null) {
                holder.gridItem.setBackgroundColor(convertView.getResources().getColor(R.color.white));
            }
        }
        holder.isSelected = false;
        holder.isActive = false;
        ParsedData parsedData = ParsedData.getInstance();

        if (holder.day != null) {
            HashMap<String, Integer> events = parsedData.getCalendarData(holder.day);
            // Today's cell gets red text; all three fields are compared because DAY_OF_MONTH alone
            // repeats every month.
            if (holder.day.get(Calendar.DAY_OF_MONTH) == currentDate.get(Calendar.DAY_OF_MONTH) && holder.day.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH) && holder.day.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {
                holder.date.setTextColor(convertView.getResources().getColor(R.color.red));
            }


            if (mSelectedDAteCalendar != null) {
                // Calendar.MONTH is zero-based, so getMonth must use the same numbering for the
                // selected day to match.
                if (holder.day.get(Calendar.DAY_OF_MONTH) == mSelectedDAteCalendar.getDate()
                        && holder.day.get(Calendar.MONTH) == mSelectedDAteCalendar.getMonth()
                        && holder.day.get(Calendar.YEAR) == mSelectedDAteCalendar.getYear()) {
                    holder.gridItem.setBackgroundColor(convertView.getResources().getColor(R.color.green_light));
                } else {
                    holder.gridItem.setBackgroundColor(convertView.getResources().getColor(R.color.white));
                }
            }


            // The day counts as active when any of the five counts is nonzero; each value is
            // unboxed, so all five keys must be present in the map.
            if (events != null) {
                if (events.get("event") != 0 || (events.get("anchor") != 0) || events.get("trophy") != 0 || events.get("photo") != 0 || (events.get("location")) != 0) {
                    holder.isActive = true;

                    if ((holder.day.get(Calendar.DAY_OF_MONTH) == currentDate.get(Calendar.DAY_OF_MONTH)) && (holder.day.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH))) {
                        if (holder.day.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {

                        }
                    }
                }
            }
        }

        //setting the view visibility
        if ((row_days[row][0] == null && (row == 5 || row == 4))) {
            // A row 4 or 5 whose Sunday cell is blank lies wholly after the month, because
            // refreshDays fills every cell from day 1 onward, so the whole parent row is hidden
            // instead of drawn empty.
            parent.setVisibility(View.INVISIBLE);
        } else {
            parent.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    /**
     * The Class ViewHolder.
     */
    public static class ViewHolder {

        /**
         * The date.
         */
        public TextView date;

        /**
         * getView resets this to false on every bind and never sets it true.
         */
        public Boolean isSelected;

        /**
         * The cell's date, or null for a blank cell.
         */
        public Calendar day;

        /**
         * Set true in getView when ParsedData reports any nonzero event count for this day.
         */
        public Boolean isActive;

        public RelativeLayout gridItem;
    }

    /**
     * With isFirstTime true it switches to the given month, moving that Calendar to day 1, before
     * rebuilding; with false it rebuilds the current month and the argument may be null. Returns
     * the number of week rows used, from 4 (28 days starting Sunday) to 6 (31 days starting
     * Saturday: 31 + 7 − 1 = 37 cells).
     */
    public int refreshDays(boolean isFirstTime, Calendar month) {
        if (isFirstTime) {
            this.month = month;
            month.set(Calendar.DAY_OF_MONTH, 1);
        }
        // clear items
        row_days = new Calendar[NO_OF_MAX_WEEK_IN_A_MONTH][NO_OF_DAYS_IN_A_WEEK];

        // figure size of the array
        int size = 0;
        // size counts the leading blanks plus every day of the month. Example: a 31-day month
        // starting Wednesday (DAY_OF_WEEK 4) gives 31 + 4 − 1 = 34 cells.
        if (this.month.get(Calendar.DAY_OF_WEEK) == 1) {
            size = this.month.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {
            size = this.month.getActualMaximum(Calendar.DAY_OF_MONTH)
                    + (this.month.get(Calendar.DAY_OF_WEEK) - FIRST_DAY_OF_WEEK)
                    - 1;
        }
        Calendar calendar = (Calendar) this.month.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        Calendar[] days = new Calendar[size];
        int offSet = 0;
        // The loop writes DAY_OF_WEEK nulls, but the fill below starts at offSet − 1 and
        // overwrites the last of them. That leaves DAY_OF_WEEK − 1 blanks: for Wednesday, indexes
        // 0–2 are blank and day 1 lands at index 3, the Wednesday column. For a Sunday start
        // offSet is 1, so day 1 lands at index 0.
        if (this.month.get(Calendar.DAY_OF_WEEK) > 1) {
            for (int j = 0; j < this.month.get(Calendar.DAY_OF_WEEK)
                    - FIRST_DAY_OF_WEEK; j++) {
                days[j] = null;
                offSet++;
            }
        } else {
            offSet = 1;
        }
        // Each cell stores its own clone, so the following add on calendar does not alter cells
        // already stored.
        for (int i = offSet - 1; i < days.length; i++) {
            days[i] = (Calendar) calendar.clone();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        int k;
        // Copies whole weeks only; with 34 cells, k ends at 4 after rows 0–3.
        for (k = 0; k < days.length / NO_OF_DAYS_IN_A_WEEK; k++) {
            for (int j = 0; j < NO_OF_DAYS_IN_A_WEEK; j++) {
                row_days[k][j] = days[k * NO_OF_DAYS_IN_A_WEEK + j];
            }
        }
        // A partial last week goes into row k, and its unused cells stay null from the fresh
        // allocation. For example, 34 cells leave remainder 6, so the method returns 5 rows.
        int remaining = days.length % NO_OF_DAYS_IN_A_WEEK;
        if (remaining != 0) {
            int i, j = 0;
            for (i = 0; i < remaining; i++) {
                row_days[k][i] = days[k * NO_OF_DAYS_IN_A_WEEK + i];
            }
            for (j = i; j < NO_OF_DAYS_IN_A_WEEK - i; j++) {
                row_days[k][i] = null;
            }
            return (days.length / NO_OF_DAYS_IN_A_WEEK) + 1;
        }
        return (days.length / NO_OF_DAYS_IN_A_WEEK);
    }

}
