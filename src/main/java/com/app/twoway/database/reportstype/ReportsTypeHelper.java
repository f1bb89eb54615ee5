/*
 * Caches report types in memory and mirrors them to the report type table through ReportsTypeApi.
 * loadData fills the cache from the table on an AsyncTask, but only while the cache is empty, and
 * then notifies the listener. insertGroupType and deleteReportTypes change the table and the cache
 * together. getReportTypeById falls back to a single-row query on a cache miss. One shared
 * instance holds the cache; resetInstance drops it so that the next getInstance starts empty.
 */
package com.app.twoway.database.reportstype;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.app.twoway.data.AppConstant;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.ReportsJsonModel;
import com.app.twoway.util.SortedListHashMap;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Report types kept in memory keyed by type id and sorted by upper-cased name. ReportsGroupHelper
 * writes them group by group and builds its groups from this list, so the list is loaded before
 * the groups.
 */
public class ReportsTypeHelper implements AppConstant {

    /**
     * Null until the first getInstance call, and null again after resetInstance.
     */
    private static ReportsTypeHelper mHelper;
    private Context mContext;
    private ReportsTypeApi reportsTypeApi;
    /**
     * Shared by every caller of the singleton. GetDataTask and insertGroupType fill it, and
     * deleteReportTypes removes entries from it.
     */
    private SortedListHashMap<Integer, ReportsJsonModel.ReportType> reportTypeList;
    /**
     * Only the listener from the most recent loadData call is kept. A load started for an earlier
     * caller reports to the newer one.
     */
    private OnDataLoadListener mListener;

    public ReportsTypeHelper(Context context) {
        mContext = context;
        // The API is also a singleton, so it keeps the first context it was ever given.
        reportsTypeApi = ReportsTypeApi.getInstance(context);
        reportTypeList = new SortedListHashMap<>(new CompareReportTypes());
    }

