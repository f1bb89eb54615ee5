package com.app.twoway.database.reports;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Reads and writes the reports table through the content provider. Single-report filters match
 * report_id and bind the id as a string argument.
 */
public class ReportsApi {

    private static ReportsApi reportsApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static ReportsApi getInstance(Context context) {
        if (reportsApi == null) {
            reportsApi = new ReportsApi(context);
        }
        return reportsApi;
    }

    public ReportsApi(Context context) {
        this.mContext = context;
    }

    // Method to insert a set of reports. A stored report_id is replaced.
    public int insertBulkReports(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_REPORTS, values);
    }

    public int deleteReport(int reportId) {
        return mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORTS,
                ReportsTable.COLUMN_REPORT_ID + " = ?", new String[]{reportId + ""});
    }

    public void updateReport(ContentValues values, int reportId) {
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_REPORTS, values,
                ReportsTable.COLUMN_REPORT_ID + " = ?", new String[]{reportId + ""});
    }

    /**
     * Applies the values to every report whose feedback read state still has to be sent.
     */
    public void updateUnsentReports(ContentValues values) {
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_REPORTS, values,
                ReportsTable.COLUMN_SENT_STATUS + " = ?", new String[]{"1"});
    }

    public Cursor getAllReports() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORTS, null,
                null, null, ReportsTable.COLUMN_UPDATED_ON + " DESC");
    }

    // Method to get one report. The cursor holds at most one row.
    public Cursor getReportById(int reportId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORTS, null,
                ReportsTable.COLUMN_REPORT_ID + " = ?", new String[]{reportId + ""}, null);
    }

    // Method to get the reports whose feedback read offline has not been sent yet.
    public Cursor getUnsentReports() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORTS, null,
                ReportsTable.COLUMN_SENT_STATUS + " = ?", new String[]{"1"}, null);
    }

    // Method to get the reports saved offline to be sent, oldest first.
    public Cursor getOfflineSubmittedReports() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORTS, null,
                ReportsTable.COLUMN_OFFLINE_REPORT + " = ?", new String[]{"2"}, ReportsTable.COLUMN_UPDATED_ON + " ASC");
    }

    /**
     * Number of unarchived reports with unread feedback. A null cursor counts as 0.
     */
    public int getUnreadCount() {
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORTS,
                new String[]{ReportsTable.COLUMN_REPORT_ID},
                ReportsTable.COLUMN_REPORT_FEEDBACK_COUNT + " > ? AND " + ReportsTable.COLUMN_IS_ARCHIVE + " = ?",
                new String[]{"0", "0"}, null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    // Method to delete every stored report. The table itself stays.
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORTS, null, null);
    }
}
