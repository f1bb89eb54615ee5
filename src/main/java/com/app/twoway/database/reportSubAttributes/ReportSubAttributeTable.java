package com.app.twoway.database.reportSubAttributes;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.twoway.database.reportAttributes.ReportAttributeTable;

/**
 * Schema for sub attributes: the field shown after a no (sub_type 0) or yes (sub_type 1) answer
 * to the attribute in parent_attr_id. The other columns are those of ReportAttributeTable.
 */
public class ReportSubAttributeTable {

    // Database table
    public static final String TABLE_REPORT_SUB_ATTRIBUTES = "ReportSubAttributes";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PARENT_ATTR_ID = "parent_attr_id";
    public static final String COLUMN_SUB_TYPE = "sub_type";

    public static final int SUB_TYPE_NO = 0;
    public static final int SUB_TYPE_YES = 1;

    /**
     * One no and one yes sub attribute per parent: storing either again replaces the old row.
     */
    private static final String DATABASE_CREATE =
            "create table " + TABLE_REPORT_SUB_ATTRIBUTES
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_PARENT_ATTR_ID + " integer, "
                    + COLUMN_SUB_TYPE + " integer, "
                    + ReportAttributeTable.ATTRIBUTE_COLUMNS
                    + "UNIQUE (" + COLUMN_PARENT_ATTR_ID + ", " + COLUMN_SUB_TYPE + ") ON CONFLICT REPLACE);";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(ReportSubAttributeTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_REPORT_SUB_ATTRIBUTES);
        onCreate(database);
    }
}
