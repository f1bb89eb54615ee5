package com.app.twoway.database.reportdata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Reads and writes report answers through the content provider.
 */
public class ReportDataApi {

    private static ReportDataApi reportDataApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static ReportDataApi getInstance(Context context) {
        if (reportDataApi == null) {
            reportDataApi = new ReportDataApi(context);
        }
        return reportDataApi;
    }

    public ReportDataApi(Context context) {
        this.mContext = context;
    }

    public int insertBulkReportData(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_REPORT_DATA, values);
    }

    // Method to get the answers of one report in the order they were stored.
    public Cursor getReportData(int reportId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORT_DATA, null,
                ReportDataTable.COLUMN_REPORT_ID + " = ?", new String[]{reportId + ""}, ReportDataTable.COLUMN_ID + " ASC");
    }

    public int deleteReportData(int reportId) {
        return mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORT_DATA,
                ReportDataTable.COLUMN_REPORT_ID + " = ?", new String[]{reportId + ""});
    }

    // Method to delete every stored answer. The table itself stays.
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORT_DATA, null, null);
    }
}
