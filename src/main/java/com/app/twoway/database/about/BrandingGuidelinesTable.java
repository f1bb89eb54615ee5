/*
 * Defines the SQLite table that stores branding guidelines as received from the server, one row
 * each, with staff and board description text, admin id, timestamps and a deleted flag. onCreate
 * builds the table from the fixed statement, and onUpgrade empties it by dropping and rebuilding
 * it.
 */
package com.app.twoway.database.about;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the branding guidelines, which carry the header texts of the board and staff lists.
 * branding_guideline_id is the server id.
 */
public class BrandingGuidelinesTable {

    // Database table
    public static final String TABLE_BRANDING_GUIDELINES = "BrandingGuideLines";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_BRANDING_GUIDELINE_ID = "branding_guideline_id";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_STAFF_DESC = "staff_desc";
    public static final String COLUMN_BOARD_DESC = "board_desc";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED = "is_deleted";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_BRANDING_GUIDELINES
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_BRANDING_GUIDELINE_ID + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_STAFF_DESC + " text, "
                    + COLUMN_BOARD_DESC + " text, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + COLUMN_IS_DELETED + " integer, "
                    + "UNIQUE (" + COLUMN_BRANDING_GUIDELINE_ID + ") ON CONFLICT REPLACE);";

    public static void onCreate(SQLiteDatabase database) {
        // The UNIQUE clause with ON CONFLICT REPLACE makes an insert with an existing
        // branding_guideline_id delete the old row and add a new one with a fresh _id, so saving
        // the same guideline twice leaves one row; rows whose id is null never conflict with each
        // other.
        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(BrandingGuidelinesTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // Every stored row is lost here whatever the two version numbers are; they only go into
        // the log line above.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_BRANDING_GUIDELINES);
        onCreate(database);
    }
}
