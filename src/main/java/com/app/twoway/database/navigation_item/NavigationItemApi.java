package com.app.twoway.database.navigation_item;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Thin wrapper over the content provider for the navigation item table. Rows are found by their
 * JsonKey, bound as a selection argument.
 */
public class NavigationItemApi {

    private static NavigationItemApi sNavigationItemApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static NavigationItemApi getInstance(Context context) {
        if (sNavigationItemApi == null)
            sNavigationItemApi = new NavigationItemApi(context);
        return sNavigationItemApi;
    }

    public NavigationItemApi(Context context) {
        mContext = context;
    }

    // Inserts the passed rows; a row with an existing JsonKey replaces the old one.
    public int insertBulkNavigationItems(ContentValues[] contentValues) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_NAVIGATION_ITEM, contentValues);
    }

    // Updates the row with the passed JsonKey.
    public int updateNavigationItems(String jsonKey, ContentValues values) {
        return mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_NAVIGATION_ITEM, values,
                NavigationItemTable.COLUMN_JSON_KEY + " = ?", new String[]{jsonKey});
    }

    // Gets the row with the passed JsonKey.
    public Cursor getNavigationItem(String jsonKey) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_NAVIGATION_ITEM, null,
                NavigationItemTable.COLUMN_JSON_KEY + " = ?", new String[]{jsonKey}, null);
    }

    // Deletes every row of the table.
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_NAVIGATION_ITEM, null, null);
    }
}
