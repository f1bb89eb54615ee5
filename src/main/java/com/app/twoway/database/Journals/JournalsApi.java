/*
 * Runs every journal and journal group query and write through the app's content provider,
 * returning raw cursors or counts to JournalsHelper. Selection values are built by appending an
 * empty string, so ids and timestamps reach the provider as text arguments. The count methods
 * fetch only the id column, take the cursor's row count and close the cursor themselves. The
 * methods that return cursors leave closing to the caller.
 */
package com.app.twoway.database.Journals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Wraps the journal and journal group tables. Single-journal calls match on the server id column
 * "id", not on _id.
 */
public class JournalsApi {
    private static JournalsApi journalsApi;
    private Context mContext;

    /**
     * Lazily creates one shared instance that keeps the first Context passed in.
     */
    public static JournalsApi getInstance(Context context) {
        if (journalsApi == null) {
            journalsApi = new JournalsApi(context);
        }
        return journalsApi;
    }

    public JournalsApi(Context context) {
        this.mContext = context;
    }

    /**
     * Both bulk inserts return the row count the provider reports.
     */
    public int insertBulkJournalGroups(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_JOURNAL_GROUP, values);
    }

    public int insertBulkJournals(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_JOURNAL, values);
    }

    public Cursor getAllJournalGroups() {
        // Sorted by name ignoring case, so "alpha" comes before "Beta".
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_JOURNAL_GROUP, null, null, null, JournalGroupsTable.COLUMN_NAME + " COLLATE NOCASE ASC");
    }

    // Gets the name of one group
    public Cursor getJournalGroup(int groupId) {
        // Fetches only the name column; an unknown id gives an empty cursor.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_JOURNAL_GROUP, new String[]{JournalGroupsTable.COLUMN_NAME}, JournalGroupsTable.COLUMN_JOURNAL_GROUP_ID + " = ?", new String[]{groupId + ""}, null);
    }

    // Newest journals first
    public Cursor getAllJournals() {
        // Returns every column, which JournalsHelper needs when it builds journal objects from the
        // rows.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_JOURNAL, null, null, null, JournalsTable.COLUMN_CREATED_ON + " DESC");
    }

    public Cursor getGroupJournals(int groupId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_JOURNAL, null, JournalsTable.COLUMN_JOURNAL_GROUP_ID + " = ?", new String[]{groupId + ""}, JournalsTable.COLUMN_CREATED_ON + " DESC");
    }

    // Unarchived journals created at or after the given time, in seconds
    public Cursor getUnarchivedJournals(long timeStamp) {
        // Archived rows are left out by matching is_archive to "0". Example: a timestamp of 1000
        // returns the unarchived journals whose created_on is 1000 or more, newest first.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_JOURNAL, null, JournalsTable.COLUMN_IS_ARCHIVE + " = ? AND " + JournalsTable.COLUMN_CREATED_ON + " >= ?", new String[]{"0", timeStamp + ""}, JournalsTable.COLUMN_CREATED_ON + " DESC");
    }

    public Cursor getJournalById(int id) {
        // Matches COLUMN_ID; the caller in JournalsHelper reads only the first row.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_JOURNAL, null, JournalsTable.COLUMN_ID + " = ?", new String[]{id + ""}, null);
    }

    // Favourite journals, most recently marked first
    public Cursor getAllFavouriteJournals() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_JOURNAL, null, JournalsTable.COLUMN_FAVOURITE_STATUS + " = ?", new String[]{"1"}, JournalsTable.COLUMN_FAVOURITE_TIMESTAMP + " DESC");
    }

    // Journals whose favourite change has not reached the server yet
    public Cursor getAllUnsentFavouriteJournals() {
        // A sent status of 1 marks a pending change; no sort order is given.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_JOURNAL, null, JournalsTable.COLUMN_FAVOURITE_SENT_STATUS + " = ?", new String[]{"1"}, null);
    }

    // Number of journals not read yet, in one group
    public int countUnreadJournals(int groupId) {
        // Unread means read_status 0. Only the id column is fetched because just the row count is
        // used, and a null cursor counts as 0.
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_JOURNAL, new String[]{JournalsTable.COLUMN_ID}, JournalsTable.COLUMN_JOURNAL_GROUP_ID + " = ? AND " + JournalsTable.COLUMN_READ_STATUS + " = ?", new String[]{groupId + "", "0"}, null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    // Number of journals in one group
    public int countJournals(int groupId) {
        // Counts archived and unarchived journals alike, since no archive filter is applied.
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_JOURNAL, new String[]{JournalsTable.COLUMN_ID}, JournalsTable.COLUMN_JOURNAL_GROUP_ID + " = ?", new String[]{groupId + ""}, null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    // Number of journals not read yet, in all groups
    public int getUnReadcount() {
        // Same count as countUnreadJournals, but without the group filter.
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_JOURNAL, new String[]{JournalsTable.COLUMN_ID}, JournalsTable.COLUMN_READ_STATUS + " = ?", new String[]{"0"}, null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    public int updateJournal(ContentValues values, int id) {
        // Returns the count of rows the provider reports as changed.
        return mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_JOURNAL, values, JournalsTable.COLUMN_ID + " = ?", new String[]{id + ""});
    }

    public int deleteJournal(int id) {
        return mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_JOURNAL, JournalsTable.COLUMN_ID + " = ?", new String[]{id + ""});
    }

    // Deletes the group with its journals
    public void deleteJournalGroup(int groupId) {
        // Journals are matched by their journal_group_id column, which JournalsHelper sets to the
        // group they were sent with.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_JOURNAL_GROUP, JournalGroupsTable.COLUMN_JOURNAL_GROUP_ID + " = ?", new String[]{groupId + ""});
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_JOURNAL, JournalsTable.COLUMN_JOURNAL_GROUP_ID + " = ?", new String[]{groupId + ""});
    }

    // Deletes all journal groups and journals
    public void clear() {
        // A null selection deletes every row in each table.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_JOURNAL_GROUP, null, null);
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_JOURNAL, null, null);
    }
}
