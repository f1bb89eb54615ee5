/*
 * Caches the base, fleet, group and rank entries from the base_fleet table in four maps and keeps
 * table and maps in step. A server answer goes through insertBaseFleet, which replaces the table
 * rows and rebuilds the maps directly. Otherwise loadData fills the maps once from the table on a
 * background task and tells the listener. Single lookups by id go to the table through
 * getStoredItem instead of the maps. The mIsLoaded flag, set by either path, decides whether
 * loadData touches the database at all.
 */
package com.app.twoway.database.baseFleet;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.SortedListHashMap;

import java.util.ArrayList;

/**
 * Keeps the base, fleet, group and rank lists in memory, keyed by id. The base and fleet lists
 * always start with a placeholder of id -1 named "Any", which the pickers and the member filter
 * use for "no choice"; the group and rank lists hold only real entries.
 */
public class BaseAndFleetHelper implements AppConstant {

    /**
     * Created by the first getInstance call, whose context is then used for every later caller
     * until resetInstance.
     */
    private static BaseAndFleetHelper mHelper;

    private Context mContext;
    private BaseAndFleetApi baseAndFleetApi;
    /**
     * The getters hand out these map objects themselves, and fillList clears and refills them in
     * place, so a caller holding one sees each reload.
     */
    private SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> mBaseList;
    private SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> mFleetList;
    private SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> mGroupList;
    private SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> mRankList;
    /**
     * Set by getDataFromDatabase or insertBaseFleet and never cleared in this instance; a new
     * instance after resetInstance starts false.
     */
    private boolean mIsLoaded = false;
    /**
     * Holds only the listener of the latest loadData call; the background task reads it when it
     * finishes.
     */
    private OnDataLoadListener mListener;

    public BaseAndFleetHelper(Context context) {
        mContext = context;
        baseAndFleetApi = BaseAndFleetApi.getInstance(context);
        mBaseList = new SortedListHashMap<>(null);
        mFleetList = new SortedListHashMap<>(null);
        mGroupList = new SortedListHashMap<>(null);
        mRankList = new SortedListHashMap<>(null);
        // The placeholders are added here so the base and fleet maps are not empty before any
        // load.
        addAnyItem(mBaseList);
        addAnyItem(mFleetList);
    }

