/*
 * Applies server responses to the local area, destination and contact tables and keeps an
 * in-memory copy of those tables for the screens. insertDestination walks the response from areas
 * down to destinations and then to contacts. At each level it deletes the listed ids, bulk-inserts
 * the updated records through DestinationApi, and then rebuilds the whole in-memory map from the
 * database. loadData fills that map on a background AsyncTask when it is empty and then notifies
 * the listener. Every read raises mTimeStamp to the newest updated_on found, and getTimeStamp
 * hands that value out for the next request.
 */
package com.app.twoway.database.destination;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.app.twoway.data.AppConstant;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.DestinationJsonModel;
import com.app.twoway.util.SortedListHashMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * Keeps the areas in memory, keyed by area id. Each area carries its destinations in
 * destination.updated and each destination its contacts in destinationContacts.updated; these
 * lists are never null once read from the database.
 */
public class DestinationHelper implements AppConstant {

    /**
     * Shared instance; resetInstance clears it, so the next getInstance builds a new helper with
     * an empty map and a timestamp of 0.
     */
    private static DestinationHelper mHelper;

    private DestinationApi destinationApi;
    /**
     * volatile because getDataFromDatabase can replace the whole map on the AsyncTask thread, and
     * the new reference must be visible to readers on other threads.
     */
    private volatile SortedListHashMap<Integer, DestinationJsonModel.DestinationGroup> mAreaList;
    /**
     * The highest updated_on seen on an area, destination or contact. It is sent as the timestamp
     * of the next list request.
     */
    private long mTimeStamp = 0;
    /**
     * Only the latest loadData listener is kept, and a running task reports to whichever listener
     * is stored when it finishes.
     */
    private OnDataLoadListener mListener;

    /**
     * The map starts empty, so the first loadData call goes to the database.
     */
    public DestinationHelper(Context context) {
        destinationApi = DestinationApi.getInstance(context);
        mAreaList = new SortedListHashMap<>(null);
    }

    public static DestinationHelper getInstance(Context context) {
        if (mHelper == null)
            mHelper = new DestinationHelper(context);
        return mHelper;
    }

    /**
     * The old instance keeps its map and timestamp; nothing is cleared in the database.
     */
    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * The database is read only while no area is in memory. Otherwise "destination" is reported
     * at once, on the caller's thread.
     */
    public void loadData(OnDataLoadListener listener) {
        // Stored before branching so that onPostExecute of the task started below reports to this
        // listener.
        mListener = listener;
        // If the database holds no areas, the reload leaves the map empty, so every call starts a
        // new read.
        if (mAreaList.size() == 0) {
            // doInBackground runs off the main thread, and onPostExecute then calls the listener
            // on the main thread.
            new getDataTask().execute();
        } else {
            if (mListener != null)
                mListener.onDataLoaded("destination");
        }
    }

    /**
     * Returns the live reference, but each reload swaps in a new map, so a reference held from
     * before a reload keeps the old contents.
     */
    public SortedListHashMap<Integer, DestinationJsonModel.DestinationGroup> getAreaList() {
        return mAreaList;
    }

    // Returns "0" until an item has been inserted or read
    public String getTimeStamp() {
        // After reading records with updated_on 100 and 250, for example, this returns "250".
        return String.valueOf(mTimeStamp);
    }

    // Counted from the database on each call
    public int getTotalDestinationCount() {
        // Queried from the table on each call rather than taken from the in-memory map, so it
        // holds even before loadData finishes.
        return destinationApi.getDestinationCount();
    }

