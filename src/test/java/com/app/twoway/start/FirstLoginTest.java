/*
 * Drives a first login from end to end under Robolectric. The package's launcher intent leads
 * through the splash screen to the login screen, then to the one-time code screen, the password
 * screen and the terms screen, and finally to the main tabs. Each screen is reached with
 * AppHarness.open after a tap, so every step relies on the one before it having moved the app on.
 * At each step a refused input is tried before the accepted one, and the refusal's dialog is
 * closed before the next try. The test ends by asking the server directly, over HTTP with the
 * stored token, whether the disclaimer agreement was kept.
 */
package com.app.twoway.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.LoginActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.OtpVerificationActivity;
import com.app.twoway.activity.PasswordActivity;
import com.app.twoway.activity.SplashActivity;
import com.app.twoway.activity.TermsConditionActivity;
import com.app.twoway.data.AppPreference;
import com.app.twoway.views.PinView.PinView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A first-time user: one-time code, first password, the disclaimer, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    @Test
    public void newUserVerifiesTheCodeSetsAPasswordAcceptsTheTermsAndReachesTheMainScreen() throws Exception {
        // Starts from the package's launch intent, as a tap on the app icon would, so the splash
        // screen routes on its own to the login screen.
        AppHarness.launch(SplashActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.twoway"));
        LoginActivity login = AppHarness.open(LoginActivity.class);
        // The id goes into the edittext_username field inside the layout_edittext_login container,
        // and the next button is found inside layout_btn_login; later screens reuse this same pair
        // of ids.
        AppHarness.type(login, R.id.layout_edittext_login, R.id.edittext_username, "newcrew");
        AppHarness.tap(login, R.id.layout_btn_login, R.id.framelayout_next_btn);
        OtpVerificationActivity otp = AppHarness.open(OtpVerificationActivity.class);

        // The code goes into the PinView; a short code is refused before it is sent.
        PinView pin = otp.findViewById(R.id.otp_view);
        // Two digits are fewer than the boxes, so the please_enter_otp dialog is shown and no code
        // is sent.
        pin.setText("43");
        AppHarness.tap(otp, R.id.layout_btn_login, R.id.framelayout_next_btn);
        assertTrue(AppHarness.dialogTexts().contains(otp.getString(R.string.please_enter_otp)));
        // Dismissed so that the next refusal is checked on a fresh dialog.
        ShadowDialog.getLatestDialog().dismiss();
        pin.setText("1234");
        AppHarness.tap(otp, R.id.layout_btn_login, R.id.framelayout_next_btn);
        // A full-length but wrong code goes to the server, and waitUntil polls because the answer
        // arrives asynchronously.
        AppHarness.waitUntil("the wrong code refused", () -> AppHarness.dialogTexts().contains(otp.getString(R.string.invalid_otp_code)));
        // Closing the invalid code dialog with its okay button clears the PinView, so the next
        // code starts empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_okay).performClick();
        assertEquals("", pin.getText().toString());
        // The PinView keeps as many digits as it has boxes.
        pin.setText("432199");
        // Of the six digits in "432199", only the first four are kept, and "4321" is the code the
        // next tap gets past.
        assertEquals("4321", pin.getText().toString());
        AppHarness.tap(otp, R.id.layout_btn_login, R.id.framelayout_next_btn);
        PasswordActivity password = AppHarness.open(PasswordActivity.class);

        // A first password is typed twice; a mismatch or a short one is refused on the phone.
        setPassword(password, "Welcome1", "Welcome2");
        // The two fields differ, "Welcome1" against "Welcome2", so a toast is shown and the screen
        // stays.
        assertEquals(password.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());
        setPassword(password, "Wel1", "Wel1");
        // "Wel1" matches in both fields and is still refused for its length, while the
        // eight-character "Welcome1" passes.
        assertEquals(password.getString(R.string.min_password_length), ShadowToast.getTextOfLatestToast());
        setPassword(password, "Welcome1", "Welcome1");
        // newcrew has not accepted the disclaimer, so the server's text is shown to agree to.
        TermsConditionActivity terms = AppHarness.open(TermsConditionActivity.class);
        WebView disclaimer = terms.findViewById(R.id.web_view);
        // The disclaimer reaches the WebView as HTML data, so the shadow's last
        // loadDataWithBaseURL call holds the server's text.
        assertTrue(shadowOf(disclaimer).getLastLoadDataWithBaseURL().data.contains("Terms of use"));
        // Disagreeing only shows an alert; after its okay button the terms screen is still open
        // for agreeing.
        terms.findViewById(R.id.disagree).performClick();
        assertTrue(AppHarness.dialogTexts().contains(terms.getString(R.string.alert_disclaimer)));
        ShadowDialog.getLatestDialog().findViewById(R.id.textview_okay).performClick();
        terms.findViewById(R.id.agree).performClick();
        // Agreeing finishes the terms screen, and the test waits for that before it reads the
        // result code.
        AppHarness.waitUntil("the terms agreed", terms::isFinishing);
        // The system hands the terms screen's answer back to the password screen.
        shadowOf(password).receiveResult(terms.getIntent(), shadowOf(terms).getResultCode(), null);
        // Idling the main looper runs the password screen's handling of the handed-back result,
        // after which the main screen is expected.
        shadowOf(Looper.getMainLooper()).idle();

        MainTabViewActivity main = AppHarness.open(MainTabViewActivity.class);
        assertTrue(AppHarness.texts(main.getWindow().getDecorView()).contains("News Feed"));
        // The server keeps the agreed disclaimer.
        JsonObject profile = serverProfile(AppPreference.getInstance(main).getUserToken());
        // disc_accepted equal to 1 under data.profile shows that the agreement reached the server
        // and not only the app.
        assertEquals(1, profile.getAsJsonObject("data").getAsJsonObject("profile").get("disc_accepted").getAsInt());
    }

    /**
     * Fills the password field and then its confirmation field, which share the view id
     * edittext_username but sit in different containers, and then taps next. The caller reads the
     * outcome from the latest toast or from the next screen.
     */
    private static void setPassword(Activity screen, String password, String again) {
        AppHarness.type(screen, R.id.layout_edittext_login, R.id.edittext_username, password);
        AppHarness.type(screen, R.id.layout_confirm_password, R.id.edittext_username, again);
        AppHarness.tap(screen, R.id.layout_btn_login, R.id.framelayout_next_btn);
    }

    /** The user's profile as the server answers it to the token. */
    private static JsonObject serverProfile(String token) throws Exception {
        // Sends a GET to the profile endpoint under the backend's base URL. getInputStream throws
        // on an HTTP error status, which fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.backend().baseUrl()
                + "/admin/rest/user/profile").openConnection();
        // Sends the ApiKey header, with the session token in Fld-Access-Token; the caller takes
        // the token from the app's stored preferences.
        connection.setRequestProperty("ApiKey", "YOUR_API_KEY");
        connection.setRequestProperty("Fld-Access-Token", token);
        try (InputStream in = connection.getInputStream()) {
            // Reads the whole body as UTF-8 and parses it as one JSON object; try-with-resources
            // closes the stream.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
