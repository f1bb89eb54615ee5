/*
 * Defines the DestinationRating table's name, column names and create statement for one row per
 * destination. Writers use the column constants to build ContentValues. The static onCreate and
 * onUpgrade hooks run against the SQLiteDatabase they are given. onUpgrade drops the table and
 * calls onCreate, so every stored rating is lost on any version change and has to be written
 * again.
 */
package com.app.twoway.database.destination;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for destination ratings: one row per destination with the overall rating, the number of
 * reviews and the user's own review.
 */
public class DestinationRatingTable {

    // Database table
    public static final String TABLE_DESTINATION_RATING = "DestinationRating";
    /**
     * Local autoincrement key; rows are told apart by destination_id, not by this value.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * Text column and unique: inserting a row whose destination_id already exists deletes the old
     * row and stores the new one whole, so no field is merged.
     */
    public static final String COLUMN_DESTINATION_ID = "destination_id";
    /**
     * Declared real, so a fractional average such as 4.5 keeps its decimals.
     */
    public static final String COLUMN_RATING = "rating";
    public static final String COLUMN_REVIEW_COUNT = "review_count";
    /**
     * Holds 1 or 0, written from a boolean.
     */
    public static final String COLUMN_STATUS = "status";
    /**
     * The own_* columns come from the user's own review and stay empty when a row is written
     * without one.
     */
    public static final String COLUMN_OWN_REVIEW_ID = "own_review_id";
    public static final String COLUMN_OWN_ADMIN_ID = "own_admin_id";
    public static final String COLUMN_OWN_USER_ID = "own_user_id";
    /**
     * The user's own rating is a text column, while the overall rating above is real.
     */
    public static final String COLUMN_OWN_RATING = "own_rating";
    public static final String COLUMN_OWN_REVIEW = "own_review";
    public static final String COLUMN_OWN_REVIEW_TAGS = "own_review_tags";
    public static final String COLUMN_OWN_HOTEL_ID = "own_hotel_id";
    public static final String COLUMN_OWN_CHECK_IN_DATE = "own_check_in_date";
    public static final String COLUMN_OWN_CHECK_OUT_DATE = "own_check_out_date";
    /**
     * Integer column, unlike the other own_* columns, which are text.
     */
    public static final String COLUMN_OWN_IS_DELETED = "own_is_deleted";
    public static final String COLUMN_OWN_CREATED_ON = "own_created_on";
    public static final String COLUMN_OWN_UPDATED_ON = "own_updated_on";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_DESTINATION_RATING
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_DESTINATION_ID + " text, "
                    + COLUMN_RATING + " real, "
                    + COLUMN_REVIEW_COUNT + " integer, "
                    + COLUMN_STATUS + " integer, "
                    + COLUMN_OWN_REVIEW_ID + " text, "
                    + COLUMN_OWN_ADMIN_ID + " text, "
                    + COLUMN_OWN_USER_ID + " text, "
                    + COLUMN_OWN_RATING + " text, "
                    + COLUMN_OWN_REVIEW + " text, "
                    + COLUMN_OWN_REVIEW_TAGS + " text, "
                    + COLUMN_OWN_HOTEL_ID + " text, "
                    + COLUMN_OWN_CHECK_IN_DATE + " text, "
                    + COLUMN_OWN_CHECK_OUT_DATE + " text, "
                    + COLUMN_OWN_IS_DELETED + " integer, "
                    + COLUMN_OWN_CREATED_ON + " text, "
                    + COLUMN_OWN_UPDATED_ON + " text, "
                    + "UNIQUE (" + COLUMN_DESTINATION_ID + ") ON CONFLICT REPLACE);";

    /**
     * Runs the single create statement; it has no IF NOT EXISTS, so calling it on a database that
     * already has the table fails.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * The version numbers are only logged: an upgrade by any step, even one, rebuilds the table
     * empty.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(DestinationRatingTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS lets the drop succeed even when the table was never created, so onCreate
        // always runs next.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_DESTINATION_RATING);
        onCreate(database);
    }
}
