/*
 * Keeps the board and staff members in memory and in the database, which it reaches through
 * BoardAndStaffApi. loadData fills the in-memory map from the database on a background task when
 * the map is empty, then reports "board_staff" to the listener. insertBoardStaff merges a sync
 * response into both stores, removing deleted ids and then writing updated members. While doing so
 * it keeps local notes and raises the highest updated_on seen, which getLastTimeStamp returns. The
 * database read and the merge are both synchronized on the shared instance, so they do not
 * interleave.
 */
package com.app.twoway.database.BoardAndStaff;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.app.twoway.data.AppConstant;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.BoardStaffJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.SortedListHashMap;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Keeps the board and staff members in memory, keyed by member id, and tracks the highest
 * updated_on seen, which the next sync request sends as its timestamp.
 */
public class BoardAndStaffHelper implements AppConstant {

    /**
     * Static, so the same helper, with its list and timestamp, is shared by every caller until
     * resetInstance clears it.
     */
    private static BoardAndStaffHelper mHelper;

    private BoardAndStaffApi boardAndStaffApi;
    /**
     * Members keyed by server id. getDataFromDatabase and insertBulkBoardStaff add to it, and
     * insertBoardStaff removes deleted ids from it.
     */
    private SortedListHashMap<Integer, BoardStaffJsonModel.BoardStaffMember> mBoardAndStaffList;
    /**
     * Only ever raised, never lowered by deletes. For example, members with updated_on 100, 250
     * and 180 leave it at 250.
     */
    private int mLastTimeStamp = 0;
    /**
     * getDataTask reads this field when it finishes, so it notifies whichever listener the latest
     * loadData call set.
     */
    private OnDataLoadListener mListener;

    public BoardAndStaffHelper(Context context) {
        // BoardAndStaffApi keeps the context from its own first getInstance call, so a different
        // context passed here later is not used by it.
        boardAndStaffApi = BoardAndStaffApi.getInstance(context);
        mBoardAndStaffList = new SortedListHashMap<>(null);
    }

    /**
     * Shared instance. After resetInstance the next call builds a helper with an empty list and a
     * timestamp of 0.
     */
    public static BoardAndStaffHelper getInstance(Context context) {
        if (mHelper == null)
            mHelper = new BoardAndStaffHelper(context);
        return mHelper;
    }

    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * The database is read only while the list is empty. Otherwise "board_staff" is reported at
     * once, on the caller's thread.
     */
    public void loadData(OnDataLoadListener listener) {
        mListener = listener;
        // An empty map is taken to mean "not loaded yet". If the database also holds no members,
        // each call starts another read.
        if (mBoardAndStaffList.size() == 0) {
            // The read runs on a worker thread. onPostExecute then calls the listener on the main
            // thread.
            new getDataTask().execute();
        } else {
            if (mListener != null)
                mListener.onDataLoaded("board_staff");
        }
    }

    public SortedListHashMap<Integer, BoardStaffJsonModel.BoardStaffMember> getBoardAndStaffList() {
        return mBoardAndStaffList;
    }

    // Returns "0" until a member has been inserted or read
    public String getLastTimeStamp() {
        // The int is turned into its decimal text, so a timestamp of 250 gives "250".
        return mLastTimeStamp + "";
    }

    /**
     * Deleted ids are removed first, then the updated members are written.
     */
    public synchronized void insertBoardStaff(BoardStaffJsonModel.BoardStaffResponse response) {
        if (response != null && response.data != null && response.data.boardAndStaffMembers != null) {
            BoardStaffJsonModel.BoardStaffList list = response.data.boardAndStaffMembers;
            // Deletes run before updates, so an id listed in both is deleted first and then
            // written back. For example, id 7 in both lists ends up stored with its updated data.
            if (list.deleted != null && list.deleted.size() > 0) {
                for (int i = 0; i < list.deleted.size(); i++) {
                    // Matches on the server id column. An id with no stored row deletes nothing.
                    boardAndStaffApi.deleteBoardStaff(list.deleted.get(i));
                    // Only ids already in memory are removed from the map.
                    if (mBoardAndStaffList.containsKey(list.deleted.get(i)))
                        mBoardAndStaffList.removeKey(list.deleted.get(i));
                }
            }
            // A null or empty updated list skips the bulk write entirely.
            if (list.updated != null && list.updated.size() > 0) {
                insertBulkBoardStaff(list.updated);
            }
        }
    }

