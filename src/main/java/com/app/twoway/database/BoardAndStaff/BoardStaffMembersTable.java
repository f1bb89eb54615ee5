/*
 * Defines the SQLite table of board and staff members, along with the statements that create it
 * and rebuild it when the schema changes. The column name constants are public, so other code
 * builds queries and content values from the same names. The create statement is private and runs
 * only through onCreate, which onUpgrade also calls.
 */
package com.app.twoway.database.BoardAndStaff;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for board and staff members. id is the server id of a member; category 1 marks a board
 * member and 0 a staff member. The member's profile is stored as JSON in user_data.
 */
public class BoardStaffMembersTable {

    // Database table
    public static final String TABLE_BOARD_STAFF_MEMBERS = "board_staff_members";
    /**
     * Local row key assigned by SQLite. It is separate from the server id in COLUMN_ID and gets a
     * new value whenever a row is replaced through the unique constraint on id.
     */
    public static final String COLUMN_ROW_ID = "_id";
    /**
     * The table is unique on this column with ON CONFLICT REPLACE, so inserting a member whose id
     * is already stored deletes the old row and inserts the new one. Columns left out of the new
     * values, such as notes when it is not passed, are then null. Rows with a null id never
     * conflict, since SQLite treats nulls as distinct under UNIQUE.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_POSITION = "position";
    public static final String COLUMN_UNION_TITLE = "union_title";
    public static final String COLUMN_CATEGORY = "category";
    public static final String COLUMN_RANKING = "ranking";
    public static final String COLUMN_PHOTO = "photo";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_WORK_EMAIL = "work_email";
    public static final String COLUMN_MOBILE = "mobile";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_IS_SHOW_EMAIL = "is_show_email";
    public static final String COLUMN_IS_SHOW_WORK_EMAIL = "is_show_work_email";
    public static final String COLUMN_IS_SHOW_PERSONAL_MOBILE = "is_show_personal_mobile";
    public static final String COLUMN_IS_SHOW_HOME_PHONE = "is_show_home_phone";
    /**
     * Declared text, unlike the integer ids above, so a number written here is stored as text.
     */
    public static final String COLUMN_AIRLINE_GROUP_ID = "airline_group_id";
    public static final String COLUMN_AIRLINE_GROUP_CODE = "airline_group_code";
    public static final String COLUMN_AIRLINE_GROUP_NAME = "airline_group_name";
    public static final String COLUMN_USER_DATA = "user_data";
    /**
     * Written only on the device, by BoardAndStaffHelper.updateNotes.
     */
    public static final String COLUMN_NOTES = "notes";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED = "is_deleted";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_BOARD_STAFF_MEMBERS
                    + "("
                    + COLUMN_ROW_ID + " integer primary key autoincrement, "
                    + COLUMN_ID + " integer, "
                    + COLUMN_USER_ID + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_NAME + " text, "
                    + COLUMN_POSITION + " text, "
                    + COLUMN_UNION_TITLE + " text, "
                    + COLUMN_CATEGORY + " integer, "
                    + COLUMN_RANKING + " integer, "
                    + COLUMN_PHOTO + " text, "
                    + COLUMN_EMAIL + " text, "
                    + COLUMN_WORK_EMAIL + " text, "
                    + COLUMN_MOBILE + " text, "
                    + COLUMN_PHONE + " text, "
                    + COLUMN_IS_SHOW_EMAIL + " integer, "
                    + COLUMN_IS_SHOW_WORK_EMAIL + " integer, "
                    + COLUMN_IS_SHOW_PERSONAL_MOBILE + " integer, "
                    + COLUMN_IS_SHOW_HOME_PHONE + " integer, "
                    + COLUMN_AIRLINE_GROUP_ID + " text, "
                    + COLUMN_AIRLINE_GROUP_CODE + " text, "
                    + COLUMN_AIRLINE_GROUP_NAME + " text, "
                    + COLUMN_USER_DATA + " text, "
                    + COLUMN_NOTES + " text, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + COLUMN_IS_DELETED + " text, "
                    + "UNIQUE (" + COLUMN_ID + ") ON CONFLICT REPLACE);";

    /**
     * Fails if the table already exists, because the statement has no IF NOT EXISTS; it is meant
     * for a new database or for the moment right after the drop in onUpgrade.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Any version change rebuilds the table empty: the version numbers only go into the log, and
     * IF EXISTS lets the drop succeed even when the table was never created.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(BoardStaffMembersTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_BOARD_STAFF_MEMBERS);
        onCreate(database);
    }
}
