/*
 * Keeps the signed-in user's profile in two places: the userdetails table, reached through
 * UserApi, and the in-memory mUserData. insertData and updateData write a profile to the table,
 * carry a stored note over when the incoming one is empty, then replace mUserData and raise
 * mDataVersion while holding the helper's lock. loadData starts a background read whose row is
 * applied only if no write happened after the task was created, so an older row never replaces a
 * newer profile. getContentValues and getUserProfile map each field between the profile and the
 * row, passing the string arrays through toJson and fromJson.
 */
package com.app.twoway.database.users;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.app.twoway.data.AppConstant;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.JsonModels;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;

/**
 * Keeps the signed-in user's profile in memory and in the userdetails table. The string lists
 * (committees, sub group ids and data) are stored as JSON arrays.
 */
public class UserDetailsHelper implements AppConstant {

    /**
     * Held statically, so the profile in memory lasts as long as this reference does, until
     * resetInstance clears it.
     */
    private static UserDetailsHelper mHelper;

    /**
     * Taken from UserApi.getInstance, so every helper, including one built directly, uses the same
     * UserApi.
     */
    private UserApi userApi;
    /**
     * The profile last inserted, updated or loaded. Null until one of those happens.
     */
    private JsonModels.UserProfile mUserData;
    /**
     * Counts the writes to mUserData made by insertData and updateData. A load task records the
     * count when it is created and applies its row only if the count has not changed; for example,
     * a task created at 3 finds 4 after insertData ran during the read, so it drops the row it
     * loaded.
     */
    private int mDataVersion;
    /**
     * Listener of the latest loadData call. Each task reads this field only when it finishes, so
     * if two loads overlap, both report to the listener passed last.
     */
    private OnDataLoadListener mListener;

    /**
     * Public, so a helper built directly keeps its own profile and version apart from the shared
     * instance.
     */
    public UserDetailsHelper(Context context) {
        userApi = UserApi.getInstance(context);
    }

    /**
     * Shared instance. After resetInstance the next call builds a helper with no profile.
     */
    public static UserDetailsHelper getInstance(Context context) {
        if (mHelper == null)
            mHelper = new UserDetailsHelper(context);
        return mHelper;
    }

    /**
     * The table is not touched, so the row can still be read back with getDetails or loadData. A
     * load task already running belongs to the old helper and updates that helper's profile, not
     * the new one's.
     */
    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * Returns the profile held in memory, or null when none has been stored or loaded yet.
     */
    public JsonModels.UserProfile getUserData() {
        // Returns the held object itself, so a caller that changes it changes the profile in
        // memory too.
        return mUserData;
    }

    /**
     * Reads the stored row of the user in the background, keeps it as the current profile and then
     * reports "Profile" on the UI thread. If no row exists, or a profile was stored meanwhile, the
     * profile in memory is kept.
     */
    public void loadData(OnDataLoadListener listener, int userId) {
        // Stored before the task starts, so onPostExecute finds it.
        mListener = listener;
        // The task copies mDataVersion when it is constructed here on the caller's thread, before
        // the read begins.
        new getDataTask().execute(userId);
    }

    /**
     * Stores the profile sent by the server as the user's row and keeps it in memory. Notes are
     * kept only on the device, so an empty incoming note keeps the stored one.
     */
    public void insertData(JsonModels.UserProfile profile) {
        // A null profile is ignored: nothing is written and the profile in memory stays the same.
        if (profile != null) {
            if (TextUtils.isEmpty(profile.notes)) {
                // The stored row is read before the insert replaces it. For example, an incoming
                // profile whose notes is "" and a stored row whose note is "call back" is written
                // with "call back".
                JsonModels.UserProfile stored = getDetails(profile.user_id);
                if (stored != null && !TextUtils.isEmpty(stored.notes))
                    profile.notes = stored.notes;
            }
            // The note carried over above was set on the passed object itself, so the row, the
            // caller's object and the profile in memory all hold the same note.
            userApi.insertUser(getContentValues(profile));
            // The request-pool thread stores profiles while the load task may check the version.
            synchronized (this) {
                // The caller's own object becomes the profile in memory, so later changes the
                // caller makes to it also show through getUserData.
                mUserData = profile;
                // Raising the count after the write makes any load task created before this call
                // drop its result.
                mDataVersion++;
            }
        }
    }

