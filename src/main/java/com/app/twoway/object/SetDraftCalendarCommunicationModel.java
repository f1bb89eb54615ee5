package com.app.twoway.object;

/**
 * Handed to CalendarGridAdapter along with the selected date; the adapter only keeps it.
 */
public class SetDraftCalendarCommunicationModel {
}
