package com.app.twoway.database.newsletter;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Schema for newsletters. Rows are keyed by the server id in the "id" column, which the content
 * provider's single-item URI also matches on. The label columns keep the label group each row was
 * stored with ("lable" is the stored spelling).
 */
public class NewsLettersTable {

    // Database table
    public static final String TABLE_NEWSLETTERS = "NewsLetters";
    public static final String COLUMN_ROW_ID = "_id";
    /**
     * UNIQUE with ON CONFLICT REPLACE, so a newsletter sent again replaces its stored row, local
     * flags included, with the values NewsLetterHelper writes.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_IS_ISSUE_HIGHLIGHTED = "is_issue_highlighted";
    public static final String COLUMN_ISSUE_HIGHLIGHTS = "issue_highlights";
    public static final String COLUMN_DATE_TIME_STAMP = "dateTimeStamp";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_UPDATED_ON = "updated_on";
    public static final String COLUMN_CREATED_ON = "created_on";
    public static final String COLUMN_READ_STATUS = "read_status";
    public static final String COLUMN_VIEW_STATUS = "view_status";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_IS_ARCHIVE = "is_archive";
    public static final String COLUMN_DESCRIPTION_WITHOUT_HTML_TAG = "description_without_html_tag";
    public static final String COLUMN_ATTACHED_DOCUMENT = "attached_document";
    public static final String COLUMN_FAVOURITE_STATUS = "favourite_status";
    public static final String COLUMN_FAVOURITE_TIMESTAMP = "favourite_timestamp";
    public static final String COLUMN_FAVOURITE_SENT_STATUS = "favourite_sent_status";
    public static final String COLUMN_AIRLINE_GROUP_CODES = "airline_group_codes";
    public static final String COLUMN_HIDE_FROM_TIMELINE = "hide_from_timeline";
    public static final String COLUMN_COLOR_CODE = "color_code";
    public static final String COLUMN_LABLE = "lable";
    public static final String COLUMN_LABLE_ID = "lable_id";

    // Database creation SQL statement
    private static final String DATABASE_CREATE =
            "create table " + TABLE_NEWSLETTERS
                    + "("
                    + COLUMN_ROW_ID + " integer primary key autoincrement, "
                    + COLUMN_ID + " integer, "
                    + COLUMN_DATE + " text, "
                    + COLUMN_DESC + " text, "
                    + COLUMN_IS_ISSUE_HIGHLIGHTED + " text, "
                    + COLUMN_ISSUE_HIGHLIGHTS + " text, "
                    + COLUMN_DATE_TIME_STAMP + " integer, "
                    + COLUMN_TITLE + " text, "
                    + COLUMN_UPDATED_ON + " integer, "
                    + COLUMN_CREATED_ON + " integer, "
                    + COLUMN_READ_STATUS + " integer, "
                    + COLUMN_VIEW_STATUS + " integer, "
                    + COLUMN_IMAGE + " text, "
                    + COLUMN_IS_ARCHIVE + " integer, "
                    + COLUMN_DESCRIPTION_WITHOUT_HTML_TAG + " text, "
                    + COLUMN_ATTACHED_DOCUMENT + " text, "
                    + COLUMN_FAVOURITE_STATUS + " integer, "
                    + COLUMN_FAVOURITE_TIMESTAMP + " integer, "
                    + COLUMN_FAVOURITE_SENT_STATUS + " integer, "
                    + COLUMN_AIRLINE_GROUP_CODES + " text, "
                    + COLUMN_HIDE_FROM_TIMELINE + " integer, "
                    + COLUMN_COLOR_CODE + " text, "
                    + COLUMN_LABLE + " text, "
                    + COLUMN_LABLE_ID + " integer, "
                    + "UNIQUE (" + COLUMN_ID + ") ON CONFLICT REPLACE);";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Drops and recreates the table, so every stored newsletter and its local read, archive and
     * favourite state is lost.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(NewsLettersTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWSLETTERS);
        onCreate(database);
    }
}
