package com.app.twoway.database.reportSubAttributes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Reads and writes the sub attribute table through the content provider.
 */
public class ReportSubAttributeApi {

    private static ReportSubAttributeApi reportSubAttributeApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static ReportSubAttributeApi getInstance(Context context) {
        if (reportSubAttributeApi == null) {
            reportSubAttributeApi = new ReportSubAttributeApi(context);
        }
        return reportSubAttributeApi;
    }

    public ReportSubAttributeApi(Context context) {
        this.mContext = context;
    }

    public int insertBulkSubAttributes(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_REPORT_SUBATTRIBUTES, values);
    }

    // Method to get the no and yes sub attributes of one parent attribute.
    public Cursor getSubAttributes(int parentAttrId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_REPORT_SUBATTRIBUTES, null,
                ReportSubAttributeTable.COLUMN_PARENT_ATTR_ID + " = ?", new String[]{parentAttrId + ""}, null);
    }

    public int deleteSubAttributes(int parentAttrId) {
        return mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORT_SUBATTRIBUTES,
                ReportSubAttributeTable.COLUMN_PARENT_ATTR_ID + " = ?", new String[]{parentAttrId + ""});
    }

    // Method to delete every stored sub attribute. The table itself stays.
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_REPORT_SUBATTRIBUTES, null, null);
    }
}
