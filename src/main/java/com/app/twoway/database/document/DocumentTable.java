/*
 * Defines the column names and the CREATE TABLE statement for DocumentTable, which DocumentApi
 * queries through the content provider. onCreate runs the statement. onUpgrade drops the table and
 * recreates it, so stored documents are lost on any version change. The key is a text id column
 * rather than an _id integer.
 */
package com.app.twoway.database.document;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.twoway.database.about.BrandingGuidelinesTable;

public class DocumentTable {
    // Database table
    public static final String TABLE_DOCUMENT = "DocumentTable";

    /**
     * Declared text primary key, so the int ids that DocumentApi binds as strings such as "42"
     * match stored text ids. The extra UNIQUE ... ON CONFLICT REPLACE on this column makes a
     * repeated id replace the existing row.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_NAME = "name";
    public static final String DATE = "date";
    public static final String DESCRIPTION = "description";
    public static final String COLUMN_FILE = "file";
    public static final String THUMBNAIL = "thumbnail";
    public static final String FILE_SIZE = "file_size";
    /**
     * Integer column, so DocumentApi's newest-first sort on it is numeric.
     */
    public static final String UPDATED_ON = "updated_on";
    /**
     * DocumentApi treats rows with value 0 as still to be downloaded and counts them as unsaved.
     */
    public static final String IS_DOWNLOADED = "is_downloaded";
    public static final String DOWNLOAD_ID = "download_id";
    public static final String NOTES = "document_notes";
    /**
     * DocumentApi filters, counts and deletes documents by this group id.
     */
    public static final String COLUMN_DOCUMENT_GROUP_ID = "document_group_id";
    public static final String COLUMN_GROUP_NAME = "groupName";
    /**
     * DocumentApi leaves out documents whose value here is 1.
     */
    public static final String COLUMN_IS_HIDDEN_DOCUMENT = "is_hidden_document";
    /**
     * Stored as text, so sorting on it compares strings rather than numbers.
     */
    public static final String COLUMN_TIME_STAMP = "time_stamp";
    /**
     * Value 0 is what DocumentApi counts as unread, both overall and per group.
     */
    public static final String COLUMN_READ_STATUS = "read_status";
    public static final String COLUMN_AIRLINE_GROUP_CODES = "airline_group_codes";
    public static final String COLUMN_DOCUMENT_SHARING = "document_sharing";
    public static final String COLUMN_DOCUMENT_FILE_ORIGINAL = "file_original";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_DOCUMENT
                    + "("
                    + COLUMN_ID + " text primary key, "
                    + COLUMN_ADMIN_ID + " text, "
                    + COLUMN_NAME + " text, "
                    + DATE + " text, "
                    + DESCRIPTION + " text, "
                    + COLUMN_FILE + " text, "
                    + THUMBNAIL + " text, "
                    + FILE_SIZE + " integer, "
                    + UPDATED_ON + " integer, "
                    + IS_DOWNLOADED + " integer, "
                    + DOWNLOAD_ID + " integer, "
                    + NOTES + " text, "
                    + COLUMN_DOCUMENT_GROUP_ID + " integer, "
                    + COLUMN_GROUP_NAME + " text, "
                    + COLUMN_IS_HIDDEN_DOCUMENT + " integer, "
                    + COLUMN_TIME_STAMP + " text, "
                    + COLUMN_READ_STATUS + " integer, "
                    + COLUMN_AIRLINE_GROUP_CODES + " text, "
                    + COLUMN_DOCUMENT_SHARING + " integer, "
                    + COLUMN_DOCUMENT_FILE_ORIGINAL + " text, "
                    + "UNIQUE ("+ COLUMN_ID +") ON CONFLICT REPLACE);";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(BrandingGuidelinesTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS keeps the drop from failing when the table is absent. onCreate then recreates
        // it empty.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_DOCUMENT);
        onCreate(database);
    }
}
