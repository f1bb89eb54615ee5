/*
 * Routes reads, bulk inserts and deletes for areas, destinations and destination contacts through
 * the app's content provider by way of the ContentResolver of a stored Context. One shared
 * instance is handed out by getInstance. Queries return raw cursors that the caller must close.
 * The delete methods for areas and destinations remove the parent rows first and then the child
 * rows that point to them.
 */
package com.app.twoway.database.destination;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Wraps the area, destination and destination contact tables. Single-row calls match on the
 * server id columns, not on _id.
 */
public class DestinationApi {
    /**
     * Created by the first getInstance call; the context given on later calls is ignored.
     */
    private static DestinationApi destinationApi;
    private Context mContext;

    public static DestinationApi getInstance(Context context) {
        if (destinationApi == null) {
            destinationApi = new DestinationApi(context);
        }
        return destinationApi;
    }

    public DestinationApi(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the row count the provider reports for the bulk insert.
     */
    public int insertBulkAreas(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_AREA, values);
    }

    public int insertBulkDestinations(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_DESTINATION, values);
    }

    public int insertBulkDestinationContacts(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_DESTINATION_CONTACTS, values);
    }

    // Areas in name order
    public Cursor getAllAreas() {
        // A null projection returns all columns; NOCASE makes "africa" sort before "Europe", where
        // a plain comparison would put the lowercase name last.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_AREA, null, null, null, AreaTable.COLUMN_NAME + " COLLATE NOCASE ASC");
    }

    // Destinations of one area, in airport name order
    public Cursor getDestinations(int areaId) {
        // The id goes in as a string selection argument, so area 3 becomes "3" and is bound in
        // place of the ?.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DESTINATION, null, DestinationTable.COLUMN_AREA_ID + " = ?", new String[]{areaId + ""}, DestinationTable.COLUMN_AIRPORT_NAME + " COLLATE NOCASE ASC");
    }

    // Contacts of one destination
    public Cursor getDestinationContacts(int destinationId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DESTINATION_CONTACTS, null, DestinationContactsTable.COLUMN_DESTINATION_ID + " = ?", new String[]{destinationId + ""}, null);
    }

    // Number of stored destinations
    public int getDestinationCount() {
        // Only the id column is projected because just the row count is used; a null cursor gives
        // 0.
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DESTINATION, new String[]{DestinationTable.COLUMN_DESTINATION_ID}, null, null, null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    // Deletes the area with its destinations
    public void deleteArea(int areaId) {
        // The area row and every destination whose area_id matches are removed, both matched on
        // the same server id.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_AREA, AreaTable.COLUMN_AREA_ID + " = ?", new String[]{areaId + ""});
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_DESTINATION, DestinationTable.COLUMN_AREA_ID + " = ?", new String[]{areaId + ""});
    }

    // Deletes the destination with its contacts
    public void deleteDestination(int destinationId) {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_DESTINATION, DestinationTable.COLUMN_DESTINATION_ID + " = ?", new String[]{destinationId + ""});
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_DESTINATION_CONTACTS, DestinationContactsTable.COLUMN_DESTINATION_ID + " = ?", new String[]{destinationId + ""});
    }

    /**
     * Matches contact_id, so at most one row is removed given that column is UNIQUE.
     */
    public void deleteDestinationContact(int contactId) {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_DESTINATION_CONTACTS, DestinationContactsTable.COLUMN_CONTACT_ID + " = ?", new String[]{contactId + ""});
    }

    // Deletes all areas, destinations and destination contacts
    public void clear() {
        // Null selections remove every row of each of the three tables.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_AREA, null, null);
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_DESTINATION, null, null);
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_DESTINATION_CONTACTS, null, null);
    }
}
