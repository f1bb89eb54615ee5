/*
 * Defines the column names and the CREATE TABLE statement for the DocumentGroups table. onCreate
 * runs that statement. onUpgrade drops the table and rebuilds it empty, so stored groups are lost
 * on any version change.
 */
package com.app.twoway.database.document;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DocumentGroupsTable {

    // Database table
    public static final String TABLE_DOCUMENT_GROUP = "DocumentGroups";
    /**
     * Local autoincrement key; DocumentApi never selects by it.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * The UNIQUE constraint is on this column, and DocumentApi deletes groups by it.
     */
    public static final String COLUMN_DOCUMENT_GROUP_ID = "document_group_id";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    /**
     * DocumentApi sorts on this column case-insensitively and filters one group out by an exact
     * match on its value.
     */
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_IS_HIDDEN_DOCUMENT_GROUP = "is_hidden_document_group";

    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_IMAGE = "image";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_DOCUMENT_GROUP
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_DOCUMENT_GROUP_ID + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_NAME + " text, "
                    + COLUMN_IS_HIDDEN_DOCUMENT_GROUP + " integer, "
                    + COLUMN_IS_DELETED + " text, "
                    + COLUMN_UPDATED_ON + " text, "
                    + COLUMN_CREATED_ON + " text, "
                    + COLUMN_IMAGE + " text, "
                    + "UNIQUE ("+ COLUMN_DOCUMENT_GROUP_ID +") ON CONFLICT REPLACE);";

    /**
     * The statement ends with UNIQUE(document_group_id) ON CONFLICT REPLACE. Inserting a group
     * whose document_group_id is already stored deletes the old row and inserts the new one, which
     * also gets a new _id.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(DocumentGroupsTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS keeps the drop from failing when the table is absent. onCreate then recreates
        // it with no rows.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_DOCUMENT_GROUP);
        onCreate(database);
    }
}
