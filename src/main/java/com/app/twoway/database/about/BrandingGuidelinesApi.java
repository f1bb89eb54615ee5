/*
 * Thin wrapper that reaches the branding guidelines table through the app's content provider URI
 * with the context's ContentResolver. It offers a bulk insert, a query of all rows in ascending
 * guideline id, a delete by id and a delete of all rows. One shared instance sits in a static
 * field and is handed out by getInstance.
 */
package com.app.twoway.database.about;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

public class BrandingGuidelinesApi {
    private static BrandingGuidelinesApi brandingGuidelinesApi;
    private Context mContext;

    /**
     * The context from the first call is kept, and later calls return that same instance whatever
     * context they pass.
     */
    public static BrandingGuidelinesApi getInstance(Context context) {
        if (brandingGuidelinesApi == null) {
            brandingGuidelinesApi = new BrandingGuidelinesApi(context);
        }
        return brandingGuidelinesApi;
    }

    public BrandingGuidelinesApi(Context context) {
        this.mContext = context;
    }

    // Inserts the passed guidelines. One whose id is already stored replaces the old row.
    public int insertBulkBrandingGuidelines(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_BRANDING_GUIDELINES, values);
    }

    public Cursor getAllBrandingGuidelines() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_BRANDING_GUIDELINES, null, null, null, BrandingGuidelinesTable.COLUMN_BRANDING_GUIDELINE_ID + " ASC");
    }

    /**
     * The id is bound to the ? placeholder as a string selection argument, not concatenated into
     * the SQL.
     */
    public void deleteBrandingGuideline(int id) {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_BRANDING_GUIDELINES, BrandingGuidelinesTable.COLUMN_BRANDING_GUIDELINE_ID + " = ?", new String[]{id + ""});
    }

    // Deletes every stored guideline
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_BRANDING_GUIDELINES, null, null);
    }
}
