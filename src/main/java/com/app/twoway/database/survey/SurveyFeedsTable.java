/*
 * Declares the SurveyFeeds table name, its column names and the create statement. onCreate runs
 * that statement, and onUpgrade drops the table and then calls onCreate. Code elsewhere uses the
 * constants to build projections, selections and ContentValues keys.
 */
package com.app.twoway.database.survey;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the surveys received with the news feed. survey_id is the server id; is_started and
 * view_status are also set locally.
 */
public class SurveyFeedsTable {

    // Database table
    public static final String TABLE_SURVEY_FEEDS = "SurveyFeeds";
    /**
     * This is the local row key, read back as rowId, and it is unrelated to survey_id. Because
     * survey_id conflicts replace the row, a survey stored again gets a new _id.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * UNIQUE with ON CONFLICT REPLACE, so a survey sent again replaces its stored row.
     */
    public static final String COLUMN_SURVEY_ID = "survey_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_TOTAL_QUESTIONS = "total_questions";
    public static final String COLUMN_TOTAL_PARTICIPANT = "total_participant";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_SHOW_RESULTS = "show_results";
    public static final String COLUMN_IS_COMPLETED = "is_completed";
    public static final String COLUMN_IS_STARTED = "is_started";
    public static final String COLUMN_EXPIRY_DATE = "expiry_date";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_VIEW_STATUS = "view_status";
    public static final String COLUMN_HIDE_FROM_TIMELINE = "hide_from_timeline";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_SURVEY_FEEDS
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_SURVEY_ID + " integer, "
                    + COLUMN_NAME + " text, "
                    + COLUMN_DESCRIPTION + " text, "
                    + COLUMN_TOTAL_QUESTIONS + " integer, "
                    + COLUMN_TOTAL_PARTICIPANT + " integer, "
                    + COLUMN_TYPE + " integer, "
                    + COLUMN_STATUS + " integer, "
                    + COLUMN_SHOW_RESULTS + " integer, "
                    + COLUMN_IS_COMPLETED + " integer, "
                    + COLUMN_IS_STARTED + " integer, "
                    + COLUMN_EXPIRY_DATE + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_VIEW_STATUS + " integer, "
                    + COLUMN_HIDE_FROM_TIMELINE + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + "UNIQUE (" + COLUMN_SURVEY_ID + ") ON CONFLICT REPLACE);";

    /**
     * The create statement has no IF NOT EXISTS, so running it while the table already exists
     * makes execSQL throw an SQLiteException.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Both version numbers are used only in the log message. Every upgrade drops and recreates the
     * table, which loses all stored surveys, including their locally set started and viewed flags.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(SurveyFeedsTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS lets the drop succeed even when the table is missing, so onCreate below always
        // runs on a database without this table.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_SURVEY_FEEDS);
        onCreate(database);
    }
}
