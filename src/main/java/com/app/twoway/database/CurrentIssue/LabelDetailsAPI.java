/*
 * Thin wrapper that passes bulk inserts and a full delete of current issue label rows to the app's
 * content provider.
 */
package com.app.twoway.database.CurrentIssue;

import android.content.ContentValues;
import android.content.Context;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

public class LabelDetailsAPI {
    private static LabelDetailsAPI labelDetailsApi;
    private Context mContext;

    /**
     * Lazily creates one shared instance that keeps the first Context passed in.
     */
    public static LabelDetailsAPI getInstance(Context context) {
        if (labelDetailsApi == null) {
            labelDetailsApi = new LabelDetailsAPI(context);
        }
        return labelDetailsApi;
    }

    public LabelDetailsAPI(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the row count the provider reports.
     */
    public int insertBulkLabelDetails(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_LABEL_DETAIL, values);
    }

    // Deletes every stored label
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_LABEL_DETAIL, null, null);
    }
}
