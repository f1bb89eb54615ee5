/*
 * Keeps an in-memory map of knowledge-base categories, keyed by category id, in step with the
 * category table. It also supplies the category list that KnowledgeBaseArticleHelper filters
 * articles against. insertKbCategories clears the table and map, keeps published or
 * work-in-progress categories, and writes them through KnowledgeBaseCategoryApi with their article
 * ids stored as a JSON array string. It then reloads every row into the map. loadData does the
 * same reload on an AsyncTask and notifies a listener, and the synchronized methods share this
 * helper's lock so copies of the values are never taken mid-fill.
 */
package com.app.twoway.database.knowledge_base_category;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.KnowledgeBaseCategoryModel.KbCategory;
import com.app.twoway.object.KnowledgeBaseCategoryModel.KbCategoryResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

public class KnowledgeBaseCategoryHelper implements AppConstant {

    /**
     * Shared instance; resetInstance drops it, and the next getInstance starts with an empty map.
     */
    private static KnowledgeBaseCategoryHelper mHelper;

    private Context mContext;
    private KnowledgeBaseCategoryApi kbCategoryApi;
    /**
     * Maps category id to category; it is cleared at the start of every non-empty insert.
     */
    private HashMap<String, KbCategory> kbCategoryList;

    private OnDataLoadListener mListener;

    public KnowledgeBaseCategoryHelper(Context context) {
        mContext = context;
        kbCategoryApi = KnowledgeBaseCategoryApi.getInstance(context);

        kbCategoryList = new HashMap<>();
    }

    /**
     * Returns a Singleton instance of KnowledgeBaseCategoryHelper
     */
    public static KnowledgeBaseCategoryHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new KnowledgeBaseCategoryHelper(context);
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
     * Returns the live map without taking the lock; getKbCategoryValues returns a copy.
     */
    public HashMap<String, KbCategory> getKbCategoryList() {
        return kbCategoryList;
    }

    /**
     * A copy of the map's values, taken while no writer is filling the map.
     */
    public synchronized ArrayList<KbCategory> getKbCategoryValues() {
        return new ArrayList<>(kbCategoryList.values());
    }
    /**
     * Copies the values under the lock, then scans without it for the first category whose id
     * equals categoryId exactly, with case mattering unlike the state filter, and returns its
     * title. Null entries are skipped, and an unknown id returns an empty string. For example,
     * with categories c1 "Billing" and c2 "Setup", id "c2" returns "Setup".
     */
    public String getKbCategoryTitle(String categoryId) {
        ArrayList<KbCategory> categories = new ArrayList<>();
        synchronized (this) {
            categories.addAll(kbCategoryList.values());
        }

        if (kbCategoryList != null) {
            for (int i=0;i<categories.size();i++){
                if(categories.get(i) != null){
                    if(categories.get(i).id.equals(categoryId))
                        return categories.get(i).title;
                }
            }
        }

        return "";
    }

    /**
     * Inserts KB category in database from provided response.
     *
     * @param response - category response
     * @method insertKbCategories
     */
    public synchronized void insertKbCategories(KbCategoryResponse response) {
        // A null or empty response changes nothing; otherwise the stored categories are replaced.
        if (response != null && response.categories != null && response.categories.size() > 0) {
            insertBulkKbCategories(response.categories);
        }
    }

    /**
     * Inserts the KB categories inside the database.
     *
     * @param categories - category model
     * @method insertBulkKbCategories
     */
    private void insertBulkKbCategories(ArrayList<KbCategory> categories) {

        // The provider delete and the map reset run first, before anything from this response is
        // written.
        kbCategoryApi.clear();
        kbCategoryList.clear();

        ArrayList<KbCategory> responseList = new ArrayList<>();

        for (int i = 0; i < categories.size(); i++) {
            //filtering to get only published and WIP category
            if (categories.get(i).state.equalsIgnoreCase(mContext.getString(R.string.published)) ||
                    categories.get(i).state.equalsIgnoreCase(mContext.getString(R.string.wip))) {
                //add filtered category into a separate list
                responseList.add(categories.get(i));
            }
        }


        ContentValues[] values = new ContentValues[responseList.size()];

        for (int i = 0; i < responseList.size(); i++) {
            KbCategory category = responseList.get(i);
            values[i] = new ContentValues();

            values[i].put(KnowledgeBaseCategoryTable.COLUMN_CATEGORY_ID, category.id);
            values[i].put(KnowledgeBaseCategoryTable.COLUMN_AUTHOR_ID, category.author_id);
            values[i].put(KnowledgeBaseCategoryTable.COLUMN_KNOWLEDGE_BASE_ID, category.knowledge_base_id);
            values[i].put(KnowledgeBaseCategoryTable.COLUMN_TITLE, category.title);
            values[i].put(KnowledgeBaseCategoryTable.COLUMN_DESCRIPTION, category.description);
            values[i].put(KnowledgeBaseCategoryTable.COLUMN_STATE, category.state);
            values[i].put(KnowledgeBaseCategoryTable.COLUMN_COVER_IMAGE, category.cover_image_url);
            values[i].put(KnowledgeBaseCategoryTable.COLUMN_PUBLISHED_ARTICLE_COUNT, category.published_articles_count);

            // The article ids are stored as a JSON array string, so ids a1 and a2 become
            // ["a1","a2"]; a null array stores an empty string.
            Gson gson = new Gson();
            String jsonArticleId = "";

            if (category.article_ids != null)
                jsonArticleId = gson.toJson(Arrays.asList(category.article_ids));

            values[i].put(KnowledgeBaseCategoryTable.COLUMN_ARTICLES, jsonArticleId);
            values[i].put(KnowledgeBaseCategoryTable.COLUMN_UPDATED_AT, category.updated_at);
            values[i].put(KnowledgeBaseCategoryTable.COLUMN_CREATED_AT, category.created_at);
            values[i].put(KnowledgeBaseCategoryTable.COLUMN_PUBLISHED_AT, category.published_at);

            // The map is filled here, then rebuilt from the table by the reload below.
            kbCategoryList.put(category.id, category);

        }

        kbCategoryApi.insertBulkKbCategory(values);

        // Re-reads all stored rows so the map matches the table, including the parsed article ids.
        getDataFromDatabase();
    }

