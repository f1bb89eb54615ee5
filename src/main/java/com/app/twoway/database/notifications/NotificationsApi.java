package com.app.twoway.database.notifications;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.app.twoway.database.contentprovider.TwoWayContentProvider;

/**
 * Reads and writes the notifications table through the content provider. Single-item filters
 * match the server id column notification_id.
 */
public class NotificationsApi {

    private static NotificationsApi notificationsApi;
    private Context mContext;

    /**
     * Returns the first instance ever built. A context passed on later calls is ignored.
     */
    public static NotificationsApi getInstance(Context context) {
        if (notificationsApi == null) {
            notificationsApi = new NotificationsApi(context);
        }
        return notificationsApi;
    }

    public NotificationsApi(Context context) {
        this.mContext = context;
    }

    // Method to insert a set of notifications. A stored notification_id is replaced.
    public int insertBulkNotifications(ContentValues[] values) {
        return mContext.getContentResolver().bulkInsert(TwoWayContentProvider.CONTENT_URI_NOTIFICATION, values);
    }

    public int deleteNotification(int notificationId) {
        return mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_NOTIFICATION,
                NotificationsTable.COLUMN_NOTIFICATION_ID + " = ?", new String[]{notificationId + ""});
    }

    // Method to get every stored notification, newest first.
    public Cursor getAllNotifications() {
        return mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_NOTIFICATION, null,
                null, null, NotificationsTable.COLUMN_CREATED_ON + " DESC");
    }

    /**
     * Applies the values to every stored notification.
     */
    public void updateAllNotifications(ContentValues values) {
        mContext.getContentResolver().update(TwoWayContentProvider.CONTENT_URI_NOTIFICATION, values, null, null);
    }

    /**
     * Highest stored updated_on, or 0 when the table is empty.
     */
    public long getLatestUpdatedTime() {
        return getUpdatedTime(NotificationsTable.COLUMN_UPDATED_ON + " DESC LIMIT 1");
    }

    /**
     * Lowest stored updated_on, or 0 when the table is empty.
     */
    public long getLeastUpdatedTime() {
        return getUpdatedTime(NotificationsTable.COLUMN_UPDATED_ON + " ASC LIMIT 1");
    }

    private long getUpdatedTime(String sortOrder) {
        Cursor cursor = mContext.getContentResolver().query(TwoWayContentProvider.CONTENT_URI_NOTIFICATION,
                new String[]{NotificationsTable.COLUMN_UPDATED_ON}, null, null, sortOrder);
        long time = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                time = cursor.getLong(0);
            }
            cursor.close();
        }
        return time;
    }

    // Method to delete every stored notification. The table itself stays.
    public void clear() {
        mContext.getContentResolver().delete(TwoWayContentProvider.CONTENT_URI_NOTIFICATION, null, null);
    }
}
