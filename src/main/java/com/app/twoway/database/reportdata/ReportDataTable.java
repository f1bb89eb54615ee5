package com.app.twoway.database.reportdata;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the answers of reports: one row per attribute of a report, with the answer values
 * and the sub attribute's values stored as JSON text arrays.
 */
public class ReportDataTable {

    // Database table
    public static final String TABLE_REPORT_DATA = "ReportsData";
    public static final String COLUMN_ID = "_id";
    /**
     * The attribute id of the answer. Together with report_id UNIQUE with ON CONFLICT REPLACE, so
     * an answer stored again replaces the old one.
     */
    public static final String COLUMN_ATTRIBUTE_ID = "attribute_id";
    public static final String COLUMN_REPORT_ID = "report_id";
    public static final String COLUMN_SUB_ATTR_ID = "sub_attr_id";
    public static final String COLUMN_DISPLAY_NAME = "display_name";
    public static final String COLUMN_SUB_DISPLAY_NAME = "sub_display_name";
    public static final String COLUMN_VALUES = "attribute_values";
    public static final String COLUMN_SUB_VALUES = "sub_values";
    public static final String COLUMN_ELE_TYPE_ID = "ele_type_id";
    public static final String COLUMN_SUB_ELE_TYPE_ID = "sub_ele_type_id";
    public static final String COLUMN_UPDATED_ON = "updated_on";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_REPORT_DATA
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_ATTRIBUTE_ID + " integer, "
                    + COLUMN_REPORT_ID + " integer, "
                    + COLUMN_SUB_ATTR_ID + " integer, "
                    + COLUMN_DISPLAY_NAME + " text, "
                    + COLUMN_SUB_DISPLAY_NAME + " text, "
                    + COLUMN_VALUES + " text, "
                    + COLUMN_SUB_VALUES + " text, "
                    + COLUMN_ELE_TYPE_ID + " text, "
                    + COLUMN_SUB_ELE_TYPE_ID + " text, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + "UNIQUE (" + COLUMN_REPORT_ID + ", " + COLUMN_ATTRIBUTE_ID + ") ON CONFLICT REPLACE);";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(ReportDataTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_REPORT_DATA);
        onCreate(database);
    }
}
