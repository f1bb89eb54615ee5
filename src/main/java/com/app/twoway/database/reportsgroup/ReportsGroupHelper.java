/*
 * Keeps an in-memory map of report groups keyed by group id and sorted by name, backed by rows
 * stored through ReportsGroupApi. Server updates arrive through addReportGroups, which stores each
 * group's types and attributes via ReportsTypeHelper and ReportAttributeHelper, records whether
 * the group has any types, refreshes the cached entry and then bulk-inserts the group rows.
 * loadData fills the cache from the database on a background AsyncTask only when the cache is
 * empty, then notifies the listener with "report_group". Only groups with at least one type stay
 * cached, and each cached group's types are sorted by name.
 */
package com.app.twoway.database.reportsgroup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.app.twoway.data.AppConstant;
import com.app.twoway.database.reportAttributes.ReportAttributeHelper;
import com.app.twoway.database.reportstype.ReportsTypeHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.ReportsJsonModel;
import com.app.twoway.util.SortedListHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ReportsGroupHelper implements AppConstant {

    private Context mContext;
    private long mLastTimeStamp = 0;
    private ReportsGroupApi reportsGroupApi;
    /**
     * Keyed by report group id and ordered by CompareStrings, which compares upper-cased group
     * names.
     */
    private SortedListHashMap<Integer, ReportsJsonModel.ReportGroup> reportsGroupList;
    /**
     * Only the listener from the most recent loadData call is notified.
     */
    private OnDataLoadListener mListener;
    private static ReportsGroupHelper mHelper;

    public ReportsGroupHelper(Context context) {

        this.mContext = context;
        reportsGroupApi = ReportsGroupApi.getInstance(mContext);
        reportsGroupList = new SortedListHashMap<>(new CompareStrings());
    }

    /**
     * An empty cache starts a background load and the listener hears about it later; a filled
     * cache notifies at once on the calling thread.
     */
    public void loadData(OnDataLoadListener listener) {
        mListener = listener;
        if (reportsGroupList.size() == 0)
            new GetDataTask().execute();
        else if (mListener != null)
            mListener.onDataLoaded("report_group");

    }

    public static ReportsGroupHelper getInstance(Context mContext) {
        if (mHelper == null)
            mHelper = new ReportsGroupHelper(mContext);

        return mHelper;
    }

    public static void resetInstance() {
        mHelper = null;
    }

    public String getLastTimeStamp() {
        // Newest updated_on among the groups handled so far, as a decimal string.
        return mLastTimeStamp + "";
    }

    /**
     * Returns null until the one-argument getInstance has built the helper.
     */
    public static ReportsGroupHelper getInstance() {
        return mHelper;
    }

    public SortedListHashMap<Integer, ReportsJsonModel.ReportGroup> getReportGroups() {
        return reportsGroupList;
    }

    public void addReportGroups(ReportsJsonModel.ReportResponse reportList) {
        // Nothing happens unless the response carries a non-empty list of updated groups.
        if (reportList != null && reportList.data != null && reportList.data.reportGroup != null
                && reportList.data.reportGroup.updated != null && reportList.data.reportGroup.updated.size() > 0)
            insertBulkReportGroups(reportList.data.reportGroup.updated);

    }

    //bulk insert report group
    private void insertBulkReportGroups(ArrayList<ReportsJsonModel.ReportGroup> reportList) {

        ContentValues[] reportGroupContentValue = new ContentValues[reportList.size()];
        for (int i = 0; i < reportList.size(); i++) {
            ReportsJsonModel.ReportGroup reportGroup = reportList.get(i);
            reportGroupContentValue[i] = new ContentValues();
            reportGroupContentValue[i].put("report_group_id", reportGroup.id);
            reportGroupContentValue[i].put("admin_id", reportGroup.admin_id);
            reportGroupContentValue[i].put("name", reportGroup.name);
            reportGroupContentValue[i].put("desc", reportGroup.desc);
            reportGroupContentValue[i].put("created_on", reportGroup.created_on);
            reportGroupContentValue[i].put("updated_on", reportGroup.updated_on);
            reportGroupContentValue[i].put("is_deleted", reportGroup.is_deleted);
            reportGroupContentValue[i].put("report_group_image", reportGroup.image);

            // Types are inserted and deleted before the count below, so has_types reflects what is
            // now stored for this group.
            ReportsTypeHelper.getInstance(mContext).insertGroupType(reportGroup);
            ReportsTypeHelper.getInstance(mContext).deleteReportTypes(reportGroup.reportType.deleted);

            for (int j = 0; j < reportGroup.reportType.updated.size(); j++) {
                // Attributes are taken from each updated type of the group; deleted types are
                // handled only through deleteReportTypes.
                ReportAttributeHelper.getInstance(mContext).insertSingleTypeAttributes(reportGroup.reportType.updated.get(j).reportTypeAttributes);
            }

            // has_types is 1 when the database holds at least one type for this group, otherwise
            // 0.
            int hasTypes = ReportsTypeHelper.getInstance(mContext).getReportTypes(reportGroup.id) > 0 ? 1 : 0;
            reportGroupContentValue[i].put("has_types", hasTypes);

            if (hasTypes != 0) {
                // The entry is removed before being added again so it is re-sorted by its possibly
                // changed name, and its types are read back from the database rather than taken
                // from the response.
                reportsGroupList.removeKey(reportGroup.id);
                //get Report Types for this reportGroup from database
                reportGroup.reportType.updated = ReportsTypeHelper.getInstance(mContext).getTypeDataFromDatabase(reportGroup.id);
                //attach it to report Group data
                reportsGroupList.add(reportGroup.id, reportGroup);
            } else {
                // A group left with no types leaves the cache, in line with getDataFromDatabase,
                // which loads only rows with has_types 1.
                if (reportsGroupList.containsKey(reportGroup.id)) {
                    reportsGroupList.removeKey(reportGroup.id);
                }
            }
            if (reportGroup.updated_on > mLastTimeStamp)
                mLastTimeStamp = reportGroup.updated_on;
        }
        // Sorting runs over the whole cache once all groups are merged, and the group rows are
        // written only after that.
        sortReportTypes();

        //insert report group
        reportsGroupApi.insertBulkReportGroups(reportGroupContentValue);

    }

    /**
     * Sorts each cached group's type list by upper-cased name when it holds more than one type; an
     * exception stops the pass without being reported, leaving the remaining groups unsorted.
     */
    private void sortReportTypes() {
        try {
            for (int i = 0; i < reportsGroupList.size(); i++) {
                if (reportsGroupList.get(i).reportType != null && reportsGroupList.get(i).reportType.updated != null
                        && reportsGroupList.get(i).reportType.updated.size() > 1)
                    Collections.sort(reportsGroupList.get(i).reportType.updated, new CompareReportTypes());
            }

        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the cache from stored rows, keeping only rows with has_types 1 and attaching types
     * from ReportsTypeHelper's in-memory list; if that list is empty, groups are cached with no
     * types.
     */
    private void getDataFromDatabase() {
        Cursor reportGroups = reportsGroupApi.getAllReportGroups();
        if (reportGroups != null) {
            reportGroups.moveToFirst();
            // The cache is cleared only once a non-null cursor comes back, so a query that returns
            // null keeps the current cache.
            reportsGroupList.clear();
            while (!reportGroups.isAfterLast()) {
                int hasTypes = reportGroups.getInt(reportGroups.getColumnIndex("has_types"));
                if (hasTypes == 1) {
                    ReportsJsonModel.ReportGroup reportGroup = new ReportsJsonModel.ReportGroup();
                    reportGroup.column_id = reportGroups.getInt(reportGroups.getColumnIndex("_id"));
                    reportGroup.id = reportGroups.getInt(reportGroups.getColumnIndex("report_group_id"));
                    reportGroup.admin_id = reportGroups.getInt(reportGroups.getColumnIndex("admin_id"));
                    reportGroup.name = reportGroups.getString(reportGroups.getColumnIndex("name"));
                    reportGroup.desc = reportGroups.getString(reportGroups.getColumnIndex("desc"));
                    reportGroup.created_on = reportGroups.getLong(reportGroups.getColumnIndex("created_on"));
                    reportGroup.updated_on = reportGroups.getLong(reportGroups.getColumnIndex("updated_on"));
                    reportGroup.is_deleted = reportGroups.getInt(reportGroups.getColumnIndex("is_deleted"));
                    reportGroup.image = reportGroups.getString(reportGroups.getColumnIndex("report_group_image"));

                    // Each type is checked against this group, and those whose report_group_id
                    // equals the group id are attached in list order.
                    for (int i = 0; i < ReportsTypeHelper.getInstance(mContext).getReportTypeList().size(); i++) {
                        ReportsJsonModel.ReportType reportType = ReportsTypeHelper.getInstance(mContext).getReportTypeList().get(i);
                        if (reportGroup.id == reportType.report_group_id) {

                            if (reportGroup.reportType == null)
                                reportGroup.reportType = new ReportsJsonModel.ReportTypeData();
                            if (reportGroup.reportType.updated == null)
                                reportGroup.reportType.updated = new ArrayList<ReportsJsonModel.ReportType>();

                            //attach report type to this report group
                            reportGroup.reportType.updated.add(reportType);
                        }
                    }

                    reportsGroupList.add(reportGroup.id, reportGroup);
                    // Only groups that are cached raise the timestamp here.
                    if (reportGroup.updated_on > mLastTimeStamp)
                        mLastTimeStamp = reportGroup.updated_on;
                }

                reportGroups.moveToNext();
            }
            reportGroups.close();
        }

    }

    private class CompareReportTypes implements Comparator<ReportsJsonModel.ReportType> {

        @Override
        public int compare(ReportsJsonModel.ReportType reportType, ReportsJsonModel.ReportType reportType2) {
            // Upper-casing both names makes the order ignore case.
            return reportType.name.toUpperCase().compareTo(reportType2.name.toUpperCase());
        }
    }

    private class CompareStrings implements Comparator<ReportsJsonModel.ReportGroup> {


        @Override
        public int compare(ReportsJsonModel.ReportGroup reportGroup, ReportsJsonModel.ReportGroup reportGroup2) {
            return reportGroup.name.toUpperCase().compareTo(reportGroup2.name.toUpperCase());
        }
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread, so the listener
     * is called on the main thread after the cache is filled and sorted.
     */
    private class GetDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            getDataFromDatabase();
            sortReportTypes();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mListener != null)
                mListener.onDataLoaded("report_group");
        }
    }
}
