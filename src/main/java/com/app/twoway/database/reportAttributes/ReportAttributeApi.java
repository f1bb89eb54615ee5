package com.app.twoway.database.reportAttributes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Reads and writes the report attribute table through the content provider.
 */
public class ReportAttributeApi {

    private static ReportAttributeApi reportAttributeApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static ReportAttributeApi getInstance(Context context) {
        if (reportAttributeApi == null) {
            reportAttributeApi = new ReportAttributeApi(context);
        }
        return reportAttributeApi;
    }

    public ReportAttributeApi(Context context) {
        this.mContext = context;
    }

    // Method to insert a set of attributes. A stored attribute_id is replaced.
    public int insertBulkAttributes(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_REPORT_ATTRIBUTES, values);
    }

    public int deleteAttribute(int attributeId) {
        return mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORT_ATTRIBUTES,
                ReportAttributeTable.COLUMN_ATTRIBUTE_ID + " = ?", new String[]{attributeId + ""});
    }

    // Method to get the attributes of one report type in form order.
    public Cursor getAttributes(int reportTypeId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORT_ATTRIBUTES, null,
                ReportAttributeTable.COLUMN_REPORT_TYPE_ID + " = ?", new String[]{reportTypeId + ""},
                ReportAttributeTable.COLUMN_SEQUENCE + " ASC");
    }

    /**
     * Highest stored updated_on, or 0 when the table is empty.
     */
    public long getLatestUpdatedTime() {
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORT_ATTRIBUTES,
                new String[]{ReportAttributeTable.COLUMN_UPDATED_ON}, null, null,
                ReportAttributeTable.COLUMN_UPDATED_ON + " DESC LIMIT 1");
        long time = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                time = cursor.getLong(0);
            }
            cursor.close();
        }
        return time;
    }

    // Method to delete every stored attribute. The table itself stays.
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORT_ATTRIBUTES, null, null);
    }
}
