/*
 * Holds the column names and DDL for the deals table, where each row is one deal keyed by the
 * server's deal_id. The table also keeps app-side state: offline_view_count, maintained by
 * DealsApi, and activated_on, set by updateDealActivationTime. TwoWayDatabaseHelper calls onCreate
 * and onUpgrade.
 */
package com.app.twoway.database.deal;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DealsTable {

	public static final String TABLE_DEALS = "deals";

	public static final String COLUMN_ID = "_id";
	/**
	 * Unique with ON CONFLICT REPLACE: inserting a deal whose deal_id already exists deletes the
	 * old row first. Any column missing from the new ContentValues, such as offline_view_count or
	 * activated_on, therefore comes back null rather than keeping its earlier value.
	 */
	public static final String COLUMN_DEAL_ID = "deal_id";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_VENDOR_NAME = "vendor_name";

	public static final String COLUMN_DISCOUNT = "discount";

	public static final String COLUMN_DEAL_TYPE = "deal_type";

	public static final String COLUMN_SHORT_DESC = "short_desc";
	public static final String COLUMN_LONG_DESC = "long_desc";

	public static final String COLUMN_EXPIRY_DATE = "expiry_date";

	public static final String COLUMN_IS_DISCOUNT_ACTIVATED = "is_discount_activated";

	public static final String COLUMN_FREQUENCY_IN_USE = "frequency_in_use";

	public static final String COLUMN_CONDITION_TYPE = "condition_type";

	public static final String COLUMN_CONDITION_VALUE = "condition_value";

	public static final String COLUMN_VENDOR_WEBSITE = "vendor_website";

	public static final String COLUMN_IMAGE = "image";

	public static final String COLUMN_BARCODE_IMG = "barcode";

	public static final String COLUMN_DISCOUNT_ORIGIN = "discount_origin";

	public static final String COLUMN_CONDITION = "condition";

	public static final String COLUMN_PROOF_NEED = "proof_need";

	public static final String COLUMN_STATUS = "status";

	public static final String COLUMN_IS_DELETED = "is_deleted";

	public static final String COLUMN_IS_ONLINE = "is_online";

	public static final String COLUMN_DEAL_CATEGORIES = "deal_categories";

	/**
	 * Number of views recorded locally since the last reset. DealsApi increments it one at a time
	 * and sets it back to 0 for all deals at once.
	 */
	public static final String COLUMN_DEAL_OFFLINE_VIEW_COUNT = "offline_view_count";

	/**
	 * Declared as long, a type name that matches none of SQLite's affinity keywords, so the column
	 * gets NUMERIC affinity; millisecond timestamps are stored as integers. The same applies to
	 * the other long columns.
	 */
	public static final String COLUMN_CREATED_ON = "created_on";
	public static final String COLUMN_UPDATED_ON = "updated_on";

	/**
	 * Activation time in milliseconds, written by DealsApi.updateDealActivationTime.
	 */
	public static final String COLUMN_ACTIVATED_ON = "activated_on";


	// Database creation SQL statement
	private static final String DATABASE_CREATE = "create table "
			+ TABLE_DEALS + "(" + COLUMN_ID
			+ " integer primary key autoincrement, " + COLUMN_DEAL_ID
			+ " integer, " + COLUMN_TITLE + " text, "
			+ COLUMN_VENDOR_NAME + " text, "
			+ COLUMN_DISCOUNT + " text, "
			+ COLUMN_DEAL_TYPE + " text, "
			+ COLUMN_SHORT_DESC + " text, " + COLUMN_LONG_DESC + " text, "
			+ COLUMN_EXPIRY_DATE + " long, "
			+ COLUMN_IS_DISCOUNT_ACTIVATED + " integer, "
			+ COLUMN_FREQUENCY_IN_USE + " text, "
			+ COLUMN_CONDITION_TYPE + " text, "
			+ COLUMN_CONDITION_VALUE + " text, "
			+ COLUMN_VENDOR_WEBSITE + " text, " + COLUMN_IMAGE + " text, "
			+ COLUMN_BARCODE_IMG + " text, " + COLUMN_DISCOUNT_ORIGIN + " text, "
			+ COLUMN_CONDITION + " text, "
			+ COLUMN_PROOF_NEED + " text, " + COLUMN_STATUS + " text, "
			+ COLUMN_IS_DELETED + " integer, " + COLUMN_IS_ONLINE + " integer, "
			+ COLUMN_DEAL_CATEGORIES + " text, " + COLUMN_DEAL_OFFLINE_VIEW_COUNT + " integer, "
			+ COLUMN_CREATED_ON + " long, " + COLUMN_UPDATED_ON + " long, "
			+ COLUMN_ACTIVATED_ON + " long, "
			+ "UNIQUE (" + COLUMN_DEAL_ID + ") ON CONFLICT REPLACE);";

	public static void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

	public static void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		Log.w(DealsTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// Drops and recreates the table on any version change, so every stored deal and its
		// unreported offline view count is lost.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_DEALS);
		onCreate(database);
	}
}
