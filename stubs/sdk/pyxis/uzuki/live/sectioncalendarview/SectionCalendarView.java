/*
 * Builds one view per month in buildCalendar, from a year before to a year after the current month
 * unless a prevent flag drops that side. Each day cell is kept in dayViews, tagged with its
 * midnight timestamp, and a posted task scrolls to the current month. Taps go to onDayClicked,
 * which rejects days that cannot be selected (showing the toast if a message is set) or else sets
 * a new start day or the end day. refreshDays then recolours every cell and notifySelection
 * reports both days. The prevent flags are read again on each tap and repaint, but the range of
 * months changes only on the next buildCalendar call.
 */
package pyxis.uzuki.live.sectioncalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import pyxis.uzuki.live.sectioncalendarview.impl.OnDaySelectedListener;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the SectionCalendarView library, with only the members this app calls: a scrolling
 * list of months (a year before and a year after the current one, less the months that the
 * prevent flags rule out) in which a start day and then an end day are picked by tapping. Each
 * change of the selection is reported to the OnDaySelectedListener.
 */
public class SectionCalendarView extends LinearLayout {

    private static final long NONE = -1;
    private static final int MONTHS_AROUND_TODAY = 12;
    private static final int SELECTED_COLOR = Color.rgb(76, 175, 80);
    private static final int DISABLED_TEXT_COLOR = Color.LTGRAY;

