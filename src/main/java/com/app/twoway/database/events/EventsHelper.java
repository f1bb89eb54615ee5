/*
 * Keeps a SortedListHashMap of events keyed by event id that mirrors the events table. loadData
 * fills it from the database on a background task, insertEvents applies server changes (deletions
 * first, then updates) to both, and most mark and update methods write each change to the row and
 * to the cached object. Before an incoming event is written, its stored row is read back, so a
 * pending RSVP answer and the local favourite fields survive. The helper is its own request
 * listener: onRequestCompleted turns the answers it sent into submitted and clears the offline
 * preference flag. After inserts and read-state changes, the drawer's events entry gets a fresh
 * unread count.
 */
package com.app.twoway.database.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationItemsHelper;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.EventJsonModel;
import com.app.twoway.object.NavigationDrawerItems;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.SortedListHashMap;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Keeps the events in memory, keyed by event id, next to the events table. An RSVP answer is
 * stored with the submit status "PENDING AUTO SUBMIT" until the server has it, and
 * sendOfflineSubmittedEventAttendStatus sends the pending ones once the device is back online.
 */
public class EventsHelper implements AppConstant, AppRequest {

    /**
     * Compared and queried literally, so this exact text is what marks a row as still waiting to
     * be sent.
     */
    private static final String STATUS_PENDING = "PENDING AUTO SUBMIT";
    /**
     * No query here selects this value, so rows carrying it are never sent again by
     * sendOfflineSubmittedEventAttendStatus.
     */
    private static final String STATUS_SUBMITTED = "STATUS AUTO SUBMITTED";

    /**
     * Created on the first getInstance call with that call's Context; resetInstance clears it.
     */
    private static EventsHelper mHelper;

    /**
     * Used for preferences and network requests, and held for as long as the shared instance
     * lives.
     */
    private Context mContext;
    private EventsApi eventsApi;
    /**
     * Entries are added on load and insert and removed when the server lists an id as deleted;
     * lookups go through getByKey and containsKey.
     */
    private SortedListHashMap<Integer, EventJsonModel.Event> mEvents;
    /**
     * Replaced on every loadData call, so when two calls overlap only the most recent listener
     * hears from the background task.
     */
    private OnDataLoadListener mListener;
    /**
     * Ids of the pending answers sent by sendOfflineSubmittedEventAttendStatus, marked as
     * submitted when the request completes.
     */
    private ArrayList<Integer> mSentEventIds = new ArrayList<>();

    /**
     * Starts with an empty map; nothing is read from the database until loadData runs.
     */
    public EventsHelper(Context context) {
        mContext = context;
        eventsApi = EventsApi.getInstance(context);
        mEvents = new SortedListHashMap<>(null);
    }

