/*
 * Stores documents and document groups through DocumentApi and keeps in-memory copies for the
 * screens: a map of documents by id, a sorted list of visible groups, and a sorted map of one
 * group's documents. Server sync data flows from insertDocuments to deleteDocumentsGroup and
 * insertBulkDocuments, which call insertDocumentData for each group's document delta. Each write
 * that changes rows refreshes the unread label in the navigation drawer. Loads run on AsyncTasks
 * that refill the shared collections off the main thread and then report "documents" to the
 * listener registered last. Every row parsed by getDocument(Cursor) also advances mLastTimeStamp,
 * so reads move the timestamp that getTimeStamp returns.
 */
package com.app.twoway.database.document;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationItemsHelper;
import com.app.twoway.database.contentprovider.TwoWayContentProvider;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.listener.onDocumentFetchListener;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.object.NavigationDrawerItems;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.SortedListHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * The synchronized methods (document insert and delete, group delete, unread label refresh) lock
 * on this singleton; the load and read methods do not take that lock.
 */
public class DocumentHelper implements AppConstant {

    /**
     * Reused by every call to getAttachmentDocuments, which clears and refills it, so a list
     * returned earlier changes when the method is called again.
     */
    private ArrayList<DocumentJsonModel.Document> mAttachmentDocumentList;
    private static DocumentHelper sDocumentHelper;
    private DocumentApi mDocumentApi;
    /**
     * Document id to document, filled by whichever load ran last: getDataFromDatabase includes
     * hidden documents, getDataWithoutHiddenDocFromDatabase leaves them out, and both clear the
     * map first.
     */
    private HashMap<Integer, DocumentJsonModel.Document> documentHashmap;
    private ArrayList<DocumentJsonModel.Document> documentList;
    /**
     * Visible groups keyed by group id and ordered by compareGroupDocuments; this class never
     * clears it, and entries leave only through removeKey.
     */
    private SortedListHashMap<Integer, DocumentJsonModel.DocumentGroupObject> documentGroupsList;
    private Context mContext;
    /**
     * mGroupDocuments holds the documents of the group last loaded by getDocumentDataFromDatabase
     * and is what both getDocumentsOfParticularGroup and getDocumentList return.
     */
    private SortedListHashMap<Integer, DocumentJsonModel.Document> mGroupDocuments, mUnarchiveGroupDocument, mArchiveGroupJournals;
    private SortedListHashMap<Integer, DocumentJsonModel.Document> mUnArchiveDocument,mArchiveDocument;
    /**
     * Last updated_on read by getUpdatedTime; keeps its previous value when that query returns no
     * row.
     */
    private long mLatestTimeStamp = 0;
    /**
     * Shared by loadData and loadDocumentWithoutHiddenData; a later call replaces it, so an
     * earlier task still running reports to the newer listener.
     */
    private OnDataLoadListener mListener;
    /**
     * Set only by loadNewData and notified only by getNewDataTask.
     */
    private OnDataLoadListener mDocumentListener;
    /**
     * Read inside getNewDataTask's background step, not when the task is created, so a second
     * loadNewData before the first task runs also changes the first task's branch.
     */
    private boolean isGroup;
    /**
     * Highest updated_on seen so far across parsed document rows and groups; every assignment
     * checks that the new value is larger, so it only grows for the life of this instance.
     */
    public long mLastTimeStamp = 0;
    /**
     * Smallest updated_on among the documents of the last group loaded; 0 means no document was
     * read.
     */
    private long mLeastTimeStamp=0;
    private int mTotalUnread=0;
    /**
     * True when the last insertDocument batch found a downloaded document whose file name changed;
     * cleared at the start of each batch.
     */
    private boolean isDocUpdated;

    /**
     * Builds the instance on first use from the application context so the long-lived singleton
     * does not keep the caller's context; later calls ignore the argument.
     */
    public static DocumentHelper getInstance(Context context) {
        if (sDocumentHelper == null) {
            sDocumentHelper = new DocumentHelper(context.getApplicationContext());
        }
        return sDocumentHelper;
    }

    /**
     * The next getInstance builds a fresh helper with empty caches; tasks already started keep
     * using the old instance through their outer reference.
     */
    public static void resetInstance() {
        sDocumentHelper = null;
    }

    /**
     * The group list gets a comparator for its order, while the per-group document maps are
     * created without one.
     */
    private DocumentHelper(Context context) {
        mDocumentApi = DocumentApi.getInstance(context);
        documentHashmap = new HashMap<>();
        mContext = context;
        documentGroupsList = new SortedListHashMap<>(DocumentJsonModel.DocumentGroupObject.compareGroupDocuments);
        mGroupDocuments = new SortedListHashMap<>(null);
        mUnarchiveGroupDocument = new SortedListHashMap<>(null);
        mArchiveGroupJournals = new SortedListHashMap<>(null);
        mUnArchiveDocument = new SortedListHashMap<>(null);
        mArchiveDocument = new SortedListHashMap<>(null);
    }

