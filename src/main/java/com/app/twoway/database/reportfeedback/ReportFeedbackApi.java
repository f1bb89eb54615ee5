package com.app.twoway.database.reportfeedback;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Reads and writes report feedback through the content provider. Single-feedback filters match
 * feedback_id, per-report filters match report_id.
 */
public class ReportFeedbackApi {

    private static ReportFeedbackApi reportFeedbackApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static ReportFeedbackApi getInstance(Context context) {
        if (reportFeedbackApi == null) {
            reportFeedbackApi = new ReportFeedbackApi(context);
        }
        return reportFeedbackApi;
    }

    public ReportFeedbackApi(Context context) {
        this.mContext = context;
    }

    // Method to insert a set of feedback rows. A stored feedback_id is replaced.
    public int insertBulkReportFeedback(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_REPORT_FEEDBACK, values);
    }

    public int deleteFeedback(int feedbackId) {
        return mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORT_FEEDBACK,
                ReportFeedBackTable.COLUMN_FEEDBACK_ID + " = ?", new String[]{feedbackId + ""});
    }

    public void updateFeedback(int feedbackId, ContentValues values) {
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_REPORT_FEEDBACK, values,
                ReportFeedBackTable.COLUMN_FEEDBACK_ID + " = ?", new String[]{feedbackId + ""});
    }

    // Method to get one feedback. The cursor holds at most one row.
    public Cursor getFeedbackById(int feedbackId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORT_FEEDBACK, null,
                ReportFeedBackTable.COLUMN_FEEDBACK_ID + " = ?", new String[]{feedbackId + ""}, null);
    }

    // Method to get the feedback of one report, oldest first.
    public Cursor getReportFeedbackById(int reportId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORT_FEEDBACK, null,
                ReportFeedBackTable.COLUMN_REPORT_ID + " = ?", new String[]{reportId + ""},
                ReportFeedBackTable.COLUMN_CREATED_ON + " ASC");
    }

    /**
     * Feedback of every report created at or after the given time in seconds, newest first. Used
     * to fill the news feed window.
     */
    public Cursor getReportFeedbackByTime(long createdOn) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORT_FEEDBACK, null,
                ReportFeedBackTable.COLUMN_CREATED_ON + " >= ?", new String[]{createdOn + ""},
                ReportFeedBackTable.COLUMN_CREATED_ON + " DESC");
    }

    public void updateAllFeedbackOfReport(int reportId, ContentValues values) {
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_REPORT_FEEDBACK, values,
                ReportFeedBackTable.COLUMN_REPORT_ID + " = ?", new String[]{reportId + ""});
    }

    public void deleteAllFeedbackOfReport(int reportId) {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORT_FEEDBACK,
                ReportFeedBackTable.COLUMN_REPORT_ID + " = ?", new String[]{reportId + ""});
    }

    // Method to delete every stored feedback. The table itself stays.
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORT_FEEDBACK, null, null);
    }
}
