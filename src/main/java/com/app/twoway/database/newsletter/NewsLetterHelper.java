package com.app.twoway.database.newsletter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.NavigationItemsHelper;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.database.contentprovider.TwoWayContentProvider;
import com.app.twoway.database.contentprovider.TwoWayDatabaseHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.NavigationDrawerItems;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.SortedListHashMap;

import java.util.ArrayList;

public class NewsLetterHelper implements AppConstant, Helper {

    /**
     * Created by the first getInstance call. resetInstance clears it, so the next call builds a
     * helper with empty maps and both timestamps at 0.
     */
    private static NewsLetterHelper mHelper;
    private NewsLetterApi newsLettersApi;
    private Context mContext;
    private SortedListHashMap<Integer, ParentObJ> mUnArchiveNewsletters; // Contains only not Archive News letter
    private SortedListHashMap<Integer, ParentObJ> mArchiveNewsletters; // Contains only Archive News letter
    /**
     * The highest updated_on seen from inserts or from rows read out of the database.
     */
    private int mLastTimeStamp = 0; // Captures the Maximum timestamp of the table.
    /**
     * Zero means "not set yet". The first updated_on seen replaces it, and after that only smaller
     * values do. For example, updates of 500, 300 and 800 leave 300. A real updated_on of 0 counts
     * as unset and is replaced by the next value.
     */
    private int mLeastTimeStamp = 0; // Captures the Least timestamp from all the items that are loaded.
    private OnDataLoadListener mListener;
    private LabelLoadListener mLabelListener;
    private LoadFilteredNewsletterListener mFilteredDataListener;

    public NewsLetterHelper(Context context) {
        mContext = context;
        newsLettersApi = NewsLetterApi.getInstance(mContext);
        mUnArchiveNewsletters = new SortedListHashMap<>(null);
        mArchiveNewsletters = new SortedListHashMap<>(null);
    }

