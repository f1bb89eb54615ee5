/*
 * Declares the SampleStatements table: the form details as one text column, plus admin id,
 * timestamps and a deleted flag. Inserting a row whose sample_statement_id already exists replaces
 * the old row. onCreate runs the create statement. onUpgrade drops and recreates the table, so the
 * stored form is lost on any version change.
 */
package com.app.twoway.database.emergency;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the sample statement form. sample_statement_id identifies the server record; like
 * the emergency table it holds at most one row.
 */
public class SampleStatementsTable {

    // Database table
    public static final String TABLE_SAMPLE_STATEMENTS = "SampleStatements";
    /**
     * Local autoincrement key, separate from the server id below.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * Integer column and unique; a conflicting insert replaces the whole row.
     */
    public static final String COLUMN_SAMPLE_STATEMENT_ID = "sample_statement_id";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    /**
     * The whole form is kept in this single text column; SQL cannot query its parts.
     */
    public static final String COLUMN_FORM_DETAILS = "form_details";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED = "is_deleted";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_SAMPLE_STATEMENTS
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_SAMPLE_STATEMENT_ID + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_FORM_DETAILS + " text, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + COLUMN_IS_DELETED + " integer, "
                    + "UNIQUE (" + COLUMN_SAMPLE_STATEMENT_ID + ") ON CONFLICT REPLACE);";

    /**
     * The create statement has no IF NOT EXISTS, so this fails if the table exists.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Every version change, whatever its size, drops the table and calls onCreate.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(SampleStatementsTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_SAMPLE_STATEMENTS);
        onCreate(database);
    }
}
