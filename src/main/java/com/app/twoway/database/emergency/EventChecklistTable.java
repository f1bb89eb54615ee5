/*
 * Defines the column names and the CREATE TABLE statement for the EventChecklist table of
 * checklist items. EventCheckListApi reads, counts, updates and deletes these rows through the
 * content provider. onCreate runs the statement. onUpgrade drops the table and recreates it, so
 * items and their checked state are lost on any version change.
 */
package com.app.twoway.database.emergency;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class EventChecklistTable {

    // Database table
    public static final String TABLE_EVENT_CHECK_LIST = "EventChecklist";
    public static final String COLUMN_ID = "_id";
    /**
     * Unique key for items. EventCheckListApi updates and deletes single items by this column.
     */
    public static final String COLUMN_EVENT_ID = "event_id";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_TYPE = "type";
    /**
     * EventCheckListApi filters and counts items by this column; no foreign key is declared, so a
     * value here is not required to match a stored group.
     */
    public static final String COLUMN_GROUP_ID = "group_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_MESSAGE = "message";
    public static final String COLUMN_DESC= "desc";
    public static final String COLUMN_DETAILS = "details";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED= "is_deleted";
    /**
     * Integer column; its value is whatever callers store through updateEventCheckList.
     */
    public static final String COLUMN_IS_CHECKED= "is_checked";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_EVENT_CHECK_LIST
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_EVENT_ID + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_TYPE + " integer, "
                    + COLUMN_GROUP_ID + " integer, "
                    + COLUMN_TITLE + " text, "
                    + COLUMN_MESSAGE + " text, "
                    + COLUMN_DESC + " text, "
                    + COLUMN_DETAILS + " text, "
                    + COLUMN_CREATED_ON + " text, "
                    + COLUMN_UPDATED_ON + " text, "
                    + COLUMN_IS_DELETED + " integer, "
                    + COLUMN_IS_CHECKED + " integer, "
                    + "UNIQUE ("+ COLUMN_EVENT_ID +") ON CONFLICT REPLACE);";

    /**
     * The statement ends with UNIQUE(event_id) ON CONFLICT REPLACE. A bulk insert of an item
     * already stored replaces the whole row, including is_checked, unless the new values carry it.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(EventChecklistTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS keeps the drop from failing when the table is absent. onCreate then recreates
        // it with no rows.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENT_CHECK_LIST);
        onCreate(database);
    }
}