    private final int defaultTextColor;
    private final ScrollView scrollView;
    private final LinearLayout monthsLayout;
    private final List<TextView> dayViews = new ArrayList<>();
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault());
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

    private OnDaySelectedListener onDaySelectedListener;
    private boolean preventPreviousDate;
    private boolean preventUpcomingDates;
    private boolean canSelectCheckOutDate;
    private String errToastMessage;
    private long startDay = NONE;
    private long endDay = NONE;

    public SectionCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        defaultTextColor = new TextView(context).getCurrentTextColor();
        scrollView = new ScrollView(context);
        monthsLayout = new LinearLayout(context);
        monthsLayout.setOrientation(VERTICAL);
        scrollView.addView(monthsLayout, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnDaySelectedListener(OnDaySelectedListener onDaySelectedListener) {
        this.onDaySelectedListener = onDaySelectedListener;
    }

    /**
     * Days before today cannot be selected.
     */
    public void setPreventPreviousDate(boolean preventPreviousDate) {
        this.preventPreviousDate = preventPreviousDate;
    }

    /**
     * Days after today cannot be selected.
     */
    public void setPreventUpcomingDates(boolean preventUpcomingDates) {
        this.preventUpcomingDates = preventUpcomingDates;
    }

    /**
     * Shown as a toast when a day that cannot be selected is tapped.
     */
    public void setErrToastMessage(String errToastMessage) {
        this.errToastMessage = errToastMessage;
    }

    /**
     * When true, a tap on or after the start day changes the end day even if one is already
     * chosen; when false, such a tap starts a new selection.
     */
    public void setCanSelectCheckOutDate(boolean canSelectCheckOutDate) {
        this.canSelectCheckOutDate = canSelectCheckOutDate;
    }

    /**
     * Builds the months with the current prevent flags, and scrolls to the current month.
     */
    public void buildCalendar() {
        monthsLayout.removeAllViews();
        dayViews.clear();

        Calendar month = startOfDay(System.currentTimeMillis());
        month.set(Calendar.DAY_OF_MONTH, 1);
        int monthsBefore = preventPreviousDate ? 0 : MONTHS_AROUND_TODAY;
        int monthsAfter = preventUpcomingDates ? 0 : MONTHS_AROUND_TODAY;
        month.add(Calendar.MONTH, -monthsBefore);

        View currentMonthView = null;
        for (int i = 0; i <= monthsBefore + monthsAfter; i++) {
            View monthView = buildMonth(month);
            if (i == monthsBefore) {
                currentMonthView = monthView;
            }
            month.add(Calendar.MONTH, 1);
        }
        refreshDays();

        final View scrollTarget = currentMonthView;
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, scrollTarget.getTop());
            }
        });
    }

    public void setStartDay(Date date) {
        startDay = startOfDay(date.getTime()).getTimeInMillis();
        refreshDays();
        notifySelection();
    }

    public void setEndDay(Date date) {
        endDay = startOfDay(date.getTime()).getTimeInMillis();
        refreshDays();
        notifySelection();
    }

    /**
     * Forgets the start and end day.
     */
    public void clearDate() {
        startDay = NONE;
        endDay = NONE;
        refreshDays();
    }

    private View buildMonth(Calendar firstOfMonth) {
        Context context = getContext();
        LinearLayout monthView = new LinearLayout(context);
        monthView.setOrientation(VERTICAL);

        TextView title = new TextView(context);
        title.setText(monthFormat.format(firstOfMonth.getTime()));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 8);
        monthView.addView(title);

        int firstDayOfWeek = firstOfMonth.getFirstDayOfWeek();
        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        LinearLayout header = newWeekRow(context);
        for (int i = 0; i < 7; i++) {
            header.addView(newCell(context, weekdays[(firstDayOfWeek - 1 + i) % 7 + 1]));
        }
        monthView.addView(header);

        Calendar day = (Calendar) firstOfMonth.clone();
        int leadingBlanks = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = newWeekRow(context);
        for (int i = 0; i < leadingBlanks; i++) {
            week.addView(newCell(context, ""));
        }
        for (int dayOfMonth = 1; dayOfMonth <= daysInMonth; dayOfMonth++) {
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            final long timestamp = day.getTimeInMillis();
            TextView dayView = newCell(context, String.valueOf(dayOfMonth));
            dayView.setTag(timestamp);
            dayView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDayClicked(timestamp);
                }
            });
            dayViews.add(dayView);
            week.addView(dayView);
            if (week.getChildCount() == 7) {
                monthView.addView(week);
                week = newWeekRow(context);
            }
        }
        if (week.getChildCount() > 0) {
            while (week.getChildCount() < 7) {
                week.addView(newCell(context, ""));
            }
            monthView.addView(week);
        }

        monthsLayout.addView(monthView);
        return monthView;
    }

    private LinearLayout newWeekRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView newCell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    private void onDayClicked(long day) {
        if (!isSelectable(day)) {
            if (!TextUtils.isEmpty(errToastMessage)) {
                Toast.makeText(getContext(), errToastMessage, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (startDay == NONE || day < startDay || (endDay != NONE && !canSelectCheckOutDate)) {
            startDay = day;
            endDay = NONE;
        } else {
            endDay = day;
        }
        refreshDays();
        notifySelection();
    }

    private boolean isSelectable(long day) {
        long today = startOfDay(System.currentTimeMillis()).getTimeInMillis();
        return !(preventPreviousDate && day < today) && !(preventUpcomingDates && day > today);
    }

    private void refreshDays() {
        for (TextView dayView : dayViews) {
            long day = (Long) dayView.getTag();
            boolean selected = day == startDay || day == endDay
                    || (startDay != NONE && endDay != NONE && day > startDay && day < endDay);
            dayView.setSelected(selected);
            dayView.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
            dayView.setTextColor(selected ? Color.WHITE : isSelectable(day) ? defaultTextColor : DISABLED_TEXT_COLOR);
        }
    }

    private void notifySelection() {
        if (onDaySelectedListener != null) {
            onDaySelectedListener.onDaySelected(formatDay(startDay), startDay == NONE ? 0 : startDay,
                    formatDay(endDay), endDay == NONE ? 0 : endDay);
        }
    }

    private String formatDay(long day) {
        return day == NONE ? "" : dayFormat.format(new Date(day));
    }

    private static Calendar startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
