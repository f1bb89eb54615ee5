package com.app.twoway.services;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.network.api.RequestManager;
import com.app.twoway.util.NetworkUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Stops itself through `stopSelf` once it reaches 100, an existing file, a missing row, or, from
 * O, an offline result.
 */
public class DocumentDownloadService extends Service implements AppConstant {
    /**
     * Set by each `onStartCommand` and read by the receiver and the polling, so a later start
     * overwrites them.
     */
    private boolean isFromFragment;
    private boolean isFromSearch;
    private int documentId;

    /**
     * Set true by the receiver or when the download row disappears, and never reset. Once true,
     * every later poll returns at once.
     */
    private boolean isCancelledButtonPressed = false;
    /**
     * Id of the ongoing foreground notification.
     */
    private final int ID = 2;

    public DocumentDownloadService() {
    }

    /**
     * Treats a completed download with no file URI as cancelled and tells `NotificationReceiver`
     * explicitly. The id is not compared with the download being polled. The filter also lists
     * `"cancel_action"`, but this method acts only on `ACTION_DOWNLOAD_COMPLETE`.
     */
    private BroadcastReceiver cancelButtonClickReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                DownloadManager mgr = (DownloadManager)
                        getSystemService(Context.DOWNLOAD_SERVICE);
                // -1 is the default when the extra is absent, and it skips the check.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,
                        -1);
                // A finished download without a file means it was cancelled
                if (downloadId != -1 && mgr.getUriForDownloadedFile(downloadId) == null) {
                    isCancelledButtonPressed = true;
                    Intent mIntent = new Intent(DocumentDownloadService.this, NotificationReceiver.class);
                    mIntent.setAction("cancel_action");
                    mIntent.putExtra("isFromFragment",isFromFragment);
                    mIntent.putExtra("docId",documentId);
                    sendBroadcast(mIntent);
                }
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction("cancel_action");

        // Exported so that broadcasts sent by the system download process can reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(cancelButtonClickReceiver,intentFilter, Context.RECEIVER_EXPORTED);
        }else {
            registerReceiver(cancelButtonClickReceiver,intentFilter);
        }
        // Only from O does the service enter the foreground; below O it runs as a plain started
        // service with no notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = getResources().getString(R.string.app_name) + "71";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Document download",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(Uri.parse(""),null);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            manager.cancelAll();
            if (manager != null) {
                manager.getNotificationChannels();
            }

            if (manager != null) {
                manager.createNotificationChannel(channel);
            }

            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                    .setContentTitle(getString(R.string.document))
                    .setSound(Uri.parse(""))
                    .setOngoing(true)
                    .setContentText(getString(R.string.downloading))
                    .build();

            // From Q the `DATA_SYNC` type is passed, and it must match the type declared for the
            // service in the manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                startForeground(ID, notification,ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            }else {
                startForeground(ID, notification);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in `onCreate`.
        unregisterReceiver(cancelButtonClickReceiver);
        super.onDestroy();
    }

    /**
     * The intent must carry extras, and `"docId"` and `"position"` must parse as ints, or this
     * throws. A non-zero result means a download was enqueued and polling starts; 0 means the file
     * already existed. In that case a plain view is told to open, and a search is told to open.
     * For example, `isFromSearch` with no view sends the progress-100 broadcast from
     * `downloadFile` and then `"search.doc.open.filter"` here.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String position = intent.getExtras().getString("position", "0");

            String id = intent.getExtras().getString("docId", "");
            documentId = Integer.parseInt(id);
            String docUrl = intent.getExtras().getString("file", "");
            String title = intent.getExtras().getString("name", "");
            String desc = intent.getExtras().getString("description", "");
            boolean isJustView = intent.getExtras().getBoolean("isJustView", false);
            isFromSearch = intent.getExtras().getBoolean("isFromSearch", false);
            isFromFragment = intent.getBooleanExtra("isFromFragment", true);
            long downloadId = downloadFile(id, docUrl, title, desc, position, isJustView);
            if (downloadId != 0) {
                setProgressUpdate(downloadId, Integer.parseInt(position), Integer.parseInt(id), isJustView);
            } else if (isJustView) {
                Intent mIntent = new Intent("doc.open.filter");
                mIntent.putExtra("docID", id);
                mIntent.putExtra("position", Integer.parseInt(position));
                if (!isFromSearch) sendBroadcast(mIntent);
                stopSelf();
            } else if (isFromSearch) {
                sendBroadcast(new Intent("search.doc.open.filter"));
                stopSelf();
            }
        }
        // If the process is killed, the system restarts the service and redelivers this intent.
        return START_REDELIVER_INTENT;
    }

    /**
     * Last broadcast percentage; -1 means none yet, and it is reset after 100.
     */
    int prevProgress = -1;

    /**
     * Reschedules itself on a Handler for the current thread's looper. It keeps going while the
     * network is up, the flag is clear and progress is below 100.
     */
    void setProgressUpdate(final long id, int position, int docId, boolean isJustView) {
        if (NetworkUtil.getConnectivity(this, false)) {
            int progress = getProgressPercentage(id);
            if (progress > 100 || isCancelledButtonPressed) {
                return;
            }
            // Only changes are broadcast. Polls of 25, 25 and 30 send 25 then 30.
            if (prevProgress != progress) {
                prevProgress = progress;
                if (!isJustView) {
                    Intent mIntent = new Intent("doc.progress.filter");
                    mIntent.putExtra("progress", progress);
                    mIntent.putExtra("position", position);
                    sendBroadcast(mIntent);
                }
                // Status 1 marks the document as downloaded, but only for real downloads, not for
                // view-only ones. Then the search or view screen is told to open it.
                if (progress == 100) {
                    if (!isJustView) {
                        DocumentHelper.getInstance(this).updateDownloadStatus(docId, 1);
                    }
                    prevProgress = -1;
                    if (isFromSearch) {
                        sendBroadcast(new Intent("search.doc.open.filter"));
                    }else if (isJustView){
                        Intent mIntent = new Intent("doc.open.filter");
                        mIntent.putExtra("docID", String.valueOf(docId));
                        mIntent.putExtra("position", position);
                        sendBroadcast(mIntent);
                    }
                    stopSelf();
                }
            }
            // Values below 0, such as an unknown total, also keep polling.
            if (progress < 100) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setProgressUpdate(id, position, docId, isJustView);
                    }
                }, 500);
            }
        }else {
            // Polling stops here with no reschedule.
            sendNoNetworkBroadcast(docId,position);
            Toast.makeText(DocumentDownloadService.this, R.string.seem_like_u_r_offline, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Notifies the screen, posts a failure notification with id 0 on a separate `"711"` channel,
     * and, from O only, stops the service. It then removes every running download via
     * `findOnGoingDownloads`.
     */
    private void sendNoNetworkBroadcast(int docId,int position) {
        Intent mIntent = new Intent("doc.network.no.internet.filter");
        mIntent.putExtra("docId", docId);
        mIntent.putExtra("position", position);
        sendBroadcast(mIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = getResources().getString(R.string.app_name) + "711";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Document download",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(Uri.parse(""),null);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);

            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                    .setContentTitle(getString(R.string.document))
                    .setSound(Uri.parse(""))
                    .setAutoCancel(true)
                    .setContentText(getString(R.string.downloading_failed))
                    .build();

            manager.notify(0, notification);
            stopService(new Intent(this, DocumentDownloadService.class));
        }
        findOnGoingDownloads(this);
    }

    /**
     * The existence check and the DownloadManager destination resolve to the same path. For
     * example, id `"12"` with `"a b.pdf"` saves `12_a b.pdf` from a URL with `%20`. Returns 0 when
     * nothing is enqueued.
     */
    public long downloadFile(String id, String docUrl, String title, String desc, String position, boolean isJustView) {
        long downloadID = 0;
        String path = getExternalFilesDir(null).getPath();
        File dirFile = new File(path + "/" + "twoway" + "/" + "saved_documents" + "/");
        File file = new File(dirFile, id + "_" + docUrl);
        if (!file.exists()) {
            Uri uri = Uri.parse(RequestManager.rewriteBackendUrl(("https://files.backend.example/uploads/documents/" + docUrl).replaceAll(" ", "%20")));
            DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri)
                    .setTitle(title)
                    .setDescription(desc)
                    .setDestinationInExternalFilesDir(DocumentDownloadService.this, null, "/twoway/saved_documents/" + id + "_" + docUrl);

            downloadID = mgr.enqueue(request);
        } else {
            // For an existing file: a real download reports 100, marks status 1 and stops. A
            // search view is told to open here. A plain view is left to `onStartCommand`.
            if (!isJustView) {
                Intent mIntent = new Intent("doc.progress.filter");
                mIntent.putExtra("progress", 100);
                mIntent.putExtra("position", Integer.parseInt(position));
                sendBroadcast(mIntent);
                DocumentHelper.getInstance(this).updateDownloadStatus(Integer.parseInt(id), 1);
                stopSelf();
            }else if (isFromSearch){
                sendBroadcast(new Intent("search.doc.open.filter"));
            }
        }

        return downloadID;
    }

    /**
     * Returns 0 on any exception, so polling continues.
     */
    private int getProgressPercentage(long downloadID) {
        int progress = 0;
        try {
            long bytes_total=0;
            long bytes_download = 0;
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query q = new DownloadManager.Query();
            q.setFilterById(downloadID);
            Cursor cursor = downloadManager.query(q);


            boolean isFound = cursor.moveToFirst();
            if (isFound) {
                bytes_download = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytes_total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // The reason column is compared with `PAUSED_WAITING_FOR_NETWORK` and with 404.
                // Either one triggers a network-error broadcast, and 404 also removes the
                // download, so the next poll finds no row.
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                if (status == DownloadManager.PAUSED_WAITING_FOR_NETWORK || status == 404){
                    sendBroadcast(new Intent("doc.network.error.filter"));
                    if (status == 404)downloadManager.remove(downloadID);
                }
            }
            cursor.close();

            // The download's row is gone (removed or cancelled), so the service stops and drops
            // the foreground notification, and the cancel flag ends the polling.
            if (!isFound) {
                // The download's row is gone (removed or cancelled): the service stops and drops
                // the foreground notification, and the cancel flag ends the polling.
                isCancelledButtonPressed = true;
                stopSelf();
                stopForeground(true);
                return progress;
            }
            // Long arithmetic avoids overflow. 250000 of 1000000 bytes gives 25. A total still
            // unknown (-1) gives a value at or below 0, and one not reported yet (0) gives 0, so
            // polling continues.
            if (bytes_total != 0) {
                progress = (int) (bytes_download * 100L / bytes_total);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return progress;
    }

    /**
     * Collects the ids of every running download and removes them in one call. When none are
     * running, `remove` is skipped.
     */
    private void findOnGoingDownloads(Context context) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
        Cursor c = dm.query(query);
        int count = c.getCount();
        long[] ids = new long[count];
        new ArrayList<>();
        for (int i = 0; i < count; i++) {
            c.moveToPosition(i);
            ids[i] = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        c.close();
        if (count > 0) dm.remove(ids);
    }
}
