package com.app.twoway.database.reportsgroup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Reads and writes the report group table through the content provider.
 */
public class ReportsGroupApi {

    private static ReportsGroupApi reportsGroupApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static ReportsGroupApi getInstance(Context context) {
        if (reportsGroupApi == null) {
            reportsGroupApi = new ReportsGroupApi(context);
        }
        return reportsGroupApi;
    }

    public ReportsGroupApi(Context context) {
        this.mContext = context;
    }

    // Method to insert a set of report groups. A stored report_group_id is replaced.
    public int insertBulkReportGroups(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_REPORT_GROUPS, values);
    }

    public Cursor getAllReportGroups() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORT_GROUPS, null,
                null, null, null);
    }

    // Method to delete every stored report group. The table itself stays.
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORT_GROUPS, null, null);
    }
}
