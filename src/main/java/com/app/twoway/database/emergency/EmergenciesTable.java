/*
 * Declares the Emergencies table, which holds up to three contact number and title pairs, a
 * prefilled text for the third contact, help texts, a description and timestamps. emergency_id is
 * unique with ON CONFLICT REPLACE, so inserting the same record again swaps its whole row.
 * onCreate runs the create statement. onUpgrade drops and recreates the table, so any version
 * change leaves it empty until a new row is written.
 */
package com.app.twoway.database.emergency;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the emergency contact card. emergency_id identifies the server record; the table
 * holds at most one row because EmergencyHelper clears it before every insert.
 */
public class EmergenciesTable {

    // Database table
    public static final String TABLE_EMERGENCIES = "Emergencies";
    /**
     * Local autoincrement key; the server record is matched through emergency_id.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * Integer column and unique, so the second insert of the same id replaces the first row
     * instead of adding one.
     */
    public static final String COLUMN_EMERGENCY_ID = "emergency_id";
    /**
     * Integer column here, while the destination tables keep admin_id as text.
     */
    public static final String COLUMN_ADMIN_ID = "admin_id";
    /**
     * Each contact is a number and a title in two text columns, numbered 1 to 3.
     */
    public static final String COLUMN_CONTACT_1_NO = "contact_1_no";
    public static final String COLUMN_CONTACT_1_TITLE = "contact_1_title";
    public static final String COLUMN_CONTACT_2_NO = "contact_2_no";
    public static final String COLUMN_CONTACT_2_TITLE = "contact_2_title";
    public static final String COLUMN_CONTACT_3_NO = "contact_3_no";
    public static final String COLUMN_CONTACT_3_TITLE = "contact_3_title";
    /**
     * Only the third contact has a column for prefilled text.
     */
    public static final String COLUMN_CONTACT_3_PREPOPULATED_TEXT = "contact_3_prepopulated_text";
    /**
     * Help text and its description title are separate text columns next to the description.
     */
    public static final String COLUMN_HELP_TEXT = "help_text";
    public static final String COLUMN_HELP_DESC_TITLE = "help_desc_title";
    public static final String COLUMN_DESC = "desc";
    /**
     * created_on, updated_on and is_deleted are integer columns.
     */
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED = "is_deleted";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_EMERGENCIES
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_EMERGENCY_ID + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_CONTACT_1_NO + " text, "
                    + COLUMN_CONTACT_1_TITLE + " text, "
                    + COLUMN_CONTACT_2_NO + " text, "
                    + COLUMN_CONTACT_2_TITLE + " text, "
                    + COLUMN_CONTACT_3_NO + " text, "
                    + COLUMN_CONTACT_3_TITLE + " text, "
                    + COLUMN_CONTACT_3_PREPOPULATED_TEXT + " text, "
                    + COLUMN_HELP_TEXT + " text, "
                    + COLUMN_HELP_DESC_TITLE + " text, "
                    + COLUMN_DESC + " text, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + COLUMN_IS_DELETED + " integer, "
                    + "UNIQUE (" + COLUMN_EMERGENCY_ID + ") ON CONFLICT REPLACE);";

    /**
     * Runs the create statement, which has no IF NOT EXISTS and so fails if the table exists.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Ignores the versions beyond the log line: every upgrade drops the table and recreates it
     * empty.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(EmergenciesTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS lets this succeed when the table was never created, so onCreate still runs.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_EMERGENCIES);
        onCreate(database);
    }
}
