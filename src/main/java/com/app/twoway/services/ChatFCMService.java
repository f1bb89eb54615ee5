/*
 * Builds and posts the system notification for an incoming chat message, and acts as the Sendbird
 * push handler. `sendNotification` is static and takes its own Context. On Android O and later it
 * first registers a sound channel, then builds the notification and attaches a one-shot tap intent
 * to `NotificationDummyActivity`. A random number serves as both the PendingIntent request code
 * and the notification id, so separate messages show as separate notifications.
 * `onMessageReceived` only stores the Context and logs; it builds nothing itself.
 */
package com.app.twoway.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.app.twoway.R;
import com.app.twoway.activity.NotificationDummyActivity;
import com.app.twoway.util.UtilityFunctions;
import com.google.firebase.messaging.RemoteMessage;
import com.sendbird.android.push.SendbirdPushHandler;

import java.util.Random;

public class ChatFCMService extends SendbirdPushHandler {

    /**
     * Extras keys and value read on tap: `TYPE_NOTIFICATION` carries `NOTIFICATION_CHAT` (2), and
     * `KEY_DATA` carries the bundle of sender id and channel URL.
     */
    private static String KEY_DATA = "data";
    private static int NOTIFICATION_CHAT = 2;
    private static String TYPE_NOTIFICATION = "type_notification";


    /**
     * Set by `onMessageReceived`; `sendNotification` is static and does not read it.
     */
    Context context;

    @Override
    public void onMessageReceived(Context context, RemoteMessage remoteMessage) {
        this.context = context;
        Log.d("huh", "onMessageReceived Handler: ");
    }

    public static void sendNotification(Context context, String channelUrl, String message, String sender_id) {

        NotificationManager notificationManager;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Below O this app-name id is kept, which `NotificationCompat` ignores there; from O it is
        // replaced by the `_WITH_SOUND` channel id.
        String CHANNEL_ID = context.getResources().getString(R.string.app_name);
        String CHANNEL_NAME_WITH_SOUND = context.getResources().getString(R.string.app_name) + "_WITH_SOUND";
        // `android.resource` URI of the raw chat sound, used as the channel sound from O and as
        // the per-notification sound below O.
        String path = "android.resource://" + context.getPackageName() + "/" + R.raw.chat_notification;
        Uri alarmSound = Uri.parse(path);

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // From O, sound, lights and vibration belong to the channel. Recreating an existing
            // channel keeps the user's settings but refreshes the description, here set to the
            // latest message or the app name when it is empty.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_NAME_WITH_SOUND, CHANNEL_NAME_WITH_SOUND, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(TextUtils.isEmpty(message)?context.getString(R.string.app_name):message);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setSound(alarmSound, attributes);
            CHANNEL_ID = CHANNEL_NAME_WITH_SOUND;
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification).setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_launcher))
                .setContentTitle(context.getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message).setAutoCancel(true);

        // Below O there are no channels, so priority and sound are set on the notification itself.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O){

            notificationBuilder.setContentTitle(context.getString(R.string.app_name))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setColor(ContextCompat.getColor(context, R.color.transparent))
                    .setAutoCancel(true)
                    .setSound(alarmSound);
        }

        Intent intent = new Intent(context, NotificationDummyActivity.class);
        intent.putExtra(TYPE_NOTIFICATION, NOTIFICATION_CHAT);
        intent.putExtra(KEY_DATA, UtilityFunctions.getNotificationBundle(sender_id, channelUrl, true));
        // `NEW_TASK` is needed because the Context may not be an Activity, and `CLEAR_TASK` starts
        // the dummy activity in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // A distinct request code keeps PendingIntents from being matched and reused, because
        // their equality ignores extras. `FLAG_IMMUTABLE` is required for apps targeting Android
        // 12.
        int id = generateRandom();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);

        if (notificationManager != null) {
            notificationManager.notify(id, notificationBuilder.build());
        }

    }

    /**
     * `nextInt(8999)` gives 0..8998, so the result is 1000..9998. For example, a draw of 0 gives
     * 1000.
     */
    public static int generateRandom() {
        Random random = new Random();
        return random.nextInt(9999 - 1000) + 1000;
    }

    /**
     * Always returns true, the constant reported to the Sendbird push handler.
     */
    @Override
    public boolean alwaysReceiveMessage() {
        return true;
    }
}
