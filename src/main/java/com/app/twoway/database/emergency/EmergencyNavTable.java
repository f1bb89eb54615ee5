/*
 * Defines the column names and the CREATE TABLE statement for the Emergency_Nav table. onCreate
 * runs that statement. onUpgrade drops the table and rebuilds it empty, so stored entries are lost
 * on any version change.
 */
package com.app.twoway.database.emergency;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class EmergencyNavTable {

    // Database table
    public static final String TABLE_EMERGENCY_NAV = "Emergency_Nav";
    public static final String COLUMN_ID = "_id";
    /**
     * The UNIQUE constraint is on this column, not on the local autoincrement _id.
     */
    public static final String COLUMN_EMERGENCY_NAV_ID = "emergency_nav_id";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_NAV = "nav";
    public static final String COLUMN_TITLE = "title";
    /**
     * Integer column, so EmergencyNavApi's ascending sort on it is numeric: 2 comes before 10.
     */
    public static final String COLUMN_SEQUENCE = "sequence";
    /**
     * EmergencyNavApi returns only rows where this is 1; 0, other values and NULL are all hidden.
     */
    public static final String COLUMN_DISPLAY_IN_APP = "display_in_app";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_EMERGENCY_NAV
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_EMERGENCY_NAV_ID + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_NAV + " text, "
                    + COLUMN_TITLE + " text, "
                    + COLUMN_SEQUENCE + " integer, "
                    + COLUMN_DISPLAY_IN_APP + " integer, "
                    + "UNIQUE ("+ COLUMN_EMERGENCY_NAV_ID +") ON CONFLICT REPLACE);";

    /**
     * The statement ends with UNIQUE(emergency_nav_id) ON CONFLICT REPLACE, so re-inserting an
     * entry with the same id deletes the old row and inserts the new one.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(EmergenciesTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS keeps the drop from failing when the table is absent.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_EMERGENCY_NAV);
        onCreate(database);
    }
}
