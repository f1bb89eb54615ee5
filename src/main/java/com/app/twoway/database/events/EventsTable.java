/*
 * Defines the Events table's column names and the SQL that creates it, with a local row key
 * alongside the server id, and a unique server id that makes a repeated insert replace the earlier
 * row. onCreate runs that SQL once, and onUpgrade drops the table and runs onCreate again for any
 * pair of versions, so every upgrade starts from an empty table.
 */
package com.app.twoway.database.events;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for events. id is the server id. Times are in seconds. rsvp_status holds the user's
 * answer and rsvp_submit_status whether that answer still has to be sent.
 */
public class EventsTable {

    // Database table
    public static final String TABLE_EVENTS = "Events";
    /**
     * Local key from the autoincrement primary key, separate from the server id.
     */
    public static final String COLUMN_ROW_ID = "_id";
    /**
     * Unique with ON CONFLICT REPLACE, so inserting a second row with id 42 deletes the existing
     * id 42 row and inserts the new one with a fresh _id. Columns the new values leave out come
     * back empty, local ones like read_status or favourite_status included.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_SUBJECT = "subject";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_DESCRIPTION_WITHOUT_HTML_TAG = "description_without_html_tag";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_LOCATION = "location";
    public static final String COLUMN_EVENT_DATETIME = "event_datetime";
    public static final String COLUMN_EVENT_TIMESTAMP = "eventTimestamp";
    public static final String COLUMN_EVENT_END_TIMESTAMP = "eventEndTimestamp";
    public static final String COLUMN_EVENT_EXPIRY_TIMESTAMP = "event_expiry_timestamp";
    public static final String COLUMN_EVENT_TYPE = "event_type";
    public static final String COLUMN_RECURRING_TYPE = "recurring_type";
    public static final String COLUMN_CUSTOM_RECURRING_TYPE = "custom_recurring_type";
    public static final String COLUMN_CUSTOM_RECURRING_NUMBER = "custom_recurring_number";
    public static final String COLUMN_EVENT_RECURRING_START_TIMESTAMP = "event_recurring_start_timestamp";
    public static final String COLUMN_EVENT_RECURRING_END_TIMESTAMP = "event_recurring_end_timestamp";
    public static final String COLUMN_EVENT_TOP_BEFORE = "event_top_before";
    public static final String COLUMN_EVENT_TOP_AFTER = "event_top_after";
    public static final String COLUMN_RSVP = "rsvp";
    /**
     * Stored as text, so the answer is kept as the string the caller writes.
     */
    public static final String COLUMN_RSVP_STATUS = "rsvp_status";
    /**
     * Also text; any change to how "still to be sent" is written must match what readers of this
     * column compare against.
     */
    public static final String COLUMN_RSVP_SUBMIT_STATUS = "rsvp_submit_status";
    public static final String COLUMN_STATUS_CHANGE_TEXT = "status_change_text";
    public static final String COLUMN_ATTACHED_DOCUMENT = "attached_document";
    public static final String COLUMN_AIRLINE_GROUP_CODES = "airline_group_codes";
    public static final String COLUMN_HIDE_FROM_TIMELINE = "hide_from_timeline";
    public static final String COLUMN_READ_STATUS = "read_status";
    public static final String COLUMN_VIEW_STATUS = "view_status";
    public static final String COLUMN_FAVOURITE_STATUS = "favourite_status";
    public static final String COLUMN_FAVOURITE_TIMESTAMP = "favourite_timestamp";
    /**
     * Integer kept beside favourite_status and favourite_timestamp, so a change made on the device
     * can be told apart from one already on the server.
     */
    public static final String COLUMN_FAVOURITE_SENT_STATUS = "favourite_sent_status";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_EVENTS
                    + "("
                    + COLUMN_ROW_ID + " integer primary key autoincrement, "
                    + COLUMN_ID + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_SUBJECT + " text, "
                    + COLUMN_DESC + " text, "
                    + COLUMN_DESCRIPTION_WITHOUT_HTML_TAG + " text, "
                    + COLUMN_IMAGE + " text, "
                    + COLUMN_LOCATION + " text, "
                    + COLUMN_EVENT_DATETIME + " text, "
                    + COLUMN_EVENT_TIMESTAMP + " integer, "
                    + COLUMN_EVENT_END_TIMESTAMP + " integer, "
                    + COLUMN_EVENT_EXPIRY_TIMESTAMP + " integer, "
                    + COLUMN_EVENT_TYPE + " integer, "
                    + COLUMN_RECURRING_TYPE + " integer, "
                    + COLUMN_CUSTOM_RECURRING_TYPE + " integer, "
                    + COLUMN_CUSTOM_RECURRING_NUMBER + " integer, "
                    + COLUMN_EVENT_RECURRING_START_TIMESTAMP + " integer, "
                    + COLUMN_EVENT_RECURRING_END_TIMESTAMP + " integer, "
                    + COLUMN_EVENT_TOP_BEFORE + " text, "
                    + COLUMN_EVENT_TOP_AFTER + " text, "
                    + COLUMN_RSVP + " integer, "
                    + COLUMN_RSVP_STATUS + " text, "
                    + COLUMN_RSVP_SUBMIT_STATUS + " text, "
                    + COLUMN_STATUS_CHANGE_TEXT + " text, "
                    + COLUMN_ATTACHED_DOCUMENT + " text, "
                    + COLUMN_AIRLINE_GROUP_CODES + " text, "
                    + COLUMN_HIDE_FROM_TIMELINE + " integer, "
                    + COLUMN_READ_STATUS + " integer, "
                    + COLUMN_VIEW_STATUS + " integer, "
                    + COLUMN_FAVOURITE_STATUS + " integer, "
                    + COLUMN_FAVOURITE_TIMESTAMP + " integer, "
                    + COLUMN_FAVOURITE_SENT_STATUS + " integer, "
                    + COLUMN_IS_DELETED + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + "UNIQUE (" + COLUMN_ID + ") ON CONFLICT REPLACE);";

    /**
     * Runs only the CREATE TABLE statement and adds no rows; it fails if an Events table already
     * exists.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Ignores both version numbers, so every upgrade takes the same path. The drop also removes
     * rows whose RSVP or favourite change was never sent.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(EventsTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS lets the drop succeed even when the table was never created.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENTS);
        // Rebuilds the table from the current DATABASE_CREATE, so the new schema applies at once
        // and the table stays empty until rows are inserted again.
        onCreate(database);
    }
}
