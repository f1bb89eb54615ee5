/*
 * Stores report feedback (comment) rows through ReportFeedbackApi and the content provider, and
 * reads them back as JsonModels.FeedBackObject instances. Incoming feedback becomes ContentValues
 * in getReportFeedbackContentValues, which first looks up any stored row with the same feedback id
 * so that a read state already stored is kept. insertFeedbacks also copies each item into the
 * cached reports that ReportsHelper holds. Every row read or written can raise mLastTimeStamp, so
 * getLastUpdatedTime reports the newest updated_on this instance has seen. Read-state updates from
 * the server go through updatedReportFeedBackForReadUnread, which rewrites the row, recounts the
 * report's unread rows and passes that count to ReportsHelper.
 */
package com.app.twoway.database.reportfeedback;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.contentprovider.TwoWayContentProvider;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.ReportsJsonModel;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

public class ReportFeedbackHelper implements AppConstant {

    /**
     * Shared instance built by getInstance and cleared by resetInstance, so the next getInstance
     * builds a fresh helper with mLastTimeStamp back at 0.
     */
    private static ReportFeedbackHelper mHelper;
    private Context mContext;
    /**
     * Largest updated_on seen so far, raised by both getFeedBack and
     * getReportFeedbackContentValues; it only ever increases.
     */
    private int mLastTimeStamp = 0;
    private ReportFeedbackApi reportFeedbackApi;

    public ReportFeedbackHelper(Context context) {

        this.mContext = context;
        reportFeedbackApi = ReportFeedbackApi.getInstance(context);
    }

    public static ReportFeedbackHelper getInstance(Context context) {

        // Created lazily with the first context passed in; later calls get that same helper
        // whatever context they pass.
        if (mHelper == null)
            mHelper = new ReportFeedbackHelper(context);

        return mHelper;
    }

    public static void resetInstance() {
        mHelper = null;
    }

    public String getLastUpdatedTime() {
        // Returned as a decimal string, e.g. "0" before any feedback has been read or written.
        return mLastTimeStamp + "";
    }

    public void insertFeedback(ArrayList<JsonModels.UpdatedObject> list) {
        insertBulkEvents(list);
    }

    public void insertFeedbacks(ArrayList<JsonModels.FeedBackObject> list) {
        // A null or empty list does nothing, so no empty bulk insert is issued.
        if (list != null && list.size() > 0) {
            ContentValues[] contentValues = new ContentValues[list.size()];
            for (int i = 0; i < list.size(); i++) {
                JsonModels.FeedBackObject feedBackObject = list.get(i);
                // getReportFeedbackContentValues may set read_status on this object, and the same
                // object is then placed in the cached report, so the stored row and the cache
                // share that read state.
                contentValues[i] = getReportFeedbackContentValues(feedBackObject);
                // The report is looked up among unarchived reports first, then archived ones;
                // feedback for a report in neither list is still stored, but no cached list
                // changes.
                if (ReportsHelper.getInstance(mContext).getmUnarchiveReports().getByKey(feedBackObject.report_id) != null)
                    updateFeedBackData(ReportsHelper.getInstance(mContext).getmUnarchiveReports().getByKey(feedBackObject.report_id).reportFeedback, feedBackObject, i);
                else if (ReportsHelper.getInstance(mContext).getmArchiveReports().getByKey(feedBackObject.report_id) != null)
                    updateFeedBackData(ReportsHelper.getInstance(mContext).getmArchiveReports().getByKey(feedBackObject.report_id).reportFeedback, feedBackObject, i);
            }
            // All rows are written in one bulk call after the loop.
            reportFeedbackApi.insertBulkReportFeedback(contentValues);

        }
    }

