package com.app.twoway.database.newsletter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

import java.util.ArrayList;

/**
 * Reads and writes the newsletter table through the content provider. Every single-item filter
 * matches the server id column "id" and binds the id as a string argument.
 */
public class NewsLetterApi {

    private static NewsLetterApi newsLetterApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static NewsLetterApi getInstance(Context context) {
        if (newsLetterApi == null) {
            newsLetterApi = new NewsLetterApi(context);
        }
        return newsLetterApi;
    }

    public NewsLetterApi(Context context) {
        this.mContext = context;
    }

    // Method to delete the newsletter with the given id. Returns the number of rows removed.
    public int deleteNewsLetter(int id) {
        return mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_NEWSLETTER,
                NewsLettersTable.COLUMN_ID + " = ?", new String[]{id + ""});
    }

    // Method to insert a set of newsletters. A row whose id is already stored is replaced.
    public int insertBulkNewsLetter(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_NEWSLETTER, values);
    }

    // Method to get every stored newsletter, newest issue date first.
    public Cursor getAllNewsletters() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_NEWSLETTER, null,
                null, null, NewsLettersTable.COLUMN_DATE_TIME_STAMP + " DESC");
    }

    /**
     * Newsletters whose label name is one of the given names, archived ones included. An empty or
     * null list selects every newsletter.
     */
    public Cursor getFilteredNewsLetters(ArrayList<String> labels) {
        if (labels == null || labels.size() == 0) {
            return getAllNewsletters();
        }
        StringBuilder selection = new StringBuilder(NewsLettersTable.COLUMN_LABLE + " IN (");
        for (int i = 0; i < labels.size(); i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_NEWSLETTER, null,
                selection.toString(), labels.toArray(new String[labels.size()]),
                NewsLettersTable.COLUMN_DATE_TIME_STAMP + " DESC");
    }

    // Method to update the newsletter with the given id.
    public void updateNewsLetter(ContentValues values, int id) {
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_NEWSLETTER, values,
                NewsLettersTable.COLUMN_ID + " = ?", new String[]{id + ""});
    }

    /**
     * Applies the values to every newsletter whose favourite change is still waiting to be sent
     * (favourite_sent_status 1).
     */
    public void updateAllFavouriteUnsentToSentStatus(ContentValues values) {
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_NEWSLETTER, values,
                NewsLettersTable.COLUMN_FAVOURITE_SENT_STATUS + " = ?", new String[]{"1"});
    }

    /**
     * Counts unread newsletters that are not archived. Archived items cannot be marked read from
     * the list, so they are left out of the count. A null cursor counts as 0.
     */
    public int getUnReadcount() {
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_NEWSLETTER,
                new String[]{NewsLettersTable.COLUMN_ID},
                NewsLettersTable.COLUMN_READ_STATUS + " = ? AND " + NewsLettersTable.COLUMN_IS_ARCHIVE + " = ?",
                new String[]{"0", "0"}, null);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Unarchived newsletters created at or after the given time in seconds, newest first. Used to
     * fill the news feed window.
     */
    public Cursor getNewsLetters(long timeStamp) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_NEWSLETTER, null,
                NewsLettersTable.COLUMN_CREATED_ON + " >= ? AND " + NewsLettersTable.COLUMN_IS_ARCHIVE + " = ?",
                new String[]{timeStamp + "", "0"}, NewsLettersTable.COLUMN_CREATED_ON + " DESC");
    }

    // Method to get the favourite newsletters, most recently marked first.
    public Cursor getAllFavouriteNewsLetters() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_NEWSLETTER, null,
                NewsLettersTable.COLUMN_FAVOURITE_STATUS + " = ?", new String[]{"1"},
                NewsLettersTable.COLUMN_FAVOURITE_TIMESTAMP + " DESC");
    }

    // Method to get the newsletters whose favourite change has not been sent to the server yet.
    public Cursor getAllUnsentFavouriteNewsLetters() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_NEWSLETTER, null,
                NewsLettersTable.COLUMN_FAVOURITE_SENT_STATUS + " = ?", new String[]{"1"}, null);
    }

    // Method to get the newsletter with the given id. The cursor holds at most one row.
    public Cursor getNewsLetterById(int id) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_NEWSLETTER, null,
                NewsLettersTable.COLUMN_ID + " = ?", new String[]{id + ""}, null);
    }

    // Method to delete every stored newsletter. The table itself stays.
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_NEWSLETTER, null, null);
    }
}
