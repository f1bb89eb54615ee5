/*
 * Keeps an in-memory map of knowledge-base articles, keyed by article id, in step with the article
 * table. Server responses enter through insertKbArticles, which keeps only published or
 * work-in-progress articles whose category is already in KnowledgeBaseCategoryHelper's map. It
 * writes them through KnowledgeBaseArticleApi and then reloads every stored row into the map.
 * loadData refills the map from the database on an AsyncTask and notifies a listener. Categories
 * must be loaded before articles are inserted, and the synchronized methods share this helper's
 * lock so readers never copy the map while it is being filled.
 */
package com.app.twoway.database.knowledge_base_article;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.knowledge_base_category.KnowledgeBaseCategoryHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.KnowledgeBaseArticleModel.KbArticle;
import com.app.twoway.object.KnowledgeBaseArticleModel.KbArticleResponse;
import com.app.twoway.object.KnowledgeBaseCategoryModel.KbCategory;

import java.util.ArrayList;
import java.util.HashMap;

public class KnowledgeBaseArticleHelper implements AppConstant {

    /**
     * Shared instance. resetInstance drops it so the next getInstance builds a helper with an
     * empty map; the KnowledgeBaseArticleApi singleton is kept.
     */
    private static KnowledgeBaseArticleHelper mHelper;
    private Context mContext;
    private KnowledgeBaseArticleApi kbArticleApi;

    /**
     * Listener from the latest loadData call; the background task reads it again when it finishes.
     */
    private OnDataLoadListener mListener;

    /**
     * Maps article id to article. Entries are added or overwritten, and are removed only by
     * clearArticles.
     */
    private HashMap<String, KbArticle> kbArticleList;

    public KnowledgeBaseArticleHelper(Context context) {
        mContext = context;
        kbArticleApi = KnowledgeBaseArticleApi.getInstance(context);

        kbArticleList = new HashMap<>();

    }

