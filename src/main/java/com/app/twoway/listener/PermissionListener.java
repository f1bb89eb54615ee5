/*
 * Callback that reports whether a permission was granted, with any error.
 */
package com.app.twoway.listener;

public interface PermissionListener {
    public void isPermissionGranted(boolean isGranted, Exception e);
}
