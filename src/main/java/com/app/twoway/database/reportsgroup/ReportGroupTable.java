package com.app.twoway.database.reportsgroup;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for report groups. has_types is written by ReportsGroupHelper and tells whether the
 * group had report types when it was stored; only such groups are loaded back.
 */
public class ReportGroupTable {

    // Database table
    public static final String TABLE_REPORT_GROUP = "ReportGroup";
    public static final String COLUMN_ID = "_id";
    /**
     * UNIQUE with ON CONFLICT REPLACE, so a group sent again replaces its stored row.
     */
    public static final String COLUMN_REPORT_GROUP_ID = "report_group_id";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_REPORT_GROUP_IMAGE = "report_group_image";
    public static final String COLUMN_HAS_TYPES = "has_types";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_REPORT_GROUP
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_REPORT_GROUP_ID + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_NAME + " text, "
                    + COLUMN_DESC + " text, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + COLUMN_IS_DELETED + " integer, "
                    + COLUMN_REPORT_GROUP_IMAGE + " text, "
                    + COLUMN_HAS_TYPES + " integer, "
                    + "UNIQUE (" + COLUMN_REPORT_GROUP_ID + ") ON CONFLICT REPLACE);";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(ReportGroupTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_REPORT_GROUP);
        onCreate(database);
    }
}
