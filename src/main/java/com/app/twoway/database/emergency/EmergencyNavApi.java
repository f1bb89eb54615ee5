/*
 * Wraps ContentResolver calls for the emergency navigation table: a bulk insert, a filtered and
 * ordered read, and a delete of every row. getInstance keeps the first instance and its Context in
 * a static field for every later call. The returned Cursor belongs to the caller, who must close
 * it.
 */
package com.app.twoway.database.emergency;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

public class EmergencyNavApi {
    private static EmergencyNavApi emergencyNavApi;
    private Context mContext;

    public static EmergencyNavApi getInstance(Context context) {
        if (emergencyNavApi == null) {
            emergencyNavApi = new EmergencyNavApi(context);
        }
        return emergencyNavApi;
    }

    public EmergencyNavApi(Context context) {
        this.mContext = context;
    }

    public int insertEmergencyNavList(ContentValues[] values) {
        // Returns the row count bulkInsert reports. A row whose emergency_nav_id is already stored
        // replaces the old one.
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_EMERGENCY_NAV, values);
    }

    public Cursor getEmergencyNavList() {
        // Keeps only rows with display_in_app 1, ordered by the integer sequence column ascending.
        // The trailing null is the CancellationSignal argument of this query overload.
        Cursor emergencyListCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_EMERGENCY_NAV, null, EmergencyNavTable.COLUMN_DISPLAY_IN_APP+" = ?",new String[]{"1"}, EmergencyNavTable.COLUMN_SEQUENCE+ " ASC ", null);
        return emergencyListCursor;
    }

    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_EMERGENCY_NAV, null, null);
    }
}
