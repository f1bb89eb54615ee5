/*
 * Defines the contacts table name, its column names and the SQL that creates it; ContactsApi and
 * ContactsHelper use these names for queries and ContentValues keys. The create statement makes
 * user_id unique with ON CONFLICT REPLACE, so inserting a row for a user who is already stored
 * replaces the whole old row. Upgrading drops the table and recreates it empty.
 */
package com.app.twoway.database.contacts;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ContactsTable {

    // For the ContactsTable
    public static final String TABLE_CONTACTS = "contacts";
    /**
     * Autoincrement row key kept apart from user_id; every lookup, update and delete in
     * ContactsApi matches on user_id instead.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_USER_ID = "user_id";
    /**
     * The username field is stored in the column named admin_id.
     */
    public static final String COLUMN_USER_NAME = "admin_id";
    public static final String COLUMN_FIRST_NAME = "first_name";
    public static final String COLUMN_LAST_NAME = "last_name";
    public static final String COLUMN_DISPLAY_NAME = "display_name";
    public static final String COLUMN_PHOTO = "photo";
    public static final String COLUMN_DOB = "dob";
    public static final String COLUMN_HIRE_DATE = "hire_date";
    public static final String COLUMN_AIRLINE_GROUP_ID = "airline_group_id";
    public static final String COLUMN_POSITION = "position";
    public static final String COLUMN_SENIORITY_NUMBER = "seniority_number";
    public static final String COLUMN_CONTACT_EMAIL_WORK = "contact_email_work";
    public static final String COLUMN_CONTACT_EMAIL_PRIVATE = "contact_email_private";
    public static final String COLUMN_CONTACT_MOBILE_WORK = "contact_mobile_work";
    public static final String COLUMN_CONTACT_MOBILE_PRIVATE = "contact_mobile_private";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    /**
     * Status is not in DATABASE_CREATE; ContactsApi.addStatusColumnIfNeeded adds it to an existing
     * table.
     */
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_CODE = "code";
    public static final String COLUMN_APP_DISPLAY_STATUS = "app_display_status";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_AIRLINE_CODE = "airline_code";
    public static final String COLUMN_COMMITTEES = "committees";
    public static final String COLUMN_BOARD_STAFF_MEMBERS = "board_staff_members";
    public static final String COLUMN_UNION_TITLE = "union_title";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_NOTES = "notes";
    public static final String COLUMN_BASE = "base";
    public static final String COLUMN_FLEET_1 = "fleet1";
    public static final String COLUMN_FLEET_2 = "fleet2";

    // Database creation sql statement for the ContactsTable
    private static final String DATABASE_CREATE = "create table "
            + TABLE_CONTACTS + "(" + COLUMN_ID
            + " integer primary key autoincrement, " + COLUMN_USER_ID + " integer, "
            + COLUMN_USER_NAME + " text, " + COLUMN_FIRST_NAME + " text, "
            + COLUMN_LAST_NAME + " text, " + COLUMN_DISPLAY_NAME + " text, "
            + COLUMN_PHOTO + " text, " + COLUMN_DOB + " integer,"
            + COLUMN_HIRE_DATE + " text, " + COLUMN_AIRLINE_GROUP_ID + " integer,"
            + COLUMN_POSITION + " text, " + COLUMN_SENIORITY_NUMBER + " text, "
            + COLUMN_CONTACT_EMAIL_WORK + " text, " + COLUMN_CONTACT_EMAIL_PRIVATE + " text, "
            + COLUMN_CONTACT_MOBILE_WORK + " text, " + COLUMN_CONTACT_MOBILE_PRIVATE + " text, "
            + COLUMN_CREATED_ON + " text, " + COLUMN_UPDATED_ON + " text, "
            + COLUMN_CODE + " text, " + COLUMN_APP_DISPLAY_STATUS + " text, "
            + COLUMN_NAME + " text, " + COLUMN_AIRLINE_CODE + " text, " + COLUMN_COMMITTEES + " text, "
            + COLUMN_BOARD_STAFF_MEMBERS + " text, " + COLUMN_UNION_TITLE + " text," + COLUMN_NOTES + " text, "
            + COLUMN_IS_DELETED + " text, " + COLUMN_BASE + " integer, " +
            COLUMN_FLEET_1 + " integer, " + COLUMN_FLEET_2 + " integer, "
            + "UNIQUE (" + COLUMN_USER_ID + ") ON CONFLICT REPLACE);";


    // Creates the contacts table
    public static void onCreate(SQLiteDatabase database) {

        // The statement has no IF NOT EXISTS, so it fails if the table already exists.
        database.execSQL(DATABASE_CREATE);
    }

    // Drops and recreates the contacts table during a database upgrade
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(ContactsTable.class.getName(), "Upgrading database from version "
                + oldVersion + " to " + newVersion
                + ", which will destroy all old data");

        // Dropping loses every row, including user notes that the server cannot resend, and the
        // recreated table lacks the status column until addStatusColumnIfNeeded runs again.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        onCreate(database);
    }

}
