/*
 * Reads and writes deals, deal categories and deal addresses through the ContentResolver, using
 * URIs from TwoWayContentProvider and column names from the deal table classes. Besides plain
 * queries and bulk inserts, it keeps a per-deal offline view count. markDealViewed increments the
 * count, getOfflineViewedDeals lists deals whose count is at least 1, and
 * markedAllDealViewCountSynced resets every count to 0. clear empties all three tables.
 */
package com.app.twoway.database.deal;

import static com.app.twoway.database.contentprovider.TwoWayContentProvider.CONTENT_URI_DEALS;
import static com.app.twoway.database.contentprovider.TwoWayContentProvider.CONTENT_URI_DEALS_CATEGORY;
import static com.app.twoway.database.contentprovider.TwoWayContentProvider.CONTENT_URI_DEAL_ADDRESSES;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class DealsApi {

	private Context mContext;
	/**
	 * Single shared instance. It is created on the first getInstance call and keeps that call's
	 * Context for as long as the class stays loaded; the Context argument of later calls is
	 * ignored.
	 */
	private static DealsApi dealsApi;

	public static DealsApi getInstance(Context context) {
		if (dealsApi == null) {
			dealsApi = new DealsApi(context);
		}
		return dealsApi;
	}

	private DealsApi(Context context) {
		mContext = context;
	}

	public Cursor getCitiesData() {
		// DISTINCT is prefixed to the only projection column, so each city appears once, as long
		// as the provider places the projection verbatim in the SELECT list.
		Cursor cursor = mContext.getContentResolver().query(CONTENT_URI_DEAL_ADDRESSES, new String[]{"DISTINCT " + DealAddressTable.COLUMN_CITY},
				null, null, null);

		return cursor;
	}

	public Cursor getDealsCategories() {
		return mContext.getContentResolver().query(CONTENT_URI_DEALS_CATEGORY,
				null, null, null, null);
	}

	public Cursor getDealAddresses(String dealId) {
		return mContext.getContentResolver().query(CONTENT_URI_DEAL_ADDRESSES,
				null, DealAddressTable.COLUMN_DEAL_ID + " =?",
				new String[] { dealId }, null);
	}

	public int insertDealCategories(ContentValues[] contentValues) {
		return mContext.getContentResolver().bulkInsert(
				CONTENT_URI_DEALS_CATEGORY, contentValues);
	}

	public Cursor getDeals() {
		// Newest updated_on first; getLatestDeals runs the same query.
		return mContext.getContentResolver().query(CONTENT_URI_DEALS, null,
				null, null, DealsTable.COLUMN_UPDATED_ON + " DESC");
	}

	public Cursor getLatestDeals() {
		return mContext.getContentResolver().query(CONTENT_URI_DEALS, null,
				null, null, DealsTable.COLUMN_UPDATED_ON + " DESC");
	}

	public int insertBulkDeals(ContentValues[] contentValues) {
		return mContext.getContentResolver().bulkInsert(CONTENT_URI_DEALS,
				contentValues);
	}

	public int insertDealAddresses(ContentValues[] contentValues) {
		return mContext.getContentResolver().bulkInsert(
				CONTENT_URI_DEAL_ADDRESSES, contentValues);
	}

	/**
	 * Removes only the deal row; its addresses in deal_addresses stay until deleteDealAddress is
	 * called with the same id. Returns the number of rows deleted.
	 */
	public int deleteDeal(String dealId) {
		return mContext.getContentResolver().delete(CONTENT_URI_DEALS,
				DealsTable.COLUMN_DEAL_ID + " = ?", new String[] { dealId });
	}

	public void deleteDealAddress(String dealId) {
		mContext.getContentResolver().delete(CONTENT_URI_DEAL_ADDRESSES,
				DealAddressTable.COLUMN_DEAL_ID + " = ?",
				new String[] { dealId });
	}

	public void updateDealActivationTime(String dealId, long timeMilis) {
		ContentValues values = new ContentValues();
		values.put(DealsTable.COLUMN_ACTIVATED_ON, timeMilis);
		mContext.getContentResolver().update(CONTENT_URI_DEALS, values,
				DealsTable.COLUMN_DEAL_ID + " = ?", new String[] { dealId + "" });
	}

	public Cursor getOfflineViewedDeals() {
		return mContext.getContentResolver().query(CONTENT_URI_DEALS,
				new String[] { DealsTable.COLUMN_DEAL_ID,
						DealsTable.COLUMN_DEAL_OFFLINE_VIEW_COUNT },
				DealsTable.COLUMN_DEAL_OFFLINE_VIEW_COUNT + " >= ?",
				new String[] { "1" }, null);
	}

	/**
	 * Returns 0 both when the query yields no cursor and when no deal matches. Only the first row
	 * is read, which is enough because deal_id is unique in the deals table. The cursor is closed
	 * on both paths that have one.
	 */
	public int getViewCount(String dealId) {
		Cursor cursor = mContext.getContentResolver().query(CONTENT_URI_DEALS,
				new String[] { DealsTable.COLUMN_DEAL_OFFLINE_VIEW_COUNT },
				DealsTable.COLUMN_DEAL_ID + " = ?",
				new String[] { dealId }, null);
		if (cursor != null) {
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				int viewCount = cursor.getInt(cursor
						.getColumnIndexOrThrow(DealsTable.COLUMN_DEAL_OFFLINE_VIEW_COUNT));
				cursor.close();
				return viewCount;
			}
			cursor.close();
		}
		return 0;
	}

	public void markDealViewed(String dealId) {
		// Read-modify-write: a stored count of 2 is read, incremented, and written back as 3. If
		// the deal does not exist, the count reads 0 and the update matches no rows.
		int viewCount = getViewCount(dealId);

		ContentValues values = new ContentValues();
		values.put(DealsTable.COLUMN_DEAL_OFFLINE_VIEW_COUNT, ++viewCount);
		mContext.getContentResolver().update(CONTENT_URI_DEALS, values,
				DealsTable.COLUMN_DEAL_ID + " = ?", new String[] { dealId + "" });
	}

	/**
	 * Sets every deal's view count to 0, after which getOfflineViewedDeals returns no rows until
	 * markDealViewed increments a count again.
	 */
	public void markedAllDealViewCountSynced() {
		ContentValues values = new ContentValues();
		values.put(DealsTable.COLUMN_DEAL_OFFLINE_VIEW_COUNT, 0);
		mContext.getContentResolver().update(CONTENT_URI_DEALS, values, null,
				null);
	}

	/**
	 * None of the three tables declares a foreign key, so the order of these deletes does not
	 * matter.
	 */
	public void clear() {
		mContext.getContentResolver().delete(CONTENT_URI_DEALS, null, null);
		mContext.getContentResolver().delete(CONTENT_URI_DEALS_CATEGORY, null,
				null);
		mContext.getContentResolver().delete(CONTENT_URI_DEAL_ADDRESSES, null,
				null);
	}
}
