/*
 * Access layer for the knowledge-base category table, built like the article API. Bulk insert,
 * query-all and clear go through the content provider's category URI, and doesTableExist checks
 * sqlite_master through a directly opened database. One static instance keeps the Context from the
 * first getInstance call for all later callers.
 */
package com.app.twoway.database.knowledge_base_category;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;
import com.app.twoway.database.contentprovider.TwoWayDatabaseHelper;

public class KnowledgeBaseCategoryApi {

    private static KnowledgeBaseCategoryApi contactsApi;
    private Context mContext;

    public KnowledgeBaseCategoryApi(Context context) {
        mContext = context;
    }

    public static KnowledgeBaseCategoryApi getInstance(Context context) {
        if (contactsApi == null) {
            contactsApi = new KnowledgeBaseCategoryApi(context);
        }
        return contactsApi;
    }

    /**
     * Inserts the KB category.
     *
     * @param values -array of content values
     * @method insertBulkKbCategory
     */
    public int insertBulkKbCategory(ContentValues[] values) {
        // Returns the row count the content resolver reports for the bulk insert.
        int count = mContext.getContentResolver().bulkInsert(TwoWayContentProvider
                .CONTENT_URI_KNOWLEDGE_BASE_CATEGORY, values);
        return count;
    }

    public Cursor getAllKbCategories() {
        // Asks for every column and row. The caller closes the cursor, which
        // KnowledgeBaseCategoryHelper.getData does in its finally block.
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider
                .CONTENT_URI_KNOWLEDGE_BASE_CATEGORY, null, null, null, null);
        return cursor;
    }

    public void clear() {
        // KnowledgeBaseCategoryHelper calls this, with no selection, before each bulk insert of a
        // new response.
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_KNOWLEDGE_BASE_CATEGORY, null,
                null);
    }

    public boolean doesTableExist() {
        TwoWayDatabaseHelper twoWayDatabaseHelper = new TwoWayDatabaseHelper(mContext);
        SQLiteDatabase sqldb = twoWayDatabaseHelper.getReadableDatabase();
        // Any row for the table name in sqlite_master means the table exists.
        Cursor cursor = sqldb.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = '" +
                KnowledgeBaseCategoryTable.TABLE_KNOWLEDGE_BASE_CATEGORY + "'", null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                // On both return paths the cursor is closed and then the helper, rather than the
                // database object.
                twoWayDatabaseHelper.close();
                return true;
            }
            cursor.close();
        }
        twoWayDatabaseHelper.close();
        return false;
    }
}
