package com.app.twoway.database.reports;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationItemsHelper;
import com.app.twoway.database.reportdata.ReportDataHelper;
import com.app.twoway.database.reportfeedback.ReportFeedbackHelper;
import com.app.twoway.fragments.ReportsFragment;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.NavigationDrawerItems;
import com.app.twoway.object.ReportsJsonModel;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.TimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Keeps the user's reports in memory, split into unarchived and archived maps keyed by report id,
 * each report carrying its answers and feedback. Server reports, local drafts (offlineReport 1)
 * and reports saved offline (offlineReport 2) share the maps; local ones have negative ids. The
 * helper also sends the offline reports once the connection is back.
 */
public class ReportsHelper implements AppConstant, AppRequest {

    private static ReportsHelper mHelper;
    private Context mContext;
    private ReportsApi reportsApi;
    private SortedListHashMap<Integer, JsonModels.UpdatedObject> mUnarchiveReports;
    private SortedListHashMap<Integer, JsonModels.UpdatedObject> mArchiveReports;
    /**
     * Highest updated_on of the server reports seen, sent as the timestamp of the next reports
     * request. Local reports do not count, their times are device times.
     */
    private long mLastTimeStamp = 0;
    private OnDataLoadListener mListener;
    private ReportsFragment mReportsFragment;
    /**
     * Offline reports still to be sent in the current run, the first one being in flight.
     */
    private ArrayList<JsonModels.UpdatedObject> mOfflineReportsToSend;

    public ReportsHelper(Context context) {
        mContext = context;
        reportsApi = ReportsApi.getInstance(context);
        mUnarchiveReports = new SortedListHashMap<>(null);
        mArchiveReports = new SortedListHashMap<>(null);
        mOfflineReportsToSend = new ArrayList<>();
    }

