/*
 * Defines the SQLite table of labels for current issue items, along with the statements that
 * create it and rebuild it when the schema changes.
 */
package com.app.twoway.database.CurrentIssue;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the label of the item behind a current issue card, one row per card.
 * current_issue_id links the row to its card and label_id is the server id of the label.
 */
public class LabelDetailsTable {

    // Database table
    public static final String TABLE_LABEL_DETAILS = "label_details";
    /**
     * Local row key from SQLite, separate from label_id.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * Unique with ON CONFLICT REPLACE, so each card holds at most one label. label_id is not
     * unique, so the same label may be stored once per card.
     */
    public static final String COLUMN_CURRENT_ISSUE_ID = "current_issue_id";
    public static final String COLUMN_LABEL_ID = "label_id";
    public static final String COLUMN_LABEL_NAME = "label_name";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    /**
     * color_code and color are both text columns and are written as received.
     */
    public static final String COLUMN_COLOR_CODE = "color_code";
    public static final String COLUMN_COLOR = "color";
    public static final String COLUMN_UPDATED_ON = "updated_on";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_LABEL_DETAILS
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_CURRENT_ISSUE_ID + " integer, "
                    + COLUMN_LABEL_ID + " integer, "
                    + COLUMN_LABEL_NAME + " text, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_COLOR_CODE + " text, "
                    + COLUMN_COLOR + " text, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + "UNIQUE (" + COLUMN_CURRENT_ISSUE_ID + ") ON CONFLICT REPLACE);";

    /**
     * Fails if the table exists, as the statement has no IF NOT EXISTS.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Any version change drops the table and recreates it empty; the version numbers only go into
     * the log.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(LabelDetailsTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_LABEL_DETAILS);
        onCreate(database);
    }
}