    /**
     * Loads all documents, hidden ones included, into documentHashmap on a background thread; the
     * listener is called on the main thread after the map is filled.
     */
    public void loadData(OnDataLoadListener listener) {
        mListener = listener;
        new getDataTask().execute();
    }

    /**
     * Same as loadData but leaves out rows flagged as hidden documents.
     */
    public void loadDocumentWithoutHiddenData(OnDataLoadListener listener) {
        mListener = listener;
        new getDataWithoutHiddenTask().execute();
    }

    /**
     * Ids must be plain integers separated by commas with no spaces, or Integer.parseInt throws;
     * ids missing from the cache are skipped and the order follows the input, so "12,7,99" with
     * only 12 and 7 cached gives [doc 12, doc 7].
     */
    public ArrayList<DocumentJsonModel.Document> getAttachmentDocuments(String attachmentDocumentIds) {
        String[] attachmentDocumentIdList = attachmentDocumentIds.split(",");
        ArrayList<String> attachmentDocumentIdArrayList = new ArrayList<>(Arrays.asList(attachmentDocumentIdList));

        if (documentHashmap != null) {
            if (mAttachmentDocumentList == null)
                mAttachmentDocumentList = new ArrayList<>();
            else
                mAttachmentDocumentList.clear();
            for (String documentId : attachmentDocumentIdArrayList) {
                Integer id = Integer.parseInt(documentId);
                if (documentHashmap.containsKey(id)) {
                    mAttachmentDocumentList.add(documentHashmap.get(id));

                }
            }

        }

        // Returns the shared field itself, not a copy.
        return mAttachmentDocumentList;
    }

