/*
 * Defines the column names and the CREATE TABLE statement for the EventChecklistGroup table.
 * EventCheckListApi reads, updates and deletes this table through the content provider. onCreate
 * runs the statement. onUpgrade drops the table and recreates it empty, so stored groups are lost
 * on any version change.
 */
package com.app.twoway.database.emergency;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class EventCheckListGroupTable {

    // Database table
    public static final String TABLE_EVENT_CHECK_LIST_GROUP = "EventChecklistGroup";
    public static final String COLUMN_ID = "_id";
    /**
     * Unique key for groups. EventCheckListApi updates and deletes groups by this column, not by
     * _id.
     */
    public static final String COLUMN_CHECK_LIST_GROUP_ID = "check_list_group_id";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_UPDATED_BY = "updated_by";
    /**
     * Stored as text. EventCheckListApi lists groups ascending by it, which is string order.
     */
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED = "is_deleted";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_EVENT_CHECK_LIST_GROUP
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_CHECK_LIST_GROUP_ID + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_TITLE + " text, "
                    + COLUMN_NAME + " text, "
                    + COLUMN_TYPE + " integer, "
                    + COLUMN_UPDATED_BY + " text, "
                    + COLUMN_CREATED_ON + " text, "
                    + COLUMN_UPDATED_ON + " text, "
                    + COLUMN_IS_DELETED + " integer, "
                    + "UNIQUE ("+ COLUMN_CHECK_LIST_GROUP_ID +") ON CONFLICT REPLACE);";

    /**
     * The statement ends with UNIQUE(check_list_group_id) ON CONFLICT REPLACE. A bulk insert of a
     * group already stored deletes the old row and inserts the new one, so a local change to the
     * old row is overwritten.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(EventChecklistTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS keeps the drop from failing when the table is absent.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENT_CHECK_LIST_GROUP);
        onCreate(database);
    }
}