    /**
     * Writes every field of the profile over the stored row of the same user and keeps the profile
     * in memory. Like insertData, an empty note keeps the stored one.
     */
    public void updateData(JsonModels.UserProfile profile) {
        if (profile != null) {
            // Built before the note check so that the notes column can still be taken out of the
            // update.
            ContentValues values = getContentValues(profile);
            if (TextUtils.isEmpty(profile.notes)) {
                // Leaving the column out means the update does not touch the stored note at all;
                // otherwise the empty or null incoming note would overwrite it.
                values.remove(UserDetailsTable.COLUMN_NOTES);
                // Read only so that the profile in memory holds the same note as the row. Unlike
                // insertData, the stored note is copied even when it is null or empty.
                JsonModels.UserProfile stored = getDetails(profile.user_id);
                if (stored != null)
                    profile.notes = stored.notes;
            }
            // An update that matches no row (the user was never stored) inserts it instead.
            if (userApi.updateUser(values, profile.user_id) == 0)
                userApi.insertUser(values);
            // The request-pool thread stores profiles while the load task may check the version.
            synchronized (this) {
                // Same version rule as insertData: a load task created before this write will not
                // replace this profile.
                mUserData = profile;
                mDataVersion++;
            }
        }
    }

    /**
     * Writes only the notes column of the user's row. The profile in memory is not changed here.
     */
    public void updateNotes(String notes, int userId) {
        // Only the notes column is sent, so every other column of the row is left as it was.
        ContentValues values = new ContentValues();
        values.put(UserDetailsTable.COLUMN_NOTES, notes);
        // The returned row count is ignored, so for a user with no stored row nothing is written.
        userApi.updateUser(values, userId);
    }

    /**
     * Reads the stored row of the user. Returns null when the user is not stored.
     */
    public JsonModels.UserProfile getDetails(int userId) {
        // Stays null when there is no cursor or no matching row.
        JsonModels.UserProfile profile = null;
        Cursor cursor = userApi.getUser(userId);
        if (cursor != null) {
            // Only the first row is read; with user_id unique, at most one row can match.
            if (cursor.moveToFirst())
                profile = getUserProfile(cursor);
            // The cursor is closed whether or not a row was found, after the profile has been
            // copied out of it.
            cursor.close();
        }
        return profile;
    }

