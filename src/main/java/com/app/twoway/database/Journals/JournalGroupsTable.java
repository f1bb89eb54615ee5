/*
 * Defines the SQLite table of journal groups, along with the statements that create it and rebuild
 * it when the schema changes.
 */
package com.app.twoway.database.Journals;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for journal groups. journal_group_id is the server id; journals point to it through
 * their own journal_group_id.
 */
public class JournalGroupsTable {

    // Database table
    public static final String TABLE_JOURNAL_GROUPS = "JournalGroups";
    /**
     * Local row key from SQLite; JournalsHelper reads groups by journal_group_id instead.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * Unique with ON CONFLICT REPLACE, so a group sent again replaces its whole row and gets a new
     * _id.
     */
    public static final String COLUMN_JOURNAL_GROUP_ID = "journal_group_id";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMAGE = "image";
    /**
     * Declared integer and stored as sent; the JournalsApi queries do not filter on it.
     */
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_JOURNAL_GROUPS
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_JOURNAL_GROUP_ID + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_NAME + " text, "
                    + COLUMN_IMAGE + " text, "
                    + COLUMN_IS_DELETED + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + "UNIQUE (" + COLUMN_JOURNAL_GROUP_ID + ") ON CONFLICT REPLACE);";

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
        Log.w(JournalGroupsTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_JOURNAL_GROUPS);
        onCreate(database);
    }
}
