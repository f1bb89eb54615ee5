/*
 * Turns the newsletter push switch off on the notification settings screen, reached through app
 * info and settings. It checks the change both in the user profile the server returns and in the
 * app's stored preference. A second click made with no active network must leave the switch off,
 * show the offline toast and change neither place. pushStatusOnServer reads one profile field
 * through server, which returns the data object of a GET made with the app's stored token.
 */
package com.app.twoway.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Switch;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.NotificationSettingActivity;
import com.app.twoway.activity.SettingsActivity;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationConstant;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The notification kinds a user turns on and off, kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    /** The user's push setting of one kind as the stand-in keeps it. */
    private static String pushStatusOnServer(String field) {
        // The value is taken with getAsString, so a numeric 0 in the JSON still compares equal to
        // "0".
        return server("user/profile").getAsJsonObject("profile").get(field).getAsString();
    }

    /** The stand-in's answer to the logged-in user for a GET of its REST path. */
    private static JsonObject server(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.backend().baseUrl() + "/admin/rest/" + path).openConnection();
            connection.setRequestProperty("ApiKey", "YOUR_API_KEY");
            connection.setRequestProperty("Fld-Access-Token", AppPreference.getInstance(RuntimeEnvironment.getApplication()).getUserToken());
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aNotificationKindTurnedOffIsKeptByTheServer() {
        MainTabViewActivity main = AppHarness.loginToMain("mchief", "Chief2024");
        main.openMenuFragment(NavigationConstant.KEY_APP_INFO);
        // Waits for the settings entry of the app info screen to be inflated before clicking it.
        AppHarness.waitUntil("app info", () -> main.findViewById(R.id.txtview_settings) != null);
        main.findViewById(R.id.txtview_settings).performClick();
        SettingsActivity settings = AppHarness.open(SettingsActivity.class);
        settings.findViewById(R.id.layout_notification_settings).performClick();
        NotificationSettingActivity screen = AppHarness.open(NotificationSettingActivity.class);
        Switch newsletters = screen.findViewById(R.id.toggle_newsletter);
        // The switch starts on, so the single click below turns it off.
        assertTrue(newsletters.isChecked());
        newsletters.performClick();
        // Server first, then the preference: both are polled because the update may finish after
        // the click returns.
        AppHarness.waitUntil("the server", () -> "0".equals(pushStatusOnServer("news_pn_status")));
        AppHarness.waitUntil("the stored choice", () -> !AppPreference.getInstance(screen).getNewsletterNotification());
        assertFalse(newsletters.isChecked());

        // offline the switch goes back and says so; nothing reaches the server
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        newsletters.performClick();
        AppHarness.waitUntil("idle", () -> true);
        // The switch reads off again after the offline click, so the app turned it back.
        assertFalse(newsletters.isChecked());
        assertEquals(screen.getString(R.string.seem_like_u_r_offline), ShadowToast.getTextOfLatestToast());
        // The server still holds "0" and the preference is still false, so the offline click sent
        // and stored nothing.
        assertEquals("0", pushStatusOnServer("news_pn_status"));
        assertFalse(AppPreference.getInstance(screen).getNewsletterNotification());
    }
}
