package com.app.twoway.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Runtime permission checks. Each check returns true when every permission it needs is already
 * held; otherwise it asks for the missing ones and returns false, and the answer arrives in the
 * activity's onRequestPermissionsResult under the request code named below.
 */
public class PermissionUtility {

    public static final int REQUEST_CODE_CALENDAR = 1202;
    public static final int REQUEST_CODE_CAMERA = 1203;
    public static final int REQUEST_CODE_STORAGE = 1206;
    public static final int REQUEST_CODE_IMAGE_STORAGE = 1207;
    public static final int REQUEST_CODE_NOTIFICATION = 1208;
    public static final int REQUEST_CODE_LOCATION = 1209;

    /**
     * Storage for picking images. From Android 13 the storage permissions no longer exist for the
     * app, so nothing is asked there.
     */
    public static boolean checkStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return checkPermissions(activity, REQUEST_CODE_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Storage for saving an image. From Android 13 nothing is asked, as for checkStoragePermission.
     */
    public static boolean checkImageStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return checkPermissions(activity, REQUEST_CODE_IMAGE_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean checkCameraPermission(Activity activity) {
        return checkPermissions(activity, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA);
    }

    /**
     * Asks for both calendar permissions together, read first and write second.
     */
    public static boolean checkCalendarPermission(Activity activity) {
        return checkPermissions(activity, REQUEST_CODE_CALENDAR,
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /**
     * Callers ask for this only from Android 13, where posting notifications needs it.
     */
    public static boolean checkNotificationPermission(Activity activity) {
        return checkPermissions(activity, REQUEST_CODE_NOTIFICATION, Manifest.permission.POST_NOTIFICATIONS);
    }

    public static boolean checkLocationPermissions(Activity activity) {
        return checkPermissions(activity, REQUEST_CODE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * True when there is at least one result and every result is granted.
     */
    public static boolean isAllPermissionGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean checkPermissions(Activity activity, int requestCode, String... permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }
}
