/*
 * Keeps one in-memory copy of the emergency-screen data: one emergency record, one sample
 * statement, checklist groups, checklist items and navigation items. It reads these from local
 * tables through four API singletons and writes server payloads back into the same tables. A
 * single shared instance is built lazily and dropped by resetInstance. Load methods fill fields
 * from cursors and then call an OnDataLoadListener with a string key, and getters hand back those
 * same field objects. Every checklist read or write also raises mEventCheckListTimeStamp to the
 * newest updated_on seen, and getEventCheckList reorders the cached items and sets their header
 * flags.
 */
package com.app.twoway.database.emergency;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.app.twoway.data.AppConstant;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.EmergencyJsonModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class EmergencyHelper implements AppConstant {


    /**
     * Shared instance handed out by getInstance; it is null until the first call and again after
     * resetInstance.
     */
    private static EmergencyHelper mHelper;

    private EmergenciesApi emergenciesApi;
    private EmergencyNavApi emergencyNavApi;
    private SampleStatementApi sampleStatementApi;
    private EventCheckListApi eventCheckListApi;
    /**
     * Cached checklist items; getEventCheckList sorts this list in place, and loadCheckList
     * replaces it with a new list object.
     */
    private ArrayList<EmergencyJsonModel.EventCheckList> mEventLists;
    private ArrayList<EmergencyJsonModel.EmergencyNavItem> mEmergencyNavItems;

    private EmergencyJsonModel.SampleStatement mSampleStatement;
    private EmergencyJsonModel.Emergency mEmergency;
    /**
     * Largest updated_on seen in any group or item loaded or inserted through this instance; it
     * starts at 0 and is only ever raised, never lowered.
     */
    private long mEventCheckListTimeStamp = 0;
    private ArrayList<EmergencyJsonModel.EventCheckListGroup> mCheckListGroup;

    /**
     * Lists start empty rather than null, so the getters and the size checks in the load methods
     * work before any data is loaded.
     */
    public EmergencyHelper(Context context) {
        emergencyNavApi = EmergencyNavApi.getInstance(context);
        emergenciesApi = EmergenciesApi.getInstance(context);
        sampleStatementApi = SampleStatementApi.getInstance(context);
        eventCheckListApi = EventCheckListApi.getInstance(context);
        mEventLists = new ArrayList<>();
        mEmergencyNavItems = new ArrayList<>();
        mCheckListGroup = new ArrayList<>();
    }

    /**
     * The context is used only when the instance is created; later calls return the existing
     * helper and ignore the argument.
     */
    public static EmergencyHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new EmergencyHelper(context);
        }

        return mHelper;
    }

    /**
     * The next getInstance builds a fresh helper, so all cached data and the timestamp start over.
     */
    public static void resetInstance(){
        mHelper = null;
    }


    /**
     * Returns null until loadEmergencies finds a row or insertEmergency stores one.
     */
    public EmergencyJsonModel.Emergency getEmergency() {
        return mEmergency;

    }


    public EmergencyJsonModel.SampleStatement getSampleStatement() {
        return mSampleStatement;

    }

    /**
     * Returns the list object itself; loadEventCheckListGroup clears and refills this same object,
     * so a held reference sees new contents.
     */
    public ArrayList<EmergencyJsonModel.EventCheckListGroup> getCheckListData() {
        return mCheckListGroup;
    }

    /**
     * Collections.sort is stable, so the second sort, which orders by checked state only, keeps
     * the id order from the first sort inside each part. Example: ids 5 (unchecked), 2 (checked),
     * 7 (unchecked) become 2c, 5, 7 after the id sort and 5, 7, 2c after the second. The list is
     * reordered in place, and the returned list is the cached list.
     */
    public ArrayList<EmergencyJsonModel.EventCheckList> getEventCheckList() {
        Collections.sort(mEventLists, new CustomTimeComparator());
        Collections.sort(mEventLists, new Comparator<EmergencyJsonModel.EventCheckList>() {
            @Override
            public int compare(EmergencyJsonModel.EventCheckList lhs, EmergencyJsonModel.EventCheckList rhs) {
                // Unchecked items first, checked items last
                if (lhs.isChecked && rhs.isChecked) {
                    return 0;
                } else if (lhs.isChecked) {
                    return 1;
                } else if (rhs.isChecked) {
                    return -1;
                }
                return 0;

            }
        });
        // Clears every header flag first, so a header from an earlier ordering does not stay on an
        // item that is no longer at the boundary.
        resetHeaders();

        // Show a header on the first checked item that follows an unchecked one
        boolean isSet = true;
        // After the sort, at most one unchecked-to-checked boundary exists. In the 5, 7, 2c
        // example, i=1 sees 7 unchecked followed by 2 checked, so item 2 gets the header and isSet
        // becomes false.
        for (int i = 0; i < mEventLists.size(); i++) {
            if (i + 1 < mEventLists.size() && !mEventLists.get(i).isChecked && mEventLists.get(i + 1).isChecked) {
                mEventLists.get(i + 1).isHeaderVisible = true;
                isSet = false;
            }
        }
        // With no boundary, the first item gets a header only when every item is checked. An
        // all-unchecked list or an empty list gets no header at all.
        if (mEventLists.size() > 0 && isSet && checkAllChecked()) {
            mEventLists.get(0).isHeaderVisible = true;
        }
        return mEventLists;
    }


    /**
     * The table is read only while nothing is cached, and only its first row is used. The listener
     * is called even when no row was found, in which case getEmergency still returns null.
     */
    public void loadEmergencies(OnDataLoadListener listener) {
        if (mEmergency == null) {
            Cursor cursor = emergenciesApi.getAllEmergencies();
            if (cursor != null && cursor.moveToFirst()) {
                mEmergency = new EmergencyJsonModel.Emergency();
                mEmergency.rowId = cursor.getInt(cursor.getColumnIndex("_id"));
                mEmergency.id = cursor.getInt(cursor.getColumnIndex("emergency_id"));
                mEmergency.admin_id = cursor.getInt(cursor.getColumnIndex("admin_id"));
                mEmergency.contact1_number = cursor.getString(cursor.getColumnIndex("contact_1_no"));
                mEmergency.contact1_title = cursor.getString(cursor.getColumnIndex("contact_1_title"));
                mEmergency.contact2_number = cursor.getString(cursor.getColumnIndex("contact_2_no"));
                mEmergency.contact2_title = cursor.getString(cursor.getColumnIndex("contact_2_title"));
                mEmergency.contact3_number = cursor.getString(cursor.getColumnIndex("contact_3_no"));
                mEmergency.contact3_title = cursor.getString(cursor.getColumnIndex("contact_3_title"));
                mEmergency.contact3_prepopulated_text = cursor.getString(cursor.getColumnIndex("contact_3_prepopulated_text"));
                mEmergency.help_text = cursor.getString(cursor.getColumnIndex("help_text"));
                mEmergency.help_description_title = cursor.getString(cursor.getColumnIndex("help_desc_title"));
                mEmergency.description = cursor.getString(cursor.getColumnIndex("desc"));
                mEmergency.created_on = cursor.getLong(cursor.getColumnIndex("created_on"));
                mEmergency.updated_on = cursor.getLong(cursor.getColumnIndex("updated_on"));
                mEmergency.is_deleted = cursor.getInt(cursor.getColumnIndex("is_deleted"));
            }
            // The cursor is closed whether or not a row was read.
            if (cursor != null)
                cursor.close();
        }
        if (listener != null)
            listener.onDataLoaded("emergencies");
    }


    /**
     * Gives the timestamp as a decimal string, which is "0" before any checklist data has been
     * seen.
     */
    public String getLatestTimeStamp() {
        return mEventCheckListTimeStamp + "";
    }


    /**
     * Follows the same pattern as loadEmergencies: the first row is read only while nothing is
     * cached, and the listener always fires.
     */
    public void loadSampleStatement(OnDataLoadListener listener) {
        if (mSampleStatement == null) {

            Cursor cursor = sampleStatementApi.getAllSampleStatement();
            if (cursor != null && cursor.moveToFirst()) {

                mSampleStatement = new EmergencyJsonModel.SampleStatement();

                mSampleStatement.rowId = cursor.getInt(cursor.getColumnIndex("_id"));
                mSampleStatement.id = cursor.getInt(cursor.getColumnIndex("sample_statement_id"));
                mSampleStatement.admin_id = cursor.getInt(cursor.getColumnIndex("admin_id"));
                mSampleStatement.form_details = cursor.getString(cursor.getColumnIndex("form_details"));
                mSampleStatement.created_on = cursor.getLong(cursor.getColumnIndex("created_on"));
                mSampleStatement.updated_on = cursor.getLong(cursor.getColumnIndex("updated_on"));
                mSampleStatement.is_deleted = cursor.getInt(cursor.getColumnIndex("is_deleted"));
            }
            if (cursor != null)
                cursor.close();
        }
        if (listener != null)
            listener.onDataLoaded("sample_statements");
    }

    /**
     * Reads every stored item only when the cache is empty; an empty table therefore means a new
     * query on each call. It then re-sorts and sets headers before notifying the listener.
     */
    public void loadEventCheckList(OnDataLoadListener listener) {
        if (mEventLists.size() == 0) {
            loadEventCheckList();
        }
        getEventCheckList();

        if (listener != null)
            listener.onDataLoaded("event_check_list");
    }

    /**
     * Runs the query on a one-thread executor but blocks on futureTask.get, so the method still
     * returns only after the groups are loaded. Failures inside the task are printed, and the
     * listener is called anyway.
     */
    public void loadEventCheckListGroup(OnDataLoadListener listener) {

        FutureTask<ArrayList<EmergencyJsonModel.EventCheckListGroup>> futureTask = new FutureTask<ArrayList<EmergencyJsonModel.EventCheckListGroup>>(new Callable<ArrayList<EmergencyJsonModel.EventCheckListGroup>>() {

            @Override
            public ArrayList<EmergencyJsonModel.EventCheckListGroup> call() throws Exception {

                // Clearing first means that a null cursor or a failed query leaves the group list
                // empty, not stale.
                mCheckListGroup.clear();

                Cursor cursor = eventCheckListApi.getEventCheckListGroup();

                if (cursor != null) {
                    // On an empty cursor, moveToFirst leaves it after the last row, so the loop
                    // body does not run.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {

                        EmergencyJsonModel.EventCheckListGroup eventGroup = new EmergencyJsonModel.EventCheckListGroup();
                        eventGroup.id = cursor.getInt(cursor.getColumnIndex("check_list_group_id"));
                        eventGroup.admin_id = cursor.getInt(cursor.getColumnIndex("admin_id"));
                        eventGroup.type = cursor.getInt(cursor.getColumnIndex("type"));
                        eventGroup.title = cursor.getString(cursor.getColumnIndex("title"));
                        eventGroup.name = cursor.getString(cursor.getColumnIndex("name"));
                        eventGroup.updated_by = cursor.getInt(cursor.getColumnIndex("updated_by"));
                        eventGroup.created_on = cursor.getLong(cursor.getColumnIndex("created_on"));
                        eventGroup.updated_on = cursor.getLong(cursor.getColumnIndex("updated_on"));
                        eventGroup.is_deleted = cursor.getInt(cursor.getColumnIndex("is_deleted"));
                        mCheckListGroup.add(eventGroup);

                        // The cursor moves on before the timestamp check, which is harmless
                        // because the check uses the group already built.
                        cursor.moveToNext();
                        if (eventGroup.updated_on > mEventCheckListTimeStamp)
                            mEventCheckListTimeStamp = eventGroup.updated_on;
                    }
                    cursor.close();
                }

                return mCheckListGroup;
            }
        });


        try {
            // Each call makes its own executor. Calling shutdown right after execute lets the
            // submitted task finish and then lets the thread end.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(futureTask);
            executor.shutdown();
            // Waits for call to return; an exception thrown inside call arrives here wrapped as an
            // ExecutionException.
            futureTask.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }


        if (listener != null)
            listener.onDataLoaded("data_checklist_group");
    }

    /**
     * Loads the items of one group and makes them the cached list. The listener receives an empty
     * key together with the list.
     */
    public void loadCheckList(final int groupId, OnDataLoadListener listener) {


        FutureTask<ArrayList<EmergencyJsonModel.EventCheckList>> futureTask = new FutureTask<ArrayList<EmergencyJsonModel.EventCheckList>>(new Callable<ArrayList<EmergencyJsonModel.EventCheckList>>() {

            @Override
            public ArrayList<EmergencyJsonModel.EventCheckList> call() throws Exception {

                // Builds into a local list, so the cached list changes only after the query has
                // finished.
                ArrayList<EmergencyJsonModel.EventCheckList> checkList = new ArrayList<>();

                Cursor cursor = eventCheckListApi.getEventCheckListItems(groupId);

                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        EmergencyJsonModel.EventCheckList checkItem = new EmergencyJsonModel.EventCheckList();
                        checkItem.rowId = cursor.getInt(cursor.getColumnIndex("_id"));
                        checkItem.id = cursor.getInt(cursor.getColumnIndex("event_id"));
                        checkItem.type = cursor.getInt(cursor.getColumnIndex("type"));
                        checkItem.group_id = cursor.getInt(cursor.getColumnIndex("group_id"));
                        checkItem.admin_id = cursor.getInt(cursor.getColumnIndex("admin_id"));
                        checkItem.title = cursor.getString(cursor.getColumnIndex("title"));
                        checkItem.message = cursor.getString(cursor.getColumnIndex("message"));
                        checkItem.description = cursor.getString(cursor.getColumnIndex("desc"));
                        checkItem.details = cursor.getString(cursor.getColumnIndex("details"));
                        checkItem.created_on = cursor.getLong(cursor.getColumnIndex("created_on"));
                        checkItem.updated_on = cursor.getLong(cursor.getColumnIndex("updated_on"));
                        checkItem.is_deleted = cursor.getInt(cursor.getColumnIndex("is_deleted"));
                        checkItem.isChecked = (cursor.getInt(cursor.getColumnIndex("is_checked")) == 1);
                        checkList.add(checkItem);
                        cursor.moveToNext();
                        if (checkItem.updated_on > mEventCheckListTimeStamp)
                            mEventCheckListTimeStamp = checkItem.updated_on;
                    }
                    cursor.close();
                }


                return checkList;
            }
        });

        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(futureTask);
            executor.shutdown();
            ArrayList<EmergencyJsonModel.EventCheckList> data = futureTask.get();
            // Clearing empties the old list object, so a caller still holding a list from an
            // earlier getEventCheckList sees it empty. If get throws, neither the clear nor the
            // swap happens and the old items stay.
            mEventLists.clear();
            mEventLists = data;
            // Applies the unchecked-first order and the header flags to the newly loaded items.
            getEventCheckList();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        if (listener != null)
            listener.onDataLoaded("", mEventLists);
    }

    /**
     * Appends to mEventLists without clearing it; its only caller runs it when the list is empty.
     * Unlike loadCheckList, it does not set type, group_id or details.
     */
    private void loadEventCheckList() {


        Cursor cursor = eventCheckListApi.getAllEventCheckList();

        if (cursor != null) {
            cursor.moveToFirst();
            // moveToFirst on an empty cursor makes isAfterLast true at once, so nothing is added.
            while (!cursor.isAfterLast()) {
                EmergencyJsonModel.EventCheckList checkItem = new EmergencyJsonModel.EventCheckList();
                checkItem.rowId = cursor.getInt(cursor.getColumnIndex("_id"));
                checkItem.id = cursor.getInt(cursor.getColumnIndex("event_id"));
                checkItem.admin_id = cursor.getInt(cursor.getColumnIndex("admin_id"));
                checkItem.title = cursor.getString(cursor.getColumnIndex("title"));
                checkItem.message = cursor.getString(cursor.getColumnIndex("message"));
                checkItem.description = cursor.getString(cursor.getColumnIndex("desc"));
                checkItem.created_on = cursor.getLong(cursor.getColumnIndex("created_on"));
                checkItem.updated_on = cursor.getLong(cursor.getColumnIndex("updated_on"));
                checkItem.is_deleted = cursor.getInt(cursor.getColumnIndex("is_deleted"));
                checkItem.isChecked = (cursor.getInt(cursor.getColumnIndex("is_checked")) == 1);
                mEventLists.add(checkItem);
                cursor.moveToNext();
                if (checkItem.updated_on > mEventCheckListTimeStamp)
                    mEventCheckListTimeStamp = checkItem.updated_on;
            }
            cursor.close();
        }
    }


    /**
     * Only the first entry of the updated list is used. The table is cleared before the insert, so
     * it ends up holding a single emergency row. Because the cache is set here, later
     * loadEmergencies calls skip the table read. A null or empty payload leaves both the table and
     * the cache unchanged.
     */
    public void insertEmergency(EmergencyJsonModel.EmergencyData emergencyData) {
        if (emergencyData != null && emergencyData.data != null
                && emergencyData.data.emergency != null
                && emergencyData.data.emergency.updated != null
                && emergencyData.data.emergency.updated.size() > 0) {
            emergenciesApi.clear();
            mEmergency = emergencyData.data.emergency.updated.get(0);
            insertEmergency();
        }
    }

    /**
     * Column names match the ones loadEmergencies reads back; rowId is not written.
     */
    private void insertEmergency() {
        ContentValues cv = new ContentValues();
        cv.put("emergency_id", mEmergency.id);
        cv.put("admin_id", mEmergency.admin_id);
        cv.put("contact_1_no", mEmergency.contact1_number);
        cv.put("contact_1_title", mEmergency.contact1_title);
        cv.put("contact_2_no", mEmergency.contact2_number);
        cv.put("contact_2_title", mEmergency.contact2_title);
        cv.put("contact_3_no", mEmergency.contact3_number);
        cv.put("contact_3_title", mEmergency.contact3_title);
        cv.put("contact_3_prepopulated_text", mEmergency.contact3_prepopulated_text);
        cv.put("help_text", mEmergency.help_text);
        cv.put("help_desc_title", mEmergency.help_description_title);
        cv.put("desc", mEmergency.description);
        cv.put("created_on", mEmergency.created_on);
        cv.put("updated_on", mEmergency.updated_on);
        cv.put("is_deleted", mEmergency.is_deleted);
        emergenciesApi.insertEmergency(cv);
    }


    /**
     * Same rules as insertEmergency: only the first updated entry is used, the table is cleared
     * first, and the cache is replaced.
     */
    public void insertSampleStatement(EmergencyJsonModel.SampleStatementData sampleStatementData) {
        if (sampleStatementData != null && sampleStatementData.data != null
                && sampleStatementData.data.sampleStatement != null
                && sampleStatementData.data.sampleStatement.updated != null
                && sampleStatementData.data.sampleStatement.updated.size() > 0) {
            sampleStatementApi.clear();
            mSampleStatement = sampleStatementData.data.sampleStatement.updated.get(0);
            insertSampleStatement();
        }
    }

    private void insertSampleStatement() {
        ContentValues cv = new ContentValues();
        cv.put("sample_statement_id", mSampleStatement.id);
        cv.put("admin_id", mSampleStatement.admin_id);
        cv.put("form_details", mSampleStatement.form_details);
        cv.put("created_on", mSampleStatement.created_on);
        cv.put("updated_on", mSampleStatement.updated_on);
        cv.put("is_deleted", mSampleStatement.is_deleted);
        sampleStatementApi.insertSampleStatement(cv);
    }

    /**
     * For each group, its nested checklist items are inserted and deleted before the group rows
     * are written in one bulk insert. Group deletions run after the inserts. The timestamp is
     * raised from the group rows as well as from the items.
     */
    public void insertCheckListGroupData(EmergencyJsonModel.EventCheckListGroupData checkListGroupData) {
        if (checkListGroupData != null && checkListGroupData.data != null && checkListGroupData.data.checklistGroup != null) {
            if (checkListGroupData.data.checklistGroup.updated != null && checkListGroupData.data.checklistGroup.updated.size() > 0) {
                ArrayList<EmergencyJsonModel.EventCheckListGroup> eventCheckListGroups = checkListGroupData.data.checklistGroup.updated;
                // One ContentValues per group, indexed the same way as the source list, so the
                // bulk insert receives exactly one entry per group.
                ContentValues[] groupCV = new ContentValues[eventCheckListGroups.size()];
                for (int i = 0; i < eventCheckListGroups.size(); i++) {
                    groupCV[i] = new ContentValues();
                    groupCV[i].put("check_list_group_id", eventCheckListGroups.get(i).id);
                    groupCV[i].put("admin_id", eventCheckListGroups.get(i).admin_id);
                    groupCV[i].put("title", eventCheckListGroups.get(i).title);
                    groupCV[i].put("name", eventCheckListGroups.get(i).name);
                    groupCV[i].put("type", eventCheckListGroups.get(i).type);
                    groupCV[i].put("updated_by", eventCheckListGroups.get(i).updated_by);
                    groupCV[i].put("created_on", eventCheckListGroups.get(i).created_on);
                    groupCV[i].put("updated_on", eventCheckListGroups.get(i).updated_on);
                    groupCV[i].put("is_deleted", eventCheckListGroups.get(i).is_deleted);

                    EmergencyJsonModel.EventCheckListObject eventCheckListObject = eventCheckListGroups.get(i).checklists;
                    insertEventCheckList(eventCheckListObject);

                    if (eventCheckListGroups.get(i).updated_on > mEventCheckListTimeStamp) {
                        mEventCheckListTimeStamp = eventCheckListGroups.get(i).updated_on;
                    }
                }
                eventCheckListApi.insertBulkEventCheckListGroup(groupCV);
            }

            if (checkListGroupData.data.checklistGroup.deleted != null && checkListGroupData.data.checklistGroup.deleted.size() > 0) {
                ArrayList<Integer> deleted = checkListGroupData.data.checklistGroup.deleted;
                deleteCheckListGroup(deleted);
            }
        }
    }

    /**
     * Updated items are written before deleted ids are applied, and either part may be missing. A
     * null object does nothing.
     */
    public void insertEventCheckList(EmergencyJsonModel.EventCheckListObject eventCheckListObject) {
        if (eventCheckListObject != null) {
            if (eventCheckListObject.updated != null && eventCheckListObject.updated.size() > 0) {
                ArrayList<EmergencyJsonModel.EventCheckList> eventCheckLists = eventCheckListObject.updated;
                insertEventCheckList(eventCheckLists);
            }
            if (eventCheckListObject.deleted != null && eventCheckListObject.deleted.size() > 0) {
                ArrayList<Integer> deleted = eventCheckListObject.deleted;
                deleteEventCheckList(deleted);
            }
        }
    }


    /**
     * Makes one API call per id, in list order.
     */
    public void deleteEventCheckList(ArrayList<Integer> deleteIds) {
        for (int i = 0; i < deleteIds.size(); i++) {
            int id = deleteIds.get(i);
            eventCheckListApi.deleteEventCheckList(id);
        }
    }


    /**
     * Makes one API call per group id, in list order.
     */
    public void deleteCheckListGroup(ArrayList<Integer> deletedId) {
        for (int i = 0; i < deletedId.size(); i++) {
            int id = deletedId.get(i);
            eventCheckListApi.deleteCheckListGroup(id);
        }
    }

    /**
     * isChecked is stored as 1 or 0, and the loaders read it back as true only when the value
     * equals 1.
     */
    private void insertEventCheckList(ArrayList<EmergencyJsonModel.EventCheckList> eventCheckLists) {

        ContentValues[] checkListCV = new ContentValues[eventCheckLists.size()];
        for (int i = 0; i < eventCheckLists.size(); i++) {
            checkListCV[i] = new ContentValues();
            checkListCV[i].put("event_id", eventCheckLists.get(i).id);
            checkListCV[i].put("admin_id", eventCheckLists.get(i).admin_id);
            checkListCV[i].put("title", eventCheckLists.get(i).title);
            checkListCV[i].put("type", eventCheckLists.get(i).type);
            checkListCV[i].put("group_id", eventCheckLists.get(i).group_id);
            checkListCV[i].put("desc", eventCheckLists.get(i).description);
            checkListCV[i].put("details", eventCheckLists.get(i).details);
            checkListCV[i].put("message", eventCheckLists.get(i).message);
            checkListCV[i].put("created_on", eventCheckLists.get(i).created_on);
            checkListCV[i].put("updated_on", eventCheckLists.get(i).updated_on);
            checkListCV[i].put("is_deleted", eventCheckLists.get(i).is_deleted);
            checkListCV[i].put("is_checked", eventCheckLists.get(i).isChecked ? 1 : 0);
            if (eventCheckLists.get(i).updated_on > mEventCheckListTimeStamp)
                mEventCheckListTimeStamp = eventCheckLists.get(i).updated_on;
        }
        eventCheckListApi.insertBulkEventCheckList(checkListCV);
    }

    /**
     * Flips the item, stores only its event_id and is_checked, and then re-sorts the list, so any
     * positions the caller holds may point at different items afterwards. Example: with 5, 7, 2c,
     * checkEventList(0) checks item 5, and the list becomes 7, 2c, 5c with the header on 2c.
     */
    public void checkEventList(int index) {
        if (mEventLists.size() > index) {
            mEventLists.get(index).isChecked = !mEventLists.get(index).isChecked;
            ContentValues cv = new ContentValues();
            cv.put("event_id", mEventLists.get(index).id);
            cv.put("is_checked", mEventLists.get(index).isChecked ? 1 : 0);
            eventCheckListApi.updateEventCheckList(cv, mEventLists.get(index).id);
            getEventCheckList();
        }
    }

    /**
     * Orders items by ascending id; getEventCheckList applies this before the checked-state sort.
     */
    public class CustomTimeComparator implements Comparator<EmergencyJsonModel.EventCheckList> {

        @Override
        public int compare(EmergencyJsonModel.EventCheckList lhs, EmergencyJsonModel.EventCheckList rhs) {
            if (lhs.id > rhs.id) {
                return 1;
            } else if (lhs.id < rhs.id) {
                return -1;
            }

            return 0;
        }
    }

    private void resetHeaders() {
        for (int i = 0; i < mEventLists.size(); i++) {
            mEventLists.get(i).isHeaderVisible = false;
        }
    }

    /**
     * Returns true for an empty list; getEventCheckList guards against that case with its own size
     * check.
     */
    private boolean checkAllChecked() {
        boolean flag = true;
        for (int i = 0; i < mEventLists.size(); i++) {
            if (!mEventLists.get(i).isChecked) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Clears the nav table and stores the payload's list object itself as the cache, then writes
     * all items in one bulk insert. A null or empty payload changes nothing.
     */
    public void insertEmergencyNavList(EmergencyJsonModel.EmergencyNavData emergencyNavData) {

        if (emergencyNavData != null && emergencyNavData.data != null && emergencyNavData.data.emergencyNav != null && emergencyNavData.data.emergencyNav.updated != null && emergencyNavData.data.emergencyNav.updated.size() > 0) {
            emergencyNavApi.clear();
            mEmergencyNavItems = emergencyNavData.data.emergencyNav.updated;
            ContentValues[] emergencyNavValues = new ContentValues[mEmergencyNavItems.size()];
            for (int i = 0; i < mEmergencyNavItems.size(); i++) {
                EmergencyJsonModel.EmergencyNavItem item = mEmergencyNavItems.get(i);
                emergencyNavValues[i] = new ContentValues();
                emergencyNavValues[i].put("emergency_nav_id", item.id);
                emergencyNavValues[i].put("admin_id", item.admin_id);
                emergencyNavValues[i].put("nav", item.nav);
                emergencyNavValues[i].put("title", item.title);
                emergencyNavValues[i].put("sequence", item.sequence);
                emergencyNavValues[i].put("display_in_app", item.display_in_app);
            }
            emergencyNavApi.insertEmergencyNavList(emergencyNavValues);
        }
    }

    /**
     * Always queries the table, with no cache check. The cached list is cleared in place only when
     * a cursor comes back, so a null cursor keeps the old items.
     */
    public void loadEmergencyNavList(OnDataLoadListener listener) {

        Cursor cursor = emergencyNavApi.getEmergencyNavList();
        if (cursor != null) {
            mEmergencyNavItems.clear();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                EmergencyJsonModel.EmergencyNavItem item = new EmergencyJsonModel.EmergencyNavItem();
                item.id = cursor.getInt(cursor.getColumnIndex("emergency_nav_id"));
                item.admin_id = cursor.getInt(cursor.getColumnIndex("admin_id"));
                item.nav = cursor.getString(cursor.getColumnIndex("nav"));
                item.title = cursor.getString(cursor.getColumnIndex("title"));
                item.sequence = cursor.getInt(cursor.getColumnIndex("sequence"));
                item.display_in_app = cursor.getInt(cursor.getColumnIndex("display_in_app"));
                mEmergencyNavItems.add(item);
                cursor.moveToNext();
            }
            cursor.close();
        }

        if (listener != null)
            listener.onDataLoaded("emergency_nav_data");
    }

    /**
     * Returns the cached list object, which loadEmergencyNavList clears and refills in place.
     */
    public ArrayList<EmergencyJsonModel.EmergencyNavItem> getEmergencyNavList() {
        return mEmergencyNavItems;
    }

    /**
     * Returns true for a "sample_statement" item whatever isEmbassy is, and for a "checklist" item
     * only when isEmbassy is true. An out-of-range position, a null item or an empty nav returns
     * false. Example: a "checklist" item with isEmbassy false gives false | false, which is false.
     */
    public static boolean isShowFontResizer(ArrayList<EmergencyJsonModel.EmergencyNavItem> emergencyNavItems, int position, boolean isEmbassy) {
        boolean flag = false;
        if (emergencyNavItems != null && emergencyNavItems.size() > position) {
            EmergencyJsonModel.EmergencyNavItem item = emergencyNavItems.get(position);
            if (item != null && !TextUtils.isEmpty(item.nav)) {
                boolean isSampleStatement = item.nav.equals("sample_statement");
                flag = (isEmbassy && item.nav.equals("checklist")) | isSampleStatement;
            }
        }
        return flag;
    }

    /**
     * True only for a "checklist" item when isEmbassy is true, so whenever this returns true,
     * isShowFontResizer with the same arguments also returns true.
     */
    public static boolean isCustomCheckListFragment(ArrayList<EmergencyJsonModel.EmergencyNavItem> emergencyNavItems, int position, boolean isEmbassy) {
        boolean flag = false;
        if (emergencyNavItems != null && emergencyNavItems.size() > position) {
            EmergencyJsonModel.EmergencyNavItem item = emergencyNavItems.get(position);
            if (item != null && !TextUtils.isEmpty(item.nav)) {
                flag = (isEmbassy && item.nav.equals("checklist"));
            }
        }
        return flag;
    }
}