    public static EventsHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new EventsHelper(context);
        }
        return mHelper;
    }

    public static void resetInstance() {
        // The cached events and mSentEventIds go with the instance; the next instance reloads from
        // the database on its first loadData.
        mHelper = null;
    }

    /**
     * The database is read only while no event is in memory. Otherwise "events" is reported at
     * once, on the caller's thread.
     */
    public void loadData(OnDataLoadListener listener) {
        // Stored before branching so that onPostExecute can reach it after the background read.
        mListener = listener;
        // Emptiness is the only test, so if every event has been deleted, each call reads the
        // database again.
        if (mEvents.size() == 0) {
            // The rows are read on the AsyncTask's background thread, and the listener is called
            // afterwards from onPostExecute on the main thread.
            new getDataTask().execute();
        } else {
            if (mListener != null)
                mListener.onDataLoaded("events");
        }
    }

    /**
     * Every stored event, read from the database, in start time order.
     */
    public ArrayList<EventJsonModel.Event> getAllEvents() {
        // Goes to the database every time and does not touch the map.
        return getEvents(eventsApi.getAllEvents());
    }

    /**
     * Returns null when the Cursor is null or no row has that id; only the first matching row is
     * read.
     */
    public EventJsonModel.Event getEventById(int id) {
        EventJsonModel.Event event = null;
        Cursor cursor = eventsApi.getEventById(id);
        if (cursor != null) {
            if (cursor.moveToFirst())
                event = getEvent(cursor);
            cursor.close();
        }
        return event;
    }

    // Counted from the database each time
    public int getTotalUnreadEventsCount() {
        return eventsApi.getUnReadcount();
    }

    /**
     * A null response or null data does nothing, not even a drawer refresh.
     */
    public void insertEvents(EventJsonModel.EventResponse response) {
        if (response != null && response.data != null) {
            insertEvents(response.data.events);
        }
    }

    /**
     * Deleted ids are removed first, then the updated events are written.
     */
    public synchronized void insertEvents(EventJsonModel.Events events) {
        // Synchronized on this helper, like getDataFromDatabase and updateEventReadUnreadStatus,
        // so a background load and an insert never change the map at the same time.
        if (events == null)
            return;
        if (events.deleted != null) {
            // Each deleted id is removed from the database and then from the map one by one; an id
            // that is not stored deletes zero rows.
            for (int i = 0; i < events.deleted.size(); i++) {
                eventsApi.deleteEvent(events.deleted.get(i));
                mEvents.removeKey(events.deleted.get(i));
            }
        }
        // An empty list is skipped, so bulkInsert is never called with zero values.
        if (events.updated != null && events.updated.size() > 0) {
            insertBulkEvents(events.updated);
        }
        // Runs even when both lists were empty, and re-queries the unread count each time.
        setEventUnreadCount();
    }

    /**
     * An answer still waiting to be sent and the favourite state are kept on the device, so an
     * event sent again keeps them unless the server sends a favourite itself.
     */
    private void insertBulkEvents(ArrayList<EventJsonModel.Event> list) {
        // One ContentValues per event, in the same order as the list.
        ContentValues[] values = new ContentValues[list.size()];
        for (int i = 0; i < list.size(); i++) {
            EventJsonModel.Event event = list.get(i);
            // One query per incoming event reads its stored copy before the bulk write replaces
            // the row.
            EventJsonModel.Event stored = getEventById(event.id);
            if (stored != null) {
                // Example: the user answered offline, so the row holds that answer with the
                // pending status; the incoming copy takes that answer and the pending status back,
                // and the answer is still sent later.
                if (STATUS_PENDING.equals(stored.rsvp_submit_status)) {
                    event.rsvp_status = stored.rsvp_status;
                    event.rsvp_submit_status = stored.rsvp_submit_status;
                }
                // A 0 from the server means no favourite was given, so the stored flag, timestamp
                // and sent status are copied over; any non-zero value from the server is written
                // as received.
                if (event.isFavourite == 0) {
                    event.isFavourite = stored.isFavourite;
                    event.favouriteSortTimestamp = stored.favouriteSortTimestamp;
                    event.favouriteSentStatus = stored.favouriteSentStatus;
                }
            }
            values[i] = getContentValues(event);
            // The map holds the same merged object that is written to the database.
            mEvents.add(event.id, event);
        }
        eventsApi.insertBulkEvents(values);
    }

    /**
     * Maps each Event field to its column; the row id field is not put, so this never sets the row
     * id column.
     */
    private ContentValues getContentValues(EventJsonModel.Event event) {
        ContentValues cv = new ContentValues();
        cv.put(EventsTable.COLUMN_ID, event.id);
        cv.put(EventsTable.COLUMN_ADMIN_ID, event.admin_id);
        cv.put(EventsTable.COLUMN_SUBJECT, event.subject);
        cv.put(EventsTable.COLUMN_DESC, event.description);
        cv.put(EventsTable.COLUMN_DESCRIPTION_WITHOUT_HTML_TAG, event.description_notags);
        cv.put(EventsTable.COLUMN_IMAGE, event.image);
        cv.put(EventsTable.COLUMN_LOCATION, event.location);
        cv.put(EventsTable.COLUMN_EVENT_DATETIME, event.event_datetime);
        cv.put(EventsTable.COLUMN_EVENT_TIMESTAMP, event.eventTimestamp);
        cv.put(EventsTable.COLUMN_EVENT_END_TIMESTAMP, event.eventEndTimestamp);
        cv.put(EventsTable.COLUMN_EVENT_EXPIRY_TIMESTAMP, event.event_expiry_timestamp);
        cv.put(EventsTable.COLUMN_EVENT_TYPE, event.event_type);
        cv.put(EventsTable.COLUMN_RECURRING_TYPE, event.recurring_type);
        cv.put(EventsTable.COLUMN_CUSTOM_RECURRING_TYPE, event.custom_recurring_type);
        cv.put(EventsTable.COLUMN_CUSTOM_RECURRING_NUMBER, event.custom_recurring_number);
        cv.put(EventsTable.COLUMN_EVENT_RECURRING_START_TIMESTAMP, event.event_recurring_start_timestamp);
        cv.put(EventsTable.COLUMN_EVENT_RECURRING_END_TIMESTAMP, event.event_recurring_end_timestamp);
        cv.put(EventsTable.COLUMN_EVENT_TOP_BEFORE, event.event_top_before);
        cv.put(EventsTable.COLUMN_EVENT_TOP_AFTER, event.event_top_after);
        cv.put(EventsTable.COLUMN_RSVP, event.rsvp);
        cv.put(EventsTable.COLUMN_RSVP_STATUS, event.rsvp_status);
        cv.put(EventsTable.COLUMN_RSVP_SUBMIT_STATUS, event.rsvp_submit_status);
        cv.put(EventsTable.COLUMN_STATUS_CHANGE_TEXT, event.status_change_text);
        cv.put(EventsTable.COLUMN_ATTACHED_DOCUMENT, event.documents);
        cv.put(EventsTable.COLUMN_AIRLINE_GROUP_CODES, event.airline_group_codes);
        cv.put(EventsTable.COLUMN_HIDE_FROM_TIMELINE, event.hide_from_timeline);
        cv.put(EventsTable.COLUMN_READ_STATUS, event.read_status);
        cv.put(EventsTable.COLUMN_VIEW_STATUS, event.view_status);
        cv.put(EventsTable.COLUMN_FAVOURITE_STATUS, event.isFavourite);
        cv.put(EventsTable.COLUMN_FAVOURITE_TIMESTAMP, event.favouriteSortTimestamp);
        cv.put(EventsTable.COLUMN_FAVOURITE_SENT_STATUS, event.favouriteSentStatus);
        cv.put(EventsTable.COLUMN_IS_DELETED, event.is_deleted);
        cv.put(EventsTable.COLUMN_CREATED_ON, event.created_on);
        cv.put(EventsTable.COLUMN_UPDATED_ON, event.updated_on);
        return cv;
    }

    /**
     * Reads a row back into an Event, including the row id that getContentValues leaves out; the
     * Cursor must already be positioned on a row.
     */
    private EventJsonModel.Event getEvent(Cursor cursor) {
        EventJsonModel.Event event = new EventJsonModel.Event();
        event.rowId = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_ROW_ID));
        event.id = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_ID));
        event.admin_id = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_ADMIN_ID));
        event.subject = cursor.getString(cursor.getColumnIndex(EventsTable.COLUMN_SUBJECT));
        event.description = cursor.getString(cursor.getColumnIndex(EventsTable.COLUMN_DESC));
        event.description_notags = cursor.getString(cursor.getColumnIndex(EventsTable.COLUMN_DESCRIPTION_WITHOUT_HTML_TAG));
        event.image = cursor.getString(cursor.getColumnIndex(EventsTable.COLUMN_IMAGE));
        event.location = cursor.getString(cursor.getColumnIndex(EventsTable.COLUMN_LOCATION));
        event.event_datetime = cursor.getString(cursor.getColumnIndex(EventsTable.COLUMN_EVENT_DATETIME));
        event.eventTimestamp = cursor.getLong(cursor.getColumnIndex(EventsTable.COLUMN_EVENT_TIMESTAMP));
        event.eventEndTimestamp = cursor.getLong(cursor.getColumnIndex(EventsTable.COLUMN_EVENT_END_TIMESTAMP));
        event.event_expiry_timestamp = cursor.getLong(cursor.getColumnIndex(EventsTable.COLUMN_EVENT_EXPIRY_TIMESTAMP));
        event.event_type = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_EVENT_TYPE));
        event.recurring_type = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_RECURRING_TYPE));
        event.custom_recurring_type = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_CUSTOM_RECURRING_TYPE));
        event.custom_recurring_number = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_CUSTOM_RECURRING_NUMBER));
        event.event_recurring_start_timestamp = cursor.getLong(cursor.getColumnIndex(EventsTable.COLUMN_EVENT_RECURRING_START_TIMESTAMP));
        event.event_recurring_end_timestamp = cursor.getLong(cursor.getColumnIndex(EventsTable.COLUMN_EVENT_RECURRING_END_TIMESTAMP));
        event.event_top_before = cursor.getString(cursor.getColumnIndex(EventsTable.COLUMN_EVENT_TOP_BEFORE));
        event.event_top_after = cursor.getString(cursor.getColumnIndex(EventsTable.COLUMN_EVENT_TOP_AFTER));
        event.rsvp = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_RSVP));
        event.rsvp_status = cursor.getString(cursor.getColumnIndex(EventsTable.COLUMN_RSVP_STATUS));
        event.rsvp_submit_status = cursor.getString(cursor.getColumnIndex(EventsTable.COLUMN_RSVP_SUBMIT_STATUS));
        event.status_change_text = cursor.getString(cursor.getColumnIndex(EventsTable.COLUMN_STATUS_CHANGE_TEXT));
        event.documents = cursor.getString(cursor.getColumnIndex(EventsTable.COLUMN_ATTACHED_DOCUMENT));
        event.airline_group_codes = cursor.getString(cursor.getColumnIndex(EventsTable.COLUMN_AIRLINE_GROUP_CODES));
        event.hide_from_timeline = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_HIDE_FROM_TIMELINE));
        event.read_status = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_READ_STATUS));
        event.view_status = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_VIEW_STATUS));
        event.isFavourite = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_FAVOURITE_STATUS));
        event.favouriteSortTimestamp = cursor.getLong(cursor.getColumnIndex(EventsTable.COLUMN_FAVOURITE_TIMESTAMP));
        event.favouriteSentStatus = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_FAVOURITE_SENT_STATUS));
        event.is_deleted = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_IS_DELETED));
        event.created_on = cursor.getLong(cursor.getColumnIndex(EventsTable.COLUMN_CREATED_ON));
        event.updated_on = cursor.getInt(cursor.getColumnIndex(EventsTable.COLUMN_UPDATED_ON));
        return event;
    }

    /**
     * Closes the Cursor itself, so callers pass a fresh query result and must not use it
     * afterwards; a null Cursor gives an empty list.
     */
    private ArrayList<EventJsonModel.Event> getEvents(Cursor cursor) {
        ArrayList<EventJsonModel.Event> list = new ArrayList<>();
        if (cursor != null) {
            // On an empty Cursor moveToFirst fails and isAfterLast is true, so the loop body never
            // runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(getEvent(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Runs on the AsyncTask thread and adds every stored event to the map without clearing it
     * first.
     */
    private synchronized void getDataFromDatabase() {
        ArrayList<EventJsonModel.Event> list = getAllEvents();
        for (int i = 0; i < list.size(); i++) {
            mEvents.add(list.get(i).id, list.get(i));
        }
    }

    /**
     * Stores the user's answer with its submit status. An empty answer changes only the submit
     * status. The passed object and the copy in memory receive the same values.
     */
    public void markAsEventAttend(ParentObJ event, String rsvpStatus, String submitStatus) {
        // A null event changes nothing, neither the row nor the cache.
        if (event != null) {
            ContentValues values = new ContentValues();
            // TextUtils.isEmpty covers null and "". onRequestCompleted passes "" so only the
            // submit status changes and the stored answer is kept.
            if (!TextUtils.isEmpty(rsvpStatus)) {
                values.put(EventsTable.COLUMN_RSVP_STATUS, rsvpStatus);
                event.rsvp_status = rsvpStatus;
            }
            values.put(EventsTable.COLUMN_RSVP_SUBMIT_STATUS, submitStatus);
            event.rsvp_submit_status = submitStatus;
            // Matches the row by event id; if no row has that id, nothing is written but the
            // objects in memory are still changed.
            eventsApi.updateEvent(values, event.id);

            EventJsonModel.Event cached = mEvents.getByKey(event.id);
            // The cached copy is changed here only when it is a different object; if the caller
            // passed the cached object itself, it was already updated above.
            if (cached != null && cached != event) {
                if (!TextUtils.isEmpty(rsvpStatus))
                    cached.rsvp_status = rsvpStatus;
                cached.rsvp_submit_status = submitStatus;
            }
        }
    }

    /**
     * Sends every answer still marked "PENDING AUTO SUBMIT" in one request. With none left the
     * offline flag is cleared at once; otherwise it is cleared when the request completes.
     */
    public void sendOfflineSubmittedEventAttendStatus() {
        // Pending rows are read from the database, not from the map, so they are found even before
        // loadData has run.
        ArrayList<EventJsonModel.Event> pending = getEvents(eventsApi.getEventsBySubmitStatus(STATUS_PENDING));
        if (pending.size() == 0) {
            AppPreference.getInstance(mContext).setIsOfflineSumbitEventAttendStatus(false);
            return;
        }
        JSONArray statusArray = new JSONArray();
        JSONArray eventIdArray = new JSONArray();
        // Cleared before filling, so only this batch is marked as submitted when a request
        // completes.
        mSentEventIds.clear();
        // The two arrays line up by index: statusArray[i] is the answer for the event whose id, as
        // a string, is eventIdArray[i].
        for (int i = 0; i < pending.size(); i++) {
            statusArray.put(pending.get(i).rsvp_status);
            eventIdArray.put(String.valueOf(pending.get(i).id));
            mSentEventIds.add(pending.get(i).id);
        }
        // This helper is passed as the listener, so the outcome arrives in onRequestCompleted or
        // onRequestFailed below.
        RequestApi.getInstance().postEventAttendStatus(this, mContext, statusArray, eventIdArray, -1);
    }

    /**
     * For events passed as EventJsonModel.Event: writes the read state to the database and to the
     * object and the copy in memory, then refreshes the drawer count.
     */
    public void markAsRead(EventJsonModel.Event event, boolean isRead) {
        // EventJsonModel.Event is accepted as a ParentObJ, so this simply forwards the call.
        markEventAsRead(event, isRead);
    }

    /**
     * Same as markAsRead, for an event held as a plain ParentObJ (for example one opened from a
     * current issue card).
     */
    public void markEventAsRead(ParentObJ event, boolean isRead) {
        if (event != null) {
            // Read state travels as the string "1" or "0" and is parsed back to an int in
            // updateEventReadUnreadStatus.
            updateEventReadUnreadStatus(String.valueOf(isRead ? 1 : 0), event.id);
            event.read_status = isRead ? 1 : 0;
            // Refreshes the drawer after every read change with a new count from the database.
            setEventUnreadCount();
        }
    }

    /**
     * Only the database row gets view status 1; neither the passed object nor the cached copy
     * changes, and nothing here sets it back to 0.
     */
    public void markAsViewed(EventJsonModel.Event event) {
        if (event != null) {
            ContentValues values = new ContentValues();
            values.put(EventsTable.COLUMN_VIEW_STATUS, 1);
            eventsApi.updateEvent(values, event.id);
        }
    }

    // Method to update the read unread status of an event
    public synchronized void updateEventReadUnreadStatus(String status, int id) {
        ContentValues values = new ContentValues();
        values.put(EventsTable.COLUMN_READ_STATUS, status);
        eventsApi.updateEvent(values, id);
        // Events not yet loaded into the map change only in the database; status must be a numeric
        // string or parseInt throws.
        if (mEvents.containsKey(id))
            mEvents.getByKey(id).read_status = Integer.parseInt(status);
    }

    /**
     * Toggles the favourite flag: 1 becomes 0, and any other value becomes 1. The passed object,
     * the database row and the copy in memory receive the same values.
     */
    public void updateFavouriteStatus(EventJsonModel.Event selected, long sortTimeStamp, int favouriteSentStatus) {
        if (selected != null) {
            int status = selected.isFavourite == 1 ? 0 : 1;
            selected.isFavourite = status;
            selected.favouriteSortTimestamp = sortTimeStamp;
            selected.favouriteSentStatus = favouriteSentStatus;

            ContentValues values = new ContentValues();
            values.put(EventsTable.COLUMN_FAVOURITE_STATUS, status);
            values.put(EventsTable.COLUMN_FAVOURITE_TIMESTAMP, sortTimeStamp);
            values.put(EventsTable.COLUMN_FAVOURITE_SENT_STATUS, favouriteSentStatus);
            eventsApi.updateEvent(values, selected.id);

            // getByKey gives null for an event not loaded; updateEventObject then does nothing.
            updateEventObject(mEvents.getByKey(selected.id), status, sortTimeStamp, favouriteSentStatus);
        }
    }

    /**
     * Sets the three favourite fields on one cached object; a null object is skipped.
     */
    private void updateEventObject(EventJsonModel.Event selectedObj, int status, long sortTimeStamp, int favouriteSentStatus) {
        if (selectedObj != null) {
            selectedObj.isFavourite = status;
            selectedObj.favouriteSortTimestamp = sortTimeStamp;
            selectedObj.favouriteSentStatus = favouriteSentStatus;
        }
    }

    // Method to update the favourite sent status.
    public void updateFavouriteSentStatus(EventJsonModel.Event selected, int status) {
        // Writes only the row; the passed object and the cached copy keep their old sent status.
        if (selected != null) {
            ContentValues values = new ContentValues();
            values.put(EventsTable.COLUMN_FAVOURITE_SENT_STATUS, status);
            eventsApi.updateEvent(values, selected.id);
        }
    }

    // Method to write a favourite state received from the server
    public void updateFavouriteData(int id, int status, long timeStamp) {
        // The favourite flag and timestamp are written to the row, but its sent status column is
        // not; the cached copy gets a sent status of 0.
        ContentValues values = new ContentValues();
        values.put(EventsTable.COLUMN_FAVOURITE_STATUS, status);
        values.put(EventsTable.COLUMN_FAVOURITE_TIMESTAMP, timeStamp);
        eventsApi.updateEvent(values, id);
        updateEventObject(mEvents.getByKey(id), status, timeStamp, 0);
    }

    public ArrayList<EventJsonModel.Event> getFavouriteEvents() {
        // Read fresh from the database, most recently marked favourite first.
        return getEvents(eventsApi.getAllFavouriteEvents());
    }

    public ArrayList<EventJsonModel.Event> getUnsentFavouriteEvents() {
        // Rows whose favourite sent status is 1, read fresh from the database.
        return getEvents(eventsApi.getAllUnsentFavouriteEvents());
    }

    /**
     * Writes the unread count to the events entry of the drawer, when the drawer has one.
     */
    private void setEventUnreadCount() {
        // The drawer index is FRAGMENT_EVENTS - 1; for example, FRAGMENT_EVENTS of 3 gives index
        // 2, used only when the list holds at least 3 items and the index is not negative.
        if (NavigationMenuUtils.FRAGMENT_EVENTS - 1 < NavigationItemsHelper.getInstance().getList().size()
                && NavigationMenuUtils.FRAGMENT_EVENTS - 1 >= 0) {
            try {
                NavigationDrawerItems item = NavigationItemsHelper.getInstance().getList()
                        .get(NavigationMenuUtils.FRAGMENT_EVENTS - 1);
                // The label is set to a count queried from the database at this moment, not taken
                // from the map.
                item.setLabel(getTotalUnreadEventsCount());
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
    }

    /**
     * The answers sent by sendOfflineSubmittedEventAttendStatus are now on the server.
     */
    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        // Only the RSVP update request is handled, recognised by its tag containing that path;
        // other tags leave mSentEventIds as it is.
        if (task.getTag().toString().contains("rest/events/rsvp-status-update")) {
            for (int i = 0; i < mSentEventIds.size(); i++) {
                // Each row is read again, and rows that were deleted or are no longer pending in
                // the meantime are skipped.
                EventJsonModel.Event event = getEventById(mSentEventIds.get(i));
                if (event != null && STATUS_PENDING.equals(event.rsvp_submit_status))
                    markAsEventAttend(event, "", STATUS_SUBMITTED);
            }
            // Emptied, so a later completion with the same tag marks nothing.
            mSentEventIds.clear();
            AppPreference.getInstance(mContext).setIsOfflineSumbitEventAttendStatus(false);
        }
    }

    /**
     * The answers stay pending and the offline flag stays set, so the next reconnect sends them
     * again.
     */
    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
    }

    // async task to load events from the database
    private class getDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread, so the database reads do not block it.
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // mListener is read at this moment, so it is the listener from the latest loadData
            // call.
            if (mListener != null)
                mListener.onDataLoaded("events");
        }
    }
}
