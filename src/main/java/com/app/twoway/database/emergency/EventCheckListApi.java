package com.app.twoway.database.emergency;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

public class EventCheckListApi {
    private static EventCheckListApi eventCheckListApi;
    private Context mContext;

    public static EventCheckListApi getInstance(Context context) {
        if (eventCheckListApi == null) {
            eventCheckListApi = new EventCheckListApi(context);
        }
        return eventCheckListApi;
    }

    public EventCheckListApi(Context context) {
        this.mContext = context;
    }

    //Method to delete row from table
    public void deleteEventCheckList(int EventCheckListId) {
        // Deletes by event_id, not by the local _id column.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST, EventChecklistTable.COLUMN_EVENT_ID + " = ?", new String[]{EventCheckListId + ""});

    }

    // Method to delete row from table
    public void deleteCheckListGroup(int groupId) {
        // Deletes the group row by check_list_group_id. Only the group URI is touched; items with
        // that group_id stay until deleted through the checklist URI.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST_GROUP, EventCheckListGroupTable.COLUMN_CHECK_LIST_GROUP_ID + " = ?", new String[]{groupId + ""});

    }

    // Method to get all event checklist items
    public Cursor getAllEventCheckList() {
        // No sort order is given, so rows come in whatever order the provider returns.
        Cursor eventCheckListCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST, null, null, null, null);
        return eventCheckListCursor;
    }

    // Method to get event checklist items of particular group
    public Cursor getEventCheckListItems(int groupId) {
        // Matches items on group_id, the same value stored as check_list_group_id in the group
        // table.
        Cursor eventCheckListCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST, null, EventChecklistTable.COLUMN_GROUP_ID + " = ?", new String[]{groupId + ""}, null);
        return eventCheckListCursor;
    }

    // Method to delete all event checklist items
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST, null, null);
    }

    public void clearGroupTable() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST_GROUP, null, null);
    }

    // Method to update an event checklist item
    public void updateEventCheckList(ContentValues value, int projectId) {
        // projectId is matched against event_id.
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST, value, EventChecklistTable.COLUMN_EVENT_ID + "=?", new String[]{projectId + ""});

    }

    // Method to insert event checklist items
    public int insertBulkEventCheckList(ContentValues[] value) {
        // Items with an event_id that is already stored replace the existing row rather than
        // adding a second one.
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST, value);
    }


    /** To get count of event checklist items in particular group  */

    public int countCheckList(int id){
        // Counts items whose group_id equals id. Only one column is fetched because just the row
        // count is used; a null cursor gives 0.
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST,new String[]{EventChecklistTable.COLUMN_GROUP_ID}, EventChecklistTable.COLUMN_GROUP_ID +"=?", new String[]{ id+""} , null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    //Method to delete row from table
    public void deleteEventCheckListGroup(int checkListGroupId) {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST_GROUP, EventCheckListGroupTable.COLUMN_CHECK_LIST_GROUP_ID + " = ?", new String[]{checkListGroupId + ""});

    }

    // Method to get all event checklist groups
    public Cursor getEventCheckListGroup() {
        // created_on is text, so ascending order is string order.
        Cursor eventCheckListGroupCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST_GROUP, null, null, null, EventCheckListGroupTable.COLUMN_CREATED_ON+ " ASC ");
        return eventCheckListGroupCursor;
    }

    // Method to delete all event checklist groups
    public void clearCheckListGroup() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST_GROUP, null, null);
    }

    // Method to update an event checklist group
    public void updateEventCheckListGroup(ContentValues value, int projectId) {
        // projectId is matched against check_list_group_id.
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST_GROUP, value, EventCheckListGroupTable.COLUMN_CHECK_LIST_GROUP_ID + "=?", new String[]{projectId + ""});

    }

    // Method to insert event checklist groups
    public int insertBulkEventCheckListGroup(ContentValues[] value) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_EVENT_CHECK_LIST_GROUP, value);
    }

}
