/*
 * Defines the SQLite table for committee memberships, one row per membership with the member's
 * user id, name, photo, position, responsibility, ranking, timestamps and deleted flag. onCreate
 * creates it; onUpgrade drops and recreates it, losing every stored membership.
 */
package com.app.twoway.database.committees;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for committee members. committees_member_id is the server id of a membership and
 * committee_id links it to its committee.
 */
public class CommitteeMembersTable {

    // Database table
    public static final String TABLE_COMMITTEE_MEMBERS = "committee_members";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_COMMITTEES_MEMBER_ID = "committees_member_id";
    /**
     * Not part of the uniqueness rule and not a foreign key, so the database does not remove these
     * rows with their committee; CommitteesApi.deleteCommittee deletes them by this column.
     */
    public static final String COLUMN_COMMITTEE_ID = "committee_id";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PHOTO = "photo";
    public static final String COLUMN_POSITION = "position";
    public static final String COLUMN_RESPONSIBILITY = "responsibility";
    /**
     * Integer sort key; CommitteesApi orders a committee's members by it ascending, so ranking 1
     * is listed before ranking 2.
     */
    public static final String COLUMN_RANKING = "ranking";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED = "is_deleted";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_COMMITTEE_MEMBERS
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_COMMITTEES_MEMBER_ID + " integer, "
                    + COLUMN_COMMITTEE_ID + " integer, "
                    + COLUMN_USER_ID + " integer, "
                    + COLUMN_NAME + " text, "
                    + COLUMN_PHOTO + " text, "
                    + COLUMN_POSITION + " text, "
                    + COLUMN_RESPONSIBILITY + " text, "
                    + COLUMN_RANKING + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + COLUMN_IS_DELETED + " integer, "
                    + "UNIQUE (" + COLUMN_COMMITTEES_MEMBER_ID + ") ON CONFLICT REPLACE);";

    public static void onCreate(SQLiteDatabase database) {
        // Because uniqueness is on committees_member_id alone, inserting membership 12 under
        // committee 4 while it is stored under committee 3 replaces the row, moving it to
        // committee 4 instead of adding a second one.
        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(CommitteeMembersTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // All memberships are dropped on any upgrade; the version numbers are only logged.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_COMMITTEE_MEMBERS);
        onCreate(database);
    }
}
