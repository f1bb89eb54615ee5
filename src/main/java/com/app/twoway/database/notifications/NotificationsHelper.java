package com.app.twoway.database.notifications;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.app.twoway.data.AppConstant;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.object.NotificationJsonModel;

import java.util.ArrayList;

/**
 * Keeps the stored notifications in memory, newest first, and writes server answers to the
 * notifications table. Timestamps for the next newer or older page are read from the table.
 */
public class NotificationsHelper implements AppConstant {

    private static NotificationsHelper mHelper;
    private Context mContext;
    private NotificationsApi notificationsApi;
    private OnDataLoadListener mListener;
    private ArrayList<NotificationJsonModel.Notification> mNotificationsList;
    /**
     * Number of notifications in the updated list of the last answer written. The server answers
     * a request for older items with the item at the given timestamp itself, so a load more that
     * brings back 1 has reached the oldest notification.
     */
    private int mNumberOfRecordsInserted = 0;

    public NotificationsHelper(Context context) {
        mContext = context;
        notificationsApi = NotificationsApi.getInstance(context);
        mNotificationsList = new ArrayList<>();
    }

    /**
     * Shared instance. The context from the first call is kept until resetInstance.
     */
    public static NotificationsHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new NotificationsHelper(context);
        }
        return mHelper;
    }

    public static void resetInstance() {
        mHelper = null;
    }

    /**
     * Rereads the whole table on a worker thread, since every answer written before this call can
     * add older or newer items. The listener gets "notifications" on the main thread afterwards.
     */
    public void loadData(OnDataLoadListener listener) {
        mListener = listener;
        new GetDataTask().execute();
    }

    /**
     * Deleted ids are removed first, then the updated notifications are stored. The direction is
     * the last character of the request tag: '1' for newer items, '2' for older ones.
     */
    public synchronized void insertNotifications(NotificationJsonModel.NotificationResponse response, char direction) {
        mNumberOfRecordsInserted = 0;
        if (response == null || response.data == null || response.data.notification == null) {
            return;
        }
        NotificationJsonModel.NotificationList notification = response.data.notification;
        if (notification.deleted != null) {
            for (int i = 0; i < notification.deleted.size(); i++) {
                notificationsApi.deleteNotification(notification.deleted.get(i));
            }
        }
        if (notification.updated != null && notification.updated.size() > 0) {
            ContentValues[] values = new ContentValues[notification.updated.size()];
            for (int i = 0; i < notification.updated.size(); i++) {
                NotificationJsonModel.Notification item = notification.updated.get(i);
                values[i] = new ContentValues();
                values[i].put(NotificationsTable.COLUMN_NOTIFICATION_ID, item.id);
                values[i].put(NotificationsTable.COLUMN_MESSAGE, item.message);
                values[i].put(NotificationsTable.COLUMN_TYPE, item.type);
                values[i].put(NotificationsTable.COLUMN_ADMIN_ID, item.admin_id);
                values[i].put(NotificationsTable.COLUMN_CREATED_ON, item.created_on);
                values[i].put(NotificationsTable.COLUMN_UPDATED_ON, item.updated_on);
                values[i].put(NotificationsTable.COLUMN_IS_DELETED, item.is_deleted);
                values[i].put(NotificationsTable.COLUMN_READ_STATUS, item.read_status);
            }
            notificationsApi.insertBulkNotifications(values);
            mNumberOfRecordsInserted = notification.updated.size();
        }
    }

    public int getNumberOfRecordsInserted() {
        return mNumberOfRecordsInserted;
    }

    /**
     * Newest stored updated_on, "0" when nothing is stored, so the first request asks for
     * everything.
     */
    public String getLastTimeStamp() {
        return String.valueOf(notificationsApi.getLatestUpdatedTime());
    }

    /**
     * Oldest stored updated_on, from which the next older page is asked for.
     */
    public String getmLeastTimeStamp() {
        return String.valueOf(notificationsApi.getLeastUpdatedTime());
    }

    /**
     * The list loaded by the last loadData, newest first.
     */
    public ArrayList<NotificationJsonModel.Notification> getNotificationsList() {
        return mNotificationsList;
    }

    /**
     * Loaded notifications whose read_status is not 1.
     */
    public ArrayList<NotificationJsonModel.Notification> getUnReadNotifications() {
        ArrayList<NotificationJsonModel.Notification> list = new ArrayList<>();
        for (int i = 0; i < mNotificationsList.size(); i++) {
            if (mNotificationsList.get(i).read_status != 1) {
                list.add(mNotificationsList.get(i));
            }
        }
        return list;
    }

    /**
     * Marks every stored and loaded notification as read.
     */
    public void markReadAllNotifications() {
        ContentValues values = new ContentValues();
        values.put(NotificationsTable.COLUMN_READ_STATUS, 1);
        notificationsApi.updateAllNotifications(values);
        for (int i = 0; i < mNotificationsList.size(); i++) {
            mNotificationsList.get(i).read_status = 1;
        }
    }

    private synchronized void getDataFromDatabase() {
        ArrayList<NotificationJsonModel.Notification> list = new ArrayList<>();
        Cursor cursor = notificationsApi.getAllNotifications();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                NotificationJsonModel.Notification item = new NotificationJsonModel.Notification();
                item.id = cursor.getInt(cursor.getColumnIndex(NotificationsTable.COLUMN_NOTIFICATION_ID));
                item.message = cursor.getString(cursor.getColumnIndex(NotificationsTable.COLUMN_MESSAGE));
                item.type = cursor.getInt(cursor.getColumnIndex(NotificationsTable.COLUMN_TYPE));
                item.admin_id = cursor.getInt(cursor.getColumnIndex(NotificationsTable.COLUMN_ADMIN_ID));
                item.created_on = cursor.getLong(cursor.getColumnIndex(NotificationsTable.COLUMN_CREATED_ON));
                item.updated_on = cursor.getLong(cursor.getColumnIndex(NotificationsTable.COLUMN_UPDATED_ON));
                item.is_deleted = cursor.getInt(cursor.getColumnIndex(NotificationsTable.COLUMN_IS_DELETED));
                item.read_status = cursor.getInt(cursor.getColumnIndex(NotificationsTable.COLUMN_READ_STATUS));
                list.add(item);
                cursor.moveToNext();
            }
            cursor.close();
        }
        mNotificationsList = list;
    }

    // Reads the table on a worker thread and reports on the main thread.
    private class GetDataTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            getDataFromDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (mListener != null) {
                mListener.onDataLoaded("notifications");
            }
        }
    }
}
