/*
 * Holds the column names and DDL for the deal address table. The DDL defines one row per address,
 * linked to a deal by the deal_id text column, with coordinates in lat and lng.
 * TwoWayDatabaseHelper calls onCreate and onUpgrade, and DealsApi reads and writes rows by these
 * column names.
 */
package com.app.twoway.database.deal;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DealAddressTable {

	public static final String TABLE_DEAL_ADDRESSES = "deal_addresses";

	/**
	 * The key column is named id_, unlike the _id used by the other deal tables, so code that
	 * expects _id will not find it in this table.
	 */
	public static final String COLUMN_ID = "id_";
	public static final String COLUMN_ADDRESS_ID = "address_id";
	public static final String COLUMN_DEAL_ID = "deal_id";
	public static final String COLUMN_STREET = "street";
	public static final String COLUMN_CITY = "city";
	public static final String COLUMN_STATE = "state";
	public static final String COLUMN_COUNTRY = "country";
	public static final String COLUMN_ZIP = "zip";
	/**
	 * Declared as double, which gives REAL affinity. Because the table has no UNIQUE constraint,
	 * inserting the same address twice stores two rows. DealsApi.deleteDealAddress is the way to
	 * clear a deal's rows before inserting them again.
	 */
	public static final String COLUMN_LAT = "lat";
	public static final String COLUMN_LNG = "lng";

	// Database creation SQL statement
	private static final String DATABASE_CREATE = "create table "
			+ TABLE_DEAL_ADDRESSES + "(" + COLUMN_ID
			+ " integer primary key autoincrement, " + COLUMN_ADDRESS_ID
			+ " text, " + COLUMN_DEAL_ID + " text, " + COLUMN_STREET
			+ " text, " + COLUMN_CITY + " text, " + COLUMN_STATE + " text, "
			+ COLUMN_COUNTRY + " text, " + COLUMN_ZIP + " text, " + COLUMN_LAT
			+ " double, " + COLUMN_LNG + " double " + ")";

	public static void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

	public static void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		Log.w(DealAddressTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// Drops the table whatever the versions are, then recreates it empty.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_DEAL_ADDRESSES);
		onCreate(database);
	}
}
