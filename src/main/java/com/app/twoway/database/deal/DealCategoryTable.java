/*
 * Holds the column names and DDL for the deal category table, which is keyed by the server's
 * category_id. TwoWayDatabaseHelper calls onCreate and onUpgrade, and DealsApi bulk-inserts,
 * queries and clears rows through the content provider.
 */
package com.app.twoway.database.deal;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DealCategoryTable {

	public static final String TABLE_DEAL_CATEGORIES = "deal_category";

	public static final String COLUMN_ID = "_id";
	/**
	 * Covered by UNIQUE ... ON CONFLICT REPLACE: inserting category_id 7 again deletes the
	 * existing row and inserts the new one, which gets a fresh _id.
	 */
	public static final String COLUMN_DEAL_CATEGORY_ID = "category_id";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_UPDATED_ON = "updated_on";

	// Database creation SQL statement
	private static final String DATABASE_CREATE = "create table "
			+ TABLE_DEAL_CATEGORIES + "(" + COLUMN_ID
			+ " integer primary key autoincrement, " + COLUMN_DEAL_CATEGORY_ID
			+ " integer, " + COLUMN_NAME + " text, "
			+ COLUMN_UPDATED_ON + " text, " +
			"UNIQUE (" + COLUMN_DEAL_CATEGORY_ID + ") ON CONFLICT REPLACE);";

	public static void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

	public static void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		Log.w(DealCategoryTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// Any version change drops and recreates the table empty.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_DEAL_CATEGORIES);
		onCreate(database);
	}
}
