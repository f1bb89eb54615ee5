/*
 * Starts and stops the bulk document download service. A start happens only when a connection
 * exists and the document database reports unsaved documents; a stop happens only when the service
 * is found among the running services.
 */
package com.app.twoway.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.services.DownloadService;

public class DocumentDownloadManager {

    public static void startDownloadService(Context context) {
        // The extras ask for an all-documents download with the cancel action hidden and no date
        // filter. On Android 8.0 and later, a start from the background must go through
        // startForegroundService.
        if (NetworkUtil.getConnectivity(context, false) && checkIsDocumentDownloadPending(context)) {
            Intent downloadIntent = new Intent(context, DownloadService.class);
            downloadIntent.putExtra("isFromFragment", false);
            downloadIntent.putExtra("isAllDownloading", true);
            downloadIntent.putExtra("isHideCancelAction", true);
            downloadIntent.putExtra("isFilterDate", false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(downloadIntent);
            } else {
                context.startService(downloadIntent);
            }
        }
    }

    public static void stopDownloadService(Context context) {
        if (isDownloadServiceRunning(context, DownloadService.class)) {
            Intent downloadIntent = new Intent(context, DownloadService.class);
            context.stopService(downloadIntent);
        }
    }

    private static boolean checkIsDocumentDownloadPending(Context context) {
        int count = DocumentHelper.getInstance(context).getUnSavedDocumentCount();
        return count > 0;
    }

    /**
     * Matches by class name against each running service the ActivityManager returns; a null
     * manager counts as not running.
     */
    public static boolean isDownloadServiceRunning(Context context, Class<?> serviceClass) {

        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service
                        .service.getClassName())) {
                    return true;
                }
            }
        }

        return false;
    }

}
