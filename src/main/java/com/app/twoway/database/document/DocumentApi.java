/*
 * Wraps ContentResolver calls for the document and document group tables, which are reached
 * through two TwoWayContentProvider URIs, so callers never build selections themselves. Every
 * method makes one resolver call except clear, which makes two deletes. Methods that return a
 * Cursor hand it to the caller, who must close it. The count helpers close their own cursor and
 * return 0 when the query yields null. getInstance keeps the first instance in a static field and
 * returns it on every later call.
 */
package com.app.twoway.database.document;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

public class DocumentApi {
    /**
     * Stays null until the first getInstance call and is never reset in this class.
     */
    private static DocumentApi sDocumentApi;
    private Context mContext;


    /**
     * Public, so code can also build its own instance and not use the one cached by getInstance.
     */
    public DocumentApi(Context context) {
        this.mContext = context;
    }

    /**
     * Once the instance exists, the context passed on later calls is ignored and the first
     * caller's context serves every query.
     */
    public static DocumentApi getInstance(Context context) {
        if (sDocumentApi == null) {
            sDocumentApi = new DocumentApi(context);
        }
        return sDocumentApi;
    }

    // Method to delete row from table
    public void deleteDocument(int id) {
        // The int id becomes a string bind argument, so id 42 gives selection "id = ?" with
        // argument "42"; binding keeps the value out of the SQL text.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_DOCUMNET, DocumentTable.COLUMN_ID + " = ?", new String[]{id + ""});

    }

