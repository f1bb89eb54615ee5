/*
 * Runs a foreground service that downloads a batch of documents through the system
 * DownloadManager, with at most six downloads running at once, and reports progress through one
 * notification and app-wide broadcasts. onStartCommand chooses where the document map comes from.
 * startDownload sorts that map, keeps only documents not marked downloaded, and seeds the queue.
 * setProgressUpdate then polls each download every 500 ms; when a download reaches 100 it starts
 * the next queued document, using the static listIndex cursor. The static counters are shared with
 * other components and reset in onDestroy, while losing connectivity removes DownloadManager
 * entries and stops the service.
 */
package com.app.twoway.services;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.app.twoway.R;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.listener.onDocumentFetchListener;
import com.app.twoway.network.api.RequestManager;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.NotificationsUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class DownloadService extends Service implements AppConstant, onDocumentFetchListener {
    /**
     * Filtered documents for the current batch, keyed by their index in the sorted list; its size
     * is the batch total.
     */
    private HashMap<Integer, DocumentJsonModel.Document> hashMap;
    /**
     * Set only on Android O and later; on older builds it stays null when passed to the builder.
     */
    private String CHANNEL_ID;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager mNotificationManager;
    /**
     * Becomes true once downloadCount reaches maxSize, and from then on blocks further progress
     * polling.
     */
    private boolean isTaskCompleted = false;
    private boolean isFromFragment;
    /**
     * Set by the completion receiver when a download ends without a file; it blocks new enqueues
     * and notification updates.
     */
    private boolean isCancelledButtonPressed = false;
    private Intent baseIntent;
    /**
     * The same id is used for startForeground and every later notify, so each update replaces the
     * one notification.
     */
    private final int ID = 1;
    /**
     * Reset to false before each download in initiateDownload; it chooses the search broadcast
     * branches.
     */
    private boolean isFromSearch;

    private boolean isHideCancelAction;

    /**
     * Cursor into documentList and positionList for the next document to start; it is advanced
     * each time a download starts.
     */
    public static int listIndex;
    public static boolean isDownloading;
    /**
     * Batch total published for other components; downloads compare downloadCount against it to
     * detect the end.
     */
    public static int maxSize;
    /**
     * Number of finished documents in the current batch, sent with each progress broadcast.
     */
    public static int downloadCount;

    /**
     * positionList and documentList are built from the same unmodified HashMap, so index i in both
     * refers to the same entry.
     */
    private ArrayList<Integer> positionList;
    private ArrayList<DocumentJsonModel.Document> documentList;

    /**
     * True sorts by updated_on newest-first, false sorts by name; it is read from the start
     * intent.
     */
    private boolean isFilterDate;

    public DownloadService() {
    }

    @Override
    public void onDestroy() {
        // Static state outlives the instance, so it is cleared here so that the next batch starts
        // from index 0 with zero counts.
        listIndex = 0;
        isDownloading = false;
        downloadCount = 0;
        maxSize = 0;
        unregisterReceiver(cancelButtonClickReceiver);
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On Android O and later the channel is created and the service is promoted to foreground
        // before any download starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CHANNEL_ID = NotificationsUtils.getNotificationChannelId(this);
            NotificationChannel mChannel = new NotificationChannel(
                    CHANNEL_ID,
                    NotificationsUtils.CHANNEL_DOCUMENT_DOWNLOAD,
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            mChannel.setSound(Uri.parse(""), null);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }

        // The single builder reused for every update; later steps change only its text, progress,
        // icon and actions.
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                .setContentTitle(getString(R.string.downloading_all_documents))
                .setSound(Uri.parse(""))
                .setAutoCancel(true)
                .setOngoing(true)
                .setContentText(getString(R.string.downloading))
        ;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = notificationBuilder.build();
            ServiceCompat.startForeground(this, ID, notification, 1);
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_REDELIVER_INTENT makes the system redeliver the last intent on restart; a null
        // intent does nothing here.
        if (intent != null) {
            baseIntent = intent;
            isDownloading = true;
            downloadCount = 0;
            // The receiver is registered on every non-null start, and onDestroy unregisters it.
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            filter.addAction("cancel_action");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(cancelButtonClickReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(cancelButtonClickReceiver, filter);
            }
            // If an extra is missing, the batch sorts by date and is treated as coming from the
            // fragment.
            isFilterDate = intent.getBooleanExtra("isFilterDate", true);
            isFromFragment = intent.getBooleanExtra("isFromFragment", true);
            isHideCancelAction = intent.getBooleanExtra("isHideCancelAction", false);
            boolean isAllDownloading = intent.getBooleanExtra("isAllDownloading", false);
            // Documents come from one of three sources: the fragment path passes the full document
            // map at once; "all downloading" asks DocumentHelper to fetch asynchronously and call
            // back onDocumentFetch; any other start uses one group's map.
            if (isFromFragment) {
                onDocumentFetch(DocumentHelper.getInstance(this).getDocumentHashmap());
            } else {
                if (isAllDownloading) {
                    DocumentHelper.getInstance(this).getDocumentForDownload(this);
                } else {
                    onDocumentFetch(DocumentHelper.getInstance(this).getDocumentsOfParticularGroup().getMap());
                }
            }

        }
        return START_REDELIVER_INTENT;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDocumentFetch(Map<Integer, DocumentJsonModel.Document> data) {
        startDownload((HashMap<Integer, DocumentJsonModel.Document>) data);
    }

    /**
     * Example: with five sorted documents where indexes 1 and 3 are already downloaded,
     * filterFiles gets keys 0, 2 and 4, and maxSize becomes 3.
     */
    private void startDownload(HashMap<Integer, DocumentJsonModel.Document> data) {
        HashMap<Integer, DocumentJsonModel.Document> filterFiles = new HashMap<>();
        ArrayList<DocumentJsonModel.Document> array = new ArrayList<>(data.values());
        ArrayList<DocumentJsonModel.Document> list;
        if (isFilterDate) list = sortArraylist(false, array);
        else list = sortArraylist(true, array);

        for (int i = 0; i < list.size(); i++) {
            DocumentJsonModel.Document document = list.get(i);
            if (!document.isDownloaded) {
                // The key is the index in the sorted list, which is later broadcast as "position".
                filterFiles.put(i, document);
                String directDocument = getExternalFilesDir(null).getPath();
                File fileDir = new File(directDocument + "/twoway/saved_documents/");
                File file = new File(fileDir, document.id + "_" + document.file);
                // A leftover file for a document not marked downloaded is deleted, so downloadFile
                // enqueues a fresh copy instead of taking its existing-file branch.
                if (isInsideFolder(fileDir, file) && file.exists()) {
                    boolean isDelete = file.delete();
                }
            }
        }
        hashMap = filterFiles;

        // The cancel action broadcasts "cancel_action" to NotificationReceiver; it is added only
        // when the start intent did not ask to hide it.
        if (!isHideCancelAction) {
            Intent intent = new Intent(this, NotificationReceiver.class);
            intent.putExtra("cancelledFrom", "2WayNotification");
            intent.setAction("cancel_action");
            PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.addAction(R.drawable.ic_cancel, getString(R.string.cancel), pendingSwitchIntent);
        }

        // The bar starts at 0 of the filtered count, and the text reads "0 / n".
        notificationBuilder.setProgress(filterFiles.size(), 0, false);
        notificationBuilder.setContentText("0" + " / " + filterFiles.size());
        mNotificationManager.notify(ID, notificationBuilder.build());
        maxSize = hashMap.size();
        positionList = new ArrayList<>(filterFiles.keySet());
        documentList = new ArrayList<>(filterFiles.values());
        startDownloadQueue();
    }

    /**
     * Starts at most the first six entries, advancing listIndex once per start. Example: with 10
     * documents, indexes 0–5 start and listIndex becomes 6; each later completion starts the next
     * index. This assumes listIndex is 0 on entry.
     */
    private void startDownloadQueue() {
        for (int i = 0; i < 6; i++) {
            if (i < hashMap.size()) {
                listIndex++;
                initiateDownload(documentList.get(i), positionList.get(i), hashMap.size());
            }
        }
    }

    /**
     * Handles only ACTION_DOWNLOAD_COMPLETE. If DownloadManager has no file URI for the finished
     * id, the whole batch is stopped as if cancelled, and NotificationReceiver is told through
     * "cancel_action".
     */
    private BroadcastReceiver cancelButtonClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                // -1 is the default when the extra is absent, and that case is ignored.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId != -1 && downloadManager.getUriForDownloadedFile(downloadId) == null) {
                    isDownloading = false;
                    isCancelledButtonPressed = true;
                    listIndex = 0;
                    Intent intent1 = new Intent(DownloadService.this, NotificationReceiver.class);
                    intent1.setAction("cancel_action");
                    sendBroadcast(intent1);
                    stopSelf();
                    stopForeground(true);
                    context.stopService(new Intent(DownloadService.this, DownloadService.class));
                }

            }
        }
    };

    /**
     * Enqueues one document. A nonzero id starts polling; 0 means nothing was enqueued, because
     * the path left the folder, the batch was cancelled, or the file already existed.
     */
    private void initiateDownload(DocumentJsonModel.Document document, int position, int maxSize) {
        if (document != null) {
            if (isDownloading) {
                String positionTemp = String.valueOf(position);
                String docId = document.id;
                String filePath = document.file;
                String docName = document.name;
                String docDesc = document.description;
                isFromSearch = false;
                long downloadId = downloadFile(document, docId, filePath, docName, docDesc, positionTemp, false, maxSize);
                if (downloadId != 0) {
                    // docId must be numeric here, or parseInt throws.
                    setProgressUpdate(downloadId, Integer.parseInt(positionTemp), Integer.parseInt(docId), false, document, maxSize);
                } else {
                    if (isFromSearch) {
                        Intent intent = new Intent("search.doc.open.filter");
                        intent.putExtra("fromDownloadAll", true);
                        intent.putExtra("position", position);
                        intent.putExtra("docId", docId);
                        sendBroadcast(intent);
                        stopForeground(true);
                        stopSelf();
                    }
                }
            }
        }
    }

    /** Last progress value sent for each download id, so parallel downloads are compared separately. */
    private final HashMap<Long, Integer> prevProgressMap = new HashMap<>();

    /**
     * Polls one download. It broadcasts only when the percentage changes and re-arms itself every
     * 500 ms while below 100. Polling ends at 100, or when the batch is completed, cancelled or no
     * longer downloading. Without connectivity, findOnGoingDownloads aborts the whole batch.
     */
    void setProgressUpdate(final long downloadId, final int position, final int docId, final boolean isJustView, final DocumentJsonModel.Document document, final int maxSize) {
        final int progress = getProgressPercentage(downloadId, position);
        if (NetworkUtil.getConnectivity(this, false)) {
            if (progress <= 100 && !isTaskCompleted && !isCancelledButtonPressed && isDownloading) {
                Integer prevForDownload = prevProgressMap.get(downloadId);
                // Example: polls returning 40, 40 and then 55 send broadcasts only for 40 and 55.
                if (prevForDownload == null || prevForDownload != progress) {
                    prevProgressMap.put(downloadId, progress);
                    if (!isJustView) {
                        Intent intent1 = new Intent("doc.progress.filter");
                        intent1.putExtra("progress", progress);
                        intent1.putExtra("position", position);
                        intent1.putExtra("fromDownloadAll", true);
                        intent1.putExtra("docId", docId);
                        intent1.putExtra("downloadCount", downloadCount);
                        intent1.putExtra("maxSize", maxSize);
                        sendBroadcast(intent1);
                    }
                    // Reached once per id, because the id's entry is removed below and no further
                    // poll is scheduled at 100.
                    if (progress == 100) {
                        downloadCount++;
                        Intent intent = new Intent("doc.downloadAll.single.file.download");
                        intent.putExtra("fromDownloadAll", true);
                        intent.putExtra("position", position);
                        intent.putExtra("progress", progress);
                        intent.putExtra("docId", docId);
                        intent.putExtra("downloadCount", downloadCount);
                        intent.putExtra("maxSize", maxSize);
                        sendBroadcast(intent);

                        // Starts the next queued document so that up to six keep running. Example:
                        // with maxSize 10 and listIndex 6, index 6 starts and listIndex becomes 7.
                        if (listIndex < maxSize) {
                            int postTemp = listIndex;
                            listIndex++;
                            if(postTemp<documentList.size() && postTemp<positionList.size()) {
                                initiateDownload(documentList.get(postTemp), positionList.get(postTemp), maxSize);
                            }
                        }

                        notificationBuilder.setProgress(maxSize, downloadCount, false);

                        // When the last document finishes, the notification shows the done text
                        // and icon with no progress bar.
                        if (downloadCount == maxSize) {
                            isDownloading = false;
                            listIndex = 0;
                            notificationBuilder.setContentText(getString(R.string.downloading_completed));
                            notificationBuilder.setProgress(0, 0, false);
                            notificationBuilder.setSmallIcon(R.drawable.ic_survey_done);
                            // mActions is the builder's action list; clearing it removes the
                            // cancel button from the final notification.
                            notificationBuilder.mActions.clear();
                        } else {
                            notificationBuilder.setContentText(downloadCount + " / " + maxSize);
                        }
                        if (!isCancelledButtonPressed) {
                            mNotificationManager.notify(ID, notificationBuilder.build());
                        }

                        if (!isJustView) {
                            // Records status 1 for the document through DocumentHelper; "just
                            // view" downloads are skipped.
                            DocumentHelper.getInstance(this).updateDownloadStatus(docId, 1);
                        }

                        // The entry is dropped once the download finishes, so the map holds only
                        // active downloads.
                        prevProgressMap.remove(downloadId);

                        if (isFromSearch) {
                            Intent intent1 = new Intent("search.doc.open.filter");
                            intent1.putExtra("fromDownloadAll", true);
                            intent1.putExtra("position", position);
                            intent1.putExtra("docId", docId);
                            sendBroadcast(intent1);
                        } else {
                            if (isJustView) {
                                Intent intent1 = new Intent("doc.open.filter");
                                intent1.putExtra("docID", String.valueOf(docId));
                                intent1.putExtra("position", position);
                                intent1.putExtra("fromDownloadAll", true);
                                intent1.putExtra("docId", docId);
                                sendBroadcast(intent1);
                            }
                        }

                        // Checked again after the per-file broadcasts, so the completion broadcast
                        // follows the last file's events before the service stops.
                        if (downloadCount == maxSize) {
                            downloadCount = 0;
                            isTaskCompleted = true;
                            Intent intent1 = new Intent("doc.downloadAll.complete");
                            intent1.putExtra("position", position);
                            intent1.putExtra("progress", progress);
                            intent1.putExtra("docId", docId);
                            sendBroadcast(intent1);
                            stopForeground(true);
                            stopSelf();
                        }
                    }
                }

                if (progress < 100) {
                    // A Handler bound to the calling thread's looper re-runs this check after 500
                    // ms with the same arguments.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setProgressUpdate(downloadId, position, docId, isJustView, document, maxSize);
                        }
                    }, 500);
                }
            }

        } else {
            findOnGoingDownloads(this);
        }
    }

    /**
     * Removes every failed, pending or running entry returned by the DownloadManager query, then
     * reports failure and stops; the report and stop happen only on Android O and later.
     */
    private void findOnGoingDownloads(Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        // The status constants are bit flags, so OR-ing them matches any of the three states.
        query.setFilterByStatus(DownloadManager.STATUS_FAILED | DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
        Cursor c = manager.query(query);
        int count = c.getCount();
        long[] ids = new long[count];
        for (int i = 0; i < count; i++) {
            c.moveToPosition(i);
            ids[i] = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        c.close();
        if (count > 0) {
            manager.remove(ids);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setContentText(getString(R.string.downloading_failed));
            mNotificationManager.notify(ID, notificationBuilder.build());
            Intent intent1 = new Intent("doc.downloadAll.failed.internet.loss");
            intent1.putExtra("fromDownloadAll", true);
            intent1.putExtra("position", -1);
            intent1.putExtra("downloadCount", downloadCount);
            sendBroadcast(intent1);
            stopForeground(true);
            stopSelf();
            context.stopService(new Intent(DownloadService.this, DownloadService.class));
        }
    }

    /**
     * Returns the enqueue id when the target file is absent, otherwise 0. For an existing file on
     * Android O and later, it compares the file's size with the stored filesize. On a mismatch it
     * deletes the file and re-runs initiateDownload; on a match the file counts as finished at
     * once, with the same bookkeeping setProgressUpdate does at 100.
     */
    public long downloadFile(DocumentJsonModel.Document document, String docId, String filePath, String docName, String docDesc,
                            String position, boolean isJustView, int maxSize) {
        String directDocument = getExternalFilesDir(null).getPath();
        File fileDir = new File(directDocument + "/twoway/saved_documents/");
        File file = new File(fileDir, docId + "_" + filePath);
        // Rejects names that resolve outside the folder, such as a file name containing "../".
        if (!isInsideFolder(fileDir, file)) {
            return 0;
        }

        if (!isCancelledButtonPressed) {
            if (!file.exists()) {
                // Spaces are encoded as %20 before the URL is passed through
                // RequestManager.rewriteBackendUrl.
                Uri downloadAble = Uri.parse(RequestManager.rewriteBackendUrl(("https://files.backend.example/uploads/documents/" + filePath).replaceAll(" ", "%20")));
                DownloadManager mManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request mRequest = new DownloadManager.Request(downloadAble);
                mRequest.setTitle(docName);
                mRequest.setVisibleInDownloadsUi(false);
                mRequest.setDescription(docDesc);
                // The destination matches the path checked above, so a later existence check finds
                // this file.
                mRequest.setDestinationInExternalFilesDir(this, null, "/twoway/saved_documents/" + docId + "_" + filePath);
                return (mManager.enqueue(mRequest));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        // The stored filesize is a string parsed to long; a parse or lookup
                        // failure is caught below.
                        if (!(Files.size(file.toPath()) == Long.parseLong(DocumentHelper.getInstance(this).getDocument(Integer.parseInt(docId)).filesize))) {
                            boolean isDeleted = file.delete();
                            if (isDeleted)
                                initiateDownload(document, Integer.parseInt(position), maxSize);
                        } else {
                            if (!isJustView && isDownloading) {
                                downloadCount++;
                                Intent intent = new Intent("doc.downloadAll.single.file.download");
                                intent.putExtra("fromDownloadAll", true);
                                intent.putExtra("position", position);
                                intent.putExtra("progress", 100);
                                intent.putExtra("docId", docId);
                                intent.putExtra("downloadCount", downloadCount);
                                intent.putExtra("maxSize", maxSize);
                                sendBroadcast(intent);

                                if (listIndex < maxSize) {
                                    int postTemp = listIndex;
                                    listIndex++;
                                    initiateDownload(documentList.get(postTemp), positionList.get(postTemp), maxSize);
                                }
                                notificationBuilder.setProgress(maxSize, downloadCount, false);

                                if (downloadCount == maxSize) {
                                    isDownloading = false;
                                    notificationBuilder.setContentText(getString(R.string.downloading_completed));
                                    notificationBuilder.setProgress(0, 0, false);
                                    notificationBuilder.setSmallIcon(R.drawable.ic_survey_done);
                                    notificationBuilder.mActions.clear();
                                    // Clears the static total once the batch completes through
                                    // this existing-file path.
                                    DownloadService.maxSize = 0;
                                } else {
                                    notificationBuilder.setContentText(downloadCount + " / " + maxSize);
                                }
                                if (!isCancelledButtonPressed) {
                                    mNotificationManager.notify(ID, notificationBuilder.build());
                                }

                                if (downloadCount == maxSize) {
                                    downloadCount = 0;
                                    isTaskCompleted = true;
                                    Intent intent1 = new Intent("doc.downloadAll.complete");
                                    intent1.putExtra("position", position);
                                    intent1.putExtra("docId", docId);
                                    sendBroadcast(intent1);
                                    stopForeground(true);
                                    stopSelf();
                                }

                                Intent intent1 = new Intent("doc.progress.filter");
                                intent1.putExtra("progress", 100);
                                intent1.putExtra("position", Integer.parseInt(position));
                                intent1.putExtra("fromDownloadAll", true);
                                intent1.putExtra("docId", docId);
                                sendBroadcast(intent1);
                                DocumentHelper.getInstance(this).updateDownloadStatus(Integer.parseInt(docId), 1);

                            } else {
                                if (isFromSearch) {
                                    Intent intent1 = new Intent("search.doc.open.filter");
                                    intent1.putExtra("fromDownloadAll", true);
                                    intent1.putExtra("position", Integer.parseInt(position));
                                    intent1.putExtra("docId", docId);
                                    sendBroadcast(intent1);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in the size check is printed, and the method falls through
                        // to return 0.
                        e.printStackTrace();
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Canonical paths resolve ".." and symlinks. The trailing separator stops a sibling such as
     * "saved_documents2" from matching the prefix. An IOException counts as outside, so the
     * download is skipped.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads this id's byte counts from DownloadManager. Example: 512000 of 2048000 bytes gives
     * 512000*100/2048000 = 25. Any exception while querying or computing stops the service and
     * returns 0.
     */
    private int getProgressPercentage(long downloadId, int position) {
        try {
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            long bytesDownloaded = 0;
            long bytesTotal = 0;
            if (cursor.moveToFirst()) {
                bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesTotal = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int errorStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                // 2: waiting for network, 404: file not found on the server
                if (errorStatus == DownloadManager.PAUSED_WAITING_FOR_NETWORK || errorStatus == 404) {
                    Intent intent1 = new Intent("doc.network.error.filter");
                    intent1.putExtra("fromDownloadAll", true);
                    intent1.putExtra("position", position);
                    sendBroadcast(intent1);
                    // An entry with reason 404 is removed from DownloadManager after the
                    // network-error broadcast.
                    if (errorStatus == 404) {
                        downloadManager.remove(downloadId);
                    }
                }
            }
            cursor.close();
            return (int) (bytesDownloaded * 100 / bytesTotal);
        } catch (Exception e) {
            e.printStackTrace();
            stopForeground(true);
            stopSelf();
        }
        return 0;
    }

    /**
     * Sorts the passed list in place and returns that same list.
     */
    public ArrayList<DocumentJsonModel.Document> sortArraylist(boolean byName, ArrayList<DocumentJsonModel.Document> arrayData) {
        if (byName) {
            Collections.sort(arrayData, new Comparator<DocumentJsonModel.Document>() {
                @Override
                public int compare(DocumentJsonModel.Document obj1, DocumentJsonModel.Document obj2) {
                    // Names are lowercased, so "beta" and "Beta" compare as equal.
                    return (obj1.name.toLowerCase().compareTo(obj2.name.toLowerCase()));
                }
            });
        } else {
            Collections.sort(arrayData, new Comparator<DocumentJsonModel.Document>() {
                @Override
                public int compare(DocumentJsonModel.Document obj2, DocumentJsonModel.Document obj1) {
                    // The parameter names are swapped, so updated_on values come out in descending
                    // string order; for example, "9" comes before "10" because the comparison is
                    // lexical.
                    return (String.valueOf(obj1.updated_on).compareTo(String.valueOf(obj2.updated_on)));
                }
            });

        }
        return arrayData;
    }
}
