/*
 * Declares the column names and CREATE statement of the Area table, and creates it or, on upgrade,
 * drops and recreates it. Because area_id is UNIQUE with ON CONFLICT REPLACE, inserting an area
 * with a stored area_id replaces that row. The same area_id is the value destination rows carry to
 * name their area.
 */
package com.app.twoway.database.destination;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for destination areas (continents). area_id is the server id; destinations point to it
 * through their own area_id.
 */
public class AreaTable {

    // Database table
    public static final String TABLE_AREA = "Area";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_AREA_ID = "area_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IMAGE_NAME = "image_name";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_AREA
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_AREA_ID + " integer, "
                    + COLUMN_NAME + " text, "
                    + COLUMN_IMAGE_NAME + " text, "
                    + COLUMN_IS_DELETED + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + "UNIQUE (" + COLUMN_AREA_ID + ") ON CONFLICT REPLACE);";

    /**
     * Throws if the table already exists, since the statement has no IF NOT EXISTS.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Every stored area is lost on upgrade, whatever the old and new versions are.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(AreaTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS keeps this from throwing when the table is missing.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_AREA);
        onCreate(database);
    }
}
