package com.app.twoway.database.notifications;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for the in-app notification list. notification_id is the server id, which the content
 * provider's single-item URI matches on.
 */
public class NotificationsTable {

    // Database table
    public static final String TABLE_NOTIFICATIONS = "Notifications";
    public static final String COLUMN_ID = "_id";
    /**
     * UNIQUE with ON CONFLICT REPLACE, so a notification sent again replaces its stored row.
     */
    public static final String COLUMN_NOTIFICATION_ID = "notification_id";
    public static final String COLUMN_MESSAGE = "message";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_ADMIN_ID = "admin_id";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_READ_STATUS = "read_status";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_NOTIFICATIONS
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_NOTIFICATION_ID + " integer, "
                    + COLUMN_MESSAGE + " text, "
                    + COLUMN_TYPE + " integer, "
                    + COLUMN_ADMIN_ID + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + COLUMN_IS_DELETED + " integer, "
                    + COLUMN_READ_STATUS + " integer, "
                    + "UNIQUE (" + COLUMN_NOTIFICATION_ID + ") ON CONFLICT REPLACE);";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Drops and recreates the table, so stored notifications are fetched again afterwards.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(NotificationsTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATIONS);
        onCreate(database);
    }
}
