package com.app.twoway.database.users;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Thin wrapper over the content provider for the userdetails table. Rows are matched on user_id,
 * which the table keeps unique.
 */
public class UserApi {

    private static UserApi userApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static UserApi getInstance(Context context) {
        if (userApi == null)
            userApi = new UserApi(context);
        return userApi;
    }

    public UserApi(Context context) {
        this.mContext = context;
    }

    // Inserts one user row. A row with the same user_id is replaced.
    public void insertUser(ContentValues values) {
        mContext.getContentResolver().insert(TwoWayContentProvider.CONTENT_URI_USER_DETAILS, values);
    }

    // Updates the row of the given user with the passed values
    public int updateUser(ContentValues values, int userId) {
        return mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_USER_DETAILS, values, UserDetailsTable.COLUMN_USER_ID + " = ?", new String[]{userId + ""});
    }

    // Gets the row of the given user
    public Cursor getUser(int userId) {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_USER_DETAILS, null, UserDetailsTable.COLUMN_USER_ID + " = ?", new String[]{userId + ""}, null);
    }

    // Deletes every stored user row
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_USER_DETAILS, null, null);
    }
}
