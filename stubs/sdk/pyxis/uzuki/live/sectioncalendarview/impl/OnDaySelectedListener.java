package pyxis.uzuki.live.sectioncalendarview.impl;

/**
 * Stand-in for the SectionCalendarView library, with only the members this app calls: told when
 * the selected days change. Days are given as text ("EEE, d MMM yyyy", e.g. "Mon, 5 Feb 2024")
 * and as the timestamp of the day's midnight; an unselected end day is "" and 0.
 */
public interface OnDaySelectedListener {

    void onDaySelected(String startDay, long startDayTimestamp, String endDay, long endDayTimestamp);
}
