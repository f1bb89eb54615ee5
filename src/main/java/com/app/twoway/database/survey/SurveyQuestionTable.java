/*
 * Defines the column names of the SurveyQuestion table and the SQL that creates it, and rebuilds
 * the table on a schema change. onCreate runs the create statement once. onUpgrade logs the
 * version change, drops the table and then calls onCreate, so every saved answer is lost whenever
 * it runs. The column constants are public so that queries and content values built elsewhere use
 * the same names as the schema.
 */
package com.app.twoway.database.survey;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the answers saved for survey questions when the user leaves a survey with save and
 * exit. One row per question; the chosen options are in SurveyQuestionOption.
 */
public class SurveyQuestionTable {

    // Database table
    public static final String TABLE_SURVEY_QUESTION = "SurveyQuestion";
    /**
     * Row key generated by SQLite and separate from question_id. Because a REPLACE conflict
     * deletes the old row and inserts a new one, a question saved again gets a new _id unless the
     * insert supplies one.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * UNIQUE with ON CONFLICT REPLACE, so saving a question again replaces its stored answer.
     */
    public static final String COLUMN_QUESTION_ID = "question_id";
    /**
     * Plain integer with no uniqueness, so many question rows share one survey_id.
     */
    public static final String COLUMN_SURVEY_ID = "survey_id";
    public static final String COLUMN_ATTR_ID = "attr_id";
    public static final String COLUMN_DISPLAY_NAME = "display_name";
    public static final String COLUMN_SEQUENCE = "sequence";
    public static final String COLUMN_ELE_TYPE_ID = "ele_type_id";
    public static final String COLUMN_REQUIRED = "required";
    /**
     * Declared text, like the max value, so the limits are read back as strings and not as
     * numbers.
     */
    public static final String COLUMN_ATTR_MIN_VALUE = "attr_min_value";
    public static final String COLUMN_ATTR_MAX_VALUE = "attr_max_value";
    /**
     * A text column even though the name reads as a flag; the schema puts no limit on what it
     * holds.
     */
    public static final String COLUMN_IS_FURTHER_DETAILS = "is_furtherdetails";
    public static final String COLUMN_FURTHER_DETAILS = "furtherdetails";
    public static final String COLUMN_COMMENT = "comment";
    /**
     * The only real column, so fractional ratings are kept as written.
     */
    public static final String COLUMN_RATING = "rating";
    public static final String COLUMN_ANSWER = "answer";
    public static final String COLUMN_OPTIONS_SELECTED = "options_selected";
    /**
     * SQLite has no boolean type, so the flag columns are integers and nothing in the schema
     * limits them to 0 or 1.
     */
    public static final String COLUMN_IS_FILLED = "is_filled";
    public static final String COLUMN_IS_SAVED = "is_saved";
    /**
     * The column name is spelled is_skiped in the schema itself, so queries must use this exact
     * spelling.
     */
    public static final String COLUMN_IS_SKIPED = "is_skiped";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_SURVEY_QUESTION
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_QUESTION_ID + " integer, "
                    + COLUMN_SURVEY_ID + " integer, "
                    + COLUMN_ATTR_ID + " integer, "
                    + COLUMN_DISPLAY_NAME + " text, "
                    + COLUMN_SEQUENCE + " integer, "
                    + COLUMN_ELE_TYPE_ID + " integer, "
                    + COLUMN_REQUIRED + " integer, "
                    + COLUMN_ATTR_MIN_VALUE + " text, "
                    + COLUMN_ATTR_MAX_VALUE + " text, "
                    + COLUMN_IS_FURTHER_DETAILS + " text, "
                    + COLUMN_FURTHER_DETAILS + " text, "
                    + COLUMN_COMMENT + " text, "
                    + COLUMN_RATING + " real, "
                    + COLUMN_ANSWER + " integer, "
                    + COLUMN_OPTIONS_SELECTED + " integer, "
                    + COLUMN_IS_FILLED + " integer, "
                    + COLUMN_IS_SAVED + " integer, "
                    + COLUMN_IS_SKIPED + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + "UNIQUE (" + COLUMN_QUESTION_ID + ") ON CONFLICT REPLACE);";

    /**
     * The statement has no IF NOT EXISTS, so running it on a database that already holds the table
     * makes execSQL throw.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * The two version numbers are used only in the log text; every upgrade takes the same
     * drop-and-create path.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(SurveyQuestionTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS lets the drop succeed even when the table was never created.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_SURVEY_QUESTION);
        // Recreates the table empty with the current schema.
        onCreate(database);
    }
}