    /**
     * A known id is replaced in its place, and a new id is added at the end, so the thread
     * stays oldest first.
     */
    private void updateFeedBackData(ArrayList<JsonModels.FeedBackObject> list, JsonModels.FeedBackObject feedBackObject, int position) {
        if (list == null || feedBackObject == null)
            return;

        // Matching is on feedback id, and the first matching entry wins.
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == feedBackObject.id) {
                pos = i;
                break;
            }
        }
        if (pos != -1)
            list.set(pos, feedBackObject);
        else
            list.add(feedBackObject);
    }

    public void deleteFeedback(int id) {
        reportFeedbackApi.deleteFeedback(id);
    }

    public void updateFeedback(JsonModels.FeedBackObject feedback) {
        // Built through getReportFeedbackContentValues so the stored read state carries over
        // before the row with this feedback id is rewritten.
        ContentValues contentValues = getReportFeedbackContentValues(feedback);
        reportFeedbackApi.updateFeedback(feedback.id, contentValues);
    }

    private void insertBulkEvents(ArrayList<JsonModels.UpdatedObject> eventInsertedList) {
        // The first pass sizes the array, counting only non-null feedback lists; e.g. updates with
        // 3, null and 2 feedbacks give 5 slots.
        int size = 0;
        for (int k = 0; k < eventInsertedList.size(); k++) {
            if (eventInsertedList.get(k).reportFeedback != null
                    && eventInsertedList.get(k).reportFeedback.size() > 0)
                size = size + eventInsertedList.get(k).reportFeedback.size();
        }

        ContentValues[] contentValues = new ContentValues[size];
        int i = 0;
        // The second pass fills the slots in the same order, so i ends equal to size.
        for (int j = 0; j < eventInsertedList.size(); j++) {
            if (eventInsertedList.get(j).reportFeedback != null)
                for (int k = 0; k < eventInsertedList.get(j).reportFeedback.size(); k++) {
                    // A non-empty image name is turned into a full URL by adding a fixed storage
                    // prefix; this changes the object inside the caller's list.
                    if (!TextUtils.isEmpty(eventInsertedList.get(j).reportFeedback.get(k).image))
                        eventInsertedList.get(j).reportFeedback.get(k).image = "https://storage.example/uploads/profile/" + eventInsertedList.get(j).reportFeedback.get(k).image;
                    contentValues[i] = getReportFeedbackContentValues(eventInsertedList.get(j).reportFeedback.get(k));
                    i++;
                }
        }
        reportFeedbackApi.insertBulkReportFeedback(contentValues);
    }

    public ArrayList<JsonModels.FeedBackObject> getFeedbacks(int reportId, long createdOn) {
        Cursor resultCursor;
        // A reportId of -1 selects feedback by creation time; any other value selects that
        // report's feedback.
        if (reportId == -1)
            resultCursor = reportFeedbackApi.getReportFeedbackByTime(createdOn);
        else
            resultCursor = reportFeedbackApi.getReportFeedbackById(reportId);
        ArrayList<JsonModels.FeedBackObject> feedbackObjects = new ArrayList<>();
        if (resultCursor != null) {
            // On an empty cursor moveToFirst leaves it after the last row, so the loop never runs
            // and an empty list is returned.
            resultCursor.moveToFirst();
            while (!resultCursor.isAfterLast()) {
                feedbackObjects.add(getFeedBack(resultCursor));
                resultCursor.moveToNext();
            }
            resultCursor.close();
        }
        return feedbackObjects;

    }

    /**
     * Sets read_status on every feedback row of the report whose id is updatedObject.id; a null
     * argument does nothing.
     */
    public void markAsRead(JsonModels.UpdatedObject updatedObject) {
        if (updatedObject != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("read_status", "1");
            reportFeedbackApi.updateAllFeedbackOfReport(updatedObject.id, contentValues);
        }
    }

    /**
     * Marks only the single row with this feedback id as viewed; a null argument does nothing.
     */
    public void markAsViewed(JsonModels.FeedBackObject update) {
        if (update != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("view_status", 1);
            reportFeedbackApi.updateFeedback(update.id, contentValues);
        }
    }

    /**
     * Maps the cursor's current row to a FeedBackObject by column name; it never moves the cursor,
     * so callers must advance it.
     */
    private JsonModels.FeedBackObject getFeedBack(Cursor cursor) {
        JsonModels.FeedBackObject feedBackObject = new JsonModels.FeedBackObject();
        feedBackObject.rowId = cursor.getInt(cursor.getColumnIndex("_id"));
        feedBackObject.id = cursor.getInt(cursor.getColumnIndex("feedback_id"));
        feedBackObject.report_id = cursor.getInt(cursor.getColumnIndex("report_id"));
        feedBackObject.status = cursor.getString(cursor.getColumnIndex("status"));
        feedBackObject.status_change_text = cursor.getString(cursor.getColumnIndex("status_change_text"));
        feedBackObject.created_on = cursor.getLong(cursor.getColumnIndex("created_on"));
        feedBackObject.updated_on = cursor.getInt(cursor.getColumnIndex("updated_on"));
        feedBackObject.is_deleted = cursor.getInt(cursor.getColumnIndex("is_deleted"));
        feedBackObject.u_display_name = cursor.getString(cursor.getColumnIndex("user_display_name"));
        feedBackObject.u_photo = cursor.getString(cursor.getColumnIndex("user_photo"));
        feedBackObject.display_name = cursor.getString(cursor.getColumnIndex("display_name"));
        feedBackObject.photo = cursor.getString(cursor.getColumnIndex("photo"));
        feedBackObject.user_id = cursor.getLong(cursor.getColumnIndex("user_id"));
        feedBackObject.messageStatus = cursor.getString(cursor.getColumnIndex("message_status"));
        feedBackObject.image = cursor.getString(cursor.getColumnIndex("comment_image"));
        feedBackObject.view_status = cursor.getInt(cursor.getColumnIndex("view_status"));
        feedBackObject.read_status = cursor.getInt(cursor.getColumnIndex("read_status"));
        feedBackObject.admin_id = cursor.getInt(cursor.getColumnIndex("admin_id"));

        // Reading raises the timestamp too, so lookups made only to check read state also count
        // toward getLastUpdatedTime.
        if (feedBackObject.updated_on > mLastTimeStamp)
            mLastTimeStamp = feedBackObject.updated_on;
        return feedBackObject;
    }

    public void deleteAllFeedbacksOfReport(int id) {
        reportFeedbackApi.deleteAllFeedbackOfReport(id);
    }

    private ContentValues getReportFeedbackContentValues(JsonModels.FeedBackObject feedBackObject) {
        // keep the read state of an already stored feedback
        JsonModels.FeedBackObject object = getFeedbackById(feedBackObject.id);
        // Only a stored row can raise read_status: when UtilityFunctions.getReadStatus returns 1
        // for the stored status and the incoming user_id, the incoming object's read_status is set
        // to 1 before it is written; any other result leaves the incoming value unchanged.
        if (object != null) {
            int readStatus = UtilityFunctions.getReadStatus(String.valueOf(object.read_status), String.valueOf(feedBackObject.user_id));
            if (readStatus == 1) feedBackObject.read_status = 1;
        }
        ContentValues values = new ContentValues();
        values.put("feedback_id", feedBackObject.id);
        values.put("report_id", feedBackObject.report_id);
        values.put("status", feedBackObject.status);
        values.put("status_change_text", feedBackObject.status_change_text);
        values.put("created_on", feedBackObject.created_on);
        values.put("updated_on", feedBackObject.updated_on);
        values.put("is_deleted", feedBackObject.is_deleted);
        values.put("user_display_name", feedBackObject.u_display_name);
        values.put("user_photo", feedBackObject.u_photo);
        values.put("display_name", feedBackObject.display_name);
        values.put("photo", feedBackObject.photo);
        values.put("user_id", feedBackObject.user_id);
        values.put("message_status", feedBackObject.messageStatus);
        values.put("comment_image", feedBackObject.image);
        values.put("view_status", feedBackObject.view_status);
        values.put("read_status", feedBackObject.read_status);
        values.put("admin_id", feedBackObject.admin_id);

        if (feedBackObject.updated_on > mLastTimeStamp)
            mLastTimeStamp = feedBackObject.updated_on;

        return values;
    }

    /**
     * Returns the first stored row for this feedback id, or null when there is none; the cursor is
     * closed on both paths.
     */
    private JsonModels.FeedBackObject getFeedbackById(int id) {
        Cursor cursor = reportFeedbackApi.getFeedbackById(id);
        JsonModels.FeedBackObject feedBackObject;
        if (cursor != null && cursor.moveToFirst()) {
            feedBackObject = getFeedBack(cursor);
            cursor.close();
            return feedBackObject;
        }
        if (cursor != null)
            cursor.close();
        return null;
    }

    /**
     * Counts this report's rows whose read_status is exactly 0; e.g. statuses 1, 0, 0 give 2, and
     * any nonzero value counts as read.
     */
    public int getReportUnreadCount(int reportId) {
        Cursor resultCursor = reportFeedbackApi.getReportFeedbackById(reportId);
        int unreadCount = 0;
        if (resultCursor != null) {
            resultCursor.moveToFirst();
            while (!resultCursor.isAfterLast()) {
                int readStatus = resultCursor.getInt(resultCursor.getColumnIndex("read_status"));
                if (readStatus == 0)
                    unreadCount += 1;
                resultCursor.moveToNext();
            }
            resultCursor.close();
        }
        return unreadCount;
    }

    /**
     * Orders feedback by created_on ascending, comparing the values after an int cast; equal
     * values compare as 0.
     */
    public static class CompareFeedback implements Comparator<JsonModels.FeedBackObject> {

        @Override
        public int compare(JsonModels.FeedBackObject feedBackObject, JsonModels.FeedBackObject feedBackObject2) {
            if ((int) feedBackObject.created_on > (int) feedBackObject2.created_on)
                return 1;
            else if ((int) feedBackObject.created_on < (int) feedBackObject2.created_on)
                return -1;
            else
                return 0;
        }
    }

    public void updatedReportFeedBackForReadUnread(ReportsJsonModel.ReportsResponse reportsResponse) {
        // Expects reportsResponse.data.reportFeedback.updated to be non-null; entries that are
        // null or have an empty id are skipped.
        for (ReportsJsonModel.Updated updated : reportsResponse.data.reportFeedback.updated) {
            if (updated != null && !TextUtils.isEmpty(updated.getId())) {
                // Integer.parseInt throws NumberFormatException for a non-numeric id, user id or
                // report id, which ends the whole loop.
                int reportFeedbackId = Integer.parseInt(updated.getId());
                // Counted as read when the server sends "1" or when the feedback's user_id equals
                // the user id in AppPreference; e.g. read_status "0" from user 7, with 7 stored,
                // gives 1.
                int read = (updated.getRead_status().equals("1") || Integer.parseInt(updated.getUser_id()) == AppPreference.getInstance(mContext).getUserId()) ? 1 : 0;
                // The row is rewritten before the count below, so the unread count already
                // includes this change.
                updateStatusRead(reportFeedbackId, String.valueOf(read));
                int report_id = Integer.parseInt(updated.getReport_id());
                int reportUnReadCount = getReportUnreadCount(report_id);
                ReportsHelper.getInstance(mContext).updateReportReadUnreadStatus(report_id, reportUnReadCount, reportFeedbackId, read);
            }
        }
    }

    public void updateStatusRead(int reportFeedbackId, String read_status) {

        ContentValues values = new ContentValues();
        values.put("read_status", read_status);
        // Writes through the content resolver instead of ReportFeedbackApi, matching rows by
        // feedback_id.
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_REPORT_FEEDBACK, values, "feedback_id=?", new String[]{reportFeedbackId + ""});
    }

    /**
     * Keeps the first object seen for each feedback id, drops later ones and leaves the kept items
     * in input order; e.g. ids 5, 3, 5 give 5, 3.
     */
    public ArrayList<JsonModels.FeedBackObject> removeDuplicates(ArrayList<JsonModels.FeedBackObject> rfList) {
        // The TreeSet only records ids already seen, since two objects compare equal exactly when
        // their ids match.
        Set<JsonModels.FeedBackObject> set = new TreeSet<>(new Comparator<JsonModels.FeedBackObject>() {
            @Override
            public int compare(JsonModels.FeedBackObject o1, JsonModels.FeedBackObject o2) {
                if (o1.id == o2.id) {
                    return 0;
                }

                return o1.id < o2.id ? -1 : 1;
            }
        });

        ArrayList<JsonModels.FeedBackObject> result = new ArrayList<>();
        for (JsonModels.FeedBackObject feedBackObject : rfList) {
            if (set.add(feedBackObject))
                result.add(feedBackObject);
        }
        return result;
    }
}