    /**
     * Gets the local database and call getData to store data locally
     *
     * @method getDataFromDatabase
     */
    private void getDataFromDatabase() {
        getData(KnowledgeBaseCategoryApi.getInstance(mContext).getAllKbCategories());
    }

    /**
     * Stores the kb Category data in app local list
     *
     * @param cursor - kb category data
     * @method getData
     */
    public synchronized void getData(Cursor cursor) {
        // Each row becomes a new KbCategory that overwrites any map entry with the same id; an
        // empty cursor skips the loop.
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    KbCategory kbCategory = new KbCategory();
                    kbCategory.id = cursor.getString(cursor.getColumnIndex(KnowledgeBaseCategoryTable.COLUMN_CATEGORY_ID));
                    kbCategory.author_id = cursor.getString(cursor.getColumnIndex(KnowledgeBaseCategoryTable.COLUMN_AUTHOR_ID));
                    kbCategory.knowledge_base_id = cursor.getString(cursor.getColumnIndex(KnowledgeBaseCategoryTable.COLUMN_KNOWLEDGE_BASE_ID));
                    kbCategory.title = cursor.getString(cursor.getColumnIndex(KnowledgeBaseCategoryTable.COLUMN_TITLE));
                    kbCategory.description = cursor.getString(cursor.getColumnIndex(KnowledgeBaseCategoryTable.COLUMN_DESCRIPTION));
                    kbCategory.state = cursor.getString(cursor.getColumnIndex(KnowledgeBaseCategoryTable.COLUMN_STATE));
                    kbCategory.cover_image_url = cursor.getString(cursor.getColumnIndex(KnowledgeBaseCategoryTable.COLUMN_COVER_IMAGE));
                    kbCategory.published_articles_count = cursor.getInt(cursor.getColumnIndex(KnowledgeBaseCategoryTable.COLUMN_PUBLISHED_ARTICLE_COUNT));
                    kbCategory.updated_at = cursor.getString(cursor.getColumnIndex(KnowledgeBaseCategoryTable.COLUMN_UPDATED_AT));
                    kbCategory.created_at = cursor.getString(cursor.getColumnIndex(KnowledgeBaseCategoryTable.COLUMN_CREATED_AT));
                    kbCategory.published_at = cursor.getString(cursor.getColumnIndex(KnowledgeBaseCategoryTable.COLUMN_PUBLISHED_AT));

                    Gson gson = new Gson();
                    String jsonArticleId = cursor.getString(cursor.getColumnIndex(KnowledgeBaseCategoryTable.COLUMN_ARTICLES));
                    // The TypeToken gives Gson the generic Collection<String> type, which a plain
                    // class literal cannot carry because of erasure.
                    Type type = new TypeToken<Collection<String>>() {
                    }.getType();
                    Collection<String> articleId = gson.fromJson(jsonArticleId, type);
                    // The parsed ids become a String array of the same size; if parsing yields
                    // null, article_ids stays null.
                    kbCategory.article_ids = articleId != null ? articleId.toArray(new String[articleId.size()]) : null;


                    kbCategoryList.put(kbCategory.id, kbCategory);
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                // An exception stops the scan with only a log line. Rows already read stay in the
                // map, and the cursor is still closed.
                Log.d("getData", "exception handled: ");
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Loads KB category data from database
     *
     * @param listener - data load listener
     * @method loadData
     */
    public void loadData(OnDataLoadListener listener) {
        // The listener is called once now and again from onPostExecute after the background
        // reload.
        mListener = listener;
        if (mListener != null)
            mListener.onDataLoaded("knowledge_base_category");

        new getDataTask().execute();
    }

    /**
     * Delegates to the sqlite_master check in KnowledgeBaseCategoryApi.
     */
    public boolean checkTableExists() {
        return kbCategoryApi.doesTableExist();
    }

    /**
     * Async task to load KB category data from database
     *
     * @class getDataTask
     */
    private class getDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a background thread; getData's lock keeps getKbCategoryValues from copying a
            // half-filled map.
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread after the reload has finished.
            if (mListener != null)
                mListener.onDataLoaded("knowledge_base_category");
        }
    }
}
