/*
 * Defines the SQLite schema for the journal table as column-name constants plus a CREATE TABLE
 * statement, and builds or rebuilds that table on a given database. onCreate runs the statement,
 * and onUpgrade drops the table and then calls onCreate, so any version change discards every
 * stored row.
 */
package com.app.twoway.database.Journals;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for journals. id is the server id and journal_group_id the group a journal belongs to.
 * read, view, archive and favourite state are kept here next to the server fields.
 */
public class JournalsTable {

    // Database table
    public static final String TABLE_JOURNALS = "Journals";
    /**
     * Local autoincrement key, kept apart from the server id in the next column; Android cursor
     * adapters expect a column named _id.
     */
    public static final String COLUMN_ROW_ID = "_id";
    /**
     * The UNIQUE clause at the end uses ON CONFLICT REPLACE, so inserting a row whose id is
     * already stored deletes the old row and inserts the new one with a fresh _id. Any column not
     * given in the new values, such as read or favourite state, then comes back null.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_JOURNAL_GROUP_ID = "journal_group_id";
    public static final String COLUMN_GROUP_NAME = "group_name";
    public static final String COLUMN_JOURNAL_NAME = "journal_name";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_DESCRIPTION_WITHOUT_HTML_TAG = "description_without_html_tag";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_DATE_TIME_STAMP = "dateTimeStamp";
    public static final String COLUMN_ATTACHED_DOCUMENT = "attached_document";
    public static final String COLUMN_AIRLINE_GROUP_CODES = "airline_group_codes";
    public static final String COLUMN_HIDE_FROM_TIMELINE = "hide_from_timeline";
    public static final String COLUMN_READ_STATUS = "read_status";
    public static final String COLUMN_VIEW_STATUS = "view_status";
    public static final String COLUMN_IS_ARCHIVE = "is_archive";
    public static final String COLUMN_FAVOURITE_STATUS = "favourite_status";
    public static final String COLUMN_FAVOURITE_TIMESTAMP = "favourite_timestamp";
    public static final String COLUMN_FAVOURITE_SENT_STATUS = "favourite_sent_status";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_JOURNALS
                    + "("
                    + COLUMN_ROW_ID + " integer primary key autoincrement, "
                    + COLUMN_ID + " integer, "
                    + COLUMN_JOURNAL_GROUP_ID + " integer, "
                    + COLUMN_GROUP_NAME + " text, "
                    + COLUMN_JOURNAL_NAME + " text, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_TITLE + " text, "
                    + COLUMN_DESC + " text, "
                    + COLUMN_DESCRIPTION_WITHOUT_HTML_TAG + " text, "
                    + COLUMN_IMAGE + " text, "
                    + COLUMN_DATE + " text, "
                    + COLUMN_DATE_TIME_STAMP + " integer, "
                    + COLUMN_ATTACHED_DOCUMENT + " text, "
                    + COLUMN_AIRLINE_GROUP_CODES + " text, "
                    + COLUMN_HIDE_FROM_TIMELINE + " integer, "
                    + COLUMN_READ_STATUS + " integer, "
                    + COLUMN_VIEW_STATUS + " integer, "
                    + COLUMN_IS_ARCHIVE + " integer, "
                    + COLUMN_FAVOURITE_STATUS + " integer, "
                    + COLUMN_FAVOURITE_TIMESTAMP + " integer, "
                    + COLUMN_FAVOURITE_SENT_STATUS + " integer, "
                    + COLUMN_IS_DELETED + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + "UNIQUE (" + COLUMN_ID + ") ON CONFLICT REPLACE);";

    /**
     * The statement has no IF NOT EXISTS, so execSQL throws an SQLException if the table already
     * exists.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * The version numbers are used only in the log message, so an upgrade from any old version
     * ends the same way: the table is dropped and recreated empty.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(JournalsTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS lets this run even when the table was never created. Dropping must come before
        // onCreate, because the create statement fails on an existing table.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_JOURNALS);
        onCreate(database);
    }
}
