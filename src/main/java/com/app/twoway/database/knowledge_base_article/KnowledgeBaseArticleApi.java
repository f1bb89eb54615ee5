/*
 * Thin access layer for the knowledge-base article table. Bulk insert, query-all and clear go
 * through the app's content provider article URI. deleteAllData and doesTableExist instead open
 * the SQLite database directly through a new TwoWayDatabaseHelper each time. One shared instance
 * is kept in a static field, and the Context given to the first getInstance call is the one every
 * later caller uses.
 */
package com.app.twoway.database.knowledge_base_article;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;
import com.app.twoway.database.contentprovider.TwoWayDatabaseHelper;

public class KnowledgeBaseArticleApi {

    /**
     * Shared instance returned by getInstance; created lazily and never cleared in this class.
     */
    private static KnowledgeBaseArticleApi contactsApi;
    private Context mContext;

    public KnowledgeBaseArticleApi(Context context) {
        mContext = context;
    }

    /**
     * The null check and the assignment are separate steps, so the first caller's Context is kept
     * and Context arguments on later calls are ignored.
     */
    public static KnowledgeBaseArticleApi getInstance(Context context) {
        if (contactsApi == null) {
            contactsApi = new KnowledgeBaseArticleApi(context);
        }
        return contactsApi;
    }

    /**
     * Inserts the KB article.
     *
     * @param values -array of content values
     * @method insertBulkKbArticle
     */
    public int insertBulkKbArticle(ContentValues[] values) {
        // Returns the row count the content resolver reports; each ContentValues entry is offered
        // as one row.
        int count = mContext.getContentResolver().bulkInsert(TwoWayContentProvider
                .CONTENT_URI_KNOWLEDGE_BASE_ARTICLE, values);
        return count;
    }

    public Cursor getAllKbArticles() {
        // Null projection, selection and sort order ask for every column of every row. The caller
        // owns the returned cursor and must close it, as KnowledgeBaseArticleHelper.getData does
        // in its finally block.
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider
                .CONTENT_URI_KNOWLEDGE_BASE_ARTICLE, null, null, null, null);
        return cursor;
    }

    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_KNOWLEDGE_BASE_ARTICLE, null,
                null);
    }

    public void deleteAllData() {
        // open the database directly and delete every row of the article table
        TwoWayDatabaseHelper twoWayDatabaseHelper = new TwoWayDatabaseHelper(mContext);
        SQLiteDatabase sqldb = twoWayDatabaseHelper.getReadableDatabase();
        sqldb.execSQL("DELETE FROM " + KnowledgeBaseArticleTable.TABLE_KNOWLEDGE_BASE_ARTICLE);
        sqldb.close();
    }

    public boolean doesTableExist() {
        TwoWayDatabaseHelper twoWayDatabaseHelper = new TwoWayDatabaseHelper(mContext);
        SQLiteDatabase sqldb = twoWayDatabaseHelper.getReadableDatabase();
        // Looks the table name up in sqlite_master; any returned row means the table exists.
        Cursor cursor = sqldb.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" +
                KnowledgeBaseArticleTable.TABLE_KNOWLEDGE_BASE_ARTICLE + "'", null);
        // The cursor and the database are both closed on each return path before the answer is
        // returned.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                sqldb.close();
                return true;
            }
            cursor.close();
        }
        sqldb.close();
        return false;
    }
}