    /**
     * Notes live only on the device, so a member sent again keeps the notes stored for it.
     */
    private void insertBulkBoardStaff(ArrayList<BoardStaffJsonModel.BoardStaffMember> list) {
        Gson gson = new Gson();
        ContentValues[] values = new ContentValues[list.size()];
        for (int i = 0; i < list.size(); i++) {
            BoardStaffJsonModel.BoardStaffMember member = list.get(i);
            // Empty covers both null and "". The notes are then read back from the stored row, and
            // stay null if that id has no row yet. This costs one query per such member.
            if (TextUtils.isEmpty(member.notes)) {
                member.notes = getStoredNotes(member.id);
            }
            values[i] = new ContentValues();
            values[i].put(BoardStaffMembersTable.COLUMN_ID, member.id);
            values[i].put(BoardStaffMembersTable.COLUMN_USER_ID, member.user_id);
            values[i].put(BoardStaffMembersTable.COLUMN_ADMIN_ID, member.admin_id);
            values[i].put(BoardStaffMembersTable.COLUMN_NAME, member.name);
            values[i].put(BoardStaffMembersTable.COLUMN_POSITION, member.position);
            values[i].put(BoardStaffMembersTable.COLUMN_UNION_TITLE, member.union_title);
            values[i].put(BoardStaffMembersTable.COLUMN_CATEGORY, member.category);
            values[i].put(BoardStaffMembersTable.COLUMN_RANKING, member.ranking);
            values[i].put(BoardStaffMembersTable.COLUMN_PHOTO, member.photo);
            values[i].put(BoardStaffMembersTable.COLUMN_EMAIL, member.email);
            values[i].put(BoardStaffMembersTable.COLUMN_WORK_EMAIL, member.work_email);
            values[i].put(BoardStaffMembersTable.COLUMN_MOBILE, member.mobile);
            values[i].put(BoardStaffMembersTable.COLUMN_PHONE, member.phone);
            values[i].put(BoardStaffMembersTable.COLUMN_IS_SHOW_EMAIL, member.is_show_email);
            values[i].put(BoardStaffMembersTable.COLUMN_IS_SHOW_WORK_EMAIL, member.is_show_work_email);
            values[i].put(BoardStaffMembersTable.COLUMN_IS_SHOW_PERSONAL_MOBILE, member.is_show_personal_mobile);
            values[i].put(BoardStaffMembersTable.COLUMN_IS_SHOW_HOME_PHONE, member.is_show_home_phone);
            values[i].put(BoardStaffMembersTable.COLUMN_AIRLINE_GROUP_ID, member.airline_group_id);
            values[i].put(BoardStaffMembersTable.COLUMN_AIRLINE_GROUP_CODE, member.airline_group_code);
            values[i].put(BoardStaffMembersTable.COLUMN_AIRLINE_GROUP_NAME, member.airline_group_name);
            // userData is stored as JSON text, or as null when absent. getDataFromDatabase turns
            // empty or null text back into a null userData.
            values[i].put(BoardStaffMembersTable.COLUMN_USER_DATA, member.userData != null ? gson.toJson(member.userData) : null);
            values[i].put(BoardStaffMembersTable.COLUMN_NOTES, member.notes);
            values[i].put(BoardStaffMembersTable.COLUMN_CREATED_ON, member.created_on);
            values[i].put(BoardStaffMembersTable.COLUMN_UPDATED_ON, member.updated_on);
            values[i].put(BoardStaffMembersTable.COLUMN_IS_DELETED, member.is_deleted);

            // The in-memory map is updated inside the loop, before the database write at the end.
            mBoardAndStaffList.add(member.id, member);
            if (member.updated_on > mLastTimeStamp)
                mLastTimeStamp = member.updated_on;
        }
        // One bulk insert writes the whole batch instead of one call per member.
        boardAndStaffApi.insertBulkBoardStaff(values);
    }

