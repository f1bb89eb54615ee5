/*
 * Logs in through the harness, then logs out through the side menu's footer and the app
 * information screen. It checks both sides of the logout: the app's stored token is cleared, and
 * the server refuses the old token. The same profile request is sent before and after, which shows
 * that the token was valid first and was revoked only by the logout.
 */
package com.app.twoway.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.LoginActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.AppPreference;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Logging out from the app information screen of the menu tab. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutReturnsToLoginAndTheServerRevokesTheToken() throws Exception {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        String token = AppPreference.getInstance(main).getUserToken();
        // A true status before the logout proves the token works, so the later false status comes
        // from the logout.
        assertEquals(true, serverAnswer(token).get("status").getAsBoolean());

        main.findViewById(R.id.navigation_side_menu).performClick();
        // The menu and the app information screen appear asynchronously inside the main screen, so
        // each view is waited for before it is clicked.
        AppHarness.waitUntil("the menu", () -> main.findViewById(R.id.footer_view) != null);
        main.findViewById(R.id.footer_view).performClick();
        AppHarness.waitUntil("the app information", () -> main.findViewById(R.id.txtview_logout) != null);
        // The logout asks for confirmation in an AlertDialog, and its positive button confirms it.
        main.findViewById(R.id.txtview_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        LoginActivity login = AppHarness.open(LoginActivity.class);
        // A null token means the app's preferences have dropped the session, not merely that the
        // screen changed.
        assertNull(AppPreference.getInstance(login).getUserToken());
        JsonObject answer = serverAnswer(token);
        assertEquals(false, answer.get("status").getAsBoolean());
        // getInputStream returned without throwing, so the revoked token gets a non-error HTTP
        // status; the refusal is carried inside the JSON body.
        assertEquals("Invalid access token", answer.getAsJsonArray("errors").get(0).getAsJsonObject().get("message").getAsString());
    }

    /** The server's answer to a profile request with the token. */
    private static JsonObject serverAnswer(String token) throws Exception {
        // Sends the same request as the profile read in FirstLoginTest: a GET with the ApiKey and
        // Fld-Access-Token headers, with the UTF-8 body parsed as one JSON object.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.backend().baseUrl()
                + "/admin/rest/user/profile").openConnection();
        connection.setRequestProperty("ApiKey", "YOUR_API_KEY");
        connection.setRequestProperty("Fld-Access-Token", token);
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
