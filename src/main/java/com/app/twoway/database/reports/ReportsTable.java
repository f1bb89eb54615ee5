package com.app.twoway.database.reports;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the user's reports: those received from the server (offline_report 0), local drafts
 * (1) and reports saved offline to be sent when the connection is back (2). Local reports use
 * negative ids. Answers live in ReportsData and feedback in ReportFeedback, both by report_id.
 */
public class ReportsTable {

    // Database table
    public static final String TABLE_REPORTS = "Reports";
    public static final String COLUMN_ID = "_id";
    /**
     * UNIQUE with ON CONFLICT REPLACE, so a report stored again replaces its row. ReportsHelper
     * carries the local archive, favourite and unsent read state over before writing.
     */
    public static final String COLUMN_REPORT_ID = "report_id";
    public static final String COLUMN_REPORT_TYPE_ID = "report_type_id";
    public static final String COLUMN_REPORT_TYPE = "report_type";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_ANONYMOUS_VALUE = "anonymous_value";
    public static final String COLUMN_IS_ANONYMOUS = "is_anonymous";
    public static final String COLUMN_FLIGHT_NUMBER = "flight_number";
    public static final String COLUMN_LOCATION = "location";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_AIRLINE_GROUP_ID = "airline_group_id";
    public static final String COLUMN_CODE = "code";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_STATUS_CHANGE_TEXT = "status_change_text";
    public static final String COLUMN_COLOR = "color";
    public static final String COLUMN_RECEIVED_DATE = "received_date";
    public static final String COLUMN_HAS_INFO_SCREEN = "has_info_screen";
    /**
     * Number of unread feedback items of the report.
     */
    public static final String COLUMN_REPORT_FEEDBACK_COUNT = "report_feedback_count";
    public static final String COLUMN_IS_ARCHIVE = "is_archive";
    public static final String COLUMN_OFFLINE_REPORT = "offline_report";
    /**
     * 1 while feedback read offline still has to be reported to the server, with the time of the
     * newest feedback read in feedback_timestamp.
     */
    public static final String COLUMN_SENT_STATUS = "sent_status";
    public static final String COLUMN_FEEDBACK_TIMESTAMP = "feedback_timestamp";
    public static final String COLUMN_FAVOURITE_STATUS = "favourite_status";
    public static final String COLUMN_FAVOURITE_TIMESTAMP = "favourite_timestamp";
    public static final String COLUMN_FAVOURITE_SENT_STATUS = "favourite_sent_status";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_REPORTS
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_REPORT_ID + " integer, "
                    + COLUMN_REPORT_TYPE_ID + " integer, "
                    + COLUMN_REPORT_TYPE + " text, "
                    + COLUMN_USER_ID + " integer, "
                    + COLUMN_ANONYMOUS_VALUE + " integer, "
                    + COLUMN_IS_ANONYMOUS + " integer, "
                    + COLUMN_FLIGHT_NUMBER + " text, "
                    + COLUMN_LOCATION + " text, "
                    + COLUMN_DESCRIPTION + " text, "
                    + COLUMN_IMAGE + " text, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_AIRLINE_GROUP_ID + " text, "
                    + COLUMN_CODE + " text, "
                    + COLUMN_STATUS + " text, "
                    + COLUMN_STATUS_CHANGE_TEXT + " text, "
                    + COLUMN_COLOR + " text, "
                    + COLUMN_RECEIVED_DATE + " text, "
                    + COLUMN_HAS_INFO_SCREEN + " integer, "
                    + COLUMN_REPORT_FEEDBACK_COUNT + " integer, "
                    + COLUMN_IS_ARCHIVE + " integer, "
                    + COLUMN_OFFLINE_REPORT + " integer, "
                    + COLUMN_SENT_STATUS + " integer, "
                    + COLUMN_FEEDBACK_TIMESTAMP + " integer, "
                    + COLUMN_FAVOURITE_STATUS + " integer, "
                    + COLUMN_FAVOURITE_TIMESTAMP + " integer, "
                    + COLUMN_FAVOURITE_SENT_STATUS + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + "UNIQUE (" + COLUMN_REPORT_ID + ") ON CONFLICT REPLACE);";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Drops and recreates the table, so local drafts and reports waiting to be sent are lost too.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(ReportsTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_REPORTS);
        onCreate(database);
    }
}