    /**
     * At each level deleted ids are removed before the updated records are written. The area map
     * is then rebuilt from the database, so screens reading getAreaList see the new state.
     */
    public synchronized void insertDestination(DestinationJsonModel.DestinationResponse response) {
        // A response without areas changes nothing and does not trigger a reload.
        if (response != null && response.data != null && response.data.areas != null) {
            DestinationJsonModel.DestinationArea areas = response.data.areas;
            if (areas.deleted != null) {
                for (int i = 0; i < areas.deleted.size(); i++) {
                    // Each deleted area id also removes that area's destination rows.
                    destinationApi.deleteArea(areas.deleted.get(i));
                }
            }
            if (areas.updated != null && areas.updated.size() > 0) {
                ContentValues[] values = new ContentValues[areas.updated.size()];
                for (int i = 0; i < areas.updated.size(); i++) {
                    DestinationJsonModel.DestinationGroup area = areas.updated.get(i);
                    values[i] = new ContentValues();
                    values[i].put(AreaTable.COLUMN_AREA_ID, area.id);
                    values[i].put(AreaTable.COLUMN_NAME, area.name);
                    values[i].put(AreaTable.COLUMN_IMAGE_NAME, area.image_name);
                    values[i].put(AreaTable.COLUMN_IS_DELETED, area.is_deleted);
                    values[i].put(AreaTable.COLUMN_CREATED_ON, area.created_on);
                    values[i].put(AreaTable.COLUMN_UPDATED_ON, area.updated_on);
                    // This area's destinations and their contacts are written now, before the area
                    // rows are bulk-inserted after the loop.
                    insertDestinations(area);
                }
                // An area_id that is already stored has its row replaced, because of the UNIQUE ON
                // CONFLICT REPLACE rule.
                destinationApi.insertBulkAreas(values);
            }
            // Runs even when the response only held deletions, so removed areas also disappear
            // from the map; it runs on the caller's thread.
            getDataFromDatabase();
        }
    }

    private void insertDestinations(DestinationJsonModel.DestinationGroup area) {
        // When the destination block is missing, the area's stored destinations stay as they are.
        if (area.destination == null)
            return;
        if (area.destination.deleted != null) {
            for (int i = 0; i < area.destination.deleted.size(); i++) {
                destinationApi.deleteDestination(area.destination.deleted.get(i));
            }
        }
        if (area.destination.updated != null && area.destination.updated.size() > 0) {
            Gson gson = new Gson();
            ContentValues[] values = new ContentValues[area.destination.updated.size()];
            for (int i = 0; i < area.destination.updated.size(); i++) {
                DestinationJsonModel.DestinationObj destination = area.destination.updated.get(i);
                values[i] = new ContentValues();
                values[i].put(DestinationTable.COLUMN_DESTINATION_ID, destination.id);
                // A destination belongs to the area it was sent with.
                values[i].put(DestinationTable.COLUMN_AREA_ID, area.id);
                values[i].put(DestinationTable.COLUMN_ADMIN_ID, destination.admin_id);
                values[i].put(DestinationTable.COLUMN_LATITUDE, destination.latitude);
                values[i].put(DestinationTable.COLUMN_LONGITUDE, destination.longitude);
                values[i].put(DestinationTable.COLUMN_AIRPORT_CODE, destination.airport_code);
                values[i].put(DestinationTable.COLUMN_AIRPORT_NAME, destination.airport_name);
                values[i].put(DestinationTable.COLUMN_AIRPORT_CITY, destination.airport_city);
                values[i].put(DestinationTable.COLUMN_AIRPORT_INFO, destination.airport_info);
                values[i].put(DestinationTable.COLUMN_AIRPORT_IMAGE1, destination.airport_image1);
                values[i].put(DestinationTable.COLUMN_AIRPORT_IMAGE2, destination.airport_image2);
                values[i].put(DestinationTable.COLUMN_TRANSPORT_NAME, destination.transport_name);
                values[i].put(DestinationTable.COLUMN_TRANSPORT_INFO, destination.transport_info);
                values[i].put(DestinationTable.COLUMN_TRANSPORT_IMAGE1, destination.transport_image1);
                values[i].put(DestinationTable.COLUMN_TRANSPORT_IMAGE2, destination.transport_image2);
                values[i].put(DestinationTable.COLUMN_SPECIAL_OFFERS, destination.special_offers);
                values[i].put(DestinationTable.COLUMN_HOTEL_NAME, destination.hotel_name);
                values[i].put(DestinationTable.COLUMN_HOTEL_ADDRESS, destination.hotel_address);
                values[i].put(DestinationTable.COLUMN_HOTEL_INFO, destination.hotel_info);
                values[i].put(DestinationTable.COLUMN_HOTEL_IMAGE1, destination.hotel_image1);
                values[i].put(DestinationTable.COLUMN_HOTEL_IMAGE2, destination.hotel_image2);
                values[i].put(DestinationTable.COLUMN_ROUTING_INFO, destination.routing_info);
                values[i].put(DestinationTable.COLUMN_TEMPORARY_INFO, destination.temporary_info);
                values[i].put(DestinationTable.COLUMN_AIRLINE_GROUP_ID, destination.airline_group_id);
                values[i].put(DestinationTable.COLUMN_AIRLINE_GROUP_CODES, destination.airline_group_codes);
                values[i].put(DestinationTable.COLUMN_EXPIRY_DATE, destination.expiry_date);
                // Stored as JSON text, so {"x","y"} becomes ["x","y"]; a null array is stored as
                // an empty string, which getDestinations reads back as an empty array.
                values[i].put(DestinationTable.COLUMN_DISPLAY_SEQ, destination.display_seq != null ? gson.toJson(Arrays.asList(destination.display_seq)) : "");
                values[i].put(DestinationTable.COLUMN_IS_DELETED, destination.is_deleted);
                values[i].put(DestinationTable.COLUMN_CREATED_ON, destination.created_on);
                values[i].put(DestinationTable.COLUMN_UPDATED_ON, destination.updated_on);
                // Contacts are written before the destination rows are bulk-inserted after the
                // loop.
                insertContacts(destination);
            }
            destinationApi.insertBulkDestinations(values);
        }
    }