    /**
     * Writes only the notes column of the member. The caller updates the member in memory.
     */
    public void updateNotes(String notes, int id) {
        // Only the notes column is put, so the update leaves every other column of the row
        // untouched.
        ContentValues values = new ContentValues();
        values.put(BoardStaffMembersTable.COLUMN_NOTES, notes);
        boardAndStaffApi.updateBoardStaff(values, id);
    }

    private String getStoredNotes(int id) {
        String notes = null;
        Cursor cursor = boardAndStaffApi.getBoardStaffNotes(id);
        if (cursor != null) {
            // moveToFirst is false when no row has that id, and null is returned. The cursor is
            // closed either way.
            if (cursor.moveToFirst())
                notes = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_NOTES));
            cursor.close();
        }
        return notes;
    }

    /**
     * Synchronized on the helper, like insertBoardStaff, so a background load and a sync merge do
     * not change the map and the timestamp at the same time.
     */
    private synchronized void getDataFromDatabase() {
        Cursor cursor = boardAndStaffApi.getAllBoardStaff();
        if (cursor != null) {
            Gson gson = new Gson();
            // On an empty cursor, isAfterLast is already true after moveToFirst, so the loop body
            // never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                BoardStaffJsonModel.BoardStaffMember member = new BoardStaffJsonModel.BoardStaffMember();
                member.id = cursor.getInt(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_ID));
                member.user_id = cursor.getInt(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_USER_ID));
                member.admin_id = cursor.getInt(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_ADMIN_ID));
                member.name = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_NAME));
                member.position = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_POSITION));
                member.union_title = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_UNION_TITLE));
                member.category = cursor.getInt(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_CATEGORY));
                member.ranking = cursor.getInt(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_RANKING));
                member.photo = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_PHOTO));
                member.email = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_EMAIL));
                member.work_email = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_WORK_EMAIL));
                member.mobile = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_MOBILE));
                member.phone = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_PHONE));
                member.is_show_email = cursor.getInt(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_IS_SHOW_EMAIL));
                member.is_show_work_email = cursor.getInt(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_IS_SHOW_WORK_EMAIL));
                member.is_show_personal_mobile = cursor.getInt(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_IS_SHOW_PERSONAL_MOBILE));
                member.is_show_home_phone = cursor.getInt(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_IS_SHOW_HOME_PHONE));
                member.airline_group_id = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_AIRLINE_GROUP_ID));
                member.airline_group_code = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_AIRLINE_GROUP_CODE));
                member.airline_group_name = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_AIRLINE_GROUP_NAME));
                String userData = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_USER_DATA));
                // Empty or null stored text gives a null userData instead of a parse attempt.
                member.userData = TextUtils.isEmpty(userData) ? null : gson.fromJson(userData, JsonModels.UserProfile.class);
                member.notes = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_NOTES));
                member.created_on = cursor.getInt(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_CREATED_ON));
                member.updated_on = cursor.getInt(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_UPDATED_ON));
                member.is_deleted = cursor.getString(cursor.getColumnIndex(BoardStaffMembersTable.COLUMN_IS_DELETED));

                // Rows arrive ordered by ranking ascending, because of the query in
                // getAllBoardStaff.
                mBoardAndStaffList.add(member.id, member);
                // The timestamp is raised from stored rows too, so after a restart the next sync
                // sends the highest updated_on already on the device.
                if (member.updated_on > mLastTimeStamp)
                    mLastTimeStamp = member.updated_on;
                cursor.moveToNext();
            }
            // Closed only after every row has been copied into the map.
            cursor.close();
        }
    }

    // async task to load the members from the database
    private class getDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Runs on the worker thread. The map and the timestamp are filled here, before
            // onPostExecute fires.
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The listener may have been set to null or replaced since loadData started the task.
            // Only the current one is told.
            if (mListener != null)
                mListener.onDataLoaded("board_staff");
        }
    }
}
