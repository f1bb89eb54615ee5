package com.app.twoway.listener;

/**
 * Receives the broadcasts that MyBroadcastReceiver passes on (boot, alarm, connectivity change).
 */
public interface OnBroadCastListener {
    void onConnectionChanged();
}
