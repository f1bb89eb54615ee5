/*
 * Logs in and answers the admin's forced popup in the app. It then calls the backend over HTTP
 * with its own login and polls until the popup setting is no longer returned, which shows the
 * answer reached the server. Next it opens the menu, checks the membership card screen, and goes
 * through app info and settings to switch the language. Finally it checks the restarted main
 * screen and its menu in the new language. call is independent of the app's own client: it logs
 * in, obtains a token and sends it on later calls.
 */
package com.app.twoway.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.MembershipCardActivity;
import com.app.twoway.activity.SettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Settings: the admin's popup answered, the member card shown, the language switched. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    /** A call to the backend from outside the app, as the member's other device makes it. */
    private static JsonObject call(String method, String path, String token) throws Exception {
        // The URL is built from the harness backend's base URL plus the admin REST path.
        // HttpURLConnection.getInputStream throws for error statuses, so any failed call ends in
        // an exception.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.backend().baseUrl() + "/admin/rest/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("ApiKey", "YOUR_API_KEY");
        // The login call carries no token; the calls after it send the token from the login
        // response.
        if (token != null) {
            connection.setRequestProperty("Fld-Access-Token", token);
        }
        // The reader is closed by try-with-resources. getAsJsonObject throws if the body is not a
        // JSON object.
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static ListView openMenu(MainTabViewActivity main) {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        ((NavigationBarMenuView) tabs.getMenuView()).findItemView(R.id.navigation_side_menu).performClick();
        // The profile view is used as a sign that the menu has loaded.
        AppHarness.waitUntil("the menu", () -> main.findViewById(R.id.profile_view) != null);
        return main.findViewById(R.id.container).findViewById(R.id.list);
    }

    private static String menuTexts(ListView menu) {
        StringBuilder texts = new StringBuilder();
        ListAdapter rows = menu.getAdapter();
        // Every adapter row is rendered, including headers and footers that are not laid out.
        for (int i = 0; i < rows.getCount(); i++) {
            texts.append(AppHarness.texts(rows.getView(i, null, menu)));
        }
        return texts.toString();
    }

    @Test
    public void thePopupIsAnsweredTheCardShownAndTheLanguageSwitched() throws Exception {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        // The admin asks whether her contact details are up to date; she confirms them.
        AppHarness.waitUntil("the admin's popup", () -> AppHarness.dialogTexts().contains("Are your contact details up to date?"));
        assertTrue(AppHarness.dialogTexts().contains("Private email\njane.pilot@mail.example"));
        // The confirm action is inside layout_action_confirm, and tapping it closes the dialog, as
        // the next line checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_action_confirm).findViewById(R.id.textview_user_action).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The token sits under data.token in the login response.
        String token = call("POST", "user/login?username=jpilot&Password=Secret123", null).getAsJsonObject("data").get("token").getAsString();
        AppHarness.waitUntil("the answer", () -> {
            // A checked exception cannot leave a BooleanSupplier, so it is wrapped in an
            // AssertionError that fails the test at once instead of being retried.
            try {
                return !call("GET", "user/get-forced-popup-setting", token).has("setting");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        ListView menu = openMenu(main);
        View card = main.findViewById(R.id.imageview_membershipcard);
        // The card icon is visible on the menu for this member.
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        MembershipCardActivity cardScreen = AppHarness.open(MembershipCardActivity.class);
        String shown = AppHarness.texts(cardScreen.getWindow().getDecorView());
        // startsWith ends at "Valid until ", so the changing expiry that follows is not compared;
        // the member's name is checked separately with contains.
        assertTrue(shown, shown.startsWith("TwoWay Pilots Association\nMembership Card\nMember no.\nM-1001\nRank\nCaptain\nBase\nKEF\nValid until ")
                && shown.contains("Jane Pilot"));
        cardScreen.findViewById(R.id.textview_close).performClick();
        assertTrue(cardScreen.isFinishing());

        // The language: app info, settings, Icelandic; the main screen starts again in it.
        View footer = menu.getAdapter().getView(menu.getAdapter().getCount() - 1, null, menu);
        footer.findViewById(R.id.footer_view).performClick();
        // The app info fragment has loaded once txtview_settings exists.
        AppHarness.waitUntil("app info", () -> main.findViewById(R.id.txtview_settings) != null);
        main.findViewById(R.id.txtview_settings).performClick();
        SettingsActivity settings = AppHarness.open(SettingsActivity.class);
        // The current language is read from the settings screen before the switch.
        assertTrue(AppHarness.texts(settings.getWindow().getDecorView()).contains("Language\nEnglish\n"));
        settings.findViewById(R.id.layout_language).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_icelandic).performClick();
        MainTabViewActivity restarted = AppHarness.open(MainTabViewActivity.class);
        AppHarness.waitUntil("app info", () -> restarted.findViewById(R.id.txtview_settings) != null);
        assertTrue(settings.isFinishing());
        // It opens on the app information, titled in Icelandic, and so is the menu.
        assertTrue(AppHarness.texts(restarted.findViewById(R.id.container)).startsWith("Um appið\n"));
        String modules = menuTexts(openMenu(restarted));
        // The module labels are translated, and the English "Members" label no longer appears.
        assertTrue(modules, modules.contains("Tengiliðir\nFélagar\n") && !modules.contains("Members"));
    }
}
