/*
 * Loads, caches and updates journals and journal groups, sitting between JournalsApi and its
 * callers. Server answers enter through the insertJournals overloads, which write rows to the
 * database, patch the in-memory maps, and then rebuild the group map and the drawer's unread
 * badge. Callers run loadData, which reads the database on an AsyncTask and notifies the stored
 * listener on the UI thread, then read the maps through the getters. Read, view and favourite
 * changes are written to the database first and then copied onto any cached objects with the same
 * id.
 */
package com.app.twoway.database.Journals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.app.twoway.data.AppConstant;
import com.app.twoway.data.NavigationItemsHelper;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.JournalsJsonModel;
import com.app.twoway.object.NavigationDrawerItems;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.SortedListHashMap;

import java.util.ArrayList;

/**
 * Keeps the journal groups and journals in memory. Journals are split into unarchived and archived
 * maps keyed by journal id; the group map holds the journals of the group loaded last.
 */
public class JournalsHelper implements AppConstant {

    /**
     * Shared instance. resetInstance drops it together with all its maps, while the JournalsApi
     * singleton is kept.
     */
    private static JournalsHelper mHelper;

    private JournalsApi journalsApi;
    /**
     * Groups keyed by server group id, rebuilt from the database by loadJournalGroups.
     */
    private SortedListHashMap<Integer, JournalsJsonModel.JournalGroupObject> mJournalGroups;
    /**
     * Unarchived journals of all groups, filled by a full load and by inserts.
     */
    private SortedListHashMap<Integer, ParentObJ> mUnArchiveJournals;
    /**
     * Archived journals of all groups; only inserts and a full load add to it.
     */
    private SortedListHashMap<Integer, ParentObJ> mArchiveJournals;
    private SortedListHashMap<Integer, ParentObJ> mUnarchiveGroupJournals;
    /**
     * The group whose journals mUnarchiveGroupJournals holds, or -1 before any group was loaded.
     */
    private int mGroupJournalsId = -1;
    /**
     * Holds only the latest listener. loadData overwrites it, so a task started earlier reports to
     * whichever listener is stored when that task finishes.
     */
    private OnDataLoadListener mListener;

    public JournalsHelper(Context context) {
        journalsApi = JournalsApi.getInstance(context);
        // Every map starts empty, so the getters return empty maps until loadData or an insert
        // fills them.
        mJournalGroups = new SortedListHashMap<>(null);
        mUnArchiveJournals = new SortedListHashMap<>(null);
        mArchiveJournals = new SortedListHashMap<>(null);
        mUnarchiveGroupJournals = new SortedListHashMap<>(null);
    }

