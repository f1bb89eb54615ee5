/*
 * Defines the SQLite table that holds report types. The column constants are shared by
 * ReportsTypeApi for its filters and by ReportsTypeHelper for writing and reading rows. onCreate
 * runs the create statement built from those constants, and onUpgrade drops the table and builds
 * it again empty, so any stored types are lost on every version change.
 */
package com.app.twoway.database.reportstype;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for report types. Each row belongs to the report group in report_group_id.
 */
public class ReportTypeTable {

    // Database table
    public static final String TABLE_REPORT_TYPE = "ReportType";
    /**
     * Local autoincrement key. The helper reads it into column_id, but lookups, counts and deletes
     * all go by report_type_id instead.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * UNIQUE with ON CONFLICT REPLACE, so a type sent again replaces its stored row.
     */
    public static final String COLUMN_REPORT_TYPE_ID = "report_type_id";
    /**
     * Not unique, since many types share one group. ReportsTypeApi filters and counts on it, and
     * insertGroupType overwrites it with the group's id before storing.
     */
    public static final String COLUMN_REPORT_GROUP_ID = "report_group_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_TERMS_CONDITIONS = "terms_conditions";
    public static final String COLUMN_IS_ANONYMOUS_DEFAULT = "is_anonymous_default";
    public static final String COLUMN_IS_ANONYMOUS = "is_anonymous";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    /**
     * Both timestamps are integer columns and are read back with getLong, so values beyond the int
     * range survive.
     */
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_HINT_FLIGHT_NUM = "hint_flight_num";
    public static final String COLUMN_HINT_AIRPORT_CODE = "hint_airport_code";
    public static final String COLUMN_HINT_CITY = "hint_city";
    public static final String COLUMN_HINT_DESC = "hint_desc";
    public static final String COLUMN_HAS_INFO_SCREEN = "has_info_screen";
    public static final String COLUMN_INFO_SCREEN_CONTENT = "info_screen_content";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_POPUP_TEXT = "popup_text";
    public static final String COLUMN_SHOW_POPUP = "show_popup";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_REPORT_TYPE
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_REPORT_TYPE_ID + " integer, "
                    + COLUMN_REPORT_GROUP_ID + " integer, "
                    + COLUMN_NAME + " text, "
                    + COLUMN_DESCRIPTION + " text, "
                    + COLUMN_TERMS_CONDITIONS + " text, "
                    + COLUMN_IS_ANONYMOUS_DEFAULT + " integer, "
                    + COLUMN_IS_ANONYMOUS + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + COLUMN_IS_DELETED + " integer, "
                    + COLUMN_HINT_FLIGHT_NUM + " text, "
                    + COLUMN_HINT_AIRPORT_CODE + " text, "
                    + COLUMN_HINT_CITY + " text, "
                    + COLUMN_HINT_DESC + " text, "
                    + COLUMN_HAS_INFO_SCREEN + " integer, "
                    + COLUMN_INFO_SCREEN_CONTENT + " text, "
                    + COLUMN_IMAGE + " text, "
                    + COLUMN_POPUP_TEXT + " text, "
                    + COLUMN_SHOW_POPUP + " integer, "
                    + "UNIQUE (" + COLUMN_REPORT_TYPE_ID + ") ON CONFLICT REPLACE);";

    /**
     * Because report_type_id is UNIQUE with ON CONFLICT REPLACE, SQLite deletes the old row and
     * inserts a new one when an id is stored again. The new row gets a new _id.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        // The version numbers are only logged. Any change between versions takes the same
        // drop-and-rebuild path.
        Log.w(ReportTypeTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS keeps the drop from failing when the table was never created in the old
        // database.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_REPORT_TYPE);
        // The table is rebuilt at once, so later queries find it empty rather than missing.
        onCreate(database);
    }
}
