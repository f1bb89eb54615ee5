/*
 * Keeps a local table of navigation menu labels in sync with an update object and reads single
 * values back from it. A lazily built singleton holds the storage API and the row names loaded
 * from the nav_list string array resource. insertNavItem first bulk-inserts one row per resource
 * name, then runs one update per hard-coded menu key, writing that key's value from each language
 * object and from the app status object that is present. Each getter fetches the row for a key,
 * reads one column, closes the cursor and falls back to a default when no row or value is found.
 */
package com.app.twoway.database.navigation_item;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.object.NavigationMenuItemString;

public class NavigationItemHelper implements NavigationConstant, AppConstant {

    /**
     * Storage API used by every read and write in this helper.
     */
    private NavigationItemApi mNavigationItemApi;
    /**
     * Row names read once at construction from the nav_list array; its length fixes how many
     * default rows are inserted.
     */
    private String[] rowName;
    /**
     * Cached singleton; cleared by resetInstance so the next getInstance builds a fresh helper and
     * reloads the row names.
     */
    private static NavigationItemHelper sNAvigationHelper;

    private NavigationItemHelper(Context context) {
        mNavigationItemApi = NavigationItemApi.getInstance(context);
        rowName = context.getResources().getStringArray(R.array.nav_list);
    }

    /**
     * Builds one ContentValues per row name holding only the JsonKey column and hands them to the
     * API in one bulk call. Because the table declares JsonKey unique with ON CONFLICT REPLACE,
     * inserting a name that already exists replaces that row, so its label and status columns
     * start out null again until insertNavItemData fills them.
     */
    private synchronized void insertNavDefaultData() {
        ContentValues[] contentValues = new ContentValues[rowName.length];
        for (int i = 0; i < rowName.length; i++) {
            contentValues[i] = new ContentValues();
            contentValues[i].put(NavigationItemTable.COLUMN_JSON_KEY, rowName[i]);
        }
        mNavigationItemApi.insertBulkNavigationItems(contentValues);
    }

    /**
     * method used to get the instance of NavigationItemHelper so we can use it`s method for insertion and retrival
     *
     * @param context context used to reach the navigation item storage
     * @return instance of NavigationItemHelper
     */
    public static NavigationItemHelper getInstance(Context context) {
        if (sNAvigationHelper == null) {
            // The application context is kept rather than the caller's, so the cached helper
            // outlives any activity that asked for it.
            sNAvigationHelper = new NavigationItemHelper(context.getApplicationContext());
        }
        return sNAvigationHelper;
    }

    /**
     * Drops the cached helper; the next getInstance call creates a new one from the context it is
     * given then.
     */
    public static void resetInstance() {
        sNAvigationHelper = null;
    }

    /*
       * Method to insert the default navigation rows and then fill them with the given strings
       */
    public synchronized void insertNavItem(NavigationMenuItemString.NavMenuUpdate update) {
        // Order matters: the rows must exist before the per-key updates run, and a repeated insert
        // resets existing rows before they are refilled.
        insertNavDefaultData();
        insertNavItemData(update);
    }

