/*
 * Declares the column names and CREATE statement of the DestinationContacts table, and creates the
 * table or drops and recreates it on upgrade. contact_id is UNIQUE with ON CONFLICT REPLACE, so
 * storing a contact whose contact_id is already present replaces the old row. Each row points to
 * its destination through destination_id, which is the key DestinationApi uses to list or delete a
 * destination's contacts.
 */
package com.app.twoway.database.destination;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the contacts of a destination. contact_id is the server id and destination_id the
 * destination it belongs to.
 */
public class DestinationContactsTable {

    // Database table
    public static final String TABLE_DESTINATION_CONTACTS = "DestinationContacts";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_CONTACT_ID = "contact_id";
    public static final String COLUMN_DESTINATION_ID = "destination_id";
    /**
     * Integer type, kept apart from the text contact_type column below.
     */
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_CONTACT_TYPE = "contact_type";
    public static final String COLUMN_CONTACT_TITLE = "contact_title";
    public static final String COLUMN_CONTACT_VALUE = "contact_value";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_DESTINATION_CONTACTS
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_CONTACT_ID + " integer, "
                    + COLUMN_DESTINATION_ID + " integer, "
                    + COLUMN_TYPE + " integer, "
                    + COLUMN_CONTACT_TYPE + " text, "
                    + COLUMN_CONTACT_TITLE + " text, "
                    + COLUMN_CONTACT_VALUE + " text, "
                    + COLUMN_IS_DELETED + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + "UNIQUE (" + COLUMN_CONTACT_ID + ") ON CONFLICT REPLACE);";

    /**
     * The statement has no IF NOT EXISTS, so this throws when the table already exists.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Both versions are only logged; any upgrade discards every stored contact.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(DestinationContactsTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS keeps the drop from throwing when the table is absent.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_DESTINATION_CONTACTS);
        onCreate(database);
    }
}