    /**
     * Fills documentHashmap with every stored document in the background, then notifies mListener
     * on the main thread.
     */
    private class getDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mListener != null) {
                mListener.onDataLoaded("documents");
            }
        }
    }

    /**
     * Fills documentHashmap with non-hidden documents in the background, then notifies mListener
     * on the main thread.
     */
    private class getDataWithoutHiddenTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            getDataWithoutHiddenDocFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mListener != null) {
                mListener.onDataLoaded("documents");
            }
        }
    }

    /**
     * The group branch rebuilds the group list and the non-hidden document map; the other branch
     * loads only the documents of the group id passed to execute.
     */
    private class getNewDataTask extends AsyncTask<Integer, Void, Void> {

        @Override
        protected Void doInBackground(Integer... params) {
            if (isGroup) {
                getDocumentGroupDataFromDatabase();
            } else {
                getDocumentDataFromDatabase(params[0]);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mDocumentListener != null) {
                mDocumentListener.onDataLoaded("documents");
            }
        }
    }


    /**
     * Takes updated_on from the first row of DocumentApi's query and returns it as text; with no
     * rows it returns the earlier value, "0" before any successful read.
     */
    public String getUpdatedTime() {
        Cursor cursor = mDocumentApi.getUpdatedTime();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            mLatestTimeStamp = (cursor.getLong(cursor.getColumnIndex("updated_on")));
        }
        if (cursor != null)
            cursor.close();
        return mLatestTimeStamp + "";

    }


    /**
     * Counts downloaded documents that are not hidden and adds up their stored sizes; two such
     * files of 1000 and 2500 give (2, 3500), and a row whose size fails to parse is counted with
     * no size added.
     */
    public Pair<Integer, Long> getDownloadedFileCountAndSize(boolean isGroup, int documentGroupId) {

        Cursor cursor;
        int count = 0;
        long size = 0;
        // A group query when isGroup is set, otherwise every stored document.
        if (isGroup) cursor = mDocumentApi.getDocuments(documentGroupId);
        else
            cursor = mDocumentApi.getAllDocuments();
        if (cursor != null) {

            // On an empty cursor moveToFirst leaves it after the last row, so the loop body does
            // not run.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                DocumentJsonModel.Document document = getDocument(cursor);
                if (document.isDownloaded && document.isHiddenDocument!=1) {
                    count++;
                    try {
                        size += Long.parseLong(document.filesize);

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                cursor.moveToNext();

            }
            cursor.close();
        }
        return new Pair<>(count, size);
    }

    /**
     * Unlike getDownloadedFileCountAndSize, hidden documents are counted here as well.
     */
    public int countDownloadedFiles(boolean isGroup, int documentGroupId) {

        Cursor cursor;
        int count = 0;
        if (isGroup) cursor = mDocumentApi.getDocuments(documentGroupId);
        else
            cursor = mDocumentApi.getAllDocuments();
        if (cursor != null) {

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                DocumentJsonModel.Document document = getDocument(cursor);
                if (document.isDownloaded) {
                    count++;

                }

                cursor.moveToNext();

            }
            cursor.close();
        }
        return count;
    }

    /**
     * Sums the file_size values of downloaded documents, hidden ones included, for one group or
     * for all documents; the result is a size total despite the local name count.
     */
    public long calculateTotalDownloadedSpace(boolean isGroup, int documentGroupId) {

        Cursor cursor;
        long count = 0;
        if (isGroup) cursor = mDocumentApi.getDocuments(documentGroupId);
        else
            cursor = mDocumentApi.getAllDocuments();
        if (cursor != null) {

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                DocumentJsonModel.Document document = getDocument(cursor);
                if (document.isDownloaded) {
                    try {
                        count += Long.parseLong(document.filesize);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }


                }

                cursor.moveToNext();

            }
            cursor.close();
        }
        return count;
    }

    /**
     * Returns the live map that the load methods clear and refill, not a snapshot.
     */
    public HashMap<Integer, DocumentJsonModel.Document> getDocumentHashmap() {
        return documentHashmap;
    }

    /**
     * Applies a server delta in a fixed order, deletions first and then upserts, so an id present
     * in both lists ends up stored; a non-null groupName overrides each document's own group_name.
     */
    public synchronized void insertDocumentData(DocumentJsonModel.Documents documents, String groupName) {
        if (documents != null) {
            if (documents.deleted != null && documents.deleted.size() > 0)
                deleteDocument(documents.deleted);
            if (documents.updated != null && documents.updated.size() > 0)
                insertDocument(documents.updated, groupName);

        }

    }

    /**
     * Deletes rows one id at a time, then refreshes the drawer label once for the whole list.
     */
    private synchronized void deleteDocument(ArrayList<Integer> ids) {
        for (int i = 0; i < ids.size(); i++) {
            mDocumentApi.deleteDocument(ids.get(i));
        }
        setDocumentUnreadCount();
    }


    /**
     * Reflects only the most recent insertDocument batch.
     */
    public boolean isDocumentFileUpdated(){
        return isDocUpdated;
    }
    /**
     * Builds one ContentValues per incoming document, querying the stored row for each to carry
     * over the download flag, then writes the whole array in one bulk call.
     */
    private synchronized void insertDocument(ArrayList<DocumentJsonModel.Document> documents, String groupName) {
        ContentValues contentValues[] = new ContentValues[documents.size()];
        isDocUpdated = false;
        for (int i = 0; i < documents.size(); i++) {
            DocumentJsonModel.Document document = documents.get(i);
            contentValues[i] = new ContentValues();
            // A non-numeric id throws here and aborts the batch before anything is written.
            int id = Integer.parseInt(document.id);
            Cursor cursor = mDocumentApi.getDocument(id);
            boolean isDownloaded = false;

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                DocumentJsonModel.Document currentDocument = getDocument(cursor);
                String currentFile = currentDocument.file;
                // A changed file on the server invalidates the local download
                isDownloaded = (currentDocument.isDownloaded  && currentFile.equals(document.file)) ? true : false;
                // Besides flagging the batch, the change is recorded in AppPreference so it can be
                // seen after this helper is gone.
                if(!currentFile.equals(document.file) && (currentDocument.id.equals(document.id)) && currentDocument.isDownloaded){
                    isDocUpdated = true;
                    if(mContext != null)
                        AppPreference.getInstance(mContext).setLocalFileChanged(true);
                }

            }
            if (cursor != null)
                cursor.close();
            // download_id below comes from the incoming model, while is_downloaded comes from the
            // stored row as computed above.
            contentValues[i].put("id", document.id);
            contentValues[i].put("admin_id", document.admin_id);
            contentValues[i].put("name", document.name);
            contentValues[i].put("date", document.date);
            contentValues[i].put("description", document.description);
            contentValues[i].put("file", document.file);
            contentValues[i].put("thumbnail", document.thumbnail);
            // An empty size is stored as "0" so later numeric reads of file_size get a number.
            contentValues[i].put("file_size", !TextUtils.isEmpty(document.filesize) ? document.filesize : "0");
            contentValues[i].put("updated_on", document.updated_on);
            contentValues[i].put("download_id", document.downloadId);
            contentValues[i].put("is_downloaded", isDownloaded);
            // document_notes is filled from description, the same column updateNotes writes.
            contentValues[i].put("document_notes", document.description);
            contentValues[i].put("document_group_id", document.document_group_id);
            contentValues[i].put("time_stamp", document.dateTimeStamp);
            contentValues[i].put("read_status", document.read_status);
            contentValues[i].put("airline_group_codes", document.airline_group_codes);
            contentValues[i].put("document_sharing", document.document_sharing);
            contentValues[i].put("file_original", document.file_original);
            // The group name passed by the caller, when present, decides both the stored group
            // name and the hidden flag; a group named exactly "Hidden pdf's" gives
            // is_hidden_document 1.
            if(groupName == null) {
                contentValues[i].put("groupName", document.group_name);
                contentValues[i].put("is_hidden_document", isHiddenDocument(document.group_name)?1:0);
            }
            else {
                contentValues[i].put("groupName", groupName);
                contentValues[i].put("is_hidden_document", isHiddenDocument(groupName)?1:0);

            }
        }
        // The unread label is refreshed only after the bulk write, so it counts the new rows.
        mDocumentApi.insertBulkDocuments(contentValues);
        setDocumentUnreadCount();
    }

    /**
     * Runs on the calling thread; the map is cleared before the loop, so a reader on another
     * thread can see it partly filled.
     */
    public void getDataFromDatabase() {

        Cursor cursor = mDocumentApi.getAllDocuments();
        documentHashmap.clear();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DocumentJsonModel.Document document = getDocument(cursor);
                documentHashmap.put(Integer.parseInt(document.id), document);

                cursor.moveToNext();
            }
            cursor.close();
        }
    }
    /**
     * Used on its own and at the end of getDocumentGroupDataFromDatabase.
     */
    public void getDataWithoutHiddenDocFromDatabase() {

        Cursor cursor = mDocumentApi.getAllDocumentsWithoutHidden();
        documentHashmap.clear();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DocumentJsonModel.Document document = getDocument(cursor);
                documentHashmap.put(Integer.parseInt(document.id), document);

                cursor.moveToNext();
            }
            cursor.close();
        }
    }

    /**
     * Opens the full query only to read its row count.
     */
    public int getTotalDocumentCount() {
        Cursor cursor = mDocumentApi.getAllDocuments();
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Maps the cursor's current row, with columns looked up by name; the caller positions and
     * closes the cursor.
     */
    private DocumentJsonModel.Document getDocument(Cursor cursor) {
        DocumentJsonModel.Document document = new DocumentJsonModel.Document();
        document.id = cursor.getString(cursor.getColumnIndex("id"));
        document.admin_id = cursor.getString(cursor.getColumnIndex("admin_id"));
        document.name = cursor.getString(cursor.getColumnIndex("name"));
        document.date = cursor.getString(cursor.getColumnIndex("date"));
        document.description = cursor.getString(cursor.getColumnIndex("description"));
        document.file = cursor.getString(cursor.getColumnIndex("file"));
        document.thumbnail = cursor.getString(cursor.getColumnIndex("thumbnail"));
        // file_size is read as a long and turned back into text, so filesize holds digits here.
        document.filesize = String.valueOf(cursor.getLong(cursor.getColumnIndex("file_size")));
        document.updated_on = (cursor.getLong(cursor.getColumnIndex("updated_on")));
        // Only a stored 1 counts as downloaded; any other value reads as false.
        document.isDownloaded = cursor.getInt(cursor.getColumnIndex("is_downloaded")) == 1;
        document.downloadId = cursor.getLong(cursor.getColumnIndex("download_id"));
        // notes comes from document_notes, while description keeps its own column.
        document.notes = cursor.getString(cursor.getColumnIndex("document_notes"));
        document.document_group_id = cursor.getInt(cursor.getColumnIndex("document_group_id"));
        document.group_name = cursor.getString(cursor.getColumnIndex("groupName"));
        document.dateTimeStamp = (cursor.getLong(cursor.getColumnIndex("time_stamp")));
        document.read_status = cursor.getInt(cursor.getColumnIndex("read_status"));
        document.airline_group_codes = cursor.getString(cursor.getColumnIndex("airline_group_codes"));
        document.document_sharing = cursor.getInt(cursor.getColumnIndex("document_sharing"));
        document.file_original = cursor.getString(cursor.getColumnIndex("file_original"));
        document.isHiddenDocument = cursor.getInt(cursor.getColumnIndex("is_hidden_document"));
        // Side effect: every parsed row can raise mLastTimeStamp, including rows read only for
        // counting.
        if (document.updated_on > mLastTimeStamp) {
            mLastTimeStamp = document.updated_on;
        }
        return document;
    }

    /**
     * Builds a partial row without airline_group_codes, document_sharing and file_original, so
     * updates made with it leave those columns as stored; document_notes is again filled from
     * description.
     */
    private ContentValues getDocumentContentValues(DocumentJsonModel.Document document) {

        ContentValues contentValues = new ContentValues();

        contentValues.put("id", document.id);
        contentValues.put("admin_id", document.admin_id);
        contentValues.put("name", document.name);
        contentValues.put("date", document.date);
        contentValues.put("description", document.description);
        contentValues.put("file", document.file);
        contentValues.put("thumbnail", document.thumbnail);
        contentValues.put("file_size", !TextUtils.isEmpty(document.filesize) ? document.filesize : "0");
        contentValues.put("updated_on", document.updated_on);
        contentValues.put("is_downloaded", document.isDownloaded);
        contentValues.put("download_id", document.downloadId);
        contentValues.put("document_notes", document.description);
        contentValues.put("document_group_id", document.document_group_id);
        contentValues.put("groupName", document.group_name);
        contentValues.put("time_stamp", document.dateTimeStamp);
        contentValues.put("read_status", document.read_status);
        contentValues.put("is_hidden_document", isHiddenDocument(document.group_name));


        return contentValues;
    }

    /**
     * update stored details of document
     *
     * @param document
     */
    public void updateDocumentDetail(DocumentJsonModel.Document document) {
        // Writes the partial row from getDocumentContentValues to the stored row with this
        // document's parsed id.
        ContentValues contentValues = getDocumentContentValues(document);
        mDocumentApi.updateDocument(Integer.parseInt(document.id), contentValues);
    }

    /**
     * Update edited notes in database
     *
     * @param documentNotes
     * @param id
     */
    public void updateNotes(String documentNotes, int id) {
        // Only the notes column is written; other columns keep their stored values.
        ContentValues contentValues = new ContentValues();
        contentValues.put("document_notes", documentNotes);
        mDocumentApi.updateDocument(id, contentValues);
    }

    /**
     * Rewrites the stored row from its own values plus the new flag, which should be 0 or 1
     * because getDocument treats only 1 as downloaded; with no stored row nothing is updated.
     */
    public void updateDownloadStatus(int id, int downloaded) {
        Cursor cursor = mDocumentApi.getDocument(id);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            DocumentJsonModel.Document document = getDocument(cursor);
            ContentValues contentValues = getDocumentContentValues(document);
            contentValues.put("is_downloaded", downloaded);
            mDocumentApi.updateDocument(id, contentValues);
        }
        if (cursor != null)
            cursor.close();

        // Runs even when no row was updated, so the saved id list always matches the table
        // afterwards.
        saveDownloadedDocumentId();
    }

    /**
     * Returns false when the document is not stored.
     */
    public boolean getDownloadStatus(int id) {
        Cursor cursor = mDocumentApi.getDocument(id);
        boolean downloaded = false;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            downloaded = cursor.getInt(cursor.getColumnIndex("is_downloaded")) == 1 ? true : false;
        }
        if (cursor != null)
            cursor.close();

        return downloaded;
    }

    /**
     * Returns "" when the document is not stored.
     */
    public String getDocumentNotes(int id) {
        Cursor cursor = mDocumentApi.getDocument(id);
        String documentNotes = "";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            documentNotes = cursor.getString(cursor.getColumnIndex("document_notes"));
        }
        if (cursor != null)
            cursor.close();

        return documentNotes;
    }

    /**
     * check document exist or not
     *
     * @param id of document
     * @return true if document exist
     */
    public Boolean isDocumentExist(int id) {
        // Closes the cursor on both paths before returning.
        Cursor cursor = mDocumentApi.getDocument(id);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        if (cursor != null)
            cursor.close();
        return false;
    }

    /**
     * Returns "" when the document is not stored.
     */
    public String getDocumentName(int id) {
        Cursor cursor = mDocumentApi.getDocument(id);
        String documentName = "";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            documentName = cursor.getString(cursor.getColumnIndex("name"));
        }
        if (cursor != null)
            cursor.close();

        return documentName;
    }

    /**
     * Returns the stored file column, or "" when the document is not stored.
     */
    public String getDocumentFileName(int id) {
        Cursor cursor = mDocumentApi.getDocument(id);
        String documentFileName = "";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            documentFileName = cursor.getString(cursor.getColumnIndex("file"));
        }
        if (cursor != null)
            cursor.close();

        return documentFileName;
    }

    /**
     * moveToFirst returns false on an empty cursor, so a missing id returns null after the cursor
     * is closed.
     */
    public DocumentJsonModel.Document getDocument(int id) {
        Cursor cursor = mDocumentApi.getDocument(id);
        if (cursor != null && cursor.moveToFirst()) {
            DocumentJsonModel.Document document = getDocument(cursor);
            cursor.close();
            return document;
        }
        if (cursor != null)
            cursor.close();
        return null;
    }

    /**
     * Rebuilds the comma-separated list of downloaded ids in cursor order; downloaded ids 3, 8 and
     * 15 give "3,8,15", and no downloads give "".
     */
    private void saveDownloadedDocumentId() {
        String downloadedDocumentIds = "";

        Cursor cursor = mDocumentApi.getAllDocuments();

        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DocumentJsonModel.Document document = getDocument(cursor);
                if (document.isDownloaded) {
                    if (TextUtils.isEmpty(downloadedDocumentIds)) {
                        downloadedDocumentIds = document.id;
                    } else {
                        downloadedDocumentIds = downloadedDocumentIds + "," + document.id;
                    }
                }
                cursor.moveToNext();
            }
            cursor.close();
        }

        AppPreference.getInstance(mContext).setDownloadedDocumentId(downloadedDocumentIds);
    }

    /**
     * Entry point for a full sync response: group deletions run before group upserts, and each
     * upsert also applies that group's document delta.
     */
    public void insertDocuments(DocumentJsonModel.DocumentResponse documentResponse) {
        if (documentResponse != null && documentResponse.data != null) {
            if (documentResponse.data.documentsGroups != null) {
                if (documentResponse.data.documentsGroups.deleted != null && documentResponse.data.documentsGroups.deleted.size() > 0)
                    deleteDocumentsGroup(documentResponse.data.documentsGroups.deleted);
                if (documentResponse.data.documentsGroups.updated != null && documentResponse.data.documentsGroups.updated.size() > 0)
                    insertBulkDocuments(documentResponse.data.documentsGroups.updated);
            }
        }
    }

    /**
     * Delete Document Group
     *
     * @param deletedGroup list
     */
    public synchronized void deleteDocumentsGroup(ArrayList<Integer> deletedGroup) {
        // For each group id the group row, its in-memory entry and its document rows are removed;
        // the drawer label is refreshed once at the end.
        for (int i = 0; i < deletedGroup.size(); i++) {
            mDocumentApi.deleteDocumentsGroup(deletedGroup.get(i));
            documentGroupsList.removeKey(deletedGroup.get(i));
            mDocumentApi.deleteDocumentsByGroupId(deletedGroup.get(i));
        }
        setDocumentUnreadCount();
    }

    /**
     * For each group the document delta is written first, then counts are read back from the
     * database, so the counts include this sync; group rows are written together after the loop.
     */
    private void insertBulkDocuments(ArrayList<DocumentJsonModel.DocumentGroupObject> updated) {

        ContentValues contentValues[] = new ContentValues[updated.size()];
        for (int i = 0; i < updated.size(); i++) {
            DocumentJsonModel.DocumentGroupObject object = updated.get(i);
            contentValues[i] = new ContentValues();

            // Group timestamps also raise mLastTimeStamp, the value returned by getTimeStamp.
            if (object.updated_on > mLastTimeStamp)
                mLastTimeStamp = object.updated_on;

            contentValues[i].put("document_group_id", object.id);
            contentValues[i].put("is_deleted", object.is_deleted);
            contentValues[i].put("name", object.name);
            contentValues[i].put("updated_on", object.updated_on);
            contentValues[i].put("created_on", object.created_on);
            contentValues[i].put("admin_id", object.admin_id);
            contentValues[i].put("image", object.image);
            int isHiddenDocumentGroup = isHiddenDocument(object.name)?1:0;
            contentValues[i].put("is_hidden_document_group", isHiddenDocumentGroup);

            // Passing the group name makes every document's hidden flag follow its group's name.
            insertDocumentData(object.documents, object.name);

            object.documentCount = mDocumentApi.countDocuments(object.id);
            object.unreadDocumentCount = mDocumentApi.countUnreadDocumentsOfParticularGroup(object.id);
            // Empty groups are dropped; hidden groups are stored but not listed
            if (object.documentCount > 0) {
                // A hidden group is not added to the list, and if it was listed before it stays
                // there.
                if(isHiddenDocumentGroup!=1)
                    documentGroupsList.add(object.id, object);
            } else {
                documentGroupsList.removeKey(object.id);
            }
        }

        // Empty groups are written by this bulk call and then deleted by the loop below, so no
        // group from this batch is left stored with zero documents.
        mDocumentApi.insertBulkDocumentsGroup(contentValues);
        for (DocumentJsonModel.DocumentGroupObject object : updated) {
            if (object.documentCount <= 0)
                mDocumentApi.deleteDocumentsGroup(object.id);
        }

    }

    /**
     * Returns the live sorted list that syncs and loads keep changing.
     */
    public SortedListHashMap<Integer, DocumentJsonModel.DocumentGroupObject> getDocumentsGroup() {
        return documentGroupsList;
    }

    /**
     * Rebuilds group entries from stored rows with fresh document and unread counts, then reloads
     * non-hidden documents, so the group branch of getNewDataTask refreshes both collections.
     */
    private void getDocumentGroupDataFromDatabase() {

        Cursor documentGroupCursor = mDocumentApi.getAllDocumentsGroup();
        if (documentGroupCursor != null) {
            documentGroupCursor.moveToFirst();
            while (!documentGroupCursor.isAfterLast()) {
                DocumentJsonModel.DocumentGroupObject documentObject = new DocumentJsonModel.DocumentGroupObject();
                documentObject.id = documentGroupCursor.getInt(documentGroupCursor.getColumnIndex("document_group_id"));
                documentObject.is_deleted = documentGroupCursor.getInt(documentGroupCursor.getColumnIndex("is_deleted"));
                documentObject.name = documentGroupCursor.getString(documentGroupCursor.getColumnIndex("name"));
                documentObject.updated_on = documentGroupCursor.getLong(documentGroupCursor.getColumnIndex("updated_on"));
                documentObject.image = documentGroupCursor.getString(documentGroupCursor.getColumnIndex("image"));
                // The hidden flag is read from the stored column rather than worked out again from
                // the name.
                documentObject.isHiddenGroup = (documentGroupCursor.getInt(documentGroupCursor.getColumnIndex("is_hidden_document_group")));
                documentObject.documentCount = mDocumentApi.countDocuments(documentObject.id);
                documentObject.unreadDocumentCount = mDocumentApi.countUnreadDocumentsOfParticularGroup(documentObject.id);
                if (documentObject.updated_on > mLastTimeStamp) {

                    mLastTimeStamp = documentObject.updated_on;
                }
                // Only non-empty, non-hidden groups are added; others already in the list are left
                // as they are.
                if (documentObject.documentCount > 0   && documentObject.isHiddenGroup!=1)
                    documentGroupsList.add(documentObject.id, documentObject);
                documentGroupCursor.moveToNext();
            }
            documentGroupCursor.close();
        }
        getDataWithoutHiddenDocFromDatabase();
    }

    /**
     * Stores the listener and branch flag before starting the task that reads them.
     */
    public void loadNewData(OnDataLoadListener listener, boolean group, int documentGroupId) {
        mDocumentListener = listener;
        isGroup = group;
        new getNewDataTask().execute(documentGroupId);
    }

    /**
     * Clears and refills the group map, tracking the smallest updated_on; values 300, 120 and 450
     * give 120, and 0 counts as unset, so 0 followed by 200 gives 200.
     */
    private void getDocumentDataFromDatabase(int group_id) {
        mGroupDocuments.clear();
        mLeastTimeStamp = 0;
        Cursor cursor = mDocumentApi.getDocuments(group_id);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DocumentJsonModel.Document document = getDocument(cursor);
                mGroupDocuments.add(Integer.parseInt(document.id), document);
                if(mLeastTimeStamp>document.updated_on||mLeastTimeStamp==0)
                    mLeastTimeStamp=document.updated_on;

                cursor.moveToNext();
            }
            cursor.close();
        }

    }


    /**
     * Same live map as getDocumentList.
     */
    public SortedListHashMap<Integer, DocumentJsonModel.Document> getDocumentsOfParticularGroup() {

        return mGroupDocuments;
    }

    /**
     * Highest timestamp seen so far, as text.
     */
    public String getTimeStamp() {
        return mLastTimeStamp + "";
    }

    /**
     * Smallest updated_on from the last single-group load, as text; "0" when that group had no
     * documents.
     */
    public String getmLeastTimeStamp() {
        return String.valueOf(mLeastTimeStamp);
    }

    /**
     * Asks the database each time; nothing is cached here.
     */
    public int getUnreadDocumentCount() {
        return mDocumentApi.getUnreadDocumentCount();
    }

    /**
     * Sets the unread count as the label of the drawer item at FRAGMENT_DOCUMENTS when that index
     * is inside the list; it is also reached from background threads through markDocumentReadTask.
     */
    private synchronized void setDocumentUnreadCount() {
        if(NavigationMenuUtils.FRAGMENT_DOCUMENTS < NavigationItemsHelper.getInstance().getList().size() &&  NavigationMenuUtils.FRAGMENT_DOCUMENTS>=0){
            try {
                ((NavigationDrawerItems) NavigationItemsHelper.getInstance().getList().get(NavigationMenuUtils.FRAGMENT_DOCUMENTS)).setLabel(getUnreadDocumentCount());
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only unread documents are sent to the task, and the passed object's read_status is not
     * changed here.
     */
    public void markAsRead(DocumentJsonModel.Document currentDocument) {

        if (currentDocument != null && currentDocument.read_status == 0) {

            new markDocumentReadTask().execute(currentDocument);
        }
    }

    /**
     * Writes read_status 1 and refreshes the drawer label in the background, then lowers the
     * group's cached unread count on the main thread.
     */
    private class markDocumentReadTask extends AsyncTask<DocumentJsonModel.Document, Void, DocumentJsonModel.Document> {

        @Override
        protected DocumentJsonModel.Document doInBackground(DocumentJsonModel.Document... params) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("read_status", 1);
            mDocumentApi.updateDocument(Integer.valueOf(params[0].id), contentValues);
            setDocumentUnreadCount();

            return params[0];
        }

        @Override
        protected void onPostExecute(DocumentJsonModel.Document document) {
            super.onPostExecute(document);
            // The group may be missing from the list, for example when it is hidden or not loaded,
            // and then no count is changed.
            if (documentGroupsList != null && documentGroupsList.size() > 0 &&
                    documentGroupsList.getByKey(document.document_group_id) != null) {
                int unreadDocumentCount = documentGroupsList.getByKey(document.document_group_id).unreadDocumentCount;

                // The count is never lowered below zero.
                if (unreadDocumentCount > 0)
                    documentGroupsList.getByKey(document.document_group_id).unreadDocumentCount = unreadDocumentCount - 1;

            }
        }
    }

    /**
     * Does nothing unless longpressed is true; then it clears the selection flag on every document
     * of the loaded group.
     */
    public void setDocumentUnchecked(boolean longpressed) {
        if (longpressed) {
            for (Integer key : mGroupDocuments) {
                mGroupDocuments.getByKey(key).isChecked = false;
            }
        }
    }

    /**
     * Clears the selection flag on every cached document, working on a copy of the map's values.
     */
    public void setUncheckData() {

        ArrayList<DocumentJsonModel.Document> list = new ArrayList<>(getDocumentHashmap().values());

        for (DocumentJsonModel.Document document : list) {
            if (document != null) {
                document.isChecked = false;
            }
        }
    }

    public SortedListHashMap<Integer, DocumentJsonModel.Document> getDocumentList() {
        return mGroupDocuments;
    }

    /**
     * The database row is always marked read, but when called from the download screen the passed
     * object keeps read_status 0.
     */
    public void markAsReadDoc(DocumentJsonModel.Document readDocument, boolean isFromDownloadFragment) {

        if (readDocument.read_status == 0) {
            if(!isFromDownloadFragment)
                readDocument.read_status = 1;
            ContentValues contentValues = new ContentValues();
            contentValues.put("read_status", "1");
            mDocumentApi.updateDocument(Integer.parseInt(readDocument.id), contentValues);
            setDocumentUnreadCount();
        }
    }

    /**
     * Acts only on documents marked read, updating both the object and the row and then the drawer
     * label.
     */
    public void markAsUnread(DocumentJsonModel.Document document) {
        if (document.read_status == 1) {
            document.read_status = 0;
            ContentValues contentValues = new ContentValues();
            contentValues.put("read_status", "0");
            mDocumentApi.updateDocument(Integer.parseInt(document.id), contentValues);
            setDocumentUnreadCount();
        }
    }

    /**
     * Goes through the ContentResolver with the given URI instead of DocumentApi, matching rows on
     * the id column.
     */
    public void updateStatusRead(ContentValues values, int id, Uri contentUri) {
        mContext.getContentResolver().update(contentUri, values, "id=?", new String[]{"" + id});
    }

    /**
     * update read unread flag of documents on DB level
     *
     * @param status status read : 1 or unread : 0
     * @param id
     */
    public void updateDocReadUnreadStatus(String status, int id) {
        // status is stored as given, "1" for read or "0" for unread, then the drawer label is
        // refreshed.
        ContentValues contentValues = new ContentValues();
        contentValues.put("read_status", status);
        DocumentHelper.getInstance(mContext).updateStatusRead(contentValues, id, TwoWayContentProvider.CONTENT_URI_DOCUMNET);
        setDocumentUnreadCount();
    }

    /**
     * The query runs on a new single-thread executor, but futureTask.get() blocks until it ends,
     * so this method returns only after the listener has been called.
     */
    public void getDocumentForDownload(onDocumentFetchListener mListener) {

        FutureTask<HashMap<Integer, DocumentJsonModel.Document>> futureTask = new FutureTask<>(new Callable<HashMap<Integer, DocumentJsonModel.Document>>() {
            @Override
            public HashMap<Integer, DocumentJsonModel.Document> call() throws Exception {
                HashMap<Integer, DocumentJsonModel.Document> documentHashMap = new HashMap<>();
                Cursor cursor = mDocumentApi.getDocumentForDownloading();
                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        DocumentJsonModel.Document document = getDocument(cursor);
                        documentHashMap.put(Integer.parseInt(document.id), document);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                return documentHashMap;

            }
        });

        HashMap<Integer, DocumentJsonModel.Document> documentHashMap = null;
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(futureTask);
            // shutdown lets the executor's thread end after this one task.
            executor.shutdown();
            documentHashMap = futureTask.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }

        // After an interruption or a failure in the query the listener receives null instead of a
        // map.
        if (mListener != null) mListener.onDocumentFetch(documentHashMap);

    }

    /**
     * Asks the database each time; nothing is cached here.
     */
    public int getUnSavedDocumentCount() {
        return mDocumentApi.getUnsavedDocumentCount();
    }

    /**
     * An exact, case-sensitive match against the one hidden group name; null or empty names are
     * not hidden.
     */
    public boolean isHiddenDocument(String group_name){
        return !TextUtils.isEmpty(group_name) && group_name.equals("Hidden pdf's");
    }
}