    // Method to get all documents
    public Cursor getAllDocuments() {
        // Newest first by updated_on, which is an integer column, so the sort is numeric.
        Cursor TwoWayCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DOCUMNET, null, null, null, DocumentTable.UPDATED_ON + " DESC");
        return TwoWayCursor;
    }


    public Cursor getAllDocumentsWithoutHidden() {
        // Rows whose is_hidden_document equals 1 are excluded. In SQL a NULL compared with != is
        // not true, so rows with no hidden flag are excluded as well.
        Cursor TwoWayCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DOCUMNET, null, DocumentTable.COLUMN_IS_HIDDEN_DOCUMENT + " != ?", new String[]{"1"}, DocumentTable.UPDATED_ON + " DESC");
        return TwoWayCursor;
    }

    public Cursor getUpdatedTime() {
        // Only updated_on is projected. The sort string ends in LIMIT 1, so once it is placed at
        // the end of the statement at most the single newest row is returned.
        Cursor TwoWayCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DOCUMNET, new String[]{DocumentTable.UPDATED_ON}, null, null, DocumentTable.UPDATED_ON + " DESC " + "LIMIT 1");
        return TwoWayCursor;
    }

    // Method to delete all document groups and documents
    public void clear() {

        // Groups are deleted first, then documents. A null selection matches every row in each
        // table.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_DOCUMENT_GROUP, null, null);
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_DOCUMNET, null, null);
    }

    // Method to insert documents
    public void insertBulkDocuments(ContentValues[] value) {
        // Because DocumentTable declares UNIQUE(id) ON CONFLICT REPLACE, a row whose id is already
        // stored replaces the old row instead of failing the insert.
        mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_DOCUMNET, value);

    }

    // Method to update a document
    public void updateDocument(int id, ContentValues value) {
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_DOCUMNET, value, DocumentTable.COLUMN_ID + " = ?", new String[]{id + ""});

    }

    /**
     * Method to get a particular document
     */


    public Cursor getDocument(int id) {
        // id is the primary key of DocumentTable, so the cursor holds at most one row.
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DOCUMNET, null, DocumentTable.COLUMN_ID + " = ?", new String[]{id + ""}, null);

    }


    /**
     * <p>
     * To get count of documents belonging to a particular document group.
     *
     * </p>
     */

    public int countDocuments(int groupId) {

        // Only the id column is projected, because only the row count is used.
        Cursor mCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DOCUMNET, new String[]{DocumentTable.COLUMN_ID}, DocumentTable.COLUMN_DOCUMENT_GROUP_ID + "=?", new String[]{groupId + ""}, null);

        int count = 0;
        if (mCursor != null) {
            count = mCursor.getCount();
            mCursor.close();
        }

        return count;
    }
    public int countUnreadDocumentsOfParticularGroup(int groupId) {

        // Unread means read_status 0; for group 5 the bound arguments are "5" and "0".
        Cursor mCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DOCUMNET, new String[]{DocumentTable.COLUMN_ID}, DocumentTable.COLUMN_DOCUMENT_GROUP_ID + "=?  AND "+" "+DocumentTable.COLUMN_READ_STATUS + "=?", new String[]{groupId + "","0"}, null);

        int count = 0;
        if (mCursor != null) {
            count = mCursor.getCount();
            mCursor.close();
        }

        return count;
    }

    public int getUnreadDocumentCount() {

        // Counts unread documents across all groups. It projects every column, although only
        // getCount is read.
        Cursor mCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DOCUMNET, null, DocumentTable.COLUMN_READ_STATUS + "=?", new String[]{"0"},null);
        int count = 0;
        if (mCursor != null) {
            count = mCursor.getCount();
            mCursor.close();
        }
        return count;
    }
    // Method to insert  Document Group data
    public int insertBulkDocumentsGroup(ContentValues[] value) {
        // Returns the count bulkInsert reports. A group whose document_group_id is already stored
        // replaces the old row, because of the table's UNIQUE ON CONFLICT REPLACE rule.
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_DOCUMENT_GROUP, value);
    }

    // Method to delete Document Group
    public void deleteDocumentsGroup(int id) {
        // Matches on document_group_id, not the local _id. The group's documents stay;
        // deleteDocumentsByGroupId removes those separately.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_DOCUMENT_GROUP, DocumentGroupsTable.COLUMN_DOCUMENT_GROUP_ID + " = ?", new String[]{id + ""});

    }

    // Method to delete all Documents of particular group
    public void deleteDocumentsByGroupId(int groupId) {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_DOCUMNET, DocumentTable.COLUMN_DOCUMENT_GROUP_ID + " = ?", new String[]{groupId + ""});

    }

    // Method to get all  Document Group
    public Cursor getAllDocumentsGroup() {
        // COLLATE NOCASE orders names without regard to case, so "apple" sorts before "Banana".
        Cursor TwoWayCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DOCUMENT_GROUP, null, null, null, DocumentGroupsTable.COLUMN_NAME + " COLLATE NOCASE ASC ");
        return TwoWayCursor;
    }


    /** To get all document groups except the hidden pdf group  */

    public Cursor getDocumentsGroupWithoutHiddenPdfGroup() {
        // Excludes the group by an exact, case-sensitive match on this literal name. Groups with a
        // NULL name also fail the != test and are left out.
        Cursor TwoWayCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DOCUMENT_GROUP, null,  DocumentGroupsTable.COLUMN_NAME + " != ?", new String[]{"Hidden pdf's"}, DocumentGroupsTable.COLUMN_NAME + " COLLATE NOCASE ASC ");
        return TwoWayCursor;
    }

    // Method to get all Documents of particular group
    public Cursor getDocuments(int groupid) {
        // time_stamp is a text column, so "newest first" is string order, not numeric order.
        Cursor TwoWayCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DOCUMNET, null, DocumentTable.COLUMN_DOCUMENT_GROUP_ID + " = ?", new String[]{groupid + ""}, DocumentTable.COLUMN_TIME_STAMP + " DESC ");
        return TwoWayCursor;
    }

    // Method to get all Documents not yet downloaded
    public Cursor getDocumentForDownloading() {
        // Only rows with is_downloaded exactly 0 match; a NULL in that column does not.
        Cursor TwoWayCursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_DOCUMNET, null, DocumentTable.IS_DOWNLOADED + "=? ", new String[]{"0"}, null);
        return TwoWayCursor;
    }


    /**
     * <p> To get count of documents that are not yet downloaded
     *
     * </p>
     */

    public int getUnsavedDocumentCount(){
        // Reuses the download query and closes its cursor after reading the row count.
        Cursor mCursor = getDocumentForDownloading();
        int count = 0;
        if (mCursor != null) {
            count = mCursor.getCount();
            mCursor.close();
        }
        return count;
    }

}
