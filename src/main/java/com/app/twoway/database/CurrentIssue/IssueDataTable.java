/*
 * Defines the SQLite table holding the item behind each current issue card, along with the
 * statements that create it and rebuild it when the schema changes. CurrentIssueHelper fills every
 * column except _id from a single item object, so the columns for newsletters, events and journals
 * share one row layout.
 */
package com.app.twoway.database.CurrentIssue;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the item a current issue card points to (a newsletter, event or journal), one row
 * per card. current_issue_id links the row to its card; the item's label is kept in
 * label_details.
 */
public class IssueDataTable {

    // Database table
    public static final String TABLE_ISSUE_DATA = "IssueDataTable";
    /**
     * Local row key from SQLite, not the item's server id, which is kept in issue_id.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * Unique with ON CONFLICT REPLACE, so a second item row for the same card replaces the first
     * and gets a new _id. issue_id itself is not unique, so several cards may store the same item.
     */
    public static final String COLUMN_CURRENT_ISSUE_ID = "current_issue_id";
    public static final String COLUMN_ISSUE_ID = "issue_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_SUBJECT = "subject";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_DESCRIPTION_NOTAGS = "description_notags";
    public static final String COLUMN_IMAGE = "image";
    /**
     * Kept as text next to the integer dateTimeStamp column. The value is stored as received, and
     * the integer column is the one that orders numerically.
     */
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_DATE_TIME_STAMP = "dateTimeStamp";
    public static final String COLUMN_EVENT_DATETIME = "event_datetime";
    public static final String COLUMN_EVENT_TIMESTAMP = "eventTimestamp";
    public static final String COLUMN_EVENT_END_TIMESTAMP = "eventEndTimestamp";
    public static final String COLUMN_LOCATION = "location";
    public static final String COLUMN_DOCUMENTS = "documents";
    /**
     * Integer group id of a journal item; the journal group table uses the same column name for
     * its server id.
     */
    public static final String COLUMN_JOURNAL_GROUP_ID = "journal_group_id";
    public static final String COLUMN_GROUP_NAME = "group_name";
    public static final String COLUMN_READ_STATUS = "read_status";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_ISSUE_DATA
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_CURRENT_ISSUE_ID + " integer, "
                    + COLUMN_ISSUE_ID + " integer, "
                    + COLUMN_TITLE + " text, "
                    + COLUMN_SUBJECT + " text, "
                    + COLUMN_DESCRIPTION + " text, "
                    + COLUMN_DESCRIPTION_NOTAGS + " text, "
                    + COLUMN_IMAGE + " text, "
                    + COLUMN_DATE + " text, "
                    + COLUMN_DATE_TIME_STAMP + " integer, "
                    + COLUMN_EVENT_DATETIME + " text, "
                    + COLUMN_EVENT_TIMESTAMP + " integer, "
                    + COLUMN_EVENT_END_TIMESTAMP + " integer, "
                    + COLUMN_LOCATION + " text, "
                    + COLUMN_DOCUMENTS + " text, "
                    + COLUMN_JOURNAL_GROUP_ID + " integer, "
                    + COLUMN_GROUP_NAME + " text, "
                    + COLUMN_READ_STATUS + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + "UNIQUE (" + COLUMN_CURRENT_ISSUE_ID + ") ON CONFLICT REPLACE);";

    /**
     * Fails if the table exists, as the statement has no IF NOT EXISTS.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Any version change drops the table with its rows and creates it empty; the version numbers
     * only go into the log.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(IssueDataTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_ISSUE_DATA);
        onCreate(database);
    }
}
