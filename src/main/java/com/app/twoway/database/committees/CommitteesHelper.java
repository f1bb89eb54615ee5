/*
 * Caches committees and their members from the two committee tables and applies server changes to
 * them. insertCommittees deletes, writes and then rereads everything, while loadCommitteesUpdates
 * runs the same reread on a background task and then calls the listener. The reread builds fresh
 * special and general maps and swaps them in, and it raises mUpdatedTime to the newest updated_on
 * found. The insert and the reread are synchronized on the helper, so they do not overlap.
 */
package com.app.twoway.database.committees;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.app.twoway.data.AppConstant;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.CommitteesJsonModel;
import com.app.twoway.util.SortedListHashMap;

import java.util.ArrayList;

/**
 * Keeps the committees in memory in two maps keyed by committee id: special committees (type 1)
 * and general committees (type 0). Each committee carries its members in members.updated.
 */
public class CommitteesHelper implements AppConstant {

    /**
     * Built by the first getInstance call; resetInstance clears it, and the next instance starts
     * with empty maps and a time of 0.
     */
    private static CommitteesHelper mHelper;

    private CommitteesApi committeesApi;
    /**
     * Volatile because the background task assigns new map objects here and other threads read
     * them through the getters; a map handed out earlier keeps its old contents.
     */
    private volatile SortedListHashMap<Integer, CommitteesJsonModel.SpecialCommitteesObj> mSpecialCommittees;
    private volatile SortedListHashMap<Integer, CommitteesJsonModel.SpecialCommitteesObj> mGeneralCommittees;
    /**
     * The highest updated_on seen on a committee or a member.
     */
    private long mUpdatedTime = 0;
    /**
     * Only the listener passed to the latest loadCommitteesUpdates; a task that finishes later
     * reports to it.
     */
    private OnDataLoadListener mListener;

    public CommitteesHelper(Context context) {
        committeesApi = CommitteesApi.getInstance(context);
        mSpecialCommittees = new SortedListHashMap<>(null);
        mGeneralCommittees = new SortedListHashMap<>(null);
    }

    public static CommitteesHelper getInstance(Context context) {
        if (mHelper == null)
            mHelper = new CommitteesHelper(context);
        return mHelper;
    }

    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * Rereads both maps from the database in the background and reports "committees" on the UI
     * thread. The screens call it again after every committees request, so it always reads.
     */
    public void loadCommitteesUpdates(OnDataLoadListener listener) {
        mListener = listener;
        // Each call starts its own task, so two quick calls give two rereads and two callbacks to
        // the latest listener.
        new getDataTask().execute();
    }

    public SortedListHashMap<Integer, CommitteesJsonModel.SpecialCommitteesObj> getSpecialCommitteesData() {
        return mSpecialCommittees;
    }

    public SortedListHashMap<Integer, CommitteesJsonModel.SpecialCommitteesObj> getGeneralCommitteesData() {
        return mGeneralCommittees;
    }

    public CommitteesJsonModel.SpecialCommitteesObj getSpecialCommitteeById(int id) {
        // Looks only in the special map, so a general committee's id is not found here.
        return mSpecialCommittees.getByKey(id);
    }

    public CommitteesJsonModel.SpecialCommitteesObj getGeneralCommitteeById(int id) {
        return mGeneralCommittees.getByKey(id);
    }

    // Returns "0" until a committee has been inserted or read
    public String getUpdatedTime() {
        // Only grows within an instance: getDataFromDatabase and getMembers raise it when a row's
        // updated_on is higher, and nothing lowers it.
        return String.valueOf(mUpdatedTime);
    }