    private void insertContacts(DestinationJsonModel.DestinationObj destination) {
        // When the contacts block is missing, the destination's stored contacts are left
        // untouched.
        if (destination.destinationContacts == null)
            return;
        if (destination.destinationContacts.deleted != null) {
            for (int i = 0; i < destination.destinationContacts.deleted.size(); i++) {
                destinationApi.deleteDestinationContact(destination.destinationContacts.deleted.get(i));
            }
        }
        if (destination.destinationContacts.updated != null && destination.destinationContacts.updated.size() > 0) {
            ContentValues[] values = new ContentValues[destination.destinationContacts.updated.size()];
            for (int i = 0; i < destination.destinationContacts.updated.size(); i++) {
                DestinationJsonModel.DestinationContactObj contact = destination.destinationContacts.updated.get(i);
                values[i] = new ContentValues();
                values[i].put(DestinationContactsTable.COLUMN_CONTACT_ID, contact.id);
                // The owning id comes from the enclosing destination, not from any id carried on
                // the contact record itself.
                values[i].put(DestinationContactsTable.COLUMN_DESTINATION_ID, destination.id);
                values[i].put(DestinationContactsTable.COLUMN_TYPE, contact.type);
                values[i].put(DestinationContactsTable.COLUMN_CONTACT_TYPE, contact.contact_type);
                values[i].put(DestinationContactsTable.COLUMN_CONTACT_TITLE, contact.contact_title);
                values[i].put(DestinationContactsTable.COLUMN_CONTACT_VALUE, contact.contact_value);
                values[i].put(DestinationContactsTable.COLUMN_IS_DELETED, contact.is_deleted);
                values[i].put(DestinationContactsTable.COLUMN_CREATED_ON, contact.created_on);
                values[i].put(DestinationContactsTable.COLUMN_UPDATED_ON, contact.updated_on);
            }
            destinationApi.insertBulkDestinationContacts(values);
        }
    }