    /**
     * Shared instance. The context from the first call is kept until resetInstance.
     */
    public static ReportsHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new ReportsHelper(context);
        }
        return mHelper;
    }

    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * The table is read only while both maps are empty. Otherwise the listener hears "report" at
     * once on the calling thread. Each call replaces the listener.
     */
    public void loadData(OnDataLoadListener listener) {
        mListener = listener;
        if (mUnarchiveReports.size() == 0 && mArchiveReports.size() == 0) {
            new GetDataTask().execute();
        } else if (mListener != null) {
            mListener.onDataLoaded("report");
        }
    }

    /**
     * The reports screen whose list is rebuilt after offline reports have been sent.
     */
    public void setmReportsFragment(ReportsFragment reportsFragment) {
        mReportsFragment = reportsFragment;
    }

    public SortedListHashMap<Integer, JsonModels.UpdatedObject> getmUnarchiveReports() {
        return mUnarchiveReports;
    }

    public SortedListHashMap<Integer, JsonModels.UpdatedObject> getmArchiveReports() {
        return mArchiveReports;
    }

    public String getLastUpdatedTime() {
        return mLastTimeStamp + "";
    }

    /**
     * Answer of the user reports request, also part of the news feed answer. Deleted reports are
     * removed with their answers and feedback. Updated reports are stored with their answers and
     * feedback, keeping the archive, favourite and unsent read state already stored for them.
     */
    public synchronized void insertBulkReports(JsonModels.ReportRequest reportRequest) {
        if (reportRequest == null) {
            return;
        }
        if (reportRequest.deleted != null) {
            for (int i = 0; i < reportRequest.deleted.size(); i++) {
                deleteReport(reportRequest.deleted.get(i));
            }
        }
        if (reportRequest.updated != null && reportRequest.updated.size() > 0) {
            ArrayList<JsonModels.UpdatedObject> list = reportRequest.updated;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).reportFeedback != null) {
                    for (int j = 0; j < list.get(i).reportFeedback.size(); j++) {
                        list.get(i).reportFeedback.get(j).report_id = list.get(i).id;
                    }
                }
            }
            // Feedback first, so each report's unread count includes the new items.
            ReportFeedbackHelper.getInstance(mContext).insertFeedback(list);

            ContentValues[] values = new ContentValues[list.size()];
            for (int i = 0; i < list.size(); i++) {
                JsonModels.UpdatedObject report = list.get(i);
                report.offlineReport = 0;
                keepLocalState(report);
                ReportDataHelper.getInstance(mContext).insertReportData(report.id, report.reportData);
                report.reportFeedback = ReportFeedbackHelper.getInstance(mContext).getFeedbacks(report.id, 0);
                report.reportFeedbackCount = ReportFeedbackHelper.getInstance(mContext).getReportUnreadCount(report.id);
                values[i] = getReportContentValues(report);
                addToMemory(report);
                if (report.updated_on > mLastTimeStamp) {
                    mLastTimeStamp = report.updated_on;
                }
            }
            reportsApi.insertBulkReports(values);
        }
        setReportUnreadCount();
    }

    /**
     * Stores a local report (a draft or a report saved offline) with its answers and puts it in
     * the unarchived map.
     */
    public synchronized void insertReport(JsonModels.UpdatedObject report) {
        if (report == null) {
            return;
        }
        if (report.reportFeedback == null) {
            report.reportFeedback = new ArrayList<>();
        }
        reportsApi.insertBulkReports(new ContentValues[]{getReportContentValues(report)});
        ReportDataHelper.getInstance(mContext).insertReportData(report.id, report.reportData);
        addToMemory(report);
    }

    /**
     * Removes the local report with this id, with its answers, from the table and both maps.
     */
    public synchronized void deleteDraftOrOfflineSubmittedReports(int reportId) {
        deleteReport(reportId);
    }

    /**
     * The stored reports saved offline, oldest first, with their answers. When none are left the
     * offline-submit flag is cleared and the reminder alarm cancelled.
     */
    public ArrayList<JsonModels.UpdatedObject> getOfflineSubmittedReports() {
        ArrayList<JsonModels.UpdatedObject> list = new ArrayList<>();
        Cursor cursor = reportsApi.getOfflineSubmittedReports();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                JsonModels.UpdatedObject report = getReport(cursor);
                report.reportData = ReportDataHelper.getInstance(mContext).getReportData(report.id);
                list.add(report);
                cursor.moveToNext();
            }
            cursor.close();
        }
        if (list.size() == 0) {
            AppPreference.getInstance(mContext).setIsOfflineSumbitReport(false);
            TimeUtils.cancelAlarm(mContext);
        }
        return list;
    }

    /**
     * Sends the reports saved offline one after another. Each one is removed locally once the
     * server has accepted it; a failure stops the run, and the rest are sent on the next call. A
     * call while a run is going on does nothing.
     */
    public void sendOfflineSubmittedReportToServer() {
        if (mOfflineReportsToSend.size() > 0) {
            return;
        }
        mOfflineReportsToSend.addAll(getOfflineSubmittedReports());
        sendNextOfflineReport();
    }

    private void sendNextOfflineReport() {
        if (mOfflineReportsToSend.size() == 0) {
            // clears the offline flag and the alarm when everything has been sent
            getOfflineSubmittedReports();
            if (mReportsFragment != null) {
                mReportsFragment.onDataChanged();
            }
            return;
        }
        JsonModels.UpdatedObject report = mOfflineReportsToSend.get(0);
        ArrayList<ReportsJsonModel.ReportDefaultValue> imageList = new ArrayList<>();
        if (report.reportData != null) {
            for (int i = 0; i < report.reportData.size(); i++) {
                JsonModels.ReportData data = report.reportData.get(i);
                // element type 9 holds image URIs, sent as files
                if ("9".equals(data.ele_type_id) && data.values != null) {
                    for (int j = 0; j < data.values.length; j++) {
                        ReportsJsonModel.ReportDefaultValue image = new ReportsJsonModel.ReportDefaultValue();
                        image.id = data.id;
                        image.value = data.values[j];
                        imageList.add(image);
                    }
                }
            }
        }
        RequestApi.getInstance().sendReportToServer(imageList, this, mContext, report.report_type_id,
                report.is_anonymous, String.valueOf(report.updated_on), getJsonObjectArray(report.reportData));
    }

    /**
     * One JSON object per answer, as sent in the attr[] parts of a new report: the attribute id,
     * its values and, when a sub attribute was answered, its id and values. A null list gives an
     * empty array.
     */
    public JSONObject[] getJsonObjectArray(ArrayList<JsonModels.ReportData> reportData) {
        if (reportData == null) {
            return new JSONObject[0];
        }
        JSONObject[] jsonObjects = new JSONObject[reportData.size()];
        for (int i = 0; i < reportData.size(); i++) {
            JsonModels.ReportData data = reportData.get(i);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", data.id);
                jsonObject.put("values", getJsonArray(data.values));
                if (data.sub_attr_id != 0) {
                    jsonObject.put("sub_attr_id", data.sub_attr_id);
                    jsonObject.put("sub_values", getJsonArray(data.sub_values));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonObjects[i] = jsonObject;
        }
        return jsonObjects;
    }

    private JSONArray getJsonArray(String[] values) {
        JSONArray jsonArray = new JSONArray();
        if (values != null) {
            for (String value : values) {
                jsonArray.put(value);
            }
        }
        return jsonArray;
    }

    /**
     * Records whether the feedback read on this report still has to be reported to the server (1)
     * with the newest feedback time read, and clears the report's unread count. A report id of 0
     * applies the values to every report still waiting to report its read feedback.
     */
    public void updateFeedback(int reportId, int sentStatus, int feedbackTimeStamp) {
        ContentValues values = new ContentValues();
        values.put(ReportsTable.COLUMN_SENT_STATUS, sentStatus);
        values.put(ReportsTable.COLUMN_FEEDBACK_TIMESTAMP, feedbackTimeStamp);
        if (reportId == 0) {
            reportsApi.updateUnsentReports(values);
            ArrayList<JsonModels.UpdatedObject> reports = mUnarchiveReports.getValues();
            reports.addAll(mArchiveReports.getValues());
            for (int i = 0; i < reports.size(); i++) {
                if (reports.get(i).sentStatus == 1) {
                    reports.get(i).sentStatus = sentStatus;
                    reports.get(i).feedbackTimeStamp = feedbackTimeStamp;
                }
            }
        } else {
            values.put(ReportsTable.COLUMN_REPORT_FEEDBACK_COUNT, 0);
            reportsApi.updateReport(values, reportId);
            JsonModels.UpdatedObject report = getReportFromMemory(reportId);
            if (report != null) {
                report.sentStatus = sentStatus;
                report.feedbackTimeStamp = feedbackTimeStamp;
                report.reportFeedbackCount = 0;
            }
        }
    }

    /**
     * The stored reports whose read feedback has not been reported to the server, keyed by id.
     */
    public SortedListHashMap<Integer, JsonModels.UpdatedObject> getAllUnsentReport() {
        SortedListHashMap<Integer, JsonModels.UpdatedObject> reports = new SortedListHashMap<>(null);
        Cursor cursor = reportsApi.getUnsentReports();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                JsonModels.UpdatedObject report = getReport(cursor);
                reports.add(report.id, report);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return reports;
    }

    /**
     * Number of unarchived reports with unread feedback, counted in the table.
     */
    public int getUnreadCount() {
        return reportsApi.getUnreadCount();
    }

    /**
     * Shows the unread count on the reports entry of the navigation drawer, when that entry is in
     * the list.
     */
    public void setReportUnreadCount() {
        if (NavigationMenuUtils.FRAGMENT_REPORT < NavigationItemsHelper.getInstance().getList().size()
                && NavigationMenuUtils.FRAGMENT_REPORT >= 0) {
            try {
                ((NavigationDrawerItems) NavigationItemsHelper.getInstance().getList()
                        .get(NavigationMenuUtils.FRAGMENT_REPORT)).setLabel(getUnreadCount());
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the report's new unread feedback count and the read state of one of its feedback
     * items, in the table and in memory.
     */
    public void updateReportReadUnreadStatus(int reportId, int unreadCount, int feedbackId, int readStatus) {
        ContentValues values = new ContentValues();
        values.put(ReportsTable.COLUMN_REPORT_FEEDBACK_COUNT, unreadCount);
        reportsApi.updateReport(values, reportId);
        JsonModels.UpdatedObject report = getReportFromMemory(reportId);
        if (report != null) {
            report.reportFeedbackCount = unreadCount;
            if (report.reportFeedback != null) {
                for (int i = 0; i < report.reportFeedback.size(); i++) {
                    if (report.reportFeedback.get(i).id == feedbackId) {
                        report.reportFeedback.get(i).read_status = readStatus;
                    }
                }
            }
        }
        setReportUnreadCount();
    }

    /**
     * Moves the report to the other map and stores its new archive flag.
     */
    public void updateItem(int reportId) {
        JsonModels.UpdatedObject selected = mUnarchiveReports.getByKey(reportId);
        if (selected == null) {
            selected = mArchiveReports.getByKey(reportId);
        }
        if (selected != null) {
            ContentValues values = new ContentValues();
            values.put(ReportsTable.COLUMN_IS_ARCHIVE, selected.isArchive ? 0 : 1);
            reportsApi.updateReport(values, selected.id);

            selected.isArchive = !selected.isArchive;
            if (!selected.isArchive) {
                mUnarchiveReports.add(reportId, selected);
                mArchiveReports.removeKey(reportId);
            } else {
                mArchiveReports.add(reportId, selected);
                mUnarchiveReports.removeKey(reportId);
            }
            setReportUnreadCount();
        }
    }

    /**
     * Toggles the favourite flag: 1 becomes 0 and anything else 1. The passed object, the stored
     * row and the object in memory get the same values.
     */
    public void updateFavouriteStatus(JsonModels.UpdatedObject selected, long sortTimeStamp, int favouriteSentStatus) {
        if (selected != null) {
            int status = selected.isFavourite == 1 ? 0 : 1;
            selected.isFavourite = status;
            selected.favouriteSortTimestamp = sortTimeStamp;
            selected.favouriteSentStatus = favouriteSentStatus;

            ContentValues values = new ContentValues();
            values.put(ReportsTable.COLUMN_FAVOURITE_STATUS, status);
            values.put(ReportsTable.COLUMN_FAVOURITE_TIMESTAMP, sortTimeStamp);
            values.put(ReportsTable.COLUMN_FAVOURITE_SENT_STATUS, favouriteSentStatus);
            reportsApi.updateReport(values, selected.id);

            JsonModels.UpdatedObject report = getReportFromMemory(selected.id);
            if (report != null) {
                report.isFavourite = status;
                report.favouriteSortTimestamp = sortTimeStamp;
                report.favouriteSentStatus = favouriteSentStatus;
            }
        }
    }

    public void updateFavouriteSentStatus(JsonModels.UpdatedObject selected, int status) {
        if (selected != null) {
            ContentValues values = new ContentValues();
            values.put(ReportsTable.COLUMN_FAVOURITE_SENT_STATUS, status);
            reportsApi.updateReport(values, selected.id);
            selected.favouriteSentStatus = status;
        }
    }

    private JsonModels.UpdatedObject getReportFromMemory(int reportId) {
        JsonModels.UpdatedObject report = mUnarchiveReports.getByKey(reportId);
        return report != null ? report : mArchiveReports.getByKey(reportId);
    }

    private void addToMemory(JsonModels.UpdatedObject report) {
        if (report.isArchive) {
            mUnarchiveReports.removeKey(report.id);
            mArchiveReports.add(report.id, report);
        } else {
            mArchiveReports.removeKey(report.id);
            mUnarchiveReports.add(report.id, report);
        }
    }

    // Removes a report with its answers and feedback from the tables and from memory.
    private void deleteReport(int reportId) {
        reportsApi.deleteReport(reportId);
        ReportDataHelper.getInstance(mContext).deleteReportData(reportId);
        ReportFeedbackHelper.getInstance(mContext).deleteAllFeedbacksOfReport(reportId);
        mUnarchiveReports.removeKey(reportId);
        mArchiveReports.removeKey(reportId);
    }

    /**
     * Copies the archive, favourite and unsent read state of the stored report onto a report
     * received again, since storing it replaces the whole row.
     */
    private void keepLocalState(JsonModels.UpdatedObject report) {
        JsonModels.UpdatedObject stored = getReportFromMemory(report.id);
        if (stored == null) {
            Cursor cursor = reportsApi.getReportById(report.id);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    stored = getReport(cursor);
                }
                cursor.close();
            }
        }
        if (stored != null) {
            report.isArchive = stored.isArchive;
            report.isFavourite = stored.isFavourite;
            report.favouriteSortTimestamp = stored.favouriteSortTimestamp;
            report.favouriteSentStatus = stored.favouriteSentStatus;
            report.sentStatus = stored.sentStatus;
            report.feedbackTimeStamp = stored.feedbackTimeStamp;
        }
    }

    private ContentValues getReportContentValues(JsonModels.UpdatedObject report) {
        ContentValues values = new ContentValues();
        values.put(ReportsTable.COLUMN_REPORT_ID, report.id);
        values.put(ReportsTable.COLUMN_REPORT_TYPE_ID, report.report_type_id);
        values.put(ReportsTable.COLUMN_REPORT_TYPE, report.report_type);
        values.put(ReportsTable.COLUMN_USER_ID, report.user_id);
        values.put(ReportsTable.COLUMN_ANONYMOUS_VALUE, report.anonymous_value);
        values.put(ReportsTable.COLUMN_IS_ANONYMOUS, report.is_anonymous);
        values.put(ReportsTable.COLUMN_FLIGHT_NUMBER, report.flight_number);
        values.put(ReportsTable.COLUMN_LOCATION, report.location);
        values.put(ReportsTable.COLUMN_DESCRIPTION, report.description);
        values.put(ReportsTable.COLUMN_IMAGE, report.image);
        values.put(ReportsTable.COLUMN_ADMIN_ID, report.admin_id);
        values.put(ReportsTable.COLUMN_AIRLINE_GROUP_ID, report.airline_group_id);
        values.put(ReportsTable.COLUMN_CODE, report.code);
        values.put(ReportsTable.COLUMN_STATUS, report.status);
        values.put(ReportsTable.COLUMN_STATUS_CHANGE_TEXT, report.status_change_text);
        values.put(ReportsTable.COLUMN_COLOR, report.color);
        values.put(ReportsTable.COLUMN_RECEIVED_DATE, report.received_date);
        values.put(ReportsTable.COLUMN_HAS_INFO_SCREEN, report.has_info_screen);
        values.put(ReportsTable.COLUMN_REPORT_FEEDBACK_COUNT, report.reportFeedbackCount);
        values.put(ReportsTable.COLUMN_IS_ARCHIVE, report.isArchive ? 1 : 0);
        values.put(ReportsTable.COLUMN_OFFLINE_REPORT, report.offlineReport);
        values.put(ReportsTable.COLUMN_SENT_STATUS, report.sentStatus);
        values.put(ReportsTable.COLUMN_FEEDBACK_TIMESTAMP, report.feedbackTimeStamp);
        values.put(ReportsTable.COLUMN_FAVOURITE_STATUS, report.isFavourite);
        values.put(ReportsTable.COLUMN_FAVOURITE_TIMESTAMP, report.favouriteSortTimestamp);
        values.put(ReportsTable.COLUMN_FAVOURITE_SENT_STATUS, report.favouriteSentStatus);
        values.put(ReportsTable.COLUMN_CREATED_ON, report.created_on);
        values.put(ReportsTable.COLUMN_UPDATED_ON, report.updated_on);
        return values;
    }

    // Reads the report columns of the row at the cursor's position; answers and feedback are not
    // filled in here.
    private JsonModels.UpdatedObject getReport(Cursor cursor) {
        JsonModels.UpdatedObject report = new JsonModels.UpdatedObject();
        report.rowId = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_ID));
        report.id = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_REPORT_ID));
        report.report_type_id = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_REPORT_TYPE_ID));
        report.report_type = cursor.getString(cursor.getColumnIndex(ReportsTable.COLUMN_REPORT_TYPE));
        report.user_id = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_USER_ID));
        report.anonymous_value = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_ANONYMOUS_VALUE));
        report.is_anonymous = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_IS_ANONYMOUS));
        report.flight_number = cursor.getString(cursor.getColumnIndex(ReportsTable.COLUMN_FLIGHT_NUMBER));
        report.location = cursor.getString(cursor.getColumnIndex(ReportsTable.COLUMN_LOCATION));
        report.description = cursor.getString(cursor.getColumnIndex(ReportsTable.COLUMN_DESCRIPTION));
        report.image = cursor.getString(cursor.getColumnIndex(ReportsTable.COLUMN_IMAGE));
        report.admin_id = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_ADMIN_ID));
        report.airline_group_id = cursor.getString(cursor.getColumnIndex(ReportsTable.COLUMN_AIRLINE_GROUP_ID));
        report.code = cursor.getString(cursor.getColumnIndex(ReportsTable.COLUMN_CODE));
        report.status = cursor.getString(cursor.getColumnIndex(ReportsTable.COLUMN_STATUS));
        report.status_change_text = cursor.getString(cursor.getColumnIndex(ReportsTable.COLUMN_STATUS_CHANGE_TEXT));
        report.color = cursor.getString(cursor.getColumnIndex(ReportsTable.COLUMN_COLOR));
        report.received_date = cursor.getString(cursor.getColumnIndex(ReportsTable.COLUMN_RECEIVED_DATE));
        report.has_info_screen = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_HAS_INFO_SCREEN));
        report.reportFeedbackCount = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_REPORT_FEEDBACK_COUNT));
        report.isArchive = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_IS_ARCHIVE)) == 1;
        report.offlineReport = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_OFFLINE_REPORT));
        report.sentStatus = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_SENT_STATUS));
        report.feedbackTimeStamp = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_FEEDBACK_TIMESTAMP));
        report.isFavourite = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_FAVOURITE_STATUS));
        report.favouriteSortTimestamp = cursor.getLong(cursor.getColumnIndex(ReportsTable.COLUMN_FAVOURITE_TIMESTAMP));
        report.favouriteSentStatus = cursor.getInt(cursor.getColumnIndex(ReportsTable.COLUMN_FAVOURITE_SENT_STATUS));
        report.created_on = cursor.getLong(cursor.getColumnIndex(ReportsTable.COLUMN_CREATED_ON));
        report.updated_on = cursor.getLong(cursor.getColumnIndex(ReportsTable.COLUMN_UPDATED_ON));
        return report;
    }

    // Fills both maps from the table, each report with its answers and feedback.
    private synchronized void getDataFromDatabase() {
        Cursor cursor = reportsApi.getAllReports();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                JsonModels.UpdatedObject report = getReport(cursor);
                report.reportData = ReportDataHelper.getInstance(mContext).getReportData(report.id);
                // Local reports have no feedback. Their negative ids would also clash with the
                // report id -1 that getFeedbacks takes as "every report".
                report.reportFeedback = report.offlineReport == 0
                        ? ReportFeedbackHelper.getInstance(mContext).getFeedbacks(report.id, 0)
                        : new ArrayList<JsonModels.FeedBackObject>();
                addToMemory(report);
                if (report.offlineReport == 0 && report.updated_on > mLastTimeStamp) {
                    mLastTimeStamp = report.updated_on;
                }
                cursor.moveToNext();
            }
            cursor.close();
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
    }

    /**
     * An offline report was answered: when accepted it is removed locally and the next one is
     * sent, otherwise the run stops and the reports stay stored.
     */
    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        if (mOfflineReportsToSend.size() == 0) {
            return;
        }
        if (task.getStatus() != null && task.getStatus().status) {
            JsonModels.UpdatedObject sent = mOfflineReportsToSend.remove(0);
            deleteDraftOrOfflineSubmittedReports(sent.id);
            sendNextOfflineReport();
        } else {
            mOfflineReportsToSend.clear();
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        mOfflineReportsToSend.clear();
    }

    /**
     * Newest first by updated_on; equal times put the higher id first.
     */
    public static class CompareReport implements Comparator<JsonModels.UpdatedObject> {

        @Override
        public int compare(JsonModels.UpdatedObject report1, JsonModels.UpdatedObject report2) {
            if (report1.updated_on != report2.updated_on) {
                return report1.updated_on > report2.updated_on ? -1 : 1;
            }
            return Integer.compare(report2.id, report1.id);
        }
    }

    /**
     * Reads the table on a worker thread and reports "report" on the main thread.
     */
    private class GetDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mListener != null) {
                mListener.onDataLoaded("report");
            }
        }
    }
}