    /**
     * Deleted committees go first, with their members. Each updated committee is then written
     * together with its member changes, and both maps are rebuilt from the database.
     */
    public synchronized void insertCommittees(CommitteesJsonModel.CommitteesResponse response) {
        // A missing committees object does nothing at all, not even a reread.
        if (response != null && response.data != null && response.data.committees != null) {
            CommitteesJsonModel.CommitteesList list = response.data.committees;
            // Deletes run before updates, so a committee id listed in both deleted and updated
            // ends up stored.
            if (list.deleted != null) {
                for (int i = 0; i < list.deleted.size(); i++) {
                    committeesApi.deleteCommittee(list.deleted.get(i));
                }
            }
            if (list.updated != null && list.updated.size() > 0) {
                ContentValues[] values = new ContentValues[list.updated.size()];
                for (int i = 0; i < list.updated.size(); i++) {
                    CommitteesJsonModel.SpecialCommitteesObj committee = list.updated.get(i);
                    values[i] = new ContentValues();
                    values[i].put(CommitteesTable.COLUMN_COMMITTEE_ID, committee.id);
                    values[i].put(CommitteesTable.COLUMN_ADMIN_ID, committee.admin_id);
                    values[i].put(CommitteesTable.COLUMN_NAME, committee.name);
                    values[i].put(CommitteesTable.COLUMN_DESCRIPTION, committee.description);
                    values[i].put(CommitteesTable.COLUMN_EMAIL, committee.email);
                    values[i].put(CommitteesTable.COLUMN_TYPE, committee.type);
                    values[i].put(CommitteesTable.COLUMN_CREATED_ON, committee.created_on);
                    values[i].put(CommitteesTable.COLUMN_UPDATED_ON, committee.updated_on);
                    values[i].put(CommitteesTable.COLUMN_IS_DELETED, committee.is_deleted);
                    // Members are written per committee inside the loop, before the committee rows
                    // go in by one bulk insert after it; member changes are taken only from
                    // committees in the updated list.
                    insertMembers(committee);
                }
                committeesApi.insertBulkCommittees(values);
            }
            // Rebuilding from the database rather than the response keeps committees this answer
            // did not mention in the maps and reflects the deletes.
            getDataFromDatabase();
        }
    }

    private void insertMembers(CommitteesJsonModel.SpecialCommitteesObj committee) {
        // A committee sent without members leaves its stored members as they are.
        if (committee.members == null)
            return;
        if (committee.members.deleted != null) {
            for (int i = 0; i < committee.members.deleted.size(); i++) {
                // Ids in members.deleted are membership ids, removed with one delete each; an id
                // that is not stored deletes nothing.
                committeesApi.deleteCommitteeMember(committee.members.deleted.get(i));
            }
        }
        if (committee.members.updated != null && committee.members.updated.size() > 0) {
            ContentValues[] values = new ContentValues[committee.members.updated.size()];
            for (int i = 0; i < committee.members.updated.size(); i++) {
                CommitteesJsonModel.CommitteeMember member = committee.members.updated.get(i);
                values[i] = new ContentValues();
                values[i].put(CommitteeMembersTable.COLUMN_COMMITTEES_MEMBER_ID, member.id);
                // The member belongs to the committee it was sent with.
                values[i].put(CommitteeMembersTable.COLUMN_COMMITTEE_ID, committee.id);
                values[i].put(CommitteeMembersTable.COLUMN_USER_ID, member.user_id);
                values[i].put(CommitteeMembersTable.COLUMN_NAME, member.name);
                values[i].put(CommitteeMembersTable.COLUMN_PHOTO, member.photo);
                values[i].put(CommitteeMembersTable.COLUMN_POSITION, member.position);
                values[i].put(CommitteeMembersTable.COLUMN_RESPONSIBILITY, member.responsibility);
                values[i].put(CommitteeMembersTable.COLUMN_RANKING, member.ranking);
                values[i].put(CommitteeMembersTable.COLUMN_CREATED_ON, member.created_on);
                values[i].put(CommitteeMembersTable.COLUMN_UPDATED_ON, member.updated_on);
                values[i].put(CommitteeMembersTable.COLUMN_IS_DELETED, member.is_deleted);
            }
            // One bulk insert per committee; a member id already stored, even under another
            // committee, is replaced by the member table's unique rule.
            committeesApi.insertBulkCommitteeMembers(values);
        }
    }

