package com.app.twoway.database.reportstype;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Reads and writes the report type table through the content provider. Type filters match the
 * server id column report_type_id.
 */
public class ReportsTypeApi {

    private static ReportsTypeApi reportsTypeApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static ReportsTypeApi getInstance(Context context) {
        if (reportsTypeApi == null) {
            reportsTypeApi = new ReportsTypeApi(context);
        }
        return reportsTypeApi;
    }

    public ReportsTypeApi(Context context) {
        this.mContext = context;
    }

    // Method to insert a set of report types. A stored report_type_id is replaced.
    public int insertBulkReportTypes(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_REPORT_TYPES, values);
    }

    public int deleteReportType(int reportTypeId) {
        return mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORT_TYPES,
                ReportTypeTable.COLUMN_REPORT_TYPE_ID + " = ?", new String[]{reportTypeId + ""});
    }

    public Cursor getAllReportTypes() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORT_TYPES, null,
                null, null, null);
    }

    // Method to get the types of one report group.
    public Cursor getReportTypes(int reportGroupId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORT_TYPES, null,
                ReportTypeTable.COLUMN_REPORT_GROUP_ID + " = ?", new String[]{reportGroupId + ""}, null);
    }

    // Method to get one report type. The cursor holds at most one row.
    public Cursor getReportTypeById(int reportTypeId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORT_TYPES, null,
                ReportTypeTable.COLUMN_REPORT_TYPE_ID + " = ?", new String[]{reportTypeId + ""}, null);
    }

    /**
     * Number of stored types of one report group. A null cursor counts as 0.
     */
    public int getReportTypeCount(int reportGroupId) {
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORT_TYPES,
                new String[]{ReportTypeTable.COLUMN_REPORT_TYPE_ID},
                ReportTypeTable.COLUMN_REPORT_GROUP_ID + " = ?", new String[]{reportGroupId + ""}, null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    // Method to delete every stored report type. The table itself stays.
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORT_TYPES, null, null);
    }
}
