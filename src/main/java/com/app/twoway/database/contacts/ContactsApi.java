package com.app.twoway.database.contacts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;
import com.app.twoway.database.contentprovider.TwoWayDatabaseHelper;

/**
 * Thin wrapper over the content provider for the contacts table. Every single-contact filter
 * matches on user_id, not on the _id row key, and binds the id as a string argument.
 */
public class ContactsApi {

    private static ContactsApi contactsApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static ContactsApi getInstance(Context mContext) {
        if (contactsApi == null)
            contactsApi = new ContactsApi(mContext);
        return contactsApi;
    }

    public ContactsApi(Context mContext) {
        this.mContext = mContext;
    }

    // This void deletes the contact that matches the id specified
    public void deleteContacts(int contact_id) {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_CONTACTS, ContactsTable.COLUMN_USER_ID + " = ?", new String[]{contact_id + ""});
    }

    public int deleteAirlineGroupContacts(int airlineGroupId) {
        // Returns the number of rows removed. ContactsHelper relies on a count above zero to
        // decide whether to rebuild its in-memory list.
        return mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_CONTACTS, ContactsTable.COLUMN_AIRLINE_GROUP_ID + " = ?", new String[]{airlineGroupId + ""});
    }

    // This void gets all the contacts stored in the DB.
    public Cursor getAllContacts() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_CONTACTS, null, null, null, ContactsTable.COLUMN_DISPLAY_NAME + " ASC");
    }

    // This void gets a specific contact that matches the passed id from the DB
    public Cursor getSpecificContact(int contact_id) {
        // user_id is unique in the table, so this yields at most one row and the sort order has no
        // effect.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_CONTACTS, null, ContactsTable.COLUMN_USER_ID + " = ?", new String[]{contact_id + ""}, ContactsTable.COLUMN_DISPLAY_NAME + " ASC");
    }

    // This void gets the notes of the contact that matches the passed id from the DB
    public Cursor getSpecificContactNotes(int contact_id) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_CONTACTS, new String[]{ContactsTable.COLUMN_NOTES}, ContactsTable.COLUMN_USER_ID + " = ?", new String[]{contact_id + ""}, ContactsTable.COLUMN_DISPLAY_NAME + " ASC");
    }

    // This void deletes all the stored contacts from the database
    public void clear() {
        // A null selection removes every row in the table.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_CONTACTS, null, null);
    }

    // This void updates any contact that matches the id specified with the passed values
    public void updateContacts(ContentValues values, int userId) {
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_CONTACTS, values, ContactsTable.COLUMN_USER_ID + "=?", new String[]{userId + ""});
    }

    // This void inserts all the passed contacts into the database
    public int insertBulkContacts(ContentValues[] myContentValues) {
        // Because user_id is UNIQUE ON CONFLICT REPLACE, a row whose user_id already exists
        // replaces the old row. Columns missing from the values are not kept.
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_CONTACTS, myContentValues);
    }

    /**
     * The argument is pasted into the SQL unchanged. It must already be a comma-separated list of
     * quoted ids, e.g. "'4','9'", as built by ContactsHelper.checkIfContactExists.
     */
    protected void deleteUnwantedContacts(String allContactModelIds) {

        TwoWayDatabaseHelper dbHelper = new TwoWayDatabaseHelper(mContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // deletes all the stored contacts whose ids are not in the passed list
        String deleteContactsStatement = "DELETE FROM " + ContactsTable.TABLE_CONTACTS
                + " WHERE " + ContactsTable.COLUMN_USER_ID + " NOT IN (" + allContactModelIds + ");";

        // the statement runs when the cursor is first moved
        Cursor deletedContacts = db.rawQuery(deleteContactsStatement, null);

        if (deletedContacts != null) {
            deletedContacts.moveToFirst();
            while (!deletedContacts.isAfterLast()) {
                deletedContacts.getString(deletedContacts
                        .getColumnIndex(ContactsTable.COLUMN_USER_ID));
                deletedContacts.moveToNext();
            }
            deletedContacts.close();
        }
        db.close();
    }

    /**
     * Returns true only when the status column was missing, in which case every contact row was
     * deleted before the column was added. True therefore means the table is now empty.
     */
    protected boolean addStatusColumnIfNeeded() {
        TwoWayDatabaseHelper mHelper = new TwoWayDatabaseHelper(mContext);
        SQLiteDatabase db = mHelper.getReadableDatabase();
        SQLiteDatabase sqLiteDatabase = mHelper.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("PRAGMA table_info(" + ContactsTable.TABLE_CONTACTS + ")",
                null);

        cursor.moveToFirst();
        boolean isExist = false;
        do {
            // Column 1 of a table_info row is the column name.
            if (cursor.getString(1).equals(ContactsTable.COLUMN_STATUS))
                isExist = true;
        }
        while (cursor.moveToNext());
        cursor.close();

        if (!isExist) {
            db.execSQL("DELETE FROM " + ContactsTable.TABLE_CONTACTS);
            db.execSQL("ALTER TABLE " + ContactsTable.TABLE_CONTACTS + " ADD COLUMN "
                    + ContactsTable.COLUMN_STATUS + " text;");
        }
        db.close();
        sqLiteDatabase.close();
        return !isExist;
    }

}
