/*
 * Checks the notification screen reached from the bell. After login it waits for the bell to be
 * visible, opens the list, checks which messages this user sees, confirms over HTTP that the
 * server reports every notification in its list as read, and taps the newsletter notification to
 * land on the newsletters fragment. server returns the parsed data object of a GET made with the
 * app's stored token and turns any failure into an AssertionError, so it can run inside the wait
 * lambda.
 */
package com.app.twoway.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.NotificationsActivity;
import com.app.twoway.data.AppPreference;
import com.app.twoway.fragments.NewsLetterFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The notification list behind the bell. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    /** The stand-in's answer to the logged-in user for a GET of its REST path. */
    private static JsonObject server(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.backend().baseUrl() + "/admin/rest/" + path).openConnection();
            connection.setRequestProperty("ApiKey", "YOUR_API_KEY");
            connection.setRequestProperty("Fld-Access-Token", AppPreference.getInstance(RuntimeEnvironment.getApplication()).getUserToken());
            try (InputStream in = connection.getInputStream()) {
                // Only the top-level data object is returned; a body that is not a JSON object
                // makes Gson throw, which becomes the AssertionError below.
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theBellListsTheUsersNotificationsMarksThemReadAndOneOpensItsModule() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        // The bell is looked up on each poll because it may not be inflated or visible right after
        // login.
        AppHarness.waitUntil("the bell", () -> main.findViewById(R.id.frame_layout_bell) != null
                && main.findViewById(R.id.frame_layout_bell).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.frame_layout_bell).performClick();
        NotificationsActivity notifications = AppHarness.open(NotificationsActivity.class);
        RecyclerView list = notifications.findViewById(R.id.recycler_view_notifications);
        AppHarness.waitUntil("the notifications", () -> AppHarness.texts(list).contains("A new newsletter has been published."));
        // The whole window's texts are read, not only the list, so the negative check below covers
        // everything on the screen.
        String shown = AppHarness.texts(notifications.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Your safety report has new feedback.") && shown.contains("Please answer the crew rest survey."));
        // another member's notification is not listed
        assertFalse(shown.contains("Welcome to the app!"));
        // shown means read, on the server too
        AppHarness.waitUntil("the read marks", () -> {
            // Returns false on the first item whose read_status is not 1; an empty updated array
            // counts as all read.
            for (JsonElement item : server("notifications/list?timestamp=0").getAsJsonObject("notification").getAsJsonArray("updated")) {
                if (item.getAsJsonObject().get("read_status").getAsInt() != 1) {
                    return false;
                }
            }
            return true;
        });

        // the newsletter notification opens the newsletters
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.texts(list.getChildAt(i)).contains("A new newsletter has been published.")) {
                list.getChildAt(i).performClick();
            }
        }
        // The tap is expected to start MainTabViewActivity; the harness opens that started screen
        // as opened.
        MainTabViewActivity opened = AppHarness.open(MainTabViewActivity.class);
        // The newsletters count as shown once the fragment in R.id.container is a
        // NewsLetterFragment.
        AppHarness.waitUntil("the newsletters", () -> opened.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsLetterFragment);
    }
}
