/*
 * Sends each query, insert, update and delete on events through the ContentResolver to the events
 * content URI. The helper above passes it ContentValues and gets back Cursors. Sorting is done in
 * SQL: all events by event timestamp ascending, favourites by favourite timestamp descending.
 * Filter values are bound as string arguments. Callers own and must close every returned Cursor;
 * getUnReadcount is the only method that closes its own.
 */
package com.app.twoway.database.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Wraps the events table. Single-event calls match on the server id column "id", not on _id.
 */
public class EventsApi {
    private static EventsApi eventsApi;
    /**
     * Kept from the first getInstance call and used for every resolver call.
     */
    private Context mContext;

    public static EventsApi getInstance(Context context) {
        if (eventsApi == null) {
            eventsApi = new EventsApi(context);
        }
        return eventsApi;
    }

    public EventsApi(Context context) {
        this.mContext = context;
    }

    public int insertBulkEvents(ContentValues[] values) {
        // Returns the count the provider reports for the bulk insert.
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_EVENTS, values);
    }

    // Events in start time order
    public Cursor getAllEvents() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_EVENTS, null, null, null, EventsTable.COLUMN_EVENT_TIMESTAMP + " ASC");
    }

    public Cursor getEventById(int id) {
        // id + "" turns the int into the string form the selection argument needs; the Cursor is
        // empty when no row has that id.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_EVENTS, null, EventsTable.COLUMN_ID + " = ?", new String[]{id + ""}, null);
    }

    // Events whose answer has the given submit status
    public Cursor getEventsBySubmitStatus(String submitStatus) {
        // Exact string match, so the status must be passed exactly as stored, for example the
        // helper's pending status text.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_EVENTS, null, EventsTable.COLUMN_RSVP_SUBMIT_STATUS + " = ?", new String[]{submitStatus}, null);
    }

    // Favourite events, most recently marked first
    public Cursor getAllFavouriteEvents() {
        // Only rows whose favourite status equals "1" are returned; 0 or any other value is left
        // out.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_EVENTS, null, EventsTable.COLUMN_FAVOURITE_STATUS + " = ?", new String[]{"1"}, EventsTable.COLUMN_FAVOURITE_TIMESTAMP + " DESC");
    }

    // Events whose favourite change has not reached the server yet
    public Cursor getAllUnsentFavouriteEvents() {
        // A favourite sent status of "1" marks a change still waiting to be sent; rows with any
        // other value are excluded.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_EVENTS, null, EventsTable.COLUMN_FAVOURITE_SENT_STATUS + " = ?", new String[]{"1"}, null);
    }

    // Number of events not read yet
    public int getUnReadcount() {
        // Projects only the id column because only the row count is needed; rows whose read status
        // is "0" are counted.
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_EVENTS, new String[]{EventsTable.COLUMN_ID}, EventsTable.COLUMN_READ_STATUS + " = ?", new String[]{"0"}, null);
        int count = 0;
        // A null Cursor gives a count of zero.
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    public int updateEvent(ContentValues values, int id) {
        // Returns the number of rows changed, which is 0 when no event has that id.
        return mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_EVENTS, values, EventsTable.COLUMN_ID + " = ?", new String[]{id + ""});
    }

    public int deleteEvent(int id) {
        // Returns the number of rows deleted, which is 0 for an id that is not stored.
        return mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_EVENTS, EventsTable.COLUMN_ID + " = ?", new String[]{id + ""});
    }

    // Deletes every stored event
    public void clear() {
        // A null selection removes every event row.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_EVENTS, null, null);
    }
}
