/*
 * Handles the "cancel_action" broadcast that cancels document downloads. It stops DownloadService,
 * resets that service's static progress fields and informs listeners through an "onCancel"
 * broadcast. On Android O and above it first posts a silent "download failed" notification. When
 * the cancel came from the notification marked "2WayNotification", findOnGoingDownloads also
 * removes all DownloadManager downloads still running; other actions are ignored.
 */
package com.app.twoway.services;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;

import java.util.ArrayList;

public class NotificationReceiver extends BroadcastReceiver implements AppConstant {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action must be non-null, since equals is called on it directly.
        if (intent.getAction().equals("cancel_action")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String mNotificationCancelChannelId;
                // The channel id is the app name plus the suffix "711", made silent through an
                // empty sound Uri; notify id 0 means each cancellation replaces the previous
                // notice.
                mNotificationCancelChannelId = context.getResources().getString(R.string.app_name) + "711";
                NotificationChannel notificationChannel = new NotificationChannel(mNotificationCancelChannelId, "Document download",
                    NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setSound(Uri.parse(""), null);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, mNotificationCancelChannelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setContentTitle(context.getString(R.string.downloading_document))
                    .setSound(Uri.parse("")) //setSound Silent
                    .setAutoCancel(true)
                    .setContentText(context.getString(R.string.downloading_failed));
                Notification notification = builder.build();
                notificationManager.notify(0, notification);
            }
            Intent downloadService = new Intent(context, DownloadService.class);
            context.stopService(downloadService);
            // Reset after stopService so the next download starts from the first list entry with
            // the busy flag cleared.
            DownloadService.listIndex = 0;
            DownloadService.isDownloading = false;
            // From where notification has been cancelled?
            if (intent.getStringExtra("cancelledFrom") != null) {
                if (intent.getStringExtra("cancelledFrom").equals("2WayNotification")){
                    findOnGoingDownloads(context);
                }
            } else {
                Intent intentBroadcast = new Intent("onCancel");
                // Falls back to isFromFragment true and docId -1 when the sender left these extras
                // out; position is always -1.
                intentBroadcast.putExtra("isFromFragment", intent.getBooleanExtra("isFromFragment", true));
                intentBroadcast.putExtra("docId", intent.getIntExtra("docId", -1));
                intentBroadcast.putExtra("position", -1);
                context.sendBroadcast(intentBroadcast);
            }
        }
    }

    // Find on going downloads and cancel them
    private void findOnGoingDownloads(Context context) {
        // Collects only STATUS_RUNNING downloads, so pending or paused ones stay queued; e.g. two
        // running downloads give an id array of length 2, both removed in one call.
        DownloadManager mDownloadMgr = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
        Cursor cursor = mDownloadMgr.query(query);
        int count = cursor.getCount();
        long[] id = new long[count];
        new ArrayList<>();
        for(int i = 0; i < count; i++) {
            cursor.moveToPosition(i);
            id[i] = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        cursor.close();

        // Skips remove when no download is running.
        if (count > 0)
            mDownloadMgr.remove(id);
        // This broadcast carries only position -1, so receivers fall back to their own defaults
        // for isFromFragment and docId.
        Intent intent = new Intent("onCancel");
        intent.putExtra("position", -1);
        context.sendBroadcast(intent);
    }
}
