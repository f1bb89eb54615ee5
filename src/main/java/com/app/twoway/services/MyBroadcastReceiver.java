/*
 * Receives boot, alarm and connectivity broadcasts. On boot it re-arms the alarm through
 * TimeUtils.setalarm, but only when both the offline-report and local-notification preferences are
 * on. Any intent with an "alarm_message" shows a notification for a signed-in user. Each broadcast
 * is then passed to a single static listener, except that the first connectivity change after a
 * registration intent is stored is swallowed on Android N and later.
 */
package com.app.twoway.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.app.twoway.data.AppPreference;
import com.app.twoway.listener.OnBroadCastListener;
import com.app.twoway.util.TimeUtils;

public class MyBroadcastReceiver extends BroadcastReceiver implements OnBroadCastListener {
    /**
     * Static, because a new receiver instance may handle each broadcast; setting a listener
     * replaces the previous one.
     */
    private static OnBroadCastListener mOnBroadCastListener;
    public static final int ALARM_NOTIFICATION_ID = 2;
    public static final int ALARM_NOTIFICATION_TYPE = 4;
    /**
     * While non-null, the next connectivity broadcast is consumed once and not forwarded.
     */
    private static Intent mReceiverRegisterIntent;


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) || intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON"))) {
            if (AppPreference.getInstance(context).getIsOfflineSumbitReport()) {
                    if (AppPreference.getInstance(context).getLocalNotification()) {
                    TimeUtils.setalarm(context);
                    System.out.println("BOOT_COMPLETED:: ");
                }
            }
        }
        // Show the alarm notification, if any
        handleNotification(intent, context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // connectivity change right after the receiver was registered
            if (connectivityAction(intent)) {
                // consume the pending registration intent and skip this broadcast
                if (mReceiverRegisterIntent != null) {
                    mReceiverRegisterIntent = null;
                    return;
                }
            }
        }

        // Pass broadcast
        if (mOnBroadCastListener != null) {
            // Called for every broadcast that gets this far, not only connectivity changes.
            mOnBroadCastListener.onConnectionChanged();
        }
    }

    public static void setmOnBroadCastListener(OnBroadCastListener broadCastListener) {
        mOnBroadCastListener = broadCastListener;
    }

    public static void setBroadcastIntent(Intent intent) {
        mReceiverRegisterIntent = intent;
    }

    private boolean connectivityAction(Intent intent) {

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
            return true;

        return false;
    }


    @Override
    public void onConnectionChanged() {

    }


    /**
     * Shows nothing unless both a user token and an alarm message are present; the notification
     * always uses type 4 and id 2.
     */
    private void handleNotification(Intent alarmIntent, Context context) {
        String alarmMessage = alarmIntent.getStringExtra("alarm_message");
        String userToken = AppPreference.getInstance(context).getUserToken();
        if (TextUtils.isEmpty(userToken)) return;
        if (!TextUtils.isEmpty(alarmMessage))
            MyFirebaseMessagingService.sendNotification(alarmMessage, String.valueOf(ALARM_NOTIFICATION_TYPE), ALARM_NOTIFICATION_ID, true, context,"","",false);
    }
}
