package com.app.twoway.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.app.twoway.AppHarness;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.fragments.chat.ChatCustomChannelFragment;
import com.app.twoway.services.MyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.push.SendbirdPushHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A chat push received in the background is notified, and its tap opens the channel. */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTest {

    private static RemoteMessage chatPush(String channelUrl, String senderId, String senderName, String message) throws Exception {
        JSONObject payload = new JSONObject()
                .put("channel", new JSONObject().put("channel_url", channelUrl))
                .put("push_title", "New message").put("message", message)
                .put("sender", new JSONObject().put("id", senderId).put("name", senderName));
        return new RemoteMessage(Map.of("sendbird", payload.toString()));
    }

    @Test
    public void aChatPushIsNotifiedAndItsTapOpensTheChannel() throws Exception {
        ChatScreens.colleaguesHaveChatted();
        Context app = RuntimeEnvironment.getApplication();
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        GroupChannel channel = ChatServer.createChannel(Collections.singletonList("202"), true);
        ChatServer.sendUserMessage(channel.getUrl(), "202", "Are you on the late flight?");
        // the main screen registered this phone's token for chat pushes, and its own push handler
        assertEquals(1, ChatServer.getPushTokens("101").size());
        assertSame(MainTabViewActivity.class, SendbirdPushHelper.getPushHandler().getClass().getEnclosingClass());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.cancelAll();

        // the user leaves the app; Firebase hands the push to the messaging service of the manifest
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[]{app.getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        ResolveInfo service = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertNotNull(service);
        assertEquals(MyFirebaseMessagingService.class.getName(), service.serviceInfo.name);
        @SuppressWarnings("unchecked")
        FirebaseMessagingService messaging = Robolectric.setupService(
                (Class<? extends FirebaseMessagingService>) Class.forName(service.serviceInfo.name));

        // the user's own message, sent from another phone, is not notified
        messaging.onMessageReceived(chatPush(channel.getUrl(), "101", "Jane Pilot", "On my way"));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        messaging.onMessageReceived(chatPush(channel.getUrl(), "202", "Sara Flyer", "Are you on the late flight?"));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Sara Flyer: Are you on the late flight?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        notification.contentIntent.send();
        MainTabViewActivity reopened = AppHarness.open(MainTabViewActivity.class);
        View opened = ChatScreens.waitShown(reopened, ChatCustomChannelFragment.class).requireView();
        assertEquals(List.of("Sara Flyer: Are you on the late flight?"), ChatScreens.rows(opened));
    }
}