    /**
     * Maps every profile field to its column, one put per field. The notes column is always
     * included here; updateData removes it when the incoming note is empty.
     */
    private ContentValues getContentValues(JsonModels.UserProfile profile) {
        // One Gson instance serves the three array columns below.
        Gson gson = new Gson();
        ContentValues values = new ContentValues();
        values.put(UserDetailsTable.COLUMN_USER_ID, profile.user_id);
        values.put(UserDetailsTable.COLUMN_USER_NAME, profile.username);
        values.put(UserDetailsTable.COLUMN_CONTACT_EMAIL_PRIVATE, profile.contact_email_private);
        values.put(UserDetailsTable.COLUMN_CONTACT_EMAIL_WORK, profile.contact_email_work);
        values.put(UserDetailsTable.COLUMN_DISPLAY_NAME, profile.display_name);
        values.put(UserDetailsTable.COLUMN_FIRST_NAME, profile.first_name);
        values.put(UserDetailsTable.COLUMN_LAST_NAME, profile.last_name);
        values.put(UserDetailsTable.COLUMN_CODE, profile.code);
        values.put(UserDetailsTable.COLUMN_DOB, profile.dob);
        values.put(UserDetailsTable.COLUMN_HIRE_DATE, profile.hire_date);
        values.put(UserDetailsTable.COLUMN_AIRLINE_GROUP_ID, profile.airline_group_id);
        values.put(UserDetailsTable.COLUMN_POSITION, profile.position);
        values.put(UserDetailsTable.COLUMN_SENIORITY_NUMBER, profile.seniority_number);
        values.put(UserDetailsTable.COLUMN_PHOTO, profile.photo);
        values.put(UserDetailsTable.COLUMN_CONTACT_MOBILE_WORK, profile.contact_mobile_work);
        values.put(UserDetailsTable.COLUMN_CONTACT_MOBILE_PRIVATE, profile.contact_mobile_private);
        values.put(UserDetailsTable.COLUMN_UPDATED_ON, profile.updated_on);
        values.put(UserDetailsTable.COLUMN_AIRLINE_GROUP_CODE, profile.airline_group_code);
        values.put(UserDetailsTable.COLUMN_UNION_TITLE, profile.union_title);
        // Each array is stored as the text of a JSON list; for example, the array {"a","b"} is
        // stored as ["a","b"].
        values.put(UserDetailsTable.COLUMN_COMMITTEES, toJson(gson, profile.committees));
        values.put(UserDetailsTable.COLUMN_SUB_GROUP_IDS, toJson(gson, profile.sub_group_ids));
        values.put(UserDetailsTable.COLUMN_SUB_GROUP_DATA, toJson(gson, profile.sub_group_data));
        values.put(UserDetailsTable.COLUMN_IS_URI, profile.is_uri);
        values.put(UserDetailsTable.COLUMN_IS_SAVED_OFFLINE, profile.isSavedOffline);
        values.put(UserDetailsTable.COLUMN_NOTES, profile.notes);
        values.put(UserDetailsTable.COLUMN_AIRLINE_GROUP_NAME, profile.airline_group_name);
        values.put(UserDetailsTable.COLUMN_ADDRESS_STRRET1, profile.street1);
        values.put(UserDetailsTable.COLUMN_ADDRESS_STRRET2, profile.street2);
        values.put(UserDetailsTable.COLUMN_ADDRESS_STATE, profile.state);
        values.put(UserDetailsTable.COLUMN_ADDRESS_ZIP, profile.zip);
        values.put(UserDetailsTable.COLUMN_ADDRESS_CITY, profile.city);
        values.put(UserDetailsTable.COLUMN_ADDRESS_COUNTRY, profile.country);
        values.put(UserDetailsTable.COLUMN_BASE, profile.base);
        values.put(UserDetailsTable.COLUMN_FLEET_1, profile.fleet1);
        values.put(UserDetailsTable.COLUMN_FLEET_2, profile.fleet2);
        values.put(UserDetailsTable.COLUMN_IS_PHOTO_EDITABLE, profile.photo_flag);
        values.put(UserDetailsTable.COLUMN_IS_CODE_EDITABLE, profile.code_flag);
        values.put(UserDetailsTable.COLUMN_IS_DOB_EDITABLE, profile.dob_flag);
        values.put(UserDetailsTable.COLUMN_IS_SENIORITY_EDITABLE, profile.seniority_number_flag);
        values.put(UserDetailsTable.COLUMN_IS_EMAIL_WORK_EDITABLE, profile.contact_email_work_flag);
        values.put(UserDetailsTable.COLUMN_IS_EMAIL_PRIVATE_EDITABLE, profile.contact_email_private_flag);
        values.put(UserDetailsTable.COLUMN_IS_MOBILE_WORK_EDITABLE, profile.contact_mobile_work_flag);
        values.put(UserDetailsTable.COLUMN_IS_MOBILE_PRIVATE_EDITABLE, profile.contact_mobile_private_flag);
        values.put(UserDetailsTable.COLUMN_IS_PASSWORD_EDITABLE, profile.password_flag);
        values.put(UserDetailsTable.COLUMN_DELETE_IMAGE, profile.image_del);
        values.put(UserDetailsTable.COLUMN_IS_DISPLAY_NAME_EDITABLE, profile.display_name_flag);
        values.put(UserDetailsTable.COLUMN_IS_RANK_EDITABLE, profile.rank_flag);
        values.put(UserDetailsTable.COLUMN_IS_HIRE_DATE_EDITABLE, profile.hire_date_flag);
        values.put(UserDetailsTable.COLUMN_IS_STREET1_EDITABLE, profile.street1_flag);
        values.put(UserDetailsTable.COLUMN_IS_STREET2_EDITABLE, profile.street2_flag);
        values.put(UserDetailsTable.COLUMN_IS_STATE_EDITABLE, profile.state_flag);
        values.put(UserDetailsTable.COLUMN_IS_ZIP_EDITABLE, profile.zip_flag);
        values.put(UserDetailsTable.COLUMN_IS_CITY_EDITABLE, profile.city_flag);
        values.put(UserDetailsTable.COLUMN_IS_COUNTRY_EDITABLE, profile.country_flag);
        values.put(UserDetailsTable.COLUMN_IS_BASE_EDITABLE, profile.base_flag);
        values.put(UserDetailsTable.COLUMN_IS_FLEET1_EDITABLE, profile.fleet1_flag);
        values.put(UserDetailsTable.COLUMN_IS_FLEET2_EDITABLE, profile.fleet2_flag);
        values.put(UserDetailsTable.COLUMN_EMAIL_WORK_EYE_ENABLE, profile.contact_email_work_display_flag);
        values.put(UserDetailsTable.COLUMN_EMAIL_PRIVATE_EYE_ENABLE, profile.contact_email_private_display_flag);
        values.put(UserDetailsTable.COLUMN_MOBILE_WORK_EYE_ENABLE, profile.contact_mobile_work_display_flag);
        values.put(UserDetailsTable.COLUMN_MOBILE_PRIVATE_EYE_ENABLE, profile.contact_mobile_private_display_flag);
        values.put(UserDetailsTable.COLUMN_USER_CAN_HIDE_CONTACT, profile.contacts_display);
        values.put(UserDetailsTable.COLUMN_DISCLAIMER, profile.disclaimer);
        return values;
    }