    /**
     * Synchronized on the same monitor as insertDestination, so a background read and an insert on
     * this instance do not interleave. The area cursor is read and closed first, and then one
     * destination query runs per area and one contact query per destination.
     */
    private synchronized void getDataFromDatabase() {
        Cursor cursor = destinationApi.getAllAreas();
        if (cursor != null) {
            ArrayList<DestinationJsonModel.DestinationGroup> areas = new ArrayList<>();
            // On an empty cursor, isAfterLast is already true, so the loop body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DestinationJsonModel.DestinationGroup area = new DestinationJsonModel.DestinationGroup();
                area.id = cursor.getInt(cursor.getColumnIndex(AreaTable.COLUMN_AREA_ID));
                area.name = cursor.getString(cursor.getColumnIndex(AreaTable.COLUMN_NAME));
                area.image_name = cursor.getString(cursor.getColumnIndex(AreaTable.COLUMN_IMAGE_NAME));
                area.is_deleted = cursor.getInt(cursor.getColumnIndex(AreaTable.COLUMN_IS_DELETED));
                area.created_on = cursor.getLong(cursor.getColumnIndex(AreaTable.COLUMN_CREATED_ON));
                area.updated_on = cursor.getLong(cursor.getColumnIndex(AreaTable.COLUMN_UPDATED_ON));
                areas.add(area);
                // mTimeStamp only ever rises; deleting the newest record does not lower it.
                if (area.updated_on > mTimeStamp)
                    mTimeStamp = area.updated_on;
                cursor.moveToNext();
            }
            cursor.close();

            for (int i = 0; i < areas.size(); i++) {
                areas.get(i).destination = getDestinations(areas.get(i).id);
            }

            // The new map is filled completely before the single assignment below, so readers see
            // either the old map or the finished new one, with entries added in the name order of
            // the query.
            SortedListHashMap<Integer, DestinationJsonModel.DestinationGroup> areaList = new SortedListHashMap<>(null);
            for (int i = 0; i < areas.size(); i++) {
                areaList.add(areas.get(i).id, areas.get(i));
            }
            mAreaList = areaList;
        }
    }

    /**
     * Both lists are created empty up front, so the result never has null lists, even when the
     * cursor is null.
     */
    private DestinationJsonModel.Destination getDestinations(int areaId) {
        DestinationJsonModel.Destination destinations = new DestinationJsonModel.Destination();
        destinations.updated = new ArrayList<>();
        destinations.deleted = new ArrayList<>();
        Cursor cursor = destinationApi.getDestinations(areaId);
        if (cursor != null) {
            Gson gson = new Gson();
            // The anonymous subclass captures Collection<String> so Gson can rebuild the stored
            // display_seq array.
            Type type = new TypeToken<Collection<String>>() {
            }.getType();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DestinationJsonModel.DestinationObj destination = new DestinationJsonModel.DestinationObj();
                destination.id = cursor.getInt(cursor.getColumnIndex(DestinationTable.COLUMN_DESTINATION_ID));
                destination.area_id = cursor.getInt(cursor.getColumnIndex(DestinationTable.COLUMN_AREA_ID));
                destination.admin_id = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_ADMIN_ID));
                destination.latitude = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_LATITUDE));
                destination.longitude = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_LONGITUDE));
                destination.airport_code = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_AIRPORT_CODE));
                destination.airport_name = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_AIRPORT_NAME));
                destination.airport_city = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_AIRPORT_CITY));
                destination.airport_info = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_AIRPORT_INFO));
                destination.airport_image1 = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_AIRPORT_IMAGE1));
                destination.airport_image2 = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_AIRPORT_IMAGE2));
                destination.transport_name = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_TRANSPORT_NAME));
                destination.transport_info = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_TRANSPORT_INFO));
                destination.transport_image1 = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_TRANSPORT_IMAGE1));
                destination.transport_image2 = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_TRANSPORT_IMAGE2));
                destination.special_offers = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_SPECIAL_OFFERS));
                destination.hotel_name = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_HOTEL_NAME));
                destination.hotel_address = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_HOTEL_ADDRESS));
                destination.hotel_info = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_HOTEL_INFO));
                destination.hotel_image1 = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_HOTEL_IMAGE1));
                destination.hotel_image2 = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_HOTEL_IMAGE2));
                destination.routing_info = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_ROUTING_INFO));
                destination.temporary_info = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_TEMPORARY_INFO));
                destination.airline_group_id = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_AIRLINE_GROUP_ID));
                destination.airline_group_codes = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_AIRLINE_GROUP_CODES));
                destination.expiry_date = cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_EXPIRY_DATE));
                // Gson returns null for an empty or null column, and the next line turns that into
                // an empty array.
                Collection<String> displaySeq = gson.fromJson(cursor.getString(cursor.getColumnIndex(DestinationTable.COLUMN_DISPLAY_SEQ)), type);
                destination.display_seq = displaySeq != null ? displaySeq.toArray(new String[displaySeq.size()]) : new String[0];
                destination.is_deleted = cursor.getLong(cursor.getColumnIndex(DestinationTable.COLUMN_IS_DELETED));
                destination.created_on = cursor.getInt(cursor.getColumnIndex(DestinationTable.COLUMN_CREATED_ON));
                destination.updated_on = cursor.getLong(cursor.getColumnIndex(DestinationTable.COLUMN_UPDATED_ON));
                destinations.updated.add(destination);
                if (destination.updated_on > mTimeStamp)
                    mTimeStamp = destination.updated_on;
                cursor.moveToNext();
            }
            cursor.close();
        }
        // Contacts are queried only after the destination cursor has been closed.
        for (int i = 0; i < destinations.updated.size(); i++) {
            destinations.updated.get(i).destinationContacts = getContacts(destinations.updated.get(i).id);
        }
        return destinations;
    }

    /**
     * Same pattern as getDestinations: the lists are never null, and each contact can raise
     * mTimeStamp.
     */
    private DestinationJsonModel.DestinationContacts getContacts(int destinationId) {
        DestinationJsonModel.DestinationContacts contacts = new DestinationJsonModel.DestinationContacts();
        contacts.updated = new ArrayList<>();
        contacts.deleted = new ArrayList<>();
        Cursor cursor = destinationApi.getDestinationContacts(destinationId);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DestinationJsonModel.DestinationContactObj contact = new DestinationJsonModel.DestinationContactObj();
                contact.id = cursor.getInt(cursor.getColumnIndex(DestinationContactsTable.COLUMN_CONTACT_ID));
                contact.destination_id = cursor.getInt(cursor.getColumnIndex(DestinationContactsTable.COLUMN_DESTINATION_ID));
                contact.type = cursor.getInt(cursor.getColumnIndex(DestinationContactsTable.COLUMN_TYPE));
                contact.contact_type = cursor.getString(cursor.getColumnIndex(DestinationContactsTable.COLUMN_CONTACT_TYPE));
                contact.contact_title = cursor.getString(cursor.getColumnIndex(DestinationContactsTable.COLUMN_CONTACT_TITLE));
                contact.contact_value = cursor.getString(cursor.getColumnIndex(DestinationContactsTable.COLUMN_CONTACT_VALUE));
                contact.is_deleted = cursor.getInt(cursor.getColumnIndex(DestinationContactsTable.COLUMN_IS_DELETED));
                contact.created_on = cursor.getLong(cursor.getColumnIndex(DestinationContactsTable.COLUMN_CREATED_ON));
                contact.updated_on = cursor.getLong(cursor.getColumnIndex(DestinationContactsTable.COLUMN_UPDATED_ON));
                contacts.updated.add(contact);
                if (contact.updated_on > mTimeStamp)
                    mTimeStamp = contact.updated_on;
                cursor.moveToNext();
            }
            cursor.close();
        }
        return contacts;
    }

    // async task to load the areas from the database
    private class getDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Runs the full reload off the main thread.
         */
        @Override
        protected Void doInBackground(Void... params) {
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Reads mListener when the task finishes, so a listener set by a later loadData call
            // receives this result.
            if (mListener != null)
                mListener.onDataLoaded("destination");
        }
    }
}
