/*
 * Defines the ReportAttributes table: its column names, a column fragment also used by
 * ReportSubAttributeTable, and the SQL that creates or rebuilds the table on a SQLiteDatabase.
 * ATTRIBUTE_COLUMNS ends with a comma and space, so DATABASE_CREATE can put the _id key in front
 * of it and the UNIQUE clause on attribute_id after it. ReportSubAttributeHelper reads
 * attribute_id from sub attribute cursors by this class's constant, which works because both
 * tables share the fragment. onUpgrade drops the table and creates it again, so any schema change
 * discards every stored attribute.
 */
package com.app.twoway.database.reportAttributes;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the form fields (attributes) of report types. Each row belongs to the report type in
 * report_type_id. The default values list is stored as JSON text. Sub attributes shown for a
 * yes or no answer live in the ReportSubAttributes table, which repeats these columns.
 */
public class ReportAttributeTable {

    // Database table
    public static final String TABLE_REPORT_ATTRIBUTES = "ReportAttributes";
    /**
     * Local row key, assigned by autoincrement. When a row is replaced through the attribute_id
     * conflict, the new row gets a new _id, so _id is not a lasting handle for an attribute.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * The server id of the attribute. UNIQUE with ON CONFLICT REPLACE, so an attribute sent again
     * replaces its stored row.
     */
    public static final String COLUMN_ATTRIBUTE_ID = "attribute_id";
    /**
     * Not unique, so one report type can own any number of attribute rows.
     */
    public static final String COLUMN_REPORT_TYPE_ID = "report_type_id";
    public static final String COLUMN_P_ATTR_ID = "p_attr_id";
    public static final String COLUMN_ATTR_ID = "attr_id";
    public static final String COLUMN_ELE_TYPE_ID = "ele_type_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DISPLAY_NAME = "display_name";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_SIZE = "size";
    /**
     * These three default value columns are all plain text; the schema gives them no structure.
     */
    public static final String COLUMN_DEFAULT_VALUES_STRING = "default_values_string";
    public static final String COLUMN_SEARCH_DEFAULT_VALUES = "search_default_values";
    public static final String COLUMN_DEFAULT_VALUES = "default_values";
    /**
     * Stored as an integer column; the schema puts no limit on which values it may hold.
     */
    public static final String COLUMN_REQUIRED = "required";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_SUB_ATTRIBUTE_TYPE = "sub_attribute_type";
    public static final String COLUMN_SEQUENCE = "sequence";
    public static final String COLUMN_IN_SEARCH = "in_search";
    /**
     * The range bounds and labels after this are text columns, so SQL comparisons on them compare
     * strings, not numbers.
     */
    public static final String COLUMN_IS_RANGE = "is_range";
    public static final String COLUMN_ATTR_MIN_VALUE = "attr_min_value";
    public static final String COLUMN_ATTR_MAX_VALUE = "attr_max_value";
    public static final String COLUMN_ATTR_MIN_LABEL = "attr_min_label";
    public static final String COLUMN_ATTR_MAX_LABEL = "attr_max_label";
    /**
     * Both timestamps are integer columns.
     */
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    /**
     * The last column in ATTRIBUTE_COLUMNS. A column added here must also go into that fragment,
     * or neither table gets it.
     */
    public static final String COLUMN_IS_DELETED = "is_deleted";

    /**
     * The attribute columns, shared with ReportSubAttributeTable.
     */
    public static final String ATTRIBUTE_COLUMNS =
            COLUMN_ATTRIBUTE_ID + " integer, "
                    + COLUMN_REPORT_TYPE_ID + " integer, "
                    + COLUMN_P_ATTR_ID + " integer, "
                    + COLUMN_ATTR_ID + " integer, "
                    + COLUMN_ELE_TYPE_ID + " integer, "
                    + COLUMN_NAME + " text, "
                    + COLUMN_DISPLAY_NAME + " text, "
                    + COLUMN_DESCRIPTION + " text, "
                    + COLUMN_SIZE + " text, "
                    + COLUMN_DEFAULT_VALUES_STRING + " text, "
                    + COLUMN_SEARCH_DEFAULT_VALUES + " text, "
                    + COLUMN_DEFAULT_VALUES + " text, "
                    + COLUMN_REQUIRED + " integer, "
                    + COLUMN_TYPE + " integer, "
                    + COLUMN_SUB_ATTRIBUTE_TYPE + " integer, "
                    + COLUMN_SEQUENCE + " integer, "
                    + COLUMN_IN_SEARCH + " integer, "
                    + COLUMN_IS_RANGE + " integer, "
                    + COLUMN_ATTR_MIN_VALUE + " text, "
                    + COLUMN_ATTR_MAX_VALUE + " text, "
                    + COLUMN_ATTR_MIN_LABEL + " text, "
                    + COLUMN_ATTR_MAX_LABEL + " text, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + COLUMN_IS_DELETED + " integer, ";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_REPORT_ATTRIBUTES
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + ATTRIBUTE_COLUMNS
                    + "UNIQUE (" + COLUMN_ATTRIBUTE_ID + ") ON CONFLICT REPLACE);";

    /**
     * Plain "create table" with no IF NOT EXISTS, so it fails if the table is already there;
     * onUpgrade drops the table first for that reason.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * The version numbers only go into the log; every upgrade, whatever the versions, rebuilds the
     * table empty.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(ReportAttributeTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS lets the upgrade run even when the table was never created.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_REPORT_ATTRIBUTES);
        // Recreates the table from the current constants, so the new schema matches this class.
        onCreate(database);
    }
}