    private synchronized void getDataFromDatabase() {
        Cursor cursor = committeesApi.getAllCommittees();
        // A null cursor leaves both maps and mUpdatedTime as they were.
        if (cursor != null) {
            ArrayList<CommitteesJsonModel.SpecialCommitteesObj> committees = new ArrayList<>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CommitteesJsonModel.SpecialCommitteesObj committee = new CommitteesJsonModel.SpecialCommitteesObj();
                committee.id = cursor.getInt(cursor.getColumnIndex(CommitteesTable.COLUMN_COMMITTEE_ID));
                committee.admin_id = cursor.getInt(cursor.getColumnIndex(CommitteesTable.COLUMN_ADMIN_ID));
                committee.name = cursor.getString(cursor.getColumnIndex(CommitteesTable.COLUMN_NAME));
                committee.description = cursor.getString(cursor.getColumnIndex(CommitteesTable.COLUMN_DESCRIPTION));
                committee.email = cursor.getString(cursor.getColumnIndex(CommitteesTable.COLUMN_EMAIL));
                committee.type = cursor.getInt(cursor.getColumnIndex(CommitteesTable.COLUMN_TYPE));
                committee.created_on = cursor.getLong(cursor.getColumnIndex(CommitteesTable.COLUMN_CREATED_ON));
                committee.updated_on = cursor.getLong(cursor.getColumnIndex(CommitteesTable.COLUMN_UPDATED_ON));
                committee.is_deleted = cursor.getInt(cursor.getColumnIndex(CommitteesTable.COLUMN_IS_DELETED));
                committees.add(committee);
                // Example: committees updated at 100 and 250 and a member at 300 leave
                // mUpdatedTime at 300, and getUpdatedTime returns "300".
                if (committee.updated_on > mUpdatedTime)
                    mUpdatedTime = committee.updated_on;
                cursor.moveToNext();
            }
            cursor.close();

            // Members are read in a second pass, after the committee cursor is closed, with one
            // query per committee.
            for (int i = 0; i < committees.size(); i++) {
                committees.get(i).members = getMembers(committees.get(i).id);
            }

            SortedListHashMap<Integer, CommitteesJsonModel.SpecialCommitteesObj> special = new SortedListHashMap<>(null);
            SortedListHashMap<Integer, CommitteesJsonModel.SpecialCommitteesObj> general = new SortedListHashMap<>(null);
            for (int i = 0; i < committees.size(); i++) {
                CommitteesJsonModel.SpecialCommitteesObj committee = committees.get(i);
                // Only type 1 and type 0 are kept; a committee of any other type stays in the
                // table but is in neither map.
                if (committee.type == 1) {
                    special.add(committee.id, committee);
                } else if (committee.type == 0) {
                    general.add(committee.id, committee);
                }
            }
            // The new maps are assigned only once complete, so a reader gets either the old or the
            // new full map.
            mSpecialCommittees = special;
            mGeneralCommittees = general;
        }
    }

    private CommitteesJsonModel.CommitteeMembers getMembers(int committeeId) {
        CommitteesJsonModel.CommitteeMembers members = new CommitteesJsonModel.CommitteeMembers();
        // Members read back always have an empty deleted list, with the stored rows in updated,
        // ordered by ranking.
        members.updated = new ArrayList<>();
        members.deleted = new ArrayList<>();
        Cursor cursor = committeesApi.getCommitteeMembers(committeeId);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CommitteesJsonModel.CommitteeMember member = new CommitteesJsonModel.CommitteeMember();
                member.id = cursor.getInt(cursor.getColumnIndex(CommitteeMembersTable.COLUMN_COMMITTEES_MEMBER_ID));
                // committee_id is read from the row here, while inserts set it from the committee
                // the member came with.
                member.committee_id = cursor.getInt(cursor.getColumnIndex(CommitteeMembersTable.COLUMN_COMMITTEE_ID));
                member.user_id = cursor.getInt(cursor.getColumnIndex(CommitteeMembersTable.COLUMN_USER_ID));
                member.name = cursor.getString(cursor.getColumnIndex(CommitteeMembersTable.COLUMN_NAME));
                member.photo = cursor.getString(cursor.getColumnIndex(CommitteeMembersTable.COLUMN_PHOTO));
                member.position = cursor.getString(cursor.getColumnIndex(CommitteeMembersTable.COLUMN_POSITION));
                member.responsibility = cursor.getString(cursor.getColumnIndex(CommitteeMembersTable.COLUMN_RESPONSIBILITY));
                member.ranking = cursor.getInt(cursor.getColumnIndex(CommitteeMembersTable.COLUMN_RANKING));
                member.created_on = cursor.getLong(cursor.getColumnIndex(CommitteeMembersTable.COLUMN_CREATED_ON));
                member.updated_on = cursor.getLong(cursor.getColumnIndex(CommitteeMembersTable.COLUMN_UPDATED_ON));
                member.is_deleted = cursor.getInt(cursor.getColumnIndex(CommitteeMembersTable.COLUMN_IS_DELETED));
                members.updated.add(member);
                if (member.updated_on > mUpdatedTime)
                    mUpdatedTime = member.updated_on;
                cursor.moveToNext();
            }
            cursor.close();
        }
        return members;
    }

    // async task to load the committees from the database
    private class getDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Takes the helper's lock, so it waits while insertCommittees runs.
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after the reread and uses whatever listener was set last.
            super.onPostExecute(result);
            if (mListener != null)
                mListener.onDataLoaded("committees");
        }
    }
}