    /**
     * Returns a Singleton instance of KnowledgeBaseArticleHelper
     */
    public static KnowledgeBaseArticleHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new KnowledgeBaseArticleHelper(context);
        }
        return mHelper;
    }

    /**
     * Resets the singleton instance
     *
     * @method resetInstance
     */
    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * Returns the live map itself without taking the lock; getKbArticleValues returns a copy
     * instead.
     */
    public HashMap<String, KbArticle> getKbArticleList() {
        return kbArticleList;
    }

    /**
     * A copy of the map's values, taken while no writer is filling the map.
     */
    public synchronized ArrayList<KbArticle> getKbArticleValues() {
        return new ArrayList<>(kbArticleList.values());
    }

    /**
     * Inserts KB articles passed through response.
     *
     * @param response - article response
     * @method insertKbArticles
     */
    public synchronized void insertKbArticles(KbArticleResponse response) {
        // A null or empty response leaves both the table and the map unchanged.
        if (response != null && response.articles != null && response.articles.size() > 0) {
            insertBulkKbArticles(response.articles);
        }
    }

    /**
     * To reset all article data
     */
    public synchronized void clearArticles() {
        // Empties the table first and then the map, both while holding the helper's lock.
        kbArticleApi.deleteAllData();
        kbArticleList.clear();
    }

    /**
     * Inserts the KB articles inside the database.
     *
     * @param categoryArticles - article model
     * @method insertBulkKbArticles
     */
    private void insertBulkKbArticles(ArrayList<KbArticle> categoryArticles) {

        // Categories are copied once up front. If none are loaded, no article passes the filter
        // below and an empty array is inserted.
        ArrayList<KbCategory> categories = new ArrayList<>();
        categories.addAll(KnowledgeBaseCategoryHelper.getInstance(mContext).getKbCategoryValues());

        ArrayList<KbArticle> responseList = new ArrayList<>();

        for (int i = 0; i < categoryArticles.size(); i++) {
            //filtering to get only published and WIP article
            if (categoryArticles.get(i).state.equalsIgnoreCase(mContext.getString(R.string.published)) ||
                    categoryArticles.get(i).state.equalsIgnoreCase(mContext.getString(R.string.wip))) {
                // An article is added once for each loaded category whose id matches its
                // category_id ignoring case, and is dropped if none match. For example, a
                // published article with category_id "C1" is kept when category "c1" is loaded.
                for (int j = 0; j < categories.size(); j++) {
                    //add filtered article into a separate list
                    if (categoryArticles.get(i).category_id != null && categoryArticles.get(i).category_id.equalsIgnoreCase(categories.get(j).id)) {
                        responseList.add(categoryArticles.get(i));
                    }
                }
            }
        }

        ContentValues[] values = new ContentValues[responseList.size()];

        for (int i = 0; i < responseList.size(); i++) {
            KbArticle articles = responseList.get(i);
            values[i] = new ContentValues();

            values[i].put(KnowledgeBaseArticleTable.COLUMN_ARTICLE_ID, articles.id);
            values[i].put(KnowledgeBaseArticleTable.COLUMN_AUTHOR_ID, articles.author_id);
            values[i].put(KnowledgeBaseArticleTable.COLUMN_CATEGORY_ID, articles.category_id);
            values[i].put(KnowledgeBaseArticleTable.COLUMN_KNOWLEDGE_BASE_ID, articles.knowledge_base_id);
            values[i].put(KnowledgeBaseArticleTable.COLUMN_TITLE, articles.title);
            values[i].put(KnowledgeBaseArticleTable.COLUMN_STATE, articles.state);
            values[i].put(KnowledgeBaseArticleTable.COLUMN_DESCRIPTION, articles.description);
            values[i].put(KnowledgeBaseArticleTable.COLUMN_BODY, articles.body);
            values[i].put(KnowledgeBaseArticleTable.COLUMN_UPDATED_AT, articles.updated_at);
            values[i].put(KnowledgeBaseArticleTable.COLUMN_CREATED_AT, articles.created_at);
            values[i].put(KnowledgeBaseArticleTable.COLUMN_PUBLISHED_AT, articles.published_at);
            // The boolean is stored as 1 or 0 in the integer column; getData maps 1 back to true.
            if (articles.featured)
                values[i].put(KnowledgeBaseArticleTable.COLUMN_IS_FEATURED, 1);
            else
                values[i].put(KnowledgeBaseArticleTable.COLUMN_IS_FEATURED, 0);

            // The map entry is written here, before the rows are sent to the database.
            kbArticleList.put(articles.id, articles);
        }
        // Existing rows are not cleared first. The UNIQUE ON CONFLICT REPLACE rule on article_id
        // makes a repeated id replace its old row, so articles from earlier responses stay
        // alongside the new ones.
        kbArticleApi.insertBulkKbArticle(values);

        // Re-reads every stored row, so the map ends up holding all articles in the table and not
        // just this response.
        getDataFromDatabase();
    }

    /**
     * Runs synchronously on the calling thread; getDataTask calls it off the main thread.
     */
    public void getDataFromDatabase() {
        getData(KnowledgeBaseArticleApi.getInstance(mContext).getAllKbArticles());
    }

    /**
     * Stores the kb articles data in app local list
     *
     * @param cursor - kb article data
     * @method getData
     */
    public synchronized void getData(Cursor cursor) {
        // Builds a fresh KbArticle for each row and overwrites any map entry with the same id;
        // entries absent from the cursor are left in place.
        if (cursor != null) {
            try {
                // On an empty cursor, moveToFirst leaves it after the last row, so the loop body
                // never runs.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    KbArticle kbArticle = new KbArticle();
                    kbArticle.id = cursor.getString(cursor.getColumnIndex(KnowledgeBaseArticleTable.COLUMN_ARTICLE_ID));
                    kbArticle.author_id = cursor.getString(cursor.getColumnIndex(KnowledgeBaseArticleTable.COLUMN_AUTHOR_ID));
                    kbArticle.knowledge_base_id = cursor.getString(cursor.getColumnIndex(KnowledgeBaseArticleTable.COLUMN_KNOWLEDGE_BASE_ID));
                    kbArticle.category_id = cursor.getString(cursor.getColumnIndex(KnowledgeBaseArticleTable.COLUMN_CATEGORY_ID));
                    kbArticle.state = cursor.getString(cursor.getColumnIndex(KnowledgeBaseArticleTable.COLUMN_STATE));
                    kbArticle.title = cursor.getString(cursor.getColumnIndex(KnowledgeBaseArticleTable.COLUMN_TITLE));
                    kbArticle.description = cursor.getString(cursor.getColumnIndex(KnowledgeBaseArticleTable.COLUMN_DESCRIPTION));
                    kbArticle.body = cursor.getString(cursor.getColumnIndex(KnowledgeBaseArticleTable.COLUMN_BODY));
                    kbArticle.updated_at = cursor.getString(cursor.getColumnIndex(KnowledgeBaseArticleTable.COLUMN_UPDATED_AT));
                    kbArticle.created_at = cursor.getString(cursor.getColumnIndex(KnowledgeBaseArticleTable.COLUMN_CREATED_AT));
                    kbArticle.published_at = cursor.getString(cursor.getColumnIndex(KnowledgeBaseArticleTable.COLUMN_PUBLISHED_AT));

                    int is_featured = cursor.getInt(cursor.getColumnIndex(KnowledgeBaseArticleTable.COLUMN_IS_FEATURED));
                    if (is_featured == 1)
                        kbArticle.featured = true;
                    else
                        kbArticle.featured = false;

                    kbArticleList.put(kbArticle.id, kbArticle);
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                // Any exception ends the loop with only a log line. Rows read before it stay in
                // the map, and the finally block still closes the cursor.
                Log.d("getData", "exception handled: ");
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Loads KB article data from database
     *
     * @param listener - data load listener
     * @method loadData
     */
    public void loadData(OnDataLoadListener listener) {
        // The listener is notified once here, before loading starts, and again in onPostExecute
        // after the rows are read.
        mListener = listener;
        if (mListener != null)
            mListener.onDataLoaded("knowledge_base_article");

        new getDataTask().execute();
    }

    /**
     * Returns null when the id is not in the map.
     */
    public synchronized KbArticle getKbArticleById(String kb_id) {
        return kbArticleList.get(kb_id);
    }

    /**
     * Delegates to the sqlite_master lookup in KnowledgeBaseArticleApi.
     */
    public boolean checkTableExists() {
        return kbArticleApi.doesTableExist();
    }

    /**
     * Async task to load KB article data from database
     *
     * @class getDataTask
     */
    private class getDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a background thread; getData's lock keeps readers out while the map is
            // filled.
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // onPostExecute runs on the main thread once doInBackground has returned.
            if (mListener != null)
                mListener.onDataLoaded("knowledge_base_article");
        }
    }
}
