/*
 * Thin wrapper that passes bulk inserts and a full delete of current issue cards to the app's
 * content provider.
 */
package com.app.twoway.database.CurrentIssue;

import android.content.ContentValues;
import android.content.Context;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

public class CurrentIssueApi {
    private static CurrentIssueApi currentIssueApi;
    private Context mContext;

    /**
     * Lazily creates one shared instance that keeps the first Context passed in; later arguments
     * are ignored.
     */
    public static CurrentIssueApi getInstance(Context context) {
        if (currentIssueApi == null) {
            currentIssueApi = new CurrentIssueApi(context);
        }
        return currentIssueApi;
    }

    public CurrentIssueApi(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the row count the provider reports.
     */
    public int insertBulkCurrentIssues(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_CURRENT_ISSUE, values);
    }

    // Deletes every stored card
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_CURRENT_ISSUE, null, null);
    }
}
