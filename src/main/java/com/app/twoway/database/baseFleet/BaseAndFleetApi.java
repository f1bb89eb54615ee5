package com.app.twoway.database.baseFleet;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

public class BaseAndFleetApi {
    private static BaseAndFleetApi baseAndFleetApi;
    private Context mContext;

    public static BaseAndFleetApi getInstance(Context context) {
        if (baseAndFleetApi == null) {
            baseAndFleetApi = new BaseAndFleetApi(context);
        }
        return baseAndFleetApi;
    }

    public BaseAndFleetApi(Context context) {
        this.mContext = context;
    }

    // Method to insert base, fleet, group and rank rows
    public int insertBulkBaseFleet(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_BASE_FLEET, values);
    }

    // Method to get all rows of one type, in name order
    public Cursor getBaseFleet(int type) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_BASE_FLEET, null, BaseAndFleetTable.COLUMN_TYPE + " = ?", new String[]{type + ""}, BaseAndFleetTable.COLUMN_NAME + " COLLATE NOCASE ASC");
    }

    // Method to get the row of one type with the given id
    public Cursor getBaseFleet(int type, int id) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_BASE_FLEET, null, BaseAndFleetTable.COLUMN_TYPE + " = ? AND " + BaseAndFleetTable.COLUMN_BASE_FLEET_ID + " = ?", new String[]{type + "", id + ""}, null);
    }

    // Method to delete all rows
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_BASE_FLEET, null, null);
    }
}
