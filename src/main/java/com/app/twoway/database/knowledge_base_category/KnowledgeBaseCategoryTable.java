/*
 * Defines the category table's name, column names and creation SQL, for the database helper's
 * create and upgrade callbacks. KnowledgeBaseCategoryHelper uses the same constants both to write
 * ContentValues and to read cursors. The articles column holds a category's article ids as JSON
 * text in the row itself rather than in a separate link table.
 */
package com.app.twoway.database.knowledge_base_category;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class KnowledgeBaseCategoryTable {

    //Constants for the table name and the table columns.
    public static final String TABLE_KNOWLEDGE_BASE_CATEGORY = "KnowledgeBaseCategory";  // Table name

    /**
     * Local autoincrement key set by SQLite; the helper neither writes nor reads it.
     */
    public static final String COLUMN_ID = "_id";

    /**
     * Server category id; it is unique in the table and is the key of the helper's map.
     */
    public static final String COLUMN_CATEGORY_ID = "category_id";
    public static final String COLUMN_AUTHOR_ID = "author_id";
    public static final String COLUMN_KNOWLEDGE_BASE_ID = "kb_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_STATE = "state";
    public static final String COLUMN_COVER_IMAGE = "cover_img";
    /**
     * Stored as an integer and read back with getInt.
     */
    public static final String COLUMN_PUBLISHED_ARTICLE_COUNT = "published_article_count";
    /**
     * JSON text of the article id array, written and parsed with Gson by the helper.
     */
    public static final String COLUMN_ARTICLES = "articles";
    public static final String COLUMN_UPDATED_AT = "updated_at";
    public static final String COLUMN_CREATED_AT = "created_at";
    public static final String COLUMN_PUBLISHED_AT = "published_at";

    /**
     * Database creation sql statement
     */
    private static final String DATABASE_CREATE = "create table " + TABLE_KNOWLEDGE_BASE_CATEGORY + "("
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_CATEGORY_ID + " text, "
            + COLUMN_AUTHOR_ID + " text, "
            + COLUMN_KNOWLEDGE_BASE_ID + " text, "
            + COLUMN_TITLE + " text, "
            + COLUMN_DESCRIPTION + " text, "
            + COLUMN_STATE + " text, "
            + COLUMN_COVER_IMAGE + " text, "
            + COLUMN_PUBLISHED_ARTICLE_COUNT + " integer,"
            + COLUMN_ARTICLES + " text, "
            + COLUMN_UPDATED_AT + " text,"
            + COLUMN_CREATED_AT + " text, "
            + COLUMN_PUBLISHED_AT + " text, "
            + "UNIQUE (" + COLUMN_CATEGORY_ID + ")"
            + " ON CONFLICT REPLACE" + ");";

    /**
     * On create to create table.
     *
     * @param database - database instance
     * @method onCreate
     */
    public static void onCreate(SQLiteDatabase database) {
        // UNIQUE on category_id with ON CONFLICT REPLACE means inserting an existing category id
        // removes the old row and inserts the new one. For example, two rows for "c1" in one bulk
        // insert leave only the later one.
        database.execSQL(DATABASE_CREATE);
    }

    /**
     * Upgrading database as required
     *
     * @param database   - database instance
     * @param oldVersion - old version of db
     * @param newVersion - new version of db
     * @method onUpgrade
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version change drops and recreates the table empty, so categories return only when a
        // new response is inserted. The helper's map keeps its entries until it is reloaded or
        // cleared.
        Log.w(KnowledgeBaseCategoryTable.class.getName(), "Upgrading database from version "
                + oldVersion + " to " + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_KNOWLEDGE_BASE_CATEGORY);
        onCreate(database);
    }
}
