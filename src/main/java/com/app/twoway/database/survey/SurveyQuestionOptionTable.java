/*
 * Declares the SurveyQuestionOption table name, its columns and the create statement used by
 * onCreate and onUpgrade. Each row ties a server option id to a saved question id.
 */
package com.app.twoway.database.survey;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the options of saved survey questions, with whether the user had chosen each one.
 */
public class SurveyQuestionOptionTable {

    // Database table
    public static final String TABLE_SURVEY_QUESTION_OPTION = "SurveyQuestionOption";
    /**
     * This is a local row key only; rows are looked up by question_id and option_id.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_OPTION_ID = "option_id";
    public static final String COLUMN_QUESTION_ID = "question_id";
    public static final String COLUMN_VALUE = "value";
    public static final String COLUMN_SEQUENCE = "sequence";
    /**
     * Stored as 1 when the option was chosen and 0 otherwise.
     */
    public static final String COLUMN_IS_CHECKED = "is_checked";

    /**
     * An option is stored once per question; saving it again replaces the row.
     */
    private static final String DATABASE_CREATE =
            "create table " + TABLE_SURVEY_QUESTION_OPTION
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_OPTION_ID + " integer, "
                    + COLUMN_QUESTION_ID + " integer, "
                    + COLUMN_VALUE + " text, "
                    + COLUMN_SEQUENCE + " integer, "
                    + COLUMN_IS_CHECKED + " integer, "
                    + "UNIQUE (" + COLUMN_QUESTION_ID + ", " + COLUMN_OPTION_ID + ") ON CONFLICT REPLACE);";

    /**
     * Like the survey table, this has no IF NOT EXISTS, so it throws if the table already exists.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Every upgrade drops the table and recreates it empty, so all saved option choices are lost.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(SurveyQuestionOptionTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_SURVEY_QUESTION_OPTION);
        onCreate(database);
    }
}