    /**
     * The reverse of getContentValues: it reads each column by name from the cursor's current row,
     * so the caller must first move the cursor onto a row. getUser queries with a null projection,
     * so all columns of the table are in the result.
     */
    private JsonModels.UserProfile getUserProfile(Cursor cursor) {
        JsonModels.UserProfile profile = new JsonModels.UserProfile();
        profile.user_id = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_USER_ID));
        profile.username = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_USER_NAME));
        profile.contact_email_private = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_CONTACT_EMAIL_PRIVATE));
        profile.contact_email_work = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_CONTACT_EMAIL_WORK));
        profile.display_name = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_DISPLAY_NAME));
        profile.first_name = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_FIRST_NAME));
        profile.last_name = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_LAST_NAME));
        profile.code = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_CODE));
        profile.dob = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_DOB));
        profile.hire_date = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_HIRE_DATE));
        profile.airline_group_id = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_AIRLINE_GROUP_ID));
        profile.position = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_POSITION));
        profile.seniority_number = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_SENIORITY_NUMBER));
        profile.photo = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_PHOTO));
        profile.contact_mobile_work = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_CONTACT_MOBILE_WORK));
        profile.contact_mobile_private = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_CONTACT_MOBILE_PRIVATE));
        profile.updated_on = cursor.getLong(cursor.getColumnIndex(UserDetailsTable.COLUMN_UPDATED_ON));
        profile.airline_group_code = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_AIRLINE_GROUP_CODE));
        profile.union_title = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_UNION_TITLE));
        // Each JSON list text becomes an array again; a null or empty column gives an empty array,
        // never null.
        profile.committees = fromJson(cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_COMMITTEES)));
        profile.sub_group_ids = fromJson(cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_SUB_GROUP_IDS)));
        profile.sub_group_data = fromJson(cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_SUB_GROUP_DATA)));
        profile.is_uri = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_URI));
        profile.isSavedOffline = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_SAVED_OFFLINE));
        profile.notes = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_NOTES));
        profile.airline_group_name = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_AIRLINE_GROUP_NAME));
        profile.street1 = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_ADDRESS_STRRET1));
        profile.street2 = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_ADDRESS_STRRET2));
        profile.state = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_ADDRESS_STATE));
        profile.zip = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_ADDRESS_ZIP));
        profile.city = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_ADDRESS_CITY));
        profile.country = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_ADDRESS_COUNTRY));
        profile.base = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_BASE));
        profile.fleet1 = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_FLEET_1));
        profile.fleet2 = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_FLEET_2));
        profile.photo_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_PHOTO_EDITABLE));
        profile.code_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_CODE_EDITABLE));
        profile.dob_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_DOB_EDITABLE));
        profile.seniority_number_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_SENIORITY_EDITABLE));
        profile.contact_email_work_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_EMAIL_WORK_EDITABLE));
        profile.contact_email_private_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_EMAIL_PRIVATE_EDITABLE));
        profile.contact_mobile_work_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_MOBILE_WORK_EDITABLE));
        profile.contact_mobile_private_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_MOBILE_PRIVATE_EDITABLE));
        profile.password_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_PASSWORD_EDITABLE));
        profile.image_del = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_DELETE_IMAGE));
        profile.display_name_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_DISPLAY_NAME_EDITABLE));
        profile.rank_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_RANK_EDITABLE));
        profile.hire_date_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_HIRE_DATE_EDITABLE));
        profile.street1_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_STREET1_EDITABLE));
        profile.street2_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_STREET2_EDITABLE));
        profile.state_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_STATE_EDITABLE));
        profile.zip_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_ZIP_EDITABLE));
        profile.city_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_CITY_EDITABLE));
        profile.country_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_COUNTRY_EDITABLE));
        profile.base_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_BASE_EDITABLE));
        profile.fleet1_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_FLEET1_EDITABLE));
        profile.fleet2_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_IS_FLEET2_EDITABLE));
        profile.contact_email_work_display_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_EMAIL_WORK_EYE_ENABLE));
        profile.contact_email_private_display_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_EMAIL_PRIVATE_EYE_ENABLE));
        profile.contact_mobile_work_display_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_MOBILE_WORK_EYE_ENABLE));
        profile.contact_mobile_private_display_flag = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_MOBILE_PRIVATE_EYE_ENABLE));
        profile.contacts_display = cursor.getInt(cursor.getColumnIndex(UserDetailsTable.COLUMN_USER_CAN_HIDE_CONTACT));
        profile.disclaimer = cursor.getString(cursor.getColumnIndex(UserDetailsTable.COLUMN_DISCLAIMER));
        return profile;
    }

    /**
     * A null list is stored as an empty string, which fromJson reads back as an empty array.
     */
    private String toJson(Gson gson, String[] list) {
        // Arrays.asList wraps the array so Gson writes it as a JSON list. Because a null array is
        // stored as "" and read back as String[0], a round trip turns null into an empty array.
        return list != null ? gson.toJson(Arrays.asList(list)) : "";
    }

    private String[] fromJson(String json) {
        // The anonymous subclass keeps the generic type Collection<String>, so Gson knows the
        // element type.
        Type type = new TypeToken<Collection<String>>() {
        }.getType();
        // Gson returns null for null input as well as for empty text; both cases become an empty
        // array on the next line. Text that is not a JSON list makes Gson throw, and the error
        // passes out of getDetails.
        Collection<String> collection = new Gson().fromJson(json, type);
        // toArray fills the array passed in, which is already sized to the collection, and returns
        // it.
        return collection != null ? collection.toArray(new String[collection.size()]) : new String[0];
    }

    // async task to load the user's row
    private class getDataTask extends AsyncTask<Integer, Void, Void> {
        /**
         * Field initializers run when loadData constructs the task, so this holds the version from
         * before the read starts.
         */
        private final int mVersion = mDataVersion;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs the second after the
         * first has finished.
         */
        private JsonModels.UserProfile mLoaded;

        @Override
        protected Void doInBackground(Integer... params) {
            // params[0] is the userId passed to execute. The read goes through the content
            // provider off the UI thread.
            mLoaded = getDetails(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Uses the same lock as the write blocks in insertData and updateData, so no write can
            // happen between the version check and the assignment.
            synchronized (UserDetailsHelper.this) {
                // For example, with a version of 2 when the task was created and still 2 now, a
                // row that was found becomes the profile; a null row or a changed version leaves
                // mUserData as it is.
                if (mLoaded != null && mVersion == mDataVersion)
                    mUserData = mLoaded;
            }
            // The listener is told even when the row was dropped or did not exist.
            if (mListener != null)
                mListener.onDataLoaded("Profile");
        }
    }
}