    /**
     * Shared instance. After resetInstance the next call builds a helper with only the two
     * placeholders in memory.
     */
    public static BaseAndFleetHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new BaseAndFleetHelper(context);
        }
        return mHelper;
    }

    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * The database is read only the first time. Later calls report "base_fleet" at once, on the
     * caller's thread.
     */
    public void loadData(OnDataLoadListener listener) {
        mListener = listener;
        if (!mIsLoaded) {
            // If loadData is called again before this task finishes, a second task starts, since
            // mIsLoaded is set only when a read completes.
            new getDataTask().execute();
        } else {
            if (mListener != null) {
                mListener.onDataLoaded("base_fleet");
            }
        }
    }

    /**
     * The server always sends the four lists in full, so the table is emptied and refilled, and
     * the lists in memory are rebuilt from the answer.
     */
    public synchronized void insertBaseFleet(JsonModels.BaseAndFleetResponse response) {
        // A null response or data leaves table, maps and mIsLoaded untouched.
        if (response != null && response.data != null) {
            ArrayList<ContentValues> values = new ArrayList<>();
            // A null list adds no rows, so that type has no rows in the table after the clear
            // below; for example base [7] with fleet null leaves one base row and no fleet rows.
            addValues(values, response.data.base, BaseAndFleetTable.TYPE_BASE);
            addValues(values, response.data.fleet, BaseAndFleetTable.TYPE_FLEET);
            addValues(values, response.data.groups, BaseAndFleetTable.TYPE_GROUP);
            addValues(values, response.data.rank, BaseAndFleetTable.TYPE_RANK);

            // Clearing before the bulk insert drops entries the server no longer sends; if two
            // entries of one type share an id, the table's REPLACE rule keeps the later one.
            baseAndFleetApi.clear();
            baseAndFleetApi.insertBulkBaseFleet(values.toArray(new ContentValues[values.size()]));

            // Rebuilt from the answer, not reread from the table; in the example above mBaseList
            // holds -1 and 7, and mFleetList holds only -1.
            fillList(mBaseList, response.data.base, true);
            fillList(mFleetList, response.data.fleet, true);
            fillList(mGroupList, response.data.groups, false);
            fillList(mRankList, response.data.rank, false);
            // Marks the maps filled, so a later loadData reports at once without reading the
            // table.
            mIsLoaded = true;
        }
    }

    public SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> getmBaseList() {
        return mBaseList;
    }

    public SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> getmFleetList() {
        return mFleetList;
    }

    public SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> getmGroupList() {
        return mGroupList;
    }

    public SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> getmRankList() {
        return mRankList;
    }

    /**
     * These three read the stored table, so they answer even before loadData has run. An id that
     * is not stored, including the placeholder -1, gives null.
     */
    public JsonModels.BaseAndFleetObj getBase(int id) {
        return getStoredItem(BaseAndFleetTable.TYPE_BASE, id);
    }

    public JsonModels.BaseAndFleetObj getFleet(int id) {
        return getStoredItem(BaseAndFleetTable.TYPE_FLEET, id);
    }

    public JsonModels.BaseAndFleetObj getRank(int id) {
        return getStoredItem(BaseAndFleetTable.TYPE_RANK, id);
    }

    private JsonModels.BaseAndFleetObj getStoredItem(int type, int id) {
        JsonModels.BaseAndFleetObj item = null;
        // Filters on type and id together, because the same id can be stored once for each type.
        Cursor cursor = baseAndFleetApi.getBaseFleet(type, id);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                item = getItem(cursor);
            }
            cursor.close();
        }
        return item;
    }

    /**
     * Builds one ContentValues per entry, taking the type from the argument rather than from the
     * entry.
     */
    private void addValues(ArrayList<ContentValues> values, ArrayList<JsonModels.BaseAndFleetObj> list, int type) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                JsonModels.BaseAndFleetObj item = list.get(i);
                ContentValues cv = new ContentValues();
                cv.put(BaseAndFleetTable.COLUMN_BASE_FLEET_ID, item.id);
                cv.put(BaseAndFleetTable.COLUMN_TYPE, type);
                cv.put(BaseAndFleetTable.COLUMN_NAME, item.name);
                cv.put(BaseAndFleetTable.COLUMN_CATEGORY, item.category);
                cv.put(BaseAndFleetTable.COLUMN_ADMIN_ID, item.admin_id);
                cv.put(BaseAndFleetTable.COLUMN_CREATED_ON, item.created_on);
                cv.put(BaseAndFleetTable.COLUMN_UPDATED_ON, item.updated_on);
                cv.put(BaseAndFleetTable.COLUMN_IS_DELETED, item.is_deleted);
                cv.put(BaseAndFleetTable.COLUMN_AIRLINE_GROUP_CODE, item.airline_group_code);
                values.add(cv);
            }
        }
    }

    /**
     * Clears first, so entries missing from list disappear; the placeholder goes in before the
     * real entries.
     */
    private void fillList(SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> map, ArrayList<JsonModels.BaseAndFleetObj> list, boolean withAnyItem) {
        map.clear();
        if (withAnyItem) {
            addAnyItem(map);
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                map.add(list.get(i).id, list.get(i));
            }
        }
    }

    private void addAnyItem(SortedListHashMap<Integer, JsonModels.BaseAndFleetObj> map) {
        JsonModels.BaseAndFleetObj anyItem = new JsonModels.BaseAndFleetObj();
        anyItem.id = -1;
        anyItem.name = mContext.getString(R.string.any);
        map.add(anyItem.id, anyItem);
    }

    /**
     * Column indexes are looked up by name, which works because the queries pass a null projection
     * and return every column.
     */
    private JsonModels.BaseAndFleetObj getItem(Cursor cursor) {
        JsonModels.BaseAndFleetObj item = new JsonModels.BaseAndFleetObj();
        item.id = cursor.getInt(cursor.getColumnIndex(BaseAndFleetTable.COLUMN_BASE_FLEET_ID));
        item.name = cursor.getString(cursor.getColumnIndex(BaseAndFleetTable.COLUMN_NAME));
        item.category = cursor.getInt(cursor.getColumnIndex(BaseAndFleetTable.COLUMN_CATEGORY));
        item.admin_id = cursor.getInt(cursor.getColumnIndex(BaseAndFleetTable.COLUMN_ADMIN_ID));
        item.created_on = cursor.getLong(cursor.getColumnIndex(BaseAndFleetTable.COLUMN_CREATED_ON));
        item.updated_on = cursor.getLong(cursor.getColumnIndex(BaseAndFleetTable.COLUMN_UPDATED_ON));
        item.is_deleted = cursor.getInt(cursor.getColumnIndex(BaseAndFleetTable.COLUMN_IS_DELETED));
        item.airline_group_code = cursor.getString(cursor.getColumnIndex(BaseAndFleetTable.COLUMN_AIRLINE_GROUP_CODE));
        return item;
    }

    private ArrayList<JsonModels.BaseAndFleetObj> getStoredList(int type) {
        ArrayList<JsonModels.BaseAndFleetObj> list = new ArrayList<>();
        Cursor cursor = baseAndFleetApi.getBaseFleet(type);
        if (cursor != null) {
            // On an empty cursor isAfterLast is already true, so the loop adds nothing and the
            // list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(getItem(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Synchronized with insertBaseFleet, so a background read and a server write do not fill the
     * same maps at once; the read still clears and refills the maps the getters have handed out.
     */
    private synchronized void getDataFromDatabase() {
        fillList(mBaseList, getStoredList(BaseAndFleetTable.TYPE_BASE), true);
        fillList(mFleetList, getStoredList(BaseAndFleetTable.TYPE_FLEET), true);
        fillList(mGroupList, getStoredList(BaseAndFleetTable.TYPE_GROUP), false);
        fillList(mRankList, getStoredList(BaseAndFleetTable.TYPE_RANK), false);
        mIsLoaded = true;
    }

    // async task to load the four lists from the database
    private class getDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after the read and tells whichever listener loadData set last.
            super.onPostExecute(result);
            if (mListener != null)
                mListener.onDataLoaded("base_fleet");
        }
    }
}
