/*
 * Turns incoming Firebase Cloud Messaging pushes into Android notifications and keeps the server's
 * copy of the device token current. onMessageReceived splits messages into Sendbird chat payloads,
 * which go to the four-argument sendNotification, and plain data payloads. A plain data payload
 * goes to the eight-argument sendNotification while the app is in the background, or becomes a
 * "streaming_loading" broadcast while it is in the foreground. The static NOTIFICATION_TYPE is
 * written by onMessageReceived and then read by the eight-argument sendNotification to choose a
 * sound or silent channel, so that method depends on a data message having been parsed before it.
 * Both notification builders open NotificationDummyActivity on tap, with a bundle from
 * UtilityFunctions.getNotificationBundle.
 */
package com.app.twoway.services;

import android.app.ActivityManager;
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
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.fragments.chat.ChatCustomChannelListFragment;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.UtilityFunctions;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements AppRequest, AppConstant {

    /**
     * Type of the most recent data message, shared across calls because it is static; it starts at
     * 1 and is overwritten only when a "type" value parses, so a failed parse leaves the previous
     * value in place.
     */
    private static int NOTIFICATION_TYPE = 1;
    /**
     * Value put in the "type_notification" extra for Sendbird chat notifications so the tap target
     * can tell them apart from other kinds.
     */
    private static int NOTIFICATION_CHAT = 2;

    public MyFirebaseMessagingService() {
    }


    /**
     * This method is called when a message received from FCM
     *
     * @param remoteMessage message from FCM
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        System.out.println("message receive");
        Log.d("huh", "MSG RECEIVED: ");
        String notificationMessage = null;
        String notificationType_ = "";


        if (remoteMessage != null) {
            if (remoteMessage.getData() != null) {
                if (remoteMessage.getData().containsKey("sendbird")) {
                    try {
                        // Read first so the own-message check below can compare ids; any exception
                        // here or in the JSON lookups (a missing key, no stored user) lands in the
                        // catch and no notification is shown.
                        String current_userId = String.valueOf(UserDetailsHelper.getInstance(this).getUserData().user_id);
                        JSONObject sendBirdMessageJson = new JSONObject(remoteMessage.getData().get("sendbird"));
                        String channel_url = sendBirdMessageJson.getJSONObject("channel").getString("channel_url");
                        String push_title = sendBirdMessageJson.getString("push_title");
                        String message = sendBirdMessageJson.getString("message");
                        // Chat pushes are shown only while
                        // ChatCustomChannelListFragment.isChatModuleAlive is false.
                        if(!ChatCustomChannelListFragment.isChatModuleAlive){
                            if (sendBirdMessageJson.has("sender")) {
                                JSONObject senderObj = sendBirdMessageJson.getJSONObject("sender");
                                String sender_name = senderObj.getString("name");
                                String sender_id = senderObj.getString("id");

                                // Messages whose sender id matches the current user's id, ignoring
                                // case, produce no notification; e.g. sender id "42" and user_id
                                // 42 both give "42" and are skipped.
                                if (!sender_id.equalsIgnoreCase(current_userId)) {
                                    sendNotification(this, push_title, sender_name + ": " + message, channel_url);
                                }
                            } else {
                                // Without a sender object, the body is prefixed with the fixed
                                // label "Test : ".
                                sendNotification(this, push_title, "Test : " + message, channel_url);
                            }
                        }




                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (remoteMessage.getData().size() > 0) {

                    String notificationTitle;
                    try {
                        // Integer.parseInt throws NumberFormatException for a missing (null) or
                        // non-numeric "type", so the catch covers absent keys too; in that case
                        // "nid" is never read and the title becomes empty.
                        NOTIFICATION_TYPE = Integer.parseInt(remoteMessage.getData().get("type"));
                        notificationType_ = remoteMessage.getData().get("nid");
                        notificationTitle = remoteMessage.getData().get("ntype");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        notificationTitle = "";
                    }
                    // Background delivery posts a notification; foreground delivery only forwards
                    // type 4 messages as a broadcast and drops everything else.
                    if (!isAppOnForeground(this)) {
                        notificationMessage = remoteMessage.getData().get("default");
                        // Nine digits never exceed Integer.MAX_VALUE (2147483647), so this parse
                        // cannot overflow; leading zeros only shrink the value, e.g. "004512345"
                        // gives 4512345.
                        int num = Integer.parseInt(getNumericString(9));
                        System.out.println("//fcm" + notificationTitle);
                        // An empty or missing "ntype" suppresses the notification; the raw "type"
                        // string becomes the callee's notificationType_, and "nid" becomes its
                        // notificationType.
                        if (!TextUtils.isEmpty(notificationTitle))
                            sendNotification(notificationMessage, remoteMessage.getData().get("type"), num, false, this, notificationTitle, notificationType_, true);

                    } else {
                        // Compares the raw string with "4" rather than reusing the parsed value;
                        // the broadcast carries the "default" text under "streaming_msg" and is
                        // skipped when that text is empty.
                        if (String.valueOf(4).equals(remoteMessage.getData().get("type"))) {
                            if (!TextUtils.isEmpty(remoteMessage.getData().get("default"))) {
                                Intent intent = new Intent("streaming_loading");
                                intent.putExtra("streaming_msg", remoteMessage.getData().get("default"));
                                sendBroadcast(intent);
                            }
                        }
                    }
                }
            }
        }
    }

    /* Function to get random numeric String */
    private String getNumericString(int n) {
        // Appends one character at a time, each chosen by a Math.random() index into the ten-digit
        // alphabet, until the string is n characters long; n of 0 gives an empty string.
        String someRandomString;
        String SALTCHARS = "0123456789";
        StringBuilder salt = new StringBuilder(n);
        while (salt.length() < n) { // length of the random string.
            // Math.random() is below 1.0, so the index runs from 0 to 9 and never reaches the
            // alphabet's length.
            int index = (int) (Math.random() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        someRandomString = salt.toString();
        return someRandomString;
    }

    /**
     * Called when a new FCM token is generated; stores it and sends it to the server
     * when connected and a user token is present.
     *
     * @param s newly generated and refreshed token ID
     */

    @Override
    public void onNewToken(String s) {
        String recent_token = s;
        // Stored before any network check, so the token is kept locally even when the upload below
        // is skipped, and the emptiness check reads this saved value back.
        AppPreference.getInstance(this).setFcmID(recent_token);
        // The upload needs both connectivity and a saved user token; otherwise only the local copy
        // is updated.
        if (NetworkUtil.getConnectivity(this, false)) {
            if (!TextUtils.isEmpty(AppPreference.getInstance(this).getFcmID()) && !TextUtils.isEmpty(AppPreference.getInstance(this).getUserToken())) {
                RequestApi.getInstance().updateDeviceToken(this, this);
            }
        }
    }

    /**
     * Returns true only when a process whose name equals the package name is at
     * IMPORTANCE_FOREGROUND; a missing ActivityManager or process list counts as background.
     */
    private boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Sending Notification for sendbird
     *
     * @param context       context
     * @param title         message as title
     * @param text          body to display message as description
     * @param channel_url   url of the channel
     */
    public static void sendNotification(Context context, String title, String text, String channel_url) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android O and above this id is replaced by the sound channel id; below O the builder
        // receives the plain app name.
        String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.app_name);
        String sound_channel_id = context.getResources().getString(R.string.app_name) + "_WITH_SOUND";
        // An android.resource URI for the bundled R.raw.notification sound, used by the channel on
        // O and above and by the builder below O.
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification);


        // Configure notification channel for Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            // Configure with Sound
            NotificationChannel notificationChannel_with_sound = new NotificationChannel(sound_channel_id, sound_channel_id,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel_with_sound.setDescription(TextUtils.isEmpty(text) ? context.getString(R.string.app_name) : text);
            notificationChannel_with_sound.enableLights(true);
            notificationChannel_with_sound.enableVibration(true);
            notificationChannel_with_sound.setSound(soundUri, audioAttributes);


            NOTIFICATION_CHANNEL_ID = sound_channel_id;

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel_with_sound);
            }
        }

        // Builder for the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setContentTitle(context.getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(text))
                .setContentText(text)
                .setAutoCancel(true);

        // Below Android O (8.0) priority, color and sound are set on the builder itself
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder
                    .setContentTitle(context.getString(R.string.app_name))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setColor(ContextCompat.getColor(context, R.color.transparent)) // small icon background color
                    .setAutoCancel(true)
                    .setSound(soundUri);
        }

        // The title argument reaches the UI only through this bundle; the visible notification
        // title is always the app name.
        Intent intent = new Intent(context, NotificationDummyActivity.class);
        intent.putExtra("type_notification", NOTIFICATION_CHAT);
        intent.putExtra("data", UtilityFunctions.getNotificationBundle(channel_url, title, true));
        // NEW_TASK with CLEAR_TASK starts the tap target in a fresh task, clearing any activities
        // the app already has open.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Using the random id as the PendingIntent request code as well keeps the pending intents
        // of separate chat notifications distinct, so each tap delivers its own channel_url; a
        // repeated id in the 1000 to 9998 range replaces the earlier notification.
        int notification_id = generateRandom();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notification_id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(pendingIntent);

        if (notificationManager != null) {
            notificationManager.notify(notification_id, builder.build());
        }
    }


    /* Function to send the notification */
    public static void sendNotification(String notificationMessage, String notificationType_, int num, boolean outsideApp, Context context, String notificationTitle, String notificationType, boolean openDash) {
        // Chooses a silent or sound channel from outsideApp and the static NOTIFICATION_TYPE
        // rather than from its own type arguments, then either posts the notification or, when
        // notificationType_ is empty, clears all of the app's notifications.
        System.out.println("//fcm::" + notificationTitle + "::" + notificationType);
        NotificationManager notificationManager = null;
        notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);


        String NOTIFICATION_CHANNEL_ID = context.getResources().getString(R.string.app_name);
        String no_sound_channel_id = context.getResources().getString(R.string.app_name) + "_NO_SOUND";
        String sound_channel_id = context.getResources().getString(R.string.app_name) + "_WITH_SOUND";
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();


            NotificationChannel notificationChannel_with_sound = null;
            NotificationChannel notificationChannel_no_sound = null;

            // Silent channel unless the notification is of type 1 or 4 and not flagged as outside the app
            if (outsideApp || (NOTIFICATION_TYPE != 1 && NOTIFICATION_TYPE != 4)) {
                notificationChannel_no_sound = new NotificationChannel(no_sound_channel_id, no_sound_channel_id,
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel_no_sound.setDescription(TextUtils.isEmpty(notificationMessage) ? context.getString(R.string.app_name) : notificationMessage);
                notificationChannel_no_sound.enableLights(true);
                notificationChannel_no_sound.enableVibration(true);
                notificationChannel_no_sound.setSound(null, null);
                NOTIFICATION_CHANNEL_ID = no_sound_channel_id;
            } else {
                notificationChannel_with_sound = new NotificationChannel(sound_channel_id, sound_channel_id,
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel_with_sound.setDescription(TextUtils.isEmpty(notificationMessage) ? context.getString(R.string.app_name) : notificationMessage);
                notificationChannel_with_sound.enableLights(true);
                notificationChannel_with_sound.enableVibration(true);
                notificationChannel_with_sound.setSound(soundUri, audioAttributes);
                NOTIFICATION_CHANNEL_ID = sound_channel_id;
            }

            if (notificationManager != null) {
                if (notificationChannel_with_sound != null) {
                    notificationManager.createNotificationChannel(notificationChannel_with_sound);
                }
                if (notificationChannel_no_sound != null) {
                    notificationManager.createNotificationChannel(notificationChannel_no_sound);
                }

            }

        }

        // The updates_available text, formatted with the app name, is shown as the body only when
        // notificationType_ is "2"; otherwise the pushed message is shown. notificationType_ must
        // be non-null, since equalsIgnoreCase is called on it.
        final String title = String.format(context.getResources().getString(R.string.updates_available), context.getResources().getString(R.string.app_name));
        String sub = title;
        if (!notificationType_.equalsIgnoreCase("2"))
            sub = notificationMessage;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setContentTitle(context.getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(sub))
                .setContentText(sub)
                .setAutoCancel(true);


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder
                    .setContentTitle(context.getString(R.string.app_name))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setColor(ContextCompat.getColor(context, R.color.transparent)) // small icon background color
                    .setAutoCancel(true);

            // Below O the same rule as the channel choice applies here, with an empty Uri meaning
            // no sound.
            if (outsideApp || (NOTIFICATION_TYPE != 1 && NOTIFICATION_TYPE != 4))
                builder
                        .setSound(Uri.parse(""));
            else
                builder
                        .setSound(soundUri);
        }

        Intent intent = new Intent(context, NotificationDummyActivity.class);
        intent.putExtra("type_notification", NOTIFICATION_TYPE);
        intent.putExtra("data", UtilityFunctions.getNotificationBundle(notificationTitle, notificationType, openDash));
        // CLEAR_TOP with SINGLE_TOP reuses a NotificationDummyActivity already at the top of the
        // stack instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        int notification_id = generateRandom();

        PendingIntent pendingIntent = PendingIntent.getActivity(context, notification_id /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(pendingIntent);

        if (notificationManager != null) {
            // An empty notificationType_ removes every visible notification of the app instead of
            // posting this one.
            if (TextUtils.isEmpty(notificationType_)) {
                notificationManager.cancelAll();
            } else {
                notificationManager.notify(notification_id /* Notification id */, builder.build());
            }
        }
    }

    /**
     * nextInt(8999) yields 0 to 8998, so ids fall between 1000 and 9998 inclusive.
     */
    public static int generateRandom() {
        Random random = new Random();
        return random.nextInt(9999 - 1000) + 1000;
    }

    /**
     * These callbacks are empty, so the start, completion or failure of the token upload begun in
     * onNewToken has no effect here.
     */
    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {

    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {

    }
}