    // Method to get the NewsLetter Helper
    public static NewsLetterHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new NewsLetterHelper(context);
        }

        return mHelper;
    }

    // Method to Re-Initialise this Class
    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * The database is read only while the unarchived map is empty. Otherwise the callback fires at
     * once, on the caller's thread. Each call replaces the listener, so a pending task reports to
     * the most recent one.
     */
    public void loadData(OnDataLoadListener listener) {
        mListener = listener;
        if (mUnArchiveNewsletters.size() == 0) {
            new getDataTask().execute();
        } else {
            if (mListener != null) {
                mListener.onDataLoaded("news_letter");
            }
        }
    }

    // Method to get the Max time stamp
    public String getLastTimeStamp() {
        // Returns "0" until an item has been inserted or read.
        return "" + mLastTimeStamp;
    }

    // Method to insert a set of news letters in the db.
    public void insertNewsLetters(NewsLettersJsonModel.NewsLetterResponse response) {
        if (response != null && response.data != null) {
            if (response.data.newsletters != null && response.data.newsletters.deleted != null
                    && response.data.newsletters.deleted.size() > 0) {
                deleteNewsletters(response.data.newsletters.deleted);
            }

            if (response.data != null && response.data.newsletters != null && response.data.newsletters.updated != null
                    && response.data.newsletters.updated.size() > 0) {
                insertBulkNewsLetters(response.data.newsletters.updated);
            }
        }
    }

    // Method to insert a set of news letters in the db.
    public synchronized int insertNewsLetters(NewsLettersJsonModel.NewsLetters data) {
        int deletedCount = 0;

        if (data != null) {
            if (data.deleted != null && data.deleted.size() > 0) {
                deletedCount = deleteNewsletters(data.deleted);
            }

            if (data.updated != null && data.updated.size() > 0) {
                insertBulkNewsLetters(data.updated);
            }
        }

        if (deletedCount > 0) {
            return 1;
        }

        return 0;
    }

    // Method To delete a list of news letters
    private synchronized int deleteNewsletters(ArrayList<Integer> list) {
        int rowsDeleted = 0;
        for (int i = 0; i < list.size(); i++) {
            rowsDeleted += newsLettersApi.deleteNewsLetter(list.get(i));
            if (mUnArchiveNewsletters != null && mUnArchiveNewsletters.size() > 0
                    && mUnArchiveNewsletters.containsKey(list.get(i))) {
                mUnArchiveNewsletters.removeKey(list.get(i));
            }
            if (mArchiveNewsletters != null && mArchiveNewsletters.containsKey(list.get(i))) {
                mArchiveNewsletters.removeKey(list.get(i));
            }
        }

        setNewsletterUnreadCount();
        if (rowsDeleted > 0) {
            return 1;
        }

        return 0;
    }

    // Method to insert a set of News letters in the database
    private synchronized void insertBulkNewsLetters(ArrayList<NewsLettersJsonModel.NewsLetter> list) {
        ContentValues[] dataNewsLetterList = new ContentValues[list.size()];

        for (int i = 0; i < list.size(); i++) {
            NewsLettersJsonModel.NewsLetter mainObj = list.get(i);

            dataNewsLetterList[i] = new ContentValues();

            dataNewsLetterList[i].put("id", mainObj.id);
            dataNewsLetterList[i].put("date", mainObj.date);
            dataNewsLetterList[i].put("desc", mainObj.description);
            dataNewsLetterList[i].put("is_issue_highlighted", mainObj.is_issue_highlighted);
            dataNewsLetterList[i].put("issue_highlights", mainObj.issue_highlights);
            dataNewsLetterList[i].put("dateTimeStamp", mainObj.dateTimeStamp);
            dataNewsLetterList[i].put("title", mainObj.title);
            dataNewsLetterList[i].put("updated_on", mainObj.updated_on);
            dataNewsLetterList[i].put("created_on", mainObj.created_on);
            dataNewsLetterList[i].put("read_status", mainObj.read_status);
            dataNewsLetterList[i].put("view_status", mainObj.view_status);

            dataNewsLetterList[i].put("image", mainObj.image);
            // The archive flag lives only on the device, so a newsletter sent again keeps it.
            mainObj.isArchive = mArchiveNewsletters.containsKey(mainObj.id);
            dataNewsLetterList[i].put("is_archive", mainObj.isArchive ? 1 : 0);
            dataNewsLetterList[i].put("description_without_html_tag", mainObj.description_notags);
            dataNewsLetterList[i].put("attached_document", mainObj.documents);
            dataNewsLetterList[i].put("favourite_status", mainObj.isFavourite);
            dataNewsLetterList[i].put("favourite_timestamp", mainObj.favouriteSortTimestamp);
            dataNewsLetterList[i].put("favourite_sent_status", mainObj.favouriteSentStatus);
            dataNewsLetterList[i].put("airline_group_codes", mainObj.airline_group_codes);

            dataNewsLetterList[i].put("hide_from_timeline", mainObj.hide_from_timeline);

            // If the label is missing, or either its colour or its name is empty, resource
            // defaults with lable_id -1 are stored, so every row carries a label group.
            if (mainObj.label_details == null || TextUtils.isEmpty(mainObj.label_details.color_code)
                    || TextUtils.isEmpty(mainObj.label_details.label_name)) {
                dataNewsLetterList[i].put("color_code", mContext.getResources().getString(R.string.color_code_green_light));
                dataNewsLetterList[i].put("lable", mContext.getResources().getString(R.string.dummy_name_newsletter));
                dataNewsLetterList[i].put("lable_id", -1);
            } else {
                dataNewsLetterList[i].put("color_code", mainObj.label_details.color_code);
                dataNewsLetterList[i].put("lable", mainObj.label_details.label_name);
                dataNewsLetterList[i].put("lable_id", mainObj.label_details.id);
            }

            // Ids already in the archived map are refreshed there. Every other id, including new
            // ones, goes to the unarchived map.
            if (mArchiveNewsletters.containsKey(mainObj.id)) {
                mArchiveNewsletters.add(mainObj.id, mainObj);
            } else {
                mUnArchiveNewsletters.add(mainObj.id, mainObj);
            }

            int currentUpdateOn = 0;
            try {
                currentUpdateOn = mainObj.updated_on;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if ((currentUpdateOn) > mLastTimeStamp) {
                mLastTimeStamp = currentUpdateOn;
            }

            // This is the minimum across inserted items only. Zero is the unset marker, so the
            // first value always wins.
            if (mLeastTimeStamp > currentUpdateOn || mLeastTimeStamp == 0) {
                mLeastTimeStamp = currentUpdateOn;
            }
        }

        // The maps and timestamps are updated inside the loop, before any row is written. The
        // unread count is read after the write so it includes the new rows.
        newsLettersApi.insertBulkNewsLetter(dataNewsLetterList);
        setNewsletterUnreadCount();
    }

    // Method to get the data from the database
    private void getDataFromDatabase() {
        // Runs on the getDataTask background thread. Rows are split between the two maps by
        // is_archive. This path raises mLastTimeStamp through getNewsLetter but never changes
        // mLeastTimeStamp.
        Cursor cursor = NewsLetterApi.getInstance(mContext).getAllNewsletters();

        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                NewsLettersJsonModel.NewsLetter letter = getNewsLetter(cursor);

                if (letter.isArchive) {
                    mArchiveNewsletters.add(letter.id, letter);
                } else {
                    mUnArchiveNewsletters.add(letter.id, letter);
                }

                cursor.moveToNext();
            }

            cursor.close();
        }
    }

    // Method to mark a item as read.
    @Override
    public synchronized void markAsRead(int droppedId) {
        // Only unarchived items can be marked; archived ids are ignored. Nothing is written unless
        // the item is currently unread, so repeated calls do not touch the database.
        ParentObJ selected = mUnArchiveNewsletters.getByKey(droppedId);

        if (selected != null && selected.read_status == 0) {
            selected.read_status = 1;
            ContentValues values = new ContentValues();
            values.put("read_status", "1");
            newsLettersApi.updateNewsLetter(values, selected.id);

            // The count is refreshed after the database write so the drawer label includes this
            // change.
            setNewsletterUnreadCount();
            // Update the read status of the item
            if (mUnArchiveNewsletters.containsKey(selected.id)) {
                mUnArchiveNewsletters.getByKey(selected.id).read_status = 1;
            }
        }
    }

    // Method to mark the item as viewed
    public void markAsViewed(NewsLettersJsonModel.NewsLetter letter) {
        if (letter != null) {
            ContentValues values = new ContentValues();
            values.put("view_status", 1);
            newsLettersApi.updateNewsLetter(values, letter.id);
        }
    }

    // Method to mark a item as unread
    @Override
    public synchronized void markAsUnread(int droppedId) {
        // Mirrors markAsRead: unarchived items only, and nothing is written unless the item is
        // currently read.
        ParentObJ selected = mUnArchiveNewsletters.getByKey(droppedId);

        if (selected != null && selected.read_status == 1) {
            selected.read_status = 0;
            ContentValues values = new ContentValues();
            values.put("read_status", "0");
            newsLettersApi.updateNewsLetter(values, selected.id);

            setNewsletterUnreadCount();

            // Update the read status of the item
            if (mUnArchiveNewsletters.containsKey(selected.id)) {
                mUnArchiveNewsletters.getByKey(selected.id).read_status = 0;
            }
        }
    }

    // Method to update the favourite data
    public void updateFavouriteData(int id, int status, long timeStamp) {
        ContentValues values = new ContentValues();
        values.put("favourite_status", status);
        values.put("favourite_timestamp", timeStamp);

        newsLettersApi.updateNewsLetter(values, id);
    }

    /**
     * Toggles the favourite flag: 1 becomes 0, and any other value becomes 1. The passed object,
     * the database row and the cached object with the same id all receive the same values.
     */
    public synchronized void updateFavouriteStatus(ParentObJ selected, long sortTimeStamp, int favouriteSentStatus) {
        if (selected != null) {
            int status = selected.isFavourite == 1 ? 0 : 1;
            selected.isFavourite = status;
            selected.favouriteSortTimestamp = sortTimeStamp;
            selected.favouriteSentStatus = favouriteSentStatus;

            ContentValues values = new ContentValues();
            values.put("favourite_status", status);
            values.put("favourite_timestamp", sortTimeStamp);
            values.put("favourite_sent_status", favouriteSentStatus);

            newsLettersApi.updateNewsLetter(values, selected.id);

            if (mUnArchiveNewsletters.containsKey(selected.id)) {
                ParentObJ selectedObj = mUnArchiveNewsletters.getByKey(selected.id);
                updateNewsletterObject(selectedObj, status, sortTimeStamp, favouriteSentStatus);
            } else if (mArchiveNewsletters.containsKey(selected.id)) {
                ParentObJ selectedObj = mArchiveNewsletters.getByKey(selected.id);
                updateNewsletterObject(selectedObj, status, sortTimeStamp, favouriteSentStatus);
            }
        }
    }

    private void updateNewsletterObject(ParentObJ selectedObj, int status, long sortTimeStamp, int favouriteSentStatus) {
        selectedObj.isFavourite = status;
        selectedObj.favouriteSortTimestamp = sortTimeStamp;
        selectedObj.favouriteSentStatus = favouriteSentStatus;
    }

    // Method to update the favourite sent status.
    public void updateFavouriteSentStatus(ParentObJ selected, int status) {
        if (selected != null) {
            ContentValues values = new ContentValues();
            values.put("favourite_sent_status", status);

            newsLettersApi.updateNewsLetter(values, selected.id);
        }
    }

    // Method to update all the favourite items to sent status from unsent status
    public void updateAllFavouriteUnsentToSentStatus() {
        // Sets favourite_sent_status to 0 on the rows selected by the API call.
        ContentValues values = new ContentValues();
        values.put("favourite_sent_status", 0);

        newsLettersApi.updateAllFavouriteUnsentToSentStatus(values);
    }

    @Override
    public SortedListHashMap<Integer, ParentObJ> getmUnArchiveItems() {
        return mUnArchiveNewsletters;
    }

    @Override
    public SortedListHashMap<Integer, ParentObJ> getmArchiveItems() {
        return mArchiveNewsletters;
    }

    @Override
    public void updateItem(int archiveId) {
        ParentObJ selected = mUnArchiveNewsletters.getByKey(archiveId);
        if (selected == null) {
            selected = mArchiveNewsletters.getByKey(archiveId);
        }

        if (selected != null) {
            ContentValues values = new ContentValues();
            values.put("is_archive", selected.isArchive ? 0 : 1);
            newsLettersApi.updateNewsLetter(values, selected.id);

            // Update the archived status of the item.
            selected.isArchive = !selected.isArchive;
            // The item moves to the map that matches its new flag, so no id sits in both maps
            // after a toggle.
            if (!selected.isArchive) {
                mUnArchiveNewsletters.add(archiveId, selected);
                mArchiveNewsletters.removeKey(archiveId);
            } else {
                mArchiveNewsletters.add(archiveId, selected);
                mUnArchiveNewsletters.removeKey(archiveId);
            }
        }
    }

    // Method to get the Least timestamp from the items that are loaded
    @Override
    public String getLeastTimeStamp() {
        // Returns "0" until an item has been inserted.
        return String.valueOf(mLeastTimeStamp);
    }

    // Method to get the total number of unread items.
    public int getUnreadCount() {
        // Counted from the database each time, not from the maps.
        return newsLettersApi.getUnReadcount();
    }

    // Method to get the News letters from the time stamp.
    public ArrayList<NewsLettersJsonModel.NewsLetter> getNewsLetters(long timeStamp) {
        ArrayList<NewsLettersJsonModel.NewsLetter> list = new ArrayList<>();
        Cursor cursor = newsLettersApi.getNewsLetters(timeStamp);

        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                NewsLettersJsonModel.NewsLetter letter = getNewsLetter(cursor);
                list.add(letter);

                cursor.moveToNext();
            }

            cursor.close();
        }

        return list;
    }


    // Method to get the favourite news letters
    public ArrayList<NewsLettersJsonModel.NewsLetter> getFavouriteNewsLetters() {
        Cursor cursor = newsLettersApi.getAllFavouriteNewsLetters();
        ArrayList<NewsLettersJsonModel.NewsLetter> list = new ArrayList<>();

        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                NewsLettersJsonModel.NewsLetter letter = getNewsLetter(cursor);
                list.add(letter);

                cursor.moveToNext();
            }

            cursor.close();
        }

        return list;
    }

    // Method to get the unsent favourite items
    public ArrayList<NewsLettersJsonModel.NewsLetter> getUnsentFavouriteNewsLetters() {
        Cursor cursor = newsLettersApi.getAllUnsentFavouriteNewsLetters();
        ArrayList<NewsLettersJsonModel.NewsLetter> list = new ArrayList<>();

        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                NewsLettersJsonModel.NewsLetter letter = getNewsLetter(cursor);
                list.add(letter);

                cursor.moveToNext();
            }

            cursor.close();
        }

        return list;
    }

    // Method to get the news letters with the news letter id;
    public NewsLettersJsonModel.NewsLetter getNewsLetterById(int newsletterId) {
        NewsLettersJsonModel.NewsLetter letter = null;
        Cursor cursor = newsLettersApi.getNewsLetterById(newsletterId);

        if (cursor != null && cursor.moveToFirst()) {
            letter = getNewsLetter(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }

        return letter;
    }

    // Method to get the News letter from the cursor
    private NewsLettersJsonModel.NewsLetter getNewsLetter(Cursor cursor) {
        // Column names must match the keys written in insertBulkNewsLetters. An is_archive of 1
        // maps to true, and any other value to false.
        NewsLettersJsonModel.NewsLetter letter = new NewsLettersJsonModel.NewsLetter();
        letter.id = cursor.getInt(cursor.getColumnIndex("id"));
        letter.date = cursor.getString(cursor.getColumnIndex("date"));
        letter.description = cursor.getString(cursor.getColumnIndex("desc"));
        letter.is_issue_highlighted = cursor.getString(cursor.getColumnIndex("is_issue_highlighted"));
        letter.issue_highlights = cursor.getString(cursor.getColumnIndex("issue_highlights"));
        letter.dateTimeStamp = cursor.getInt(cursor.getColumnIndex("dateTimeStamp"));
        letter.title = cursor.getString(cursor.getColumnIndex("title"));
        letter.updated_on = cursor.getInt(cursor.getColumnIndex("updated_on"));
        letter.created_on = cursor.getInt(cursor.getColumnIndex("created_on"));
        letter.read_status = cursor.getInt(cursor.getColumnIndex("read_status"));
        letter.view_status = cursor.getInt(cursor.getColumnIndex("view_status"));
        letter.image = cursor.getString(cursor.getColumnIndex("image"));
        letter.isArchive = cursor.getInt(cursor.getColumnIndex("is_archive")) == 1 ? true : false;
        letter.description_notags = cursor.getString(cursor.getColumnIndex("description_without_html_tag"));
        letter.documents = cursor.getString(cursor.getColumnIndex("attached_document"));
        letter.isFavourite = cursor.getInt(cursor.getColumnIndex("favourite_status"));
        letter.favouriteSortTimestamp = cursor.getLong(cursor.getColumnIndex("favourite_timestamp"));
        letter.favouriteSentStatus = cursor.getInt(cursor.getColumnIndex("favourite_sent_status"));
        letter.airline_group_codes = cursor.getString(cursor.getColumnIndex("airline_group_codes"));
        letter.hide_from_timeline = cursor.getInt(cursor.getColumnIndex("hide_from_timeline"));

        letter.label_details.color_code = cursor.getString(cursor.getColumnIndex("color_code"));
        letter.label_details.label_name = cursor.getString(cursor.getColumnIndex("lable"));
        letter.label_details.id = cursor.getInt(cursor.getColumnIndex("lable_id"));

        // Every row read through here can raise mLastTimeStamp, including rows from queries whose
        // results are never cached.
        if (letter.updated_on > mLastTimeStamp) {
            mLastTimeStamp = letter.updated_on;
        }
        return letter;
    }

    // Method to set the unread count of news letters in the navigation drawer
    private void setNewsletterUnreadCount() {
        // The drawer list is indexed from zero and the constant is one higher, so the check keeps
        // index FRAGMENT_NEWSLETTER - 1 inside the list on both sides. For example, a constant of
        // 3 selects entry 2. getUnreadCount queries the database on each call.
        if (NavigationMenuUtils.FRAGMENT_NEWSLETTER - 1 < NavigationItemsHelper.getInstance().getList().size()
                && NavigationMenuUtils.FRAGMENT_NEWSLETTER - 1 >= 0) {
            try {
                NavigationDrawerItems item = (NavigationDrawerItems) NavigationItemsHelper.getInstance().getList()
                        .get(NavigationMenuUtils.FRAGMENT_NEWSLETTER - 1);
                item.setLabel(getUnreadCount());
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    // Method to load the labels from the database
    public void loadLabelFromDatabase(LabelLoadListener listener) {
        // Each call replaces the label listener. The result arrives on the main thread through
        // onPostExecute.
        mLabelListener = listener;
        new getLabelData().execute();
    }


    // Method to get the array list of all the labels that will be used to filter the news letters.
    private ArrayList<NewsLettersJsonModel.NewsLetter> getLabelData() {
        SQLiteDatabase db = new TwoWayDatabaseHelper(mContext).getReadableDatabase();
        // Returns one row per distinct lable among unarchived rows. lable_id and color_code come
        // from whichever row SQLite picks in each group.
        String query = "SELECT lable, lable_id, color_code FROM NewsLetters WHERE ( is_archive = 0 ) GROUP BY ( lable )";

        // The cursor is read completely before db.close, because it cannot be read once the
        // database is closed.
        Cursor cursor = db.rawQuery(query, null);
        ArrayList<NewsLettersJsonModel.NewsLetter> list = getLabelDataFromCursor(cursor);
        if (cursor != null) {
            cursor.close();
        }
        db.close();

        return list;
    }

    // Method to get the label data from the cursor.
    private ArrayList<NewsLettersJsonModel.NewsLetter> getLabelDataFromCursor(Cursor cursor) {
        // Returns an empty list when the cursor is null or has no rows.
        ArrayList<NewsLettersJsonModel.NewsLetter> list = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    NewsLettersJsonModel.NewsLetter letter = new NewsLettersJsonModel.NewsLetter();
                    letter.label_details.color_code = cursor.getString(cursor.getColumnIndex("color_code"));
                    letter.label_details.label_name = cursor.getString(cursor.getColumnIndex("lable"));
                    letter.label_details.id = cursor.getInt(cursor.getColumnIndex("lable_id"));

                    list.add(letter);

                    cursor.moveToNext();
                }
            }
        }

        return list;
    }

    // Method to set the listener and load the filtered news letters.
    public void setLoadFilteredListListener(LoadFilteredNewsletterListener listener, ArrayList<String> selectedList) {
        mFilteredDataListener = listener;
        new getFilteredData().execute(selectedList);
    }


    // Method to update the read status of an item
    public void updateStatusRead(ContentValues values, int id, Uri uri) {
        // The id is sent as a string selection argument for "id=?".
        String where = "id=?";
        mContext.getContentResolver().update(uri, values, where, new String[]{id + ""});
    }


    // Method to update the read unread status of the news letters
    public synchronized void updateNewsLetterReadUnreadStatus(String status, int id) {
        ContentValues values = new ContentValues();
        values.put("read_status", status);
        updateStatusRead(values, id, TwoWayContentProvider.CONTENT_URI_NEWSLETTER);

        // Update the read status of the item
        if (mUnArchiveNewsletters.containsKey(id)) {
            mUnArchiveNewsletters.getByKey(id).read_status = Integer.parseInt(status);
        }

        if (mArchiveNewsletters.containsKey(id)) {
            mArchiveNewsletters.getByKey(id).read_status = Integer.parseInt(status);
        }
    }

    // Class to load the data from the database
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
                mListener.onDataLoaded("news_letter");
            }
        }
    }

    // Class to load the filtered list of the news letters.
    private class getFilteredData extends AsyncTask<ArrayList<String>, Void, ArrayList<NewsLettersJsonModel.NewsLetter>> {

        @Override
        protected ArrayList<NewsLettersJsonModel.NewsLetter> doInBackground(ArrayList<String>... params) {
            Cursor cursor = NewsLetterApi.getInstance(mContext).getFilteredNewsLetters(params[0]);
            ArrayList<NewsLettersJsonModel.NewsLetter> list = new ArrayList<>();

            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    NewsLettersJsonModel.NewsLetter letter = getNewsLetter(cursor);

                    if (letter.isArchive) {
                        mArchiveNewsletters.add(letter.id, letter);
                    } else {
                        mUnArchiveNewsletters.add(letter.id, letter);
                        list.add(letter);
                    }

                    cursor.moveToNext();
                }

                cursor.close();
            }

            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<NewsLettersJsonModel.NewsLetter> list) {
            super.onPostExecute(list);
            if (mFilteredDataListener != null) {
                mFilteredDataListener.onFilteredListLoaded(list);
            }
        }
    }


    // Class to load the labels from the async task.
    private class getLabelData extends AsyncTask<Void, Void, ArrayList<NewsLettersJsonModel.NewsLetter>> {
        @Override
        protected ArrayList<NewsLettersJsonModel.NewsLetter> doInBackground(Void... params) {
            return getLabelData();
        }

        @Override
        protected void onPostExecute(ArrayList<NewsLettersJsonModel.NewsLetter> letters) {
            super.onPostExecute(letters);
            if (mLabelListener != null) {
                mLabelListener.onLabelLoaded(letters);
            }
        }
    }


    // Interface to load the labels with the help of callbacks
    public interface LabelLoadListener {
        void onLabelLoaded(ArrayList<NewsLettersJsonModel.NewsLetter> letters);
    }


    // Interface to load the filtered list of the news letters
    public interface LoadFilteredNewsletterListener {
        void onFilteredListLoaded(ArrayList<NewsLettersJsonModel.NewsLetter> letters);
    }
}
