/*
 * Defines the SQLite table of current issue cards, along with the statements that create it and
 * rebuild it when the schema changes.
 */
package com.app.twoway.database.CurrentIssue;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the current issue cards. current_issue_id is the server id; ntype tells what the
 * card opens and nid the item it points to. The item itself is kept in IssueDataTable.
 */
public class CurrentIssueTable {

    // Database table
    public static final String TABLE_CURRENT_ISSUE = "CurrentIssueTable";
    /**
     * Local row key from SQLite, separate from the server id in current_issue_id.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * Unique with ON CONFLICT REPLACE, so inserting a card whose id is already stored deletes the
     * old row and writes the new one under a new _id.
     */
    public static final String COLUMN_CURRENT_ISSUE_ID = "current_issue_id";
    public static final String COLUMN_NID = "nid";
    public static final String COLUMN_NTYPE = "ntype";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_ACTION_BAR_TEXT = "action_bar_text";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_DESCRIPTION = "description";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_CURRENT_ISSUE
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_CURRENT_ISSUE_ID + " integer, "
                    + COLUMN_NID + " integer, "
                    + COLUMN_NTYPE + " integer, "
                    + COLUMN_TITLE + " text, "
                    + COLUMN_ACTION_BAR_TEXT + " text, "
                    + COLUMN_STATUS + " integer, "
                    + COLUMN_DESCRIPTION + " text, "
                    + "UNIQUE (" + COLUMN_CURRENT_ISSUE_ID + ") ON CONFLICT REPLACE);";

    /**
     * Fails if the table exists, since the statement has no IF NOT EXISTS; it is used on a new
     * database and after the drop in onUpgrade.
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
        Log.w(CurrentIssueTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_CURRENT_ISSUE);
        onCreate(database);
    }
}
