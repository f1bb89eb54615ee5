/*
 * Declares the column names and CREATE statement of the committees table, and builds or rebuilds
 * that table on a database handed in by the caller. onCreate runs the statement, and onUpgrade
 * drops the table and then calls onCreate, so an upgrade always leaves the table empty. The UNIQUE
 * clause on committee_id uses ON CONFLICT REPLACE, so inserting a committee_id that is already
 * stored replaces the earlier row instead of raising an error.
 */
package com.app.twoway.database.committees;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for committees. committee_id is the server id; type 1 is a special committee and 0 a
 * general one. Members are kept in committee_members.
 */
public class CommitteesTable {

    // Database table
    public static final String TABLE_COMMITTEES = "committees";
    /**
     * Local autoincrement key; rows are matched to server records through committee_id, not
     * through this value.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_COMMITTEE_ID = "committee_id";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED = "is_deleted";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_COMMITTEES
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_COMMITTEE_ID + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_NAME + " text, "
                    + COLUMN_DESCRIPTION + " text, "
                    + COLUMN_EMAIL + " text, "
                    + COLUMN_TYPE + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + COLUMN_IS_DELETED + " integer, "
                    + "UNIQUE (" + COLUMN_COMMITTEE_ID + ") ON CONFLICT REPLACE);";

    /**
     * The statement has no IF NOT EXISTS, so it throws if the table is already there; onUpgrade
     * drops the table first for that reason.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * The table is dropped whatever the two versions are; they only appear in the log message.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(CommitteesTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS lets the upgrade run even when the table was never created.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_COMMITTEES);
        onCreate(database);
    }
}
