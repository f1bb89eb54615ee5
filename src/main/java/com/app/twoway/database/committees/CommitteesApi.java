/*
 * Wraps the content resolver calls for the committee and committee member tables, so
 * CommitteesHelper writes, reads and deletes them by committee id or member id without building
 * URIs or selections itself. One shared instance is kept, created from the context given to the
 * first getInstance call.
 */
package com.app.twoway.database.committees;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

public class CommitteesApi {
    /**
     * Set on the first getInstance call; later calls return it and ignore their context argument.
     */
    private static CommitteesApi committeesApi;
    private Context mContext;

    public static CommitteesApi getInstance(Context context) {
        if (committeesApi == null) {
            committeesApi = new CommitteesApi(context);
        }
        return committeesApi;
    }

    public CommitteesApi(Context context) {
        this.mContext = context;
    }

    public int insertBulkCommittees(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_COMMITTEES, values);
    }

    /**
     * Returns the count reported by the resolver's bulkInsert.
     */
    public int insertBulkCommitteeMembers(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_COMMITTEES_MEMBER, values);
    }

    // Committees in name order
    public Cursor getAllCommittees() {
        // COLLATE NOCASE makes "alpha" sort before "Beta", where a plain binary order would put
        // "Beta" first because uppercase letters compare lower.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_COMMITTEES, null, null, null, CommitteesTable.COLUMN_NAME + " COLLATE NOCASE ASC");
    }

    // Members of one committee, by ranking
    public Cursor getCommitteeMembers(int committeeId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_COMMITTEES_MEMBER, null, CommitteeMembersTable.COLUMN_COMMITTEE_ID + " = ?", new String[]{committeeId + ""}, CommitteeMembersTable.COLUMN_RANKING + " ASC");
    }

    // Deletes the committee and its members
    public void deleteCommittee(int committeeId) {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_COMMITTEES, CommitteesTable.COLUMN_COMMITTEE_ID + " = ?", new String[]{committeeId + ""});
        // Members are matched by committee_id, not by their own ids, so every membership of the
        // committee goes even if the server listed none of them.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_COMMITTEES_MEMBER, CommitteeMembersTable.COLUMN_COMMITTEE_ID + " = ?", new String[]{committeeId + ""});
    }

    public void deleteCommitteeMember(int memberId) {
        // memberId is the server membership id in committees_member_id, not the user id or the
        // local _id.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_COMMITTEES_MEMBER, CommitteeMembersTable.COLUMN_COMMITTEES_MEMBER_ID + " = ?", new String[]{memberId + ""});
    }

    // Deletes all committees and all members
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_COMMITTEES, null, null);
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_COMMITTEES_MEMBER, null, null);
    }
}
