/*
 * Defines the schema of the navigation label table and creates or rebuilds it through static
 * onCreate and onUpgrade hooks that take a SQLiteDatabase. Each row holds one JsonKey plus text
 * columns for four language labels and an app status. JsonKey is unique, and a conflicting insert
 * replaces the old row. Any upgrade drops the table and recreates it empty, so stored labels are
 * gone until they are inserted again.
 */
package com.app.twoway.database.navigation_item;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class NavigationItemTable {

    public static final String TABLE_NAVIAGTION_ITEM_STRING = "NavigationItemStringTable";
    public static final String COLUMN_JSON_KEY = "JsonKey";
    public static final String COLUMN_EN_KEY = "En_Key";
    public static final String COLUMN_SL_KEY = "Sl_Key";
    public static final String COLUMN_SQ_KEY = "Sq_Key";
    public static final String COLUMN_SL2_KEY = "Sl2_Key";
    public static final String COLUMN_APP_STATUS = "App_Status";
    //here unique property -> ON CONFLICT REPLACE
    private static final String DATABASE_CREATE = "create table " + TABLE_NAVIAGTION_ITEM_STRING
            + "(" + COLUMN_JSON_KEY + " text, "
            + COLUMN_EN_KEY + " text, "
            + COLUMN_SL_KEY + " text, "
            + COLUMN_SL2_KEY + " text, "
            + COLUMN_SQ_KEY + " text, "
            + COLUMN_APP_STATUS + " text, "
            + "UNIQUE (" + COLUMN_JSON_KEY + ") ON CONFLICT REPLACE"
            + ");";


    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(NavigationItemTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // Every version change passed here takes this path; nothing is migrated.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAVIAGTION_ITEM_STRING);
        onCreate(database);
    }
}