    public static JournalsHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new JournalsHelper(context);
        }
        return mHelper;
    }

    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * Reads the database in the background and reports "journals" on the UI thread. With
     * loadAllJournals the groups and every journal are read; otherwise only the journals of
     * journalGroupId are read into the group map.
     */
    public void loadData(OnDataLoadListener listener, boolean loadAllJournals, int journalGroupId) {
        // The listener is stored before the task starts, so onPostExecute finds it.
        mListener = listener;
        // Each call starts a new task. The read runs in getDataFromDatabase, which is synchronized
        // on this helper like the insert methods, so a load and an insert never overlap.
        new getDataTask(loadAllJournals, journalGroupId).execute();
    }

    /**
     * Each getter returns the live map, not a copy, so callers see later inserts and removals.
     */
    public SortedListHashMap<Integer, JournalsJsonModel.JournalGroupObject> getJournalGroups() {
        return mJournalGroups;
    }

    public SortedListHashMap<Integer, ParentObJ> getmUnArchiveJournals() {
        return mUnArchiveJournals;
    }

    public SortedListHashMap<Integer, ParentObJ> getmUnarchiveGroupJournals() {
        return mUnarchiveGroupJournals;
    }

    /**
     * Unarchived journals of every group created at or after the given time, in seconds, read
     * from the database. The news feed uses this.
     */
    public ArrayList<JournalsJsonModel.JournalObject> getmUnarchiveGroupJournals(long timeStamp) {
        // Unlike the overload without arguments, this queries the database on each call and
        // neither reads nor changes any map.
        return getJournals(journalsApi.getUnarchivedJournals(timeStamp));
    }

    /**
     * Reads the database, not the maps. Returns null when no row matches and uses only the first
     * row.
     */
    public JournalsJsonModel.JournalObject getJournalById(int id) {
        JournalsJsonModel.JournalObject journal = null;
        Cursor cursor = journalsApi.getJournalById(id);
        if (cursor != null) {
            if (cursor.moveToFirst())
                journal = getJournal(cursor);
            cursor.close();
        }
        return journal;
    }

    // Counted from the database each time
    public int getUnreadCount() {
        // Runs a query on the calling thread, so a count taken right after a write already
        // includes it.
        return journalsApi.getUnReadcount();
    }

    public void insertJournals(JournalsJsonModel.JournalResponse response) {
        // A null response, or one without data, changes nothing and leaves the drawer count as it
        // was.
        if (response != null && response.data != null) {
            insertJournals(response.data.journalsGroups);
        }
    }

    /**
     * Deleted groups go first, with their journals. Each updated group is then written with its
     * own journal changes, and the group map is refreshed from the database.
     */
    public synchronized void insertJournals(JournalsJsonModel.JournalGroup groups) {
        // Null groups return before any refresh, so the group map and the drawer count stay as
        // they were.
        if (groups == null)
            return;
        if (groups.deleted != null) {
            for (int i = 0; i < groups.deleted.size(); i++) {
                // Each deleted group id is removed from the database first, then from the group
                // map, and then from all three journal maps by each journal's group id.
                journalsApi.deleteJournalGroup(groups.deleted.get(i));
                mJournalGroups.removeKey(groups.deleted.get(i));
                removeGroupJournals(mUnArchiveJournals, groups.deleted.get(i));
                removeGroupJournals(mArchiveJournals, groups.deleted.get(i));
                removeGroupJournals(mUnarchiveGroupJournals, groups.deleted.get(i));
            }
        }
        if (groups.updated != null && groups.updated.size() > 0) {
            // One group row per updated group. These rows are bulk inserted only after every
            // group's journal changes have been written.
            ContentValues[] values = new ContentValues[groups.updated.size()];
            for (int i = 0; i < groups.updated.size(); i++) {
                JournalsJsonModel.JournalGroupObject group = groups.updated.get(i);
                values[i] = new ContentValues();
                values[i].put(JournalGroupsTable.COLUMN_JOURNAL_GROUP_ID, group.id);
                values[i].put(JournalGroupsTable.COLUMN_ADMIN_ID, group.admin_id);
                values[i].put(JournalGroupsTable.COLUMN_NAME, group.name);
                values[i].put(JournalGroupsTable.COLUMN_IMAGE, group.image);
                values[i].put(JournalGroupsTable.COLUMN_IS_DELETED, group.is_deleted);
                values[i].put(JournalGroupsTable.COLUMN_CREATED_ON, group.created_on);
                values[i].put(JournalGroupsTable.COLUMN_UPDATED_ON, group.updated_on);
                if (group.journals != null) {
                    // Within a group, deleted journals are removed before updated ones are
                    // inserted. A journal id listed in both ends up stored, but without its
                    // earlier archive and favourite values, because its row is already gone when
                    // insertBulkJournals looks it up.
                    if (group.journals.deleted != null) {
                        deleteJournals(group.journals.deleted);
                    }
                    if (group.journals.updated != null && group.journals.updated.size() > 0) {
                        // A journal belongs to the group it was sent with.
                        for (int j = 0; j < group.journals.updated.size(); j++) {
                            // The fields are overwritten on the received objects before
                            // insertBulkJournals reads them, so both the row and the cached copy
                            // carry the group's id and name. Example: a journal sent inside group
                            // 4 named News is stored with journal_group_id 4 and group_name News,
                            // whatever it carried itself.
                            group.journals.updated.get(j).journal_group_id = group.id;
                            group.journals.updated.get(j).group_name = group.name;
                        }
                        insertBulkJournals(group.journals.updated);
                    }
                }
            }
            // Groups sent again replace their rows through the unique journal_group_id.
            journalsApi.insertBulkJournalGroups(values);
        }
        // Runs after all writes, so the rebuilt group map has current journal counts and the
        // drawer badge includes the new rows.
        loadJournalGroups();
        setJournalUnreadCount();
    }

    /**
     * Journals from a single group's answer. Their group name is taken from the stored group.
     */
    public synchronized void insertJournals(ArrayList<JournalsJsonModel.JournalObject> list) {
        // A null or empty list writes nothing and skips both refreshes.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                JournalsJsonModel.JournalObject journal = list.get(i);
                // Only a missing or empty name is filled in; getGroupName may still return null
                // for a group that is not stored yet.
                if (journal.group_name == null || journal.group_name.isEmpty())
                    journal.group_name = getGroupName(journal.journal_group_id);
            }
            insertBulkJournals(list);
            loadJournalGroups();
            setJournalUnreadCount();
        }
    }

    /**
     * Removes each journal id from the database and from all three maps, whatever its archive
     * state.
     */
    private void deleteJournals(ArrayList<Integer> list) {
        for (int i = 0; i < list.size(); i++) {
            journalsApi.deleteJournal(list.get(i));
            mUnArchiveJournals.removeKey(list.get(i));
            mArchiveJournals.removeKey(list.get(i));
            mUnarchiveGroupJournals.removeKey(list.get(i));
        }
    }

    /**
     * Compares each cached journal's journal_group_id with groupId and removes the matches.
     */
    private void removeGroupJournals(SortedListHashMap<Integer, ParentObJ> map, int groupId) {
        ArrayList<Integer> keys = map.getKeys();
        for (int i = 0; i < keys.size(); i++) {
            if (map.getByKey(keys.get(i)).journal_group_id == groupId)
                map.removeKey(keys.get(i));
        }
    }

    /**
     * The archive flag and the favourite state are kept on the device, so a journal sent again
     * keeps the stored values unless the server sends a favourite itself.
     */
    private void insertBulkJournals(ArrayList<JournalsJsonModel.JournalObject> list) {
        ContentValues[] values = new ContentValues[list.size()];
        for (int i = 0; i < list.size(); i++) {
            JournalsJsonModel.JournalObject journal = list.get(i);
            // One query per received journal reads the stored row first, because the bulk insert
            // writes every column from the received object. Example: stored isArchive true and
            // isFavourite 1, with received isFavourite 0, give an archived favourite that keeps
            // the stored timestamp and sent status. Received isFavourite 1 keeps the received
            // favourite fields instead.
            JournalsJsonModel.JournalObject stored = getJournalById(journal.id);
            if (stored != null) {
                journal.isArchive = stored.isArchive;
                if (journal.isFavourite == 0) {
                    journal.isFavourite = stored.isFavourite;
                    journal.favouriteSortTimestamp = stored.favouriteSortTimestamp;
                    journal.favouriteSentStatus = stored.favouriteSentStatus;
                }
            }
            values[i] = getContentValues(journal);

            // Archived journals go only to the archive map. Unarchived ones go to the unarchived
            // map, and also to the group map when they belong to the group loaded last; before the
            // first group load none match.
            if (journal.isArchive) {
                mArchiveJournals.add(journal.id, journal);
            } else {
                mUnArchiveJournals.add(journal.id, journal);
                if (journal.journal_group_id == mGroupJournalsId)
                    mUnarchiveGroupJournals.add(journal.id, journal);
            }
        }
        // All rows go to the provider in one bulk call after the loop.
        journalsApi.insertBulkJournals(values);
    }

    /**
     * Maps every column except the row id. isArchive is stored as 1 or 0, which getJournal turns
     * back into true only for 1.
     */
    private ContentValues getContentValues(JournalsJsonModel.JournalObject journal) {
        ContentValues cv = new ContentValues();
        cv.put(JournalsTable.COLUMN_ID, journal.id);
        cv.put(JournalsTable.COLUMN_JOURNAL_GROUP_ID, journal.journal_group_id);
        cv.put(JournalsTable.COLUMN_GROUP_NAME, journal.group_name);
        cv.put(JournalsTable.COLUMN_JOURNAL_NAME, journal.journal_name);
        cv.put(JournalsTable.COLUMN_ADMIN_ID, journal.admin_id);
        cv.put(JournalsTable.COLUMN_TITLE, journal.title);
        cv.put(JournalsTable.COLUMN_DESC, journal.description);
        cv.put(JournalsTable.COLUMN_DESCRIPTION_WITHOUT_HTML_TAG, journal.description_notags);
        cv.put(JournalsTable.COLUMN_IMAGE, journal.image);
        cv.put(JournalsTable.COLUMN_DATE, journal.date);
        cv.put(JournalsTable.COLUMN_DATE_TIME_STAMP, journal.dateTimeStamp);
        cv.put(JournalsTable.COLUMN_ATTACHED_DOCUMENT, journal.documents);
        cv.put(JournalsTable.COLUMN_AIRLINE_GROUP_CODES, journal.airline_group_codes);
        cv.put(JournalsTable.COLUMN_HIDE_FROM_TIMELINE, journal.hide_from_timeline);
        cv.put(JournalsTable.COLUMN_READ_STATUS, journal.read_status);
        cv.put(JournalsTable.COLUMN_VIEW_STATUS, journal.view_status);
        cv.put(JournalsTable.COLUMN_IS_ARCHIVE, journal.isArchive ? 1 : 0);
        cv.put(JournalsTable.COLUMN_FAVOURITE_STATUS, journal.isFavourite);
        cv.put(JournalsTable.COLUMN_FAVOURITE_TIMESTAMP, journal.favouriteSortTimestamp);
        cv.put(JournalsTable.COLUMN_FAVOURITE_SENT_STATUS, journal.favouriteSentStatus);
        cv.put(JournalsTable.COLUMN_IS_DELETED, journal.is_deleted);
        cv.put(JournalsTable.COLUMN_CREATED_ON, journal.created_on);
        cv.put(JournalsTable.COLUMN_UPDATED_ON, journal.updated_on);
        return cv;
    }

    private JournalsJsonModel.JournalObject getJournal(Cursor cursor) {
        JournalsJsonModel.JournalObject journal = new JournalsJsonModel.JournalObject();
        // getColumnIndex returns -1 for a column the cursor lacks, so this needs a cursor with
        // every journal column; each journal query passed here uses a null projection.
        journal.rowId = cursor.getInt(cursor.getColumnIndex(JournalsTable.COLUMN_ROW_ID));
        journal.id = cursor.getInt(cursor.getColumnIndex(JournalsTable.COLUMN_ID));
        journal.journal_group_id = cursor.getInt(cursor.getColumnIndex(JournalsTable.COLUMN_JOURNAL_GROUP_ID));
        journal.group_name = cursor.getString(cursor.getColumnIndex(JournalsTable.COLUMN_GROUP_NAME));
        journal.journal_name = cursor.getString(cursor.getColumnIndex(JournalsTable.COLUMN_JOURNAL_NAME));
        journal.admin_id = cursor.getInt(cursor.getColumnIndex(JournalsTable.COLUMN_ADMIN_ID));
        journal.title = cursor.getString(cursor.getColumnIndex(JournalsTable.COLUMN_TITLE));
        journal.description = cursor.getString(cursor.getColumnIndex(JournalsTable.COLUMN_DESC));
        journal.description_notags = cursor.getString(cursor.getColumnIndex(JournalsTable.COLUMN_DESCRIPTION_WITHOUT_HTML_TAG));
        journal.image = cursor.getString(cursor.getColumnIndex(JournalsTable.COLUMN_IMAGE));
        journal.date = cursor.getString(cursor.getColumnIndex(JournalsTable.COLUMN_DATE));
        journal.dateTimeStamp = cursor.getLong(cursor.getColumnIndex(JournalsTable.COLUMN_DATE_TIME_STAMP));
        journal.documents = cursor.getString(cursor.getColumnIndex(JournalsTable.COLUMN_ATTACHED_DOCUMENT));
        journal.airline_group_codes = cursor.getString(cursor.getColumnIndex(JournalsTable.COLUMN_AIRLINE_GROUP_CODES));
        journal.hide_from_timeline = cursor.getInt(cursor.getColumnIndex(JournalsTable.COLUMN_HIDE_FROM_TIMELINE));
        journal.read_status = cursor.getInt(cursor.getColumnIndex(JournalsTable.COLUMN_READ_STATUS));
        journal.view_status = cursor.getInt(cursor.getColumnIndex(JournalsTable.COLUMN_VIEW_STATUS));
        journal.isArchive = cursor.getInt(cursor.getColumnIndex(JournalsTable.COLUMN_IS_ARCHIVE)) == 1;
        journal.isFavourite = cursor.getInt(cursor.getColumnIndex(JournalsTable.COLUMN_FAVOURITE_STATUS));
        journal.favouriteSortTimestamp = cursor.getLong(cursor.getColumnIndex(JournalsTable.COLUMN_FAVOURITE_TIMESTAMP));
        journal.favouriteSentStatus = cursor.getInt(cursor.getColumnIndex(JournalsTable.COLUMN_FAVOURITE_SENT_STATUS));
        journal.is_deleted = cursor.getInt(cursor.getColumnIndex(JournalsTable.COLUMN_IS_DELETED));
        journal.created_on = cursor.getLong(cursor.getColumnIndex(JournalsTable.COLUMN_CREATED_ON));
        journal.updated_on = cursor.getInt(cursor.getColumnIndex(JournalsTable.COLUMN_UPDATED_ON));
        return journal;
    }

    /**
     * Walks from the first row until past the last, then closes the cursor. An empty cursor gives
     * an empty list, and so does a null one.
     */
    private ArrayList<JournalsJsonModel.JournalObject> getJournals(Cursor cursor) {
        ArrayList<JournalsJsonModel.JournalObject> list = new ArrayList<>();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(getJournal(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Tries the in-memory group map first and falls back to the database; returns null when
     * neither knows the group.
     */
    private String getGroupName(int groupId) {
        if (mJournalGroups.containsKey(groupId))
            return mJournalGroups.getByKey(groupId).name;
        String name = null;
        Cursor cursor = journalsApi.getJournalGroup(groupId);
        if (cursor != null) {
            if (cursor.moveToFirst())
                name = cursor.getString(cursor.getColumnIndex(JournalGroupsTable.COLUMN_NAME));
            cursor.close();
        }
        return name;
    }

    /**
     * Rebuilds the group map from the database, with the number of journals of each group.
     */
    private synchronized void loadJournalGroups() {
        // Rows arrive sorted by name, ignoring case.
        Cursor cursor = journalsApi.getAllJournalGroups();
        if (cursor != null) {
            ArrayList<JournalsJsonModel.JournalGroupObject> groups = new ArrayList<>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                JournalsJsonModel.JournalGroupObject group = new JournalsJsonModel.JournalGroupObject();
                group.id = cursor.getInt(cursor.getColumnIndex(JournalGroupsTable.COLUMN_JOURNAL_GROUP_ID));
                group.admin_id = cursor.getInt(cursor.getColumnIndex(JournalGroupsTable.COLUMN_ADMIN_ID));
                group.name = cursor.getString(cursor.getColumnIndex(JournalGroupsTable.COLUMN_NAME));
                group.image = cursor.getString(cursor.getColumnIndex(JournalGroupsTable.COLUMN_IMAGE));
                group.is_deleted = cursor.getInt(cursor.getColumnIndex(JournalGroupsTable.COLUMN_IS_DELETED));
                group.created_on = cursor.getLong(cursor.getColumnIndex(JournalGroupsTable.COLUMN_CREATED_ON));
                group.updated_on = cursor.getLong(cursor.getColumnIndex(JournalGroupsTable.COLUMN_UPDATED_ON));
                groups.add(group);
                cursor.moveToNext();
            }
            cursor.close();
            // The map is cleared only after the cursor has been read, and only when the query
            // returned a cursor; a null cursor leaves the old groups in place.
            mJournalGroups.clear();
            for (int i = 0; i < groups.size(); i++) {
                // journalCount includes both archived and unarchived journals of the group, at one
                // query per group.
                groups.get(i).journalCount = journalsApi.countJournals(groups.get(i).id);
                mJournalGroups.add(groups.get(i).id, groups.get(i));
            }
        }
    }

    private synchronized void getDataFromDatabase(boolean loadAllJournals, int journalGroupId) {
        // A full load rebuilds the groups and both all-group journal maps, and leaves
        // mUnarchiveGroupJournals and mGroupJournalsId as they were.
        if (loadAllJournals) {
            loadJournalGroups();
            ArrayList<JournalsJsonModel.JournalObject> list = getJournals(journalsApi.getAllJournals());
            mUnArchiveJournals.clear();
            mArchiveJournals.clear();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isArchive) {
                    mArchiveJournals.add(list.get(i).id, list.get(i));
                } else {
                    mUnArchiveJournals.add(list.get(i).id, list.get(i));
                }
            }
        } else {
            // A group load replaces only mUnarchiveGroupJournals and skips the group's archived
            // journals.
            ArrayList<JournalsJsonModel.JournalObject> list = getJournals(journalsApi.getGroupJournals(journalGroupId));
            mUnarchiveGroupJournals.clear();
            // Recording the group id lets later inserts add new unarchived journals of this group
            // to the map.
            mGroupJournalsId = journalGroupId;
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isArchive) {
                    mUnarchiveGroupJournals.add(list.get(i).id, list.get(i));
                }
            }
        }
    }

    /**
     * Writes the read state of the journal to the database and to the copies in memory, then
     * refreshes the drawer count.
     */
    public void markAsRead(ParentObJ journal, boolean isRead) {
        if (journal != null) {
            // The database row and the cached copies are updated by id first. The passed object,
            // which may be a separate object, then gets the same value.
            updateJournalsReadUnreadStatus(String.valueOf(isRead ? 1 : 0), journal.id);
            journal.read_status = isRead ? 1 : 0;
            // Recounted from the database, so the badge includes this change.
            setJournalUnreadCount();
        }
    }

    public void markAsViewed(JournalsJsonModel.JournalObject journal) {
        if (journal != null) {
            // Only the database row changes; the passed object and the cached copies keep their
            // view_status.
            ContentValues values = new ContentValues();
            values.put(JournalsTable.COLUMN_VIEW_STATUS, 1);
            journalsApi.updateJournal(values, journal.id);
        }
    }

    // Method to update the read unread status of a journal
    public synchronized void updateJournalsReadUnreadStatus(String status, int id) {
        ContentValues values = new ContentValues();
        // status must be a decimal integer string such as "1", because it is parsed after the
        // database write and before the maps are updated.
        values.put(JournalsTable.COLUMN_READ_STATUS, status);
        journalsApi.updateJournal(values, id);

        int readStatus = Integer.parseInt(status);
        // Each map is checked on its own, since a journal may sit in the unarchived map and the
        // group map at the same time.
        if (mUnArchiveJournals.containsKey(id))
            mUnArchiveJournals.getByKey(id).read_status = readStatus;
        if (mArchiveJournals.containsKey(id))
            mArchiveJournals.getByKey(id).read_status = readStatus;
        if (mUnarchiveGroupJournals.containsKey(id))
            mUnarchiveGroupJournals.getByKey(id).read_status = readStatus;
    }

    /**
     * Toggles the favourite flag: 1 becomes 0, and any other value becomes 1. The passed object,
     * the database row and the copies in memory receive the same values.
     */
    public synchronized void updateFavouriteStatus(ParentObJ selected, long sortTimeStamp, int favouriteSentStatus) {
        if (selected != null) {
            // The passed object changes first, then the database row, then any cached copies by
            // id. Example: isFavourite 1 with sortTimeStamp 500 becomes isFavourite 0 with
            // favourite timestamp 500.
            int status = selected.isFavourite == 1 ? 0 : 1;
            selected.isFavourite = status;
            selected.favouriteSortTimestamp = sortTimeStamp;
            selected.favouriteSentStatus = favouriteSentStatus;

            ContentValues values = new ContentValues();
            values.put(JournalsTable.COLUMN_FAVOURITE_STATUS, status);
            values.put(JournalsTable.COLUMN_FAVOURITE_TIMESTAMP, sortTimeStamp);
            values.put(JournalsTable.COLUMN_FAVOURITE_SENT_STATUS, favouriteSentStatus);
            journalsApi.updateJournal(values, selected.id);

            // updateJournalObject ignores null, so maps that lack the journal are skipped.
            updateJournalObject(mUnArchiveJournals.getByKey(selected.id), status, sortTimeStamp, favouriteSentStatus);
            updateJournalObject(mArchiveJournals.getByKey(selected.id), status, sortTimeStamp, favouriteSentStatus);
            updateJournalObject(mUnarchiveGroupJournals.getByKey(selected.id), status, sortTimeStamp, favouriteSentStatus);
        }
    }

    /**
     * Copies the three favourite fields onto one cached object; null means there is nothing to
     * update.
     */
    private void updateJournalObject(ParentObJ selectedObj, int status, long sortTimeStamp, int favouriteSentStatus) {
        if (selectedObj != null) {
            selectedObj.isFavourite = status;
            selectedObj.favouriteSortTimestamp = sortTimeStamp;
            selectedObj.favouriteSentStatus = favouriteSentStatus;
        }
    }

    // Method to update the favourite sent status.
    public void updateFavouriteSentStatus(ParentObJ selected, int status) {
        if (selected != null) {
            ContentValues values = new ContentValues();
            // Only the database column changes; the cached copies and the passed object keep their
            // sent status.
            values.put(JournalsTable.COLUMN_FAVOURITE_SENT_STATUS, status);
            journalsApi.updateJournal(values, selected.id);
        }
    }

    // Method to write a favourite state received from the server
    public synchronized void updateFavouriteData(int id, int status, long timeStamp) {
        ContentValues values = new ContentValues();
        // The database sent-status column is not written here, while the cached copies get a sent
        // status of 0.
        values.put(JournalsTable.COLUMN_FAVOURITE_STATUS, status);
        values.put(JournalsTable.COLUMN_FAVOURITE_TIMESTAMP, timeStamp);
        journalsApi.updateJournal(values, id);
        updateJournalObject(mUnArchiveJournals.getByKey(id), status, timeStamp, 0);
        updateJournalObject(mArchiveJournals.getByKey(id), status, timeStamp, 0);
        updateJournalObject(mUnarchiveGroupJournals.getByKey(id), status, timeStamp, 0);
    }

    public ArrayList<JournalsJsonModel.JournalObject> getFavouriteJournals() {
        // Both favourite lists are read from the database on each call and bypass the maps.
        return getJournals(journalsApi.getAllFavouriteJournals());
    }

    public ArrayList<JournalsJsonModel.JournalObject> getUnsentFavouriteJournals() {
        return getJournals(journalsApi.getAllUnsentFavouriteJournals());
    }

    /**
     * Writes the unread count to the journals entry of the drawer, when the drawer has one.
     */
    private void setJournalUnreadCount() {
        // The drawer position is FRAGMENT_JOURNALS - 1, checked to lie inside the list before get.
        // Example: a value of 3 reads position 2 and needs at least three drawer items.
        if (NavigationMenuUtils.FRAGMENT_JOURNALS - 1 < NavigationItemsHelper.getInstance().getList().size()
                && NavigationMenuUtils.FRAGMENT_JOURNALS - 1 >= 0) {
            try {
                NavigationDrawerItems item = NavigationItemsHelper.getInstance().getList()
                        .get(NavigationMenuUtils.FRAGMENT_JOURNALS - 1);
                // getUnreadCount queries the database on the calling thread.
                item.setLabel(getUnreadCount());
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    // async task to load journals from the database
    private class getDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Arguments kept for doInBackground, which runs off the UI thread.
         */
        private boolean loadAllJournals;
        private int journalGroupId;

        getDataTask(boolean loadAllJournals, int journalGroupId) {
            this.loadAllJournals = loadAllJournals;
            this.journalGroupId = journalGroupId;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a background thread and takes the helper's lock, so it waits for any insert
            // in progress.
            getDataFromDatabase(loadAllJournals, journalGroupId);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread. With no listener stored, the load still fills the maps and
            // nothing is notified.
            if (mListener != null)
                mListener.onDataLoaded("journals");
        }
    }
}