    /**
     * Shared instance. The context from the first call is kept until resetInstance.
     */
    public static ReportsTypeHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new ReportsTypeHelper(context);
        }
        return mHelper;
    }

    /**
     * The next getInstance builds a helper with an empty list, so the following loadData reads the
     * table again.
     */
    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * The table is read only while the in-memory list is empty. Otherwise the listener hears
     * "report_type" at once on the calling thread.
     */
    public void loadData(OnDataLoadListener listener) {
        mListener = listener;
        // A table with zero rows leaves the list empty, so every loadData call then starts another
        // read.
        if (reportTypeList.size() == 0) {
            new GetDataTask().execute();
        } else if (mListener != null) {
            mListener.onDataLoaded("report_type");
        }
    }

    public SortedListHashMap<Integer, ReportsJsonModel.ReportType> getReportTypeList() {
        // Returns the cached map itself rather than a copy, so changes made by callers affect the
        // cache.
        return reportTypeList;
    }

    /**
     * From memory when loaded, otherwise from the table. Null when the type is not stored.
     */
    public ReportsJsonModel.ReportType getReportTypeById(int reportTypeId) {
        // A miss, for example before loadData has finished, costs one query by report_type_id. The
        // row read is not added to the list, so repeated misses query again.
        ReportsJsonModel.ReportType reportType = reportTypeList.getByKey(reportTypeId);
        if (reportType == null) {
            Cursor cursor = reportsTypeApi.getReportTypeById(reportTypeId);
            if (cursor != null) {
                // When no row matches, moveToFirst returns false and the result stays null.
                if (cursor.moveToFirst()) {
                    reportType = getReportType(cursor);
                }
                cursor.close();
            }
        }
        return reportType;
    }

    /**
     * Stores the updated types of the group under the group's id and puts them in the list.
     */
    public synchronized void insertGroupType(ReportsJsonModel.ReportGroup reportGroup) {
        // A group without updated types returns before anything is written.
        if (reportGroup == null || reportGroup.reportType == null || reportGroup.reportType.updated == null
                || reportGroup.reportType.updated.size() == 0) {
            return;
        }
        ArrayList<ReportsJsonModel.ReportType> types = reportGroup.reportType.updated;
        ContentValues[] values = new ContentValues[types.size()];
        for (int i = 0; i < types.size(); i++) {
            ReportsJsonModel.ReportType reportType = types.get(i);
            // Each type takes the group's id before it is stored and cached, so it is filed under
            // the group it arrived in.
            reportType.report_group_id = reportGroup.id;
            values[i] = new ContentValues();
            values[i].put(ReportTypeTable.COLUMN_REPORT_TYPE_ID, reportType.id);
            values[i].put(ReportTypeTable.COLUMN_REPORT_GROUP_ID, reportType.report_group_id);
            values[i].put(ReportTypeTable.COLUMN_NAME, reportType.name);
            values[i].put(ReportTypeTable.COLUMN_DESCRIPTION, reportType.description);
            values[i].put(ReportTypeTable.COLUMN_TERMS_CONDITIONS, reportType.terms_conditions);
            values[i].put(ReportTypeTable.COLUMN_IS_ANONYMOUS_DEFAULT, reportType.is_anonymous_default);
            values[i].put(ReportTypeTable.COLUMN_IS_ANONYMOUS, reportType.is_anonymous);
            values[i].put(ReportTypeTable.COLUMN_ADMIN_ID, reportType.admin_id);
            values[i].put(ReportTypeTable.COLUMN_CREATED_ON, reportType.created_on);
            values[i].put(ReportTypeTable.COLUMN_UPDATED_ON, reportType.updated_on);
            values[i].put(ReportTypeTable.COLUMN_IS_DELETED, reportType.is_deleted);
            values[i].put(ReportTypeTable.COLUMN_HINT_FLIGHT_NUM, reportType.hint_flight_num);
            values[i].put(ReportTypeTable.COLUMN_HINT_AIRPORT_CODE, reportType.hint_airport_code);
            values[i].put(ReportTypeTable.COLUMN_HINT_CITY, reportType.hint_city);
            values[i].put(ReportTypeTable.COLUMN_HINT_DESC, reportType.hint_desc);
            values[i].put(ReportTypeTable.COLUMN_HAS_INFO_SCREEN, reportType.has_info_screen);
            values[i].put(ReportTypeTable.COLUMN_INFO_SCREEN_CONTENT, reportType.info_screen_content);
            values[i].put(ReportTypeTable.COLUMN_IMAGE, reportType.image);
            values[i].put(ReportTypeTable.COLUMN_POPUP_TEXT, reportType.popup_text);
            values[i].put(ReportTypeTable.COLUMN_SHOW_POPUP, reportType.show_popup);

            // The list is updated inside the loop, before the single bulk insert below runs.
            reportTypeList.add(reportType.id, reportType);
        }
        // One bulkInsert covers the whole group. Stored report_type_id values are replaced, so a
        // group resent with types 7 and 9 overwrites both rows.
        reportsTypeApi.insertBulkReportTypes(values);
    }

    /**
     * Removes the types from the table and from the list. A null list does nothing.
     */
    public synchronized void deleteReportTypes(ArrayList<Integer> deletedTypes) {
        // An empty list runs the loop zero times.
        if (deletedTypes == null) {
            return;
        }
        for (int i = 0; i < deletedTypes.size(); i++) {
            // Each id costs its own delete query. An id that is not stored deletes 0 rows.
            reportsTypeApi.deleteReportType(deletedTypes.get(i));
            reportTypeList.removeKey(deletedTypes.get(i));
        }
    }

    /**
     * Number of stored types of the report group.
     */
    public int getReportTypes(int reportGroupId) {
        // Returns a count, not the types, and always queries the table even when the list is
        // loaded.
        return reportsTypeApi.getReportTypeCount(reportGroupId);
    }

    /**
     * Every stored type of the report group, read from the table.
     */
    public ArrayList<ReportsJsonModel.ReportType> getTypeDataFromDatabase(int reportGroupId) {
        // Stays empty when the cursor is null or has no rows.
        ArrayList<ReportsJsonModel.ReportType> list = new ArrayList<>();
        Cursor cursor = reportsTypeApi.getReportTypes(reportGroupId);
        if (cursor != null) {
            // On an empty cursor, moveToFirst fails and leaves the position after the last row, so
            // the loop does not run.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(getReportType(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Runs on the AsyncTask worker thread and adds each row to the list under its report_type_id.
     */
    private void getDataFromDatabase() {
        Cursor cursor = reportsTypeApi.getAllReportTypes();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ReportsJsonModel.ReportType reportType = getReportType(cursor);
                reportTypeList.add(reportType.id, reportType);
                cursor.moveToNext();
            }
            cursor.close();
        }
    }

    // Reads the row at the cursor's position.
    private ReportsJsonModel.ReportType getReportType(Cursor cursor) {
        ReportsJsonModel.ReportType reportType = new ReportsJsonModel.ReportType();
        // The API queries use a null projection, so every column looked up here is present in the
        // cursor.
        reportType.column_id = cursor.getInt(cursor.getColumnIndex(ReportTypeTable.COLUMN_ID));
        reportType.id = cursor.getInt(cursor.getColumnIndex(ReportTypeTable.COLUMN_REPORT_TYPE_ID));
        reportType.report_group_id = cursor.getInt(cursor.getColumnIndex(ReportTypeTable.COLUMN_REPORT_GROUP_ID));
        reportType.name = cursor.getString(cursor.getColumnIndex(ReportTypeTable.COLUMN_NAME));
        reportType.description = cursor.getString(cursor.getColumnIndex(ReportTypeTable.COLUMN_DESCRIPTION));
        reportType.terms_conditions = cursor.getString(cursor.getColumnIndex(ReportTypeTable.COLUMN_TERMS_CONDITIONS));
        reportType.is_anonymous_default = cursor.getInt(cursor.getColumnIndex(ReportTypeTable.COLUMN_IS_ANONYMOUS_DEFAULT));
        reportType.is_anonymous = cursor.getInt(cursor.getColumnIndex(ReportTypeTable.COLUMN_IS_ANONYMOUS));
        reportType.admin_id = cursor.getInt(cursor.getColumnIndex(ReportTypeTable.COLUMN_ADMIN_ID));
        reportType.created_on = cursor.getLong(cursor.getColumnIndex(ReportTypeTable.COLUMN_CREATED_ON));
        reportType.updated_on = cursor.getLong(cursor.getColumnIndex(ReportTypeTable.COLUMN_UPDATED_ON));
        reportType.is_deleted = cursor.getInt(cursor.getColumnIndex(ReportTypeTable.COLUMN_IS_DELETED));
        reportType.hint_flight_num = cursor.getString(cursor.getColumnIndex(ReportTypeTable.COLUMN_HINT_FLIGHT_NUM));
        reportType.hint_airport_code = cursor.getString(cursor.getColumnIndex(ReportTypeTable.COLUMN_HINT_AIRPORT_CODE));
        reportType.hint_city = cursor.getString(cursor.getColumnIndex(ReportTypeTable.COLUMN_HINT_CITY));
        reportType.hint_desc = cursor.getString(cursor.getColumnIndex(ReportTypeTable.COLUMN_HINT_DESC));
        reportType.has_info_screen = cursor.getInt(cursor.getColumnIndex(ReportTypeTable.COLUMN_HAS_INFO_SCREEN));
        reportType.info_screen_content = cursor.getString(cursor.getColumnIndex(ReportTypeTable.COLUMN_INFO_SCREEN_CONTENT));
        reportType.image = cursor.getString(cursor.getColumnIndex(ReportTypeTable.COLUMN_IMAGE));
        reportType.popup_text = cursor.getString(cursor.getColumnIndex(ReportTypeTable.COLUMN_POPUP_TEXT));
        reportType.show_popup = cursor.getInt(cursor.getColumnIndex(ReportTypeTable.COLUMN_SHOW_POPUP));
        return reportType;
    }

    /**
     * Orders types by upper-cased name, the same order ReportsGroupHelper gives a group's types.
     * A null name sorts as empty.
     */
    private class CompareReportTypes implements Comparator<ReportsJsonModel.ReportType> {

        @Override
        public int compare(ReportsJsonModel.ReportType reportType, ReportsJsonModel.ReportType reportType2) {
            // Names are upper-cased in the default locale. For example, "bird strike" and
            // "Baggage" compare as "BIRD STRIKE" and "BAGGAGE", so Baggage comes first because 'A'
            // sorts before 'I'.
            String name1 = reportType.name == null ? "" : reportType.name.toUpperCase();
            String name2 = reportType2.name == null ? "" : reportType2.name.toUpperCase();
            // compareTo compares character codes, so digits and spaces sort before letters.
            return name1.compareTo(name2);
        }
    }

    /**
     * Reads the table on a worker thread and reports "report_type" on the main thread.
     */
    private class GetDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Reads the whole table and appends its rows to whatever the list already holds.
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The listener is checked when the read completes, so whichever listener loadData
            // stored last hears the result.
            if (mListener != null) {
                mListener.onDataLoaded("report_type");
            }
        }
    }
}
