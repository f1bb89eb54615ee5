/*
 * Simulates a newsletter push arriving while the app is in the background. It checks the two
 * receivers are declared, logs in, marks the app's process as cached, finds the service the
 * manifest registers for Firebase messaging events and feeds it a RemoteMessage. Exactly one
 * notification must then be posted with the message text, and sending its content intent must open
 * the newsletter detail with the matching title.
 */
package com.app.twoway.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.NewsletterDetailActivity;
import com.app.twoway.services.MyBroadcastReceiver;
import com.app.twoway.services.NotificationReceiver;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/** A push message becomes a notification, and tapping it opens the item it is about. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    @Test
    public void aNewsletterPushInTheBackgroundIsShownAndTappingItOpensThatNewsletter() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager packages = app.getPackageManager();
        // the receivers are declared
        assertNotNull(packages.getReceiverInfo(new ComponentName(app, NotificationReceiver.class), 0));
        assertNotNull(packages.getReceiverInfo(new ComponentName(app, MyBroadcastReceiver.class), 0));

        AppHarness.loginToMain("jpilot", "Secret123");
        // the user leaves the app
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[]{app.getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        // Firebase hands the message to the service the manifest registers for messaging events
        ResolveInfo service = packages.resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertNotNull("no messaging service is registered", service);
        // resolveService yields only a class name, so the class is loaded by reflection and cast;
        // the suppression covers that unchecked cast.
        @SuppressWarnings("unchecked")
        FirebaseMessagingService receiver = Robolectric.setupService(
                (Class<? extends FirebaseMessagingService>) Class.forName(service.serviceInfo.name));
        // Map.of builds the message data with every value as a string; the default entry is the
        // text the notification must show.
        receiver.onMessageReceived(new RemoteMessage(Map.of("type", "1", "ntype", "2", "nid", "2",
                "default", "New fatigue reporting form")));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification: none, or a second one, fails here.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New fatigue reporting form", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // send() fires the PendingIntent as a tap on the notification would; the harness then
        // opens the activity it started.
        notification.contentIntent.send();
        NewsletterDetailActivity detail = AppHarness.open(NewsletterDetailActivity.class);
        assertEquals("New fatigue reporting form", ((TextView) detail.findViewById(R.id.content_title)).getText().toString());
    }
}