    // Updates each navigation row with its per-language labels and app status
    private synchronized void insertNavItemData(NavigationMenuItemString.NavMenuUpdate data) {

        // One ContentValues is reused for every key. Which columns get a value depends only on
        // which of sq, en, sl2, sl and app_status are non-null, and that does not change between
        // blocks, so each block overwrites exactly the columns the previous one set. For example,
        // with only en and sq present, the feeds update writes En_Key and Sq_Key, and the
        // emergency block then replaces both with the emergency fields.
        ContentValues contentValues = new ContentValues();
        // An absent language object leaves its column untouched in the row; a present object whose
        // field is null still puts a null into that column.
        if (data.sq != null)
            contentValues.put(NavigationItemTable.COLUMN_SQ_KEY, data.sq.feeds);
        if (data.en != null)
            contentValues.put(NavigationItemTable.COLUMN_EN_KEY, data.en.feeds);
        if (data.sl2 != null)
            contentValues.put(NavigationItemTable.COLUMN_SL2_KEY, data.sl2.feeds);
        if (data.sl != null)
            contentValues.put(NavigationItemTable.COLUMN_SL_KEY, data.sl.feeds);
        if (data.app_status != null)
            contentValues.put(NavigationItemTable.COLUMN_APP_STATUS, data.app_status.feeds);

        // This check skips the update only when all five sources are null; once any is present,
        // each of the thirteen keys handled here gets an update.
        if (contentValues.size() > 0)
            mNavigationItemApi.updateNavigationItems("feeds", contentValues);

        if (data.sq != null)
            contentValues.put(NavigationItemTable.COLUMN_SQ_KEY, data.sq.emergency);
        if (data.en != null)
            contentValues.put(NavigationItemTable.COLUMN_EN_KEY, data.en.emergency);
        if (data.sl2 != null)
            contentValues.put(NavigationItemTable.COLUMN_SL2_KEY, data.sl2.emergency);
        if (data.sl != null)
            contentValues.put(NavigationItemTable.COLUMN_SL_KEY, data.sl.emergency);
        if (data.app_status != null)
            contentValues.put(NavigationItemTable.COLUMN_APP_STATUS, data.app_status.emergency);

        if (contentValues.size() > 0)
            mNavigationItemApi.updateNavigationItems("emergency", contentValues);

        if (data.sq != null)
            contentValues.put(NavigationItemTable.COLUMN_SQ_KEY, data.sq.report);
        if (data.en != null)
            contentValues.put(NavigationItemTable.COLUMN_EN_KEY, data.en.report);
        if (data.sl2 != null)
            contentValues.put(NavigationItemTable.COLUMN_SL2_KEY, data.sl2.report);
        if (data.sl != null)
            contentValues.put(NavigationItemTable.COLUMN_SL_KEY, data.sl.report);
        if (data.app_status != null)
            contentValues.put(NavigationItemTable.COLUMN_APP_STATUS, data.app_status.report);

        if (contentValues.size() > 0)
            mNavigationItemApi.updateNavigationItems("report", contentValues);

        if (data.sq != null)
            contentValues.put(NavigationItemTable.COLUMN_SQ_KEY, data.sq.newsletter);
        if (data.en != null)
            contentValues.put(NavigationItemTable.COLUMN_EN_KEY, data.en.newsletter);
        if (data.sl2 != null)
            contentValues.put(NavigationItemTable.COLUMN_SL2_KEY, data.sl2.newsletter);
        if (data.sl != null)
            contentValues.put(NavigationItemTable.COLUMN_SL_KEY, data.sl.newsletter);
        if (data.app_status != null)
            contentValues.put(NavigationItemTable.COLUMN_APP_STATUS, data.app_status.newsletter);

        if (contentValues.size() > 0)
            mNavigationItemApi.updateNavigationItems("newsletter", contentValues);

        if (data.sq != null)
            contentValues.put(NavigationItemTable.COLUMN_SQ_KEY, data.sq.document);
        if (data.en != null)
            contentValues.put(NavigationItemTable.COLUMN_EN_KEY, data.en.document);
        if (data.sl2 != null)
            contentValues.put(NavigationItemTable.COLUMN_SL2_KEY, data.sl2.document);
        if (data.sl != null)
            contentValues.put(NavigationItemTable.COLUMN_SL_KEY, data.sl.document);
        if (data.app_status != null)
            contentValues.put(NavigationItemTable.COLUMN_APP_STATUS, data.app_status.document);

        if (contentValues.size() > 0)
            mNavigationItemApi.updateNavigationItems("document", contentValues);

        if (data.sq != null)
            contentValues.put(NavigationItemTable.COLUMN_SQ_KEY, data.sq.destination);
        if (data.en != null)
            contentValues.put(NavigationItemTable.COLUMN_EN_KEY, data.en.destination);
        if (data.sl2 != null)
            contentValues.put(NavigationItemTable.COLUMN_SL2_KEY, data.sl2.destination);
        if (data.sl != null)
            contentValues.put(NavigationItemTable.COLUMN_SL_KEY, data.sl.destination);
        if (data.app_status != null)
            contentValues.put(NavigationItemTable.COLUMN_APP_STATUS, data.app_status.destination);

        if (contentValues.size() > 0)
            mNavigationItemApi.updateNavigationItems("destination", contentValues);

        if (data.sq != null)
            contentValues.put(NavigationItemTable.COLUMN_SQ_KEY, data.sq.journal);
        if (data.en != null)
            contentValues.put(NavigationItemTable.COLUMN_EN_KEY, data.en.journal);
        if (data.sl2 != null)
            contentValues.put(NavigationItemTable.COLUMN_SL2_KEY, data.sl2.journal);
        if (data.sl != null)
            contentValues.put(NavigationItemTable.COLUMN_SL_KEY, data.sl.journal);
        if (data.app_status != null)
            contentValues.put(NavigationItemTable.COLUMN_APP_STATUS, data.app_status.journal);

        if (contentValues.size() > 0)
            mNavigationItemApi.updateNavigationItems("journal", contentValues);

        if (data.sq != null)
            contentValues.put(NavigationItemTable.COLUMN_SQ_KEY, data.sq.survey);
        if (data.en != null)
            contentValues.put(NavigationItemTable.COLUMN_EN_KEY, data.en.survey);
        if (data.sl2 != null)
            contentValues.put(NavigationItemTable.COLUMN_SL2_KEY, data.sl2.survey);
        if (data.sl != null)
            contentValues.put(NavigationItemTable.COLUMN_SL_KEY, data.sl.survey);
        if (data.app_status != null)
            contentValues.put(NavigationItemTable.COLUMN_APP_STATUS, data.app_status.survey);

        if (contentValues.size() > 0)
            mNavigationItemApi.updateNavigationItems("survey", contentValues);

        if (data.sq != null)
            contentValues.put(NavigationItemTable.COLUMN_SQ_KEY, data.sq.event);
        if (data.en != null)
            contentValues.put(NavigationItemTable.COLUMN_EN_KEY, data.en.event);
        if (data.sl2 != null)
            contentValues.put(NavigationItemTable.COLUMN_SL2_KEY, data.sl2.event);
        if (data.sl != null)
            contentValues.put(NavigationItemTable.COLUMN_SL_KEY, data.sl.event);
        if (data.app_status != null)
            contentValues.put(NavigationItemTable.COLUMN_APP_STATUS, data.app_status.event);

        if (contentValues.size() > 0)
            mNavigationItemApi.updateNavigationItems("event", contentValues);

        if (data.sq != null)
            contentValues.put(NavigationItemTable.COLUMN_SQ_KEY, data.sq.contact);
        if (data.en != null)
            contentValues.put(NavigationItemTable.COLUMN_EN_KEY, data.en.contact);
        if (data.sl2 != null)
            contentValues.put(NavigationItemTable.COLUMN_SL2_KEY, data.sl2.contact);
        if (data.sl != null)
            contentValues.put(NavigationItemTable.COLUMN_SL_KEY, data.sl.contact);
        if (data.app_status != null)
            contentValues.put(NavigationItemTable.COLUMN_APP_STATUS, data.app_status.contact);

        if (contentValues.size() > 0)
            mNavigationItemApi.updateNavigationItems("contact", contentValues);

        if (data.sq != null)
            contentValues.put(NavigationItemTable.COLUMN_SQ_KEY, data.sq.members);
        if (data.en != null)
            contentValues.put(NavigationItemTable.COLUMN_EN_KEY, data.en.members);
        if (data.sl2 != null)
            contentValues.put(NavigationItemTable.COLUMN_SL2_KEY, data.sl2.members);
        if (data.sl != null)
            contentValues.put(NavigationItemTable.COLUMN_SL_KEY, data.sl.members);
        if (data.app_status != null)
            contentValues.put(NavigationItemTable.COLUMN_APP_STATUS, data.app_status.members);

        if (contentValues.size() > 0)
            mNavigationItemApi.updateNavigationItems("members", contentValues);

        if (data.sq != null)
            contentValues.put(NavigationItemTable.COLUMN_SQ_KEY, data.sq.deals);
        if (data.en != null)
            contentValues.put(NavigationItemTable.COLUMN_EN_KEY, data.en.deals);
        if (data.sl2 != null)
            contentValues.put(NavigationItemTable.COLUMN_SL2_KEY, data.sl2.deals);
        if (data.sl != null)
            contentValues.put(NavigationItemTable.COLUMN_SL_KEY, data.sl.deals);
        if (data.app_status != null)
            contentValues.put(NavigationItemTable.COLUMN_APP_STATUS, data.app_status.deals);

        if (contentValues.size() > 0)
            mNavigationItemApi.updateNavigationItems("deals", contentValues);

        if (data.sq != null)
            contentValues.put(NavigationItemTable.COLUMN_SQ_KEY, data.sq.app_info);
        if (data.en != null)
            contentValues.put(NavigationItemTable.COLUMN_EN_KEY, data.en.app_info);
        if (data.sl2 != null)
            contentValues.put(NavigationItemTable.COLUMN_SL2_KEY, data.sl2.app_info);
        if (data.sl != null)
            contentValues.put(NavigationItemTable.COLUMN_SL_KEY, data.sl.app_info);
        if (data.app_status != null)
            contentValues.put(NavigationItemTable.COLUMN_APP_STATUS, data.app_status.app_info);

        if (contentValues.size() > 0)
            mNavigationItemApi.updateNavigationItems("app_info", contentValues);

    }

