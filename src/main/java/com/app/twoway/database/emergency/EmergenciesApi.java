/*
 * Passes emergency rows straight through the ContentResolver on the emergency content URI: insert
 * one row, query all rows or delete all rows. The single instance is created lazily and keeps the
 * Context of the first getInstance call. It holds no state of its own.
 */
package com.app.twoway.database.emergency;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

public class EmergenciesApi {
    private static EmergenciesApi emergenciesApi;
    /**
     * Used for getContentResolver on every call and held for as long as the shared instance lives.
     */
    private Context mContext;

    public static EmergenciesApi getInstance(Context context) {
        if (emergenciesApi == null) {
            emergenciesApi = new EmergenciesApi(context);
        }
        return emergenciesApi;
    }

    public EmergenciesApi(Context context) {
        this.mContext = context;
    }

    // Method to insert the emergency row
    public void insertEmergency(ContentValues values) {
        mContext.getContentResolver().insert(TwoWayContentProvider.CONTENT_URI_EMERGENCY, values);
    }

    // Method to get all emergency rows
    public Cursor getAllEmergencies() {
        // Null projection, selection and sort order return every column of every row in the
        // provider's order; the caller owns the Cursor and must close it.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_EMERGENCY, null, null, null, null);
    }

    // Method to delete all emergency rows
    public void clear() {
        // A null selection matches, and so deletes, every row.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_EMERGENCY, null, null);
    }
}
