/*
 * Defines the SQLite table and the column and type constants that BaseAndFleetApi and
 * BaseAndFleetHelper use to store and query the four lists. onCreate creates the table, and
 * onUpgrade drops and recreates it, so every stored row is discarded.
 */
package com.app.twoway.database.baseFleet;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the base, fleet, group and rank lists. All four share one shape, so they share one
 * table and the type column tells them apart. The same id may appear once per type.
 */
public class BaseAndFleetTable {

    // Database table
    public static final String TABLE_BASE_FLEET = "base_fleet";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_BASE_FLEET_ID = "base_fleet_id";
    /**
     * One of TYPE_BASE, TYPE_FLEET, TYPE_GROUP or TYPE_RANK.
     */
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_CATEGORY = "category";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_AIRLINE_GROUP_CODE = "airline_group_code";

    /**
     * These values are written into the type column and used as query arguments; rows stored under
     * an old value are no longer found by type until the table is emptied and refilled, as
     * insertBaseFleet does.
     */
    public static final int TYPE_BASE = 1;
    public static final int TYPE_FLEET = 2;
    public static final int TYPE_GROUP = 3;
    public static final int TYPE_RANK = 4;

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_BASE_FLEET
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_BASE_FLEET_ID + " integer, "
                    + COLUMN_TYPE + " integer, "
                    + COLUMN_NAME + " text, "
                    + COLUMN_CATEGORY + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + COLUMN_IS_DELETED + " integer, "
                    + COLUMN_AIRLINE_GROUP_CODE + " text, "
                    + "UNIQUE (" + COLUMN_BASE_FLEET_ID + ", " + COLUMN_TYPE + ") ON CONFLICT REPLACE);";

    public static void onCreate(SQLiteDatabase database) {
        // ON CONFLICT REPLACE on the pair (base_fleet_id, type) means a second insert of type 2
        // with id 5 replaces the earlier fleet 5 row, while a base 5 row with type 1 stays as a
        // separate row.
        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(BaseAndFleetTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // The version numbers only feed the log message above; the table is rebuilt empty on every
        // upgrade.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_BASE_FLEET);
        onCreate(database);
    }
}