    /**
     * Returns the En_Key label from the row the API returns for jsonKey, or an empty string when
     * there is no cursor or no rows; only the first row is read, which under the unique JsonKey is
     * the only one.
     */
    public String getEnKeyValue(String jsonKey) {
        String value = "";
        Cursor cursor = mNavigationItemApi.getNavigationItem(jsonKey);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // If the column itself holds null, null is returned instead of the empty default.
            value = cursor.getString(cursor.getColumnIndex(NavigationItemTable.COLUMN_EN_KEY));
        }
        // The cursor is closed whether or not a row was found.
        if (cursor != null)
            cursor.close();
        return value;
    }

    /**
     * Same lookup as getEnKeyValue, reading the Sl_Key column instead.
     */
    public String getSlKeyValue(String jsonKey) {
        String value = "";
        Cursor cursor = mNavigationItemApi.getNavigationItem(jsonKey);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            value = cursor.getString(cursor.getColumnIndex(NavigationItemTable.COLUMN_SL_KEY));
        }
        if (cursor != null)
            cursor.close();
        return value;
    }

    /**
     * Same lookup as getEnKeyValue, reading the Sl2_Key column.
     */
    public String getEsKeyValue(String jsonKey) {
        String value = "";
        Cursor cursor = mNavigationItemApi.getNavigationItem(jsonKey);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            value = cursor.getString(cursor.getColumnIndex(NavigationItemTable.COLUMN_SL2_KEY));
        }
        if (cursor != null)
            cursor.close();
        return value;
    }

    /**
     * Reads the Sq_Key column and parses it as an int. For example, a stored "12" gives 12, while
     * "abc" gives -1 after the exception is printed.
     */
    public int getSqKeyValue(String jsonKey) {
        String value = null;
        Cursor cursor = mNavigationItemApi.getNavigationItem(jsonKey);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            value = cursor.getString(cursor.getColumnIndex(NavigationItemTable.COLUMN_SQ_KEY));
        }
        if (cursor != null)
            cursor.close();
        // -1 is the result for no row, a null or empty value and unparsable text alike, so a
        // caller cannot tell these cases apart.
        int result = -1;
        try {
            if (!TextUtils.isEmpty(value)) {
                result = Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads App_Status as an int and returns 0 when there is no row. A null column makes
     * Integer.parseInt throw NumberFormatException, which is caught, so it also yields 0, as does
     * any non-numeric text.
     */
    public int getAppStatusValue(String jsonKey) {
        int value = 0;
        Cursor cursor = mNavigationItemApi.getNavigationItem(jsonKey);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            try {
                value = Integer.parseInt(cursor.getString(cursor.getColumnIndex(NavigationItemTable.COLUMN_APP_STATUS)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (cursor != null)
            cursor.close();
        return value;
    }
}
