/*
 * Declares the Destination table, where each row holds one destination's coordinates, airport,
 * transport and hotel text with two image slots each, routing and temporary notes, airline group
 * data and an expiry date. destination_id is unique with ON CONFLICT REPLACE, so storing a
 * destination again swaps the whole row instead of merging fields. onCreate runs the create
 * statement on a new database. onUpgrade drops the table and recreates it, discarding every row
 * whatever the two version numbers are.
 */
package com.app.twoway.database.destination;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for destinations. destination_id is the server id and area_id the area it belongs to.
 * display_seq is stored as a JSON array of strings.
 */
public class DestinationTable {

    // Database table
    public static final String TABLE_DESTINATION = "Destination";
    /**
     * Local autoincrement key, kept apart from the server id in destination_id.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * Integer column here, while the DestinationRating table stores destination_id as text;
     * SQLite's column affinity decides how each value is stored.
     */
    public static final String COLUMN_DESTINATION_ID = "destination_id";
    /**
     * Integer column, like destination_id.
     */
    public static final String COLUMN_AREA_ID = "area_id";
    /**
     * Text column here; the emergency tables keep admin_id as an integer.
     */
    public static final String COLUMN_ADMIN_ID = "admin_id";
    /**
     * Latitude and longitude are text columns, so SQL cannot compare or range-filter them as
     * numbers.
     */
    public static final String COLUMN_LATITUDE = "latitude";
    public static final String COLUMN_LONGITUDE = "longitude";
    /**
     * The airport, transport and hotel groups each have a name or code, an info text and exactly
     * two image columns rather than a list.
     */
    public static final String COLUMN_AIRPORT_CODE = "airport_code";
    public static final String COLUMN_AIRPORT_NAME = "airport_name";
    public static final String COLUMN_AIRPORT_CITY = "airport_city";
    public static final String COLUMN_AIRPORT_INFO = "airport_info";
    public static final String COLUMN_AIRPORT_IMAGE1 = "airport_image1";
    public static final String COLUMN_AIRPORT_IMAGE2 = "airport_image2";
    public static final String COLUMN_TRANSPORT_NAME = "transport_name";
    public static final String COLUMN_TRANSPORT_INFO = "transport_info";
    public static final String COLUMN_TRANSPORT_IMAGE1 = "transport_image1";
    public static final String COLUMN_TRANSPORT_IMAGE2 = "transport_image2";
    /**
     * Free text, one value per destination.
     */
    public static final String COLUMN_SPECIAL_OFFERS = "special_offers";
    public static final String COLUMN_HOTEL_NAME = "hotel_name";
    public static final String COLUMN_HOTEL_ADDRESS = "hotel_address";
    public static final String COLUMN_HOTEL_INFO = "hotel_info";
    public static final String COLUMN_HOTEL_IMAGE1 = "hotel_image1";
    public static final String COLUMN_HOTEL_IMAGE2 = "hotel_image2";
    public static final String COLUMN_ROUTING_INFO = "routing_info";
    public static final String COLUMN_TEMPORARY_INFO = "temporary_info";
    /**
     * Text columns: the group id and the codes are stored as given, with no list structure in SQL.
     */
    public static final String COLUMN_AIRLINE_GROUP_ID = "airline_group_id";
    public static final String COLUMN_AIRLINE_GROUP_CODES = "airline_group_codes";
    /**
     * Text, while created_on and updated_on are integers, so SQL compares expiry dates as strings.
     */
    public static final String COLUMN_EXPIRY_DATE = "expiry_date";
    /**
     * One text column; SQL cannot query the entries inside the stored array.
     */
    public static final String COLUMN_DISPLAY_SEQ = "display_seq";
    /**
     * Integer flag stored with the row; this table does not remove rows flagged this way.
     */
    public static final String COLUMN_IS_DELETED = "is_deleted";
    /**
     * created_on and updated_on are integer columns.
     */
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_DESTINATION
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_DESTINATION_ID + " integer, "
                    + COLUMN_AREA_ID + " integer, "
                    + COLUMN_ADMIN_ID + " text, "
                    + COLUMN_LATITUDE + " text, "
                    + COLUMN_LONGITUDE + " text, "
                    + COLUMN_AIRPORT_CODE + " text, "
                    + COLUMN_AIRPORT_NAME + " text, "
                    + COLUMN_AIRPORT_CITY + " text, "
                    + COLUMN_AIRPORT_INFO + " text, "
                    + COLUMN_AIRPORT_IMAGE1 + " text, "
                    + COLUMN_AIRPORT_IMAGE2 + " text, "
                    + COLUMN_TRANSPORT_NAME + " text, "
                    + COLUMN_TRANSPORT_INFO + " text, "
                    + COLUMN_TRANSPORT_IMAGE1 + " text, "
                    + COLUMN_TRANSPORT_IMAGE2 + " text, "
                    + COLUMN_SPECIAL_OFFERS + " text, "
                    + COLUMN_HOTEL_NAME + " text, "
                    + COLUMN_HOTEL_ADDRESS + " text, "
                    + COLUMN_HOTEL_INFO + " text, "
                    + COLUMN_HOTEL_IMAGE1 + " text, "
                    + COLUMN_HOTEL_IMAGE2 + " text, "
                    + COLUMN_ROUTING_INFO + " text, "
                    + COLUMN_TEMPORARY_INFO + " text, "
                    + COLUMN_AIRLINE_GROUP_ID + " text, "
                    + COLUMN_AIRLINE_GROUP_CODES + " text, "
                    + COLUMN_EXPIRY_DATE + " text, "
                    + COLUMN_DISPLAY_SEQ + " text, "
                    + COLUMN_IS_DELETED + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + "UNIQUE (" + COLUMN_DESTINATION_ID + ") ON CONFLICT REPLACE);";

    /**
     * Executes the create statement, which has no IF NOT EXISTS and so fails if the table is
     * already there.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Any change of version, up or down by any amount, empties the table.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(DestinationTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS keeps the drop from failing on a database without the table, so onCreate still
        // runs.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_DESTINATION);
        onCreate(database);
    }
}
