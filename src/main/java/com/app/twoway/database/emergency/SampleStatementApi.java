/*
 * Passes sample statement rows straight through the ContentResolver on the sample statements
 * content URI: insert one row, query all rows or delete all rows. The single instance is created
 * lazily and keeps the Context of the first getInstance call. It holds no other state.
 */
package com.app.twoway.database.emergency;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

public class SampleStatementApi {
    private static SampleStatementApi sampleStatementApi;
    /**
     * Used for getContentResolver on every call for the lifetime of the shared instance.
     */
    private Context mContext;

    public static SampleStatementApi getInstance(Context context) {
        if (sampleStatementApi == null) {
            sampleStatementApi = new SampleStatementApi(context);
        }
        return sampleStatementApi;
    }

    public SampleStatementApi(Context context) {
        this.mContext = context;
    }

    // Method to insert the sample statement row
    public void insertSampleStatement(ContentValues values) {
        mContext.getContentResolver().insert(TwoWayContentProvider.CONTENT_URI_SAMPLE_STATEMENTS, values);
    }

    // Method to get all sample statement rows
    public Cursor getAllSampleStatement() {
        // Null projection, selection and sort order give every column of every row; the caller
        // must close the returned Cursor.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_SAMPLE_STATEMENTS, null, null, null, null);
    }

    // Method to delete all sample statement rows
    public void clear() {
        // A null selection deletes every row in the table.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_SAMPLE_STATEMENTS, null, null);
    }
}
