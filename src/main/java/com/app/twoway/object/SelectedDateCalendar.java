package com.app.twoway.object;

/**
 * The day chosen in a calendar grid. The month is zero based, as in java.util.Calendar.
 */
public class SelectedDateCalendar {
    private int date;
    private int month;
    private int year;

    public SelectedDateCalendar(int date, int month, int year) {
        this.date = date;
        this.month = month;
        this.year = year;
    }

    public int getDate() {
        return date;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
