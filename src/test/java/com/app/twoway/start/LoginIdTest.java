/*
 * Checks how the login screen handles the id before any password is asked for. A blank id is
 * refused on the phone with a toast, an unknown id brings the server's id-not-found dialog, and a
 * known id opens the password screen showing the account's name. All three tries run in order on
 * the same screen, so the later ones also show that a refusal leaves the next button usable.
 */
package com.app.twoway.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.LoginActivity;
import com.app.twoway.activity.PasswordActivity;
import com.app.twoway.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen's check of the login id. */
@RunWith(RobolectricTestRunner.class)
public class LoginIdTest {

    @Before
    public void setUp() {
        // Runs AppHarness.backend() before each test; the same harness call is used elsewhere for
        // the server's base URL.
        AppHarness.backend();
    }

    @Test
    public void unknownLoginIdShowsTheIdNotFoundDialogAndAKnownOneGoesOn() {
        AppHarness.launch(SplashActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.twoway"));
        LoginActivity login = AppHarness.open(LoginActivity.class);

        // A blank id is refused before anything is sent.
        AppHarness.type(login, R.id.layout_edittext_login, R.id.edittext_username, "   ");
        AppHarness.tap(login, R.id.layout_btn_login, R.id.framelayout_next_btn);
        assertEquals(login.getString(R.string.enter_your_id), ShadowToast.getTextOfLatestToast());

        AppHarness.type(login, R.id.layout_edittext_login, R.id.edittext_username, "nobody");
        AppHarness.tap(login, R.id.layout_btn_login, R.id.framelayout_next_btn);
        // The unknown id is answered by the server, so waitUntil polls for the dialog, which also
        // carries the enter_correct_id text.
        AppHarness.waitUntil("the id not found dialog", () -> AppHarness.dialogTexts().contains(login.getString(R.string.id_not_found)));
        assertTrue(AppHarness.dialogTexts().contains(login.getString(R.string.enter_correct_id)));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_okay).performClick();

        // The button works again after the refusal; the known id opens the password screen.
        AppHarness.type(login, R.id.layout_edittext_login, R.id.edittext_username, "jpilot");
        AppHarness.tap(login, R.id.layout_btn_login, R.id.framelayout_next_btn);
        PasswordActivity password = AppHarness.open(PasswordActivity.class);
        // The password screen shows the display name that the server holds for the known id.
        assertTrue(AppHarness.texts(password.getWindow().getDecorView()).contains("Jane Pilot"));
    }
}
