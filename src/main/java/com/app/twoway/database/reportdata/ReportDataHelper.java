/*
 * Turns ReportData objects into rows of the report data table and back, through ReportDataApi and
 * the content provider. Storing is replace-all for one report id: the old rows are deleted, then
 * the whole list is written in one bulk insert. The value arrays are written as Gson JSON text and
 * parsed back as String arrays. Rows come back ordered by _id, so answers keep the order in which
 * they were inserted.
 */
package com.app.twoway.database.reportdata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.data.AppConstant;
import com.app.twoway.object.JsonModels;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Stores and reads the answers (ReportData) of reports. ReportsHelper keeps them with the reports
 * it stores, server reports and local drafts alike.
 */
public class ReportDataHelper implements AppConstant {

    /**
     * The shared instance; it is replaced only after resetInstance.
     */
    private static ReportDataHelper mHelper;
    private Context mContext;
    /**
     * ReportDataApi keeps the context from the first call ever made, even after this helper is
     * reset.
     */
    private ReportDataApi reportDataApi;

    public ReportDataHelper(Context context) {
        mContext = context;
        reportDataApi = ReportDataApi.getInstance(context);
    }

    /**
     * Shared instance. The context from the first call is kept until resetInstance.
     */
    public static ReportDataHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new ReportDataHelper(context);
        }
        return mHelper;
    }

    /**
     * The next getInstance builds a new helper; the ReportDataApi behind it stays the same.
     */
    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * Replaces the stored answers of the report with the given list. A null list just removes
     * them.
     */
    public synchronized void insertReportData(int reportId, ArrayList<JsonModels.ReportData> reportData) {
        // Without this delete, answers missing from the new list would stay, because the
        // (report_id, attribute_id) rule replaces only rows that match.
        reportDataApi.deleteReportData(reportId);
        // Null and empty are handled the same way: the report ends up with no stored answers.
        if (reportData == null || reportData.size() == 0) {
            return;
        }
        Gson gson = new Gson();
        ContentValues[] values = new ContentValues[reportData.size()];
        for (int i = 0; i < reportData.size(); i++) {
            JsonModels.ReportData data = reportData.get(i);
            // Changes the caller's objects, so after the call each item in the list carries this
            // report id.
            data.report_id = reportId;
            values[i] = new ContentValues();
            // data.id is stored as attribute_id. If the list has two items with the same id, the
            // later row replaces the earlier one, so only the last of them is kept.
            values[i].put(ReportDataTable.COLUMN_ATTRIBUTE_ID, data.id);
            values[i].put(ReportDataTable.COLUMN_REPORT_ID, reportId);
            values[i].put(ReportDataTable.COLUMN_SUB_ATTR_ID, data.sub_attr_id);
            values[i].put(ReportDataTable.COLUMN_DISPLAY_NAME, data.display_name);
            values[i].put(ReportDataTable.COLUMN_SUB_DISPLAY_NAME, data.sub_display_name);
            // Null arrays are stored as SQL NULL and read back as null. An empty array is stored
            // as "[]" and read back as an empty array, so the two cases stay apart.
            values[i].put(ReportDataTable.COLUMN_VALUES, data.values != null ? gson.toJson(data.values) : null);
            values[i].put(ReportDataTable.COLUMN_SUB_VALUES, data.sub_values != null ? gson.toJson(data.sub_values) : null);
            values[i].put(ReportDataTable.COLUMN_ELE_TYPE_ID, data.ele_type_id);
            values[i].put(ReportDataTable.COLUMN_SUB_ELE_TYPE_ID, data.sub_ele_type_id);
            values[i].put(ReportDataTable.COLUMN_UPDATED_ON, data.updated_on);
        }
        // One bulk insert for all rows, in list order, which sets the _id order that getReportData
        // reads back.
        reportDataApi.insertBulkReportData(values);
    }

    /**
     * The stored answers of the report, empty when there are none.
     */
    public ArrayList<JsonModels.ReportData> getReportData(int reportId) {
        // Always returns a list; it is empty when the cursor is null or has no rows.
        ArrayList<JsonModels.ReportData> list = new ArrayList<>();
        Cursor cursor = reportDataApi.getReportData(reportId);
        if (cursor != null) {
            Gson gson = new Gson();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                JsonModels.ReportData data = new JsonModels.ReportData();
                data.id = cursor.getInt(cursor.getColumnIndex(ReportDataTable.COLUMN_ATTRIBUTE_ID));
                data.report_id = cursor.getInt(cursor.getColumnIndex(ReportDataTable.COLUMN_REPORT_ID));
                data.sub_attr_id = cursor.getInt(cursor.getColumnIndex(ReportDataTable.COLUMN_SUB_ATTR_ID));
                data.display_name = cursor.getString(cursor.getColumnIndex(ReportDataTable.COLUMN_DISPLAY_NAME));
                data.sub_display_name = cursor.getString(cursor.getColumnIndex(ReportDataTable.COLUMN_SUB_DISPLAY_NAME));
                String values = cursor.getString(cursor.getColumnIndex(ReportDataTable.COLUMN_VALUES));
                // Reverses the Gson write in insertReportData; for example the text ["a","b"]
                // becomes a two-element String array.
                data.values = values != null ? gson.fromJson(values, String[].class) : null;
                String subValues = cursor.getString(cursor.getColumnIndex(ReportDataTable.COLUMN_SUB_VALUES));
                data.sub_values = subValues != null ? gson.fromJson(subValues, String[].class) : null;
                data.ele_type_id = cursor.getString(cursor.getColumnIndex(ReportDataTable.COLUMN_ELE_TYPE_ID));
                data.sub_ele_type_id = cursor.getString(cursor.getColumnIndex(ReportDataTable.COLUMN_SUB_ELE_TYPE_ID));
                data.updated_on = cursor.getLong(cursor.getColumnIndex(ReportDataTable.COLUMN_UPDATED_ON));
                list.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Deletes only this report's answers; other reports are not touched.
     */
    public void deleteReportData(int reportId) {
        reportDataApi.deleteReportData(reportId);
    }
}
