/*
 * Thin wrapper that passes bulk inserts and a full delete of current issue item rows to the app's
 * content provider, through CONTENT_URI_ISSUE_DATE.
 */
package com.app.twoway.database.CurrentIssue;

import android.content.ContentValues;
import android.content.Context;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

public class IssueDataApi {
    private static IssueDataApi issueDataApi;
    private Context mContext;

    /**
     * Lazily creates one shared instance that keeps the first Context passed in.
     */
    public static IssueDataApi getInstance(Context context) {
        if (issueDataApi == null) {
            issueDataApi = new IssueDataApi(context);
        }
        return issueDataApi;
    }

    public IssueDataApi(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the row count the provider reports.
     */
    public int insertBulkIssueData(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_ISSUE_DATE, values);
    }

    // Deletes every stored item
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_ISSUE_DATE, null, null);
    }
}
