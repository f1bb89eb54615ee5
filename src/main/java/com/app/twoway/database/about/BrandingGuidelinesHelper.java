/*
 * Loads branding guidelines from the provider-backed table into one shared in-memory list, and
 * applies server responses to that table. insertBrandingGuideLines deletes the listed ids,
 * bulk-writes the updated entries and then rereads the whole table on the calling thread.
 * loadBrandingGuidelines rereads it on an AsyncTask and notifies the stored listener afterwards.
 * Both paths end in getDataFromDatabase, which replaces the list's contents in place, so anyone
 * already holding the list sees the new rows.
 */
package com.app.twoway.database.about;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.app.twoway.data.AppConstant;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.BrandingGuidelinesJsonModel;

import java.util.ArrayList;

/**
 * Keeps the stored branding guidelines in memory, in the table's id order. The board and staff
 * screens read the first entry for their header texts.
 */
public class BrandingGuidelinesHelper implements AppConstant {

    /**
     * resetInstance nulls this, so the next getInstance builds a helper with a new empty list; the
     * Api singleton underneath is not reset and keeps its first context.
     */
    private static BrandingGuidelinesHelper mHelper;

    private BrandingGuidelinesApi brandingGuidelinesApi;
    private ArrayList<BrandingGuidelinesJsonModel.BrandingGuidelinesObject> mBrandingGuidelines;
    /**
     * Only the listener from the latest load call is kept, so an earlier load that finishes later
     * reports to the newer listener.
     */
    private OnDataLoadListener mListener;

    public BrandingGuidelinesHelper(Context context) {
        brandingGuidelinesApi = BrandingGuidelinesApi.getInstance(context);
        mBrandingGuidelines = new ArrayList<>();
    }

    public static BrandingGuidelinesHelper getInstance(Context context) {
        if (mHelper == null)
            mHelper = new BrandingGuidelinesHelper(context);
        return mHelper;
    }

    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * Rereads the table in the background and reports "about" on the UI thread.
     */
    public void loadBrandingGuidelines(OnDataLoadListener listener) {
        mListener = listener;
        new getDataTask().execute();
    }

    /**
     * Returns the live list; it is refilled by every load and insert.
     */
    public ArrayList<BrandingGuidelinesJsonModel.BrandingGuidelinesObject> getBrandingGuidelinesData() {
        return mBrandingGuidelines;
    }

    /**
     * Deleted ids are removed first, then the updated entries are written, and the list in memory
     * is rebuilt from the table.
     */
    public synchronized void insertBrandingGuideLines(BrandingGuidelinesJsonModel.BrandingGuidelinesResponse response) {
        // If the response, its data or brandingGuidelines is null, nothing runs, not even the
        // reread, and the list keeps its old contents.
        if (response != null && response.data != null && response.data.brandingGuidelines != null) {
            BrandingGuidelinesJsonModel.BrandingGuidelinesList list = response.data.brandingGuidelines;
            if (list.deleted != null) {
                for (int i = 0; i < list.deleted.size(); i++) {
                    brandingGuidelinesApi.deleteBrandingGuideline(list.deleted.get(i));
                }
            }
            // With no updated entries the bulk insert is skipped, but the table is still reread
            // below after any deletions.
            if (list.updated != null && list.updated.size() > 0) {
                // Each updated object maps to the ContentValues at the same index; for example,
                // three objects fill values[0] to values[2] in one bulkInsert call.
                ContentValues[] values = new ContentValues[list.updated.size()];
                for (int i = 0; i < list.updated.size(); i++) {
                    BrandingGuidelinesJsonModel.BrandingGuidelinesObject object = list.updated.get(i);
                    values[i] = new ContentValues();
                    values[i].put(BrandingGuidelinesTable.COLUMN_BRANDING_GUIDELINE_ID, object.id);
                    values[i].put(BrandingGuidelinesTable.COLUMN_ADMIN_ID, object.admin_id);
                    values[i].put(BrandingGuidelinesTable.COLUMN_STAFF_DESC, object.staff_desc);
                    values[i].put(BrandingGuidelinesTable.COLUMN_BOARD_DESC, object.board_desc);
                    values[i].put(BrandingGuidelinesTable.COLUMN_CREATED_ON, object.created_on);
                    values[i].put(BrandingGuidelinesTable.COLUMN_UPDATED_ON, object.updated_on);
                    values[i].put(BrandingGuidelinesTable.COLUMN_IS_DELETED, object.is_deleted);
                }
                brandingGuidelinesApi.insertBulkBrandingGuidelines(values);
            }
            // The list is rebuilt from the table rather than patched, so it ends up in the query's
            // ascending id order and reflects rows replaced by id.
            getDataFromDatabase();
        }
    }

    /**
     * Both synchronized methods lock the helper, so a background load and an insert never rebuild
     * the list at the same time; the call from insertBrandingGuideLines re-enters the lock it
     * already holds.
     */
    private synchronized void getDataFromDatabase() {
        Cursor cursor = brandingGuidelinesApi.getAllBrandingGuidelines();
        if (cursor != null) {
            ArrayList<BrandingGuidelinesJsonModel.BrandingGuidelinesObject> list = new ArrayList<>();
            // On an empty cursor isAfterLast is true at once, so the loop is skipped and the list
            // ends up cleared.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                BrandingGuidelinesJsonModel.BrandingGuidelinesObject object = new BrandingGuidelinesJsonModel.BrandingGuidelinesObject();
                object.id = cursor.getInt(cursor.getColumnIndex(BrandingGuidelinesTable.COLUMN_BRANDING_GUIDELINE_ID));
                object.admin_id = cursor.getInt(cursor.getColumnIndex(BrandingGuidelinesTable.COLUMN_ADMIN_ID));
                object.staff_desc = cursor.getString(cursor.getColumnIndex(BrandingGuidelinesTable.COLUMN_STAFF_DESC));
                object.board_desc = cursor.getString(cursor.getColumnIndex(BrandingGuidelinesTable.COLUMN_BOARD_DESC));
                object.created_on = cursor.getLong(cursor.getColumnIndex(BrandingGuidelinesTable.COLUMN_CREATED_ON));
                object.updated_on = cursor.getLong(cursor.getColumnIndex(BrandingGuidelinesTable.COLUMN_UPDATED_ON));
                object.is_deleted = cursor.getInt(cursor.getColumnIndex(BrandingGuidelinesTable.COLUMN_IS_DELETED));
                list.add(object);
                cursor.moveToNext();
            }
            cursor.close();
            // Rows are gathered in a local list and copied in only after the cursor is read and
            // closed. A null cursor leaves the old contents in place.
            mBrandingGuidelines.clear();
            mBrandingGuidelines.addAll(list);
        }
    }

    // async task to load the guidelines from the database
    private class getDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Runs on the AsyncTask worker thread, while the listener call below runs after it
            // completes.
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // mListener is read when the task finishes, not when it was started.
            if (mListener != null)
                mListener.onDataLoaded("about");
        }
    }
}
