/*
 * Defines the ReportFeedback table, holding comments and status changes on reports: its column
 * names, and the SQL that creates or rebuilds it on a SQLiteDatabase. Rows are keyed locally by
 * _id, while uniqueness sits on feedback_id. So writing a row whose feedback_id is already stored
 * deletes the old row and inserts the new one in full. onUpgrade drops the table and creates it
 * again, so every stored feedback row, with its read state, is lost.
 */
package com.app.twoway.database.reportfeedback;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the comments and status changes on reports. feedback_id is the server id (or the
 * local id of a comment not sent yet), report_id the report it belongs to.
 */
public class ReportFeedBackTable {

    // Database table
    public static final String TABLE_REPORT_FEEDBACK = "ReportFeedback";
    /**
     * Autoincrement key. A replace on feedback_id inserts a new row, so the same feedback gets a
     * new _id.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * UNIQUE with ON CONFLICT REPLACE, so a feedback sent again replaces its stored row.
     * ReportFeedbackHelper carries the stored read state over before writing.
     */
    public static final String COLUMN_FEEDBACK_ID = "feedback_id";
    /**
     * Not unique; one report can have any number of feedback rows.
     */
    public static final String COLUMN_REPORT_ID = "report_id";
    /**
     * Both the status and its change text are stored as text.
     */
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_STATUS_CHANGE_TEXT = "status_change_text";
    /**
     * Both timestamps are integer columns.
     */
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_USER_DISPLAY_NAME = "user_display_name";
    public static final String COLUMN_USER_PHOTO = "user_photo";
    public static final String COLUMN_DISPLAY_NAME = "display_name";
    public static final String COLUMN_PHOTO = "photo";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_MESSAGE_STATUS = "message_status";
    public static final String COLUMN_COMMENT_IMAGE = "comment_image";
    public static final String COLUMN_VIEW_STATUS = "view_status";
    /**
     * ON CONFLICT REPLACE drops the old row, so any column left out of a replacing insert ends up
     * NULL; it is not kept.
     */
    public static final String COLUMN_READ_STATUS = "read_status";
    /**
     * The last column; the UNIQUE clause follows it in DATABASE_CREATE.
     */
    public static final String COLUMN_ADMIN_ID = "admin_id";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_REPORT_FEEDBACK
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_FEEDBACK_ID + " integer, "
                    + COLUMN_REPORT_ID + " integer, "
                    + COLUMN_STATUS + " text, "
                    + COLUMN_STATUS_CHANGE_TEXT + " text, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + COLUMN_IS_DELETED + " integer, "
                    + COLUMN_USER_DISPLAY_NAME + " text, "
                    + COLUMN_USER_PHOTO + " text, "
                    + COLUMN_DISPLAY_NAME + " text, "
                    + COLUMN_PHOTO + " text, "
                    + COLUMN_USER_ID + " integer, "
                    + COLUMN_MESSAGE_STATUS + " text, "
                    + COLUMN_COMMENT_IMAGE + " text, "
                    + COLUMN_VIEW_STATUS + " integer, "
                    + COLUMN_READ_STATUS + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + "UNIQUE (" + COLUMN_FEEDBACK_ID + ") ON CONFLICT REPLACE);";

    /**
     * Plain "create table", which fails if the table already exists; onUpgrade drops it first.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * The version numbers only go into the log; every upgrade rebuilds the table empty.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(ReportFeedBackTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS lets the upgrade run even when the table is missing.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_REPORT_FEEDBACK);
        // Recreates the table from the current constants.
        onCreate(database);
    }
}
