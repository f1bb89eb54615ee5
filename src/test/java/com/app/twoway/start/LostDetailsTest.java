/*
 * Walks both recovery screens in one test. From the login screen the bottom text opens the lost id
 * screen, which takes an e-mail address. From the password screen the same bottom text opens the
 * lost password screen, which takes a login id. Each screen is tried with blank or malformed
 * input, refused by a toast before any request, then with an unknown value that brings a server
 * dialog and leaves the screen open, then with a known value whose dialog leads to the screen
 * finishing. The submit and answered helpers rely on both screens sharing the same field, button
 * and dialog ids.
 */
package com.app.twoway.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.LoginActivity;
import com.app.twoway.activity.LostIdActivity;
import com.app.twoway.activity.LostPasswordActivity;
import com.app.twoway.activity.PasswordActivity;
import com.app.twoway.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The lost login id (from the login screen) and lost password (from the password screen). */
@RunWith(RobolectricTestRunner.class)
public class LostDetailsTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    @Test
    public void lostLoginIdAndLostPasswordAreAnsweredByTheServer() {
        AppHarness.launch(SplashActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.twoway"));
        LoginActivity login = AppHarness.open(LoginActivity.class);

        // textview_bottom_login sits in the same layout_btn_login container as the next button,
        // and here it opens the lost id screen.
        AppHarness.tap(login, R.id.layout_btn_login, R.id.textview_bottom_login);
        LostIdActivity lostId = AppHarness.open(LostIdActivity.class);
        submit(lostId, "");
        assertEquals(lostId.getString(R.string.empty_email), ShadowToast.getTextOfLatestToast());
        // An address with nothing after the @ fails the format check before any request is made.
        submit(lostId, "jane.pilot@");
        assertEquals(lostId.getString(R.string.enter_valid_email_address), ShadowToast.getTextOfLatestToast());
        submit(lostId, "nobody@mail.example");
        answered(lostId, R.string.error_email_address);
        // An unknown address keeps the screen open for another try; only the known address
        // finishes it.
        assertFalse(lostId.isFinishing());
        submit(lostId, "jane.pilot@mail.example");
        answered(lostId, R.string.sent_login_id);
        assertTrue(lostId.isFinishing());

        // The login screen is still beneath the finished lost id screen, so the test types into it
        // again to reach the password screen.
        AppHarness.type(login, R.id.layout_edittext_login, R.id.edittext_username, "jpilot");
        AppHarness.tap(login, R.id.layout_btn_login, R.id.framelayout_next_btn);
        PasswordActivity password = AppHarness.open(PasswordActivity.class);
        AppHarness.tap(password, R.id.layout_btn_login, R.id.textview_bottom_login);
        LostPasswordActivity lostPassword = AppHarness.open(LostPasswordActivity.class);
        // A single space counts as blank on this screen too, which gives the enter_your_login_id
        // toast.
        submit(lostPassword, " ");
        assertEquals(lostPassword.getString(R.string.enter_your_login_id), ShadowToast.getTextOfLatestToast());
        submit(lostPassword, "nobody");
        answered(lostPassword, R.string.id_not_found);
        assertFalse(lostPassword.isFinishing());
        submit(lostPassword, "jpilot");
        answered(lostPassword, R.string.password_link_sent);
        assertTrue(lostPassword.isFinishing());
    }

    /**
     * Types the text into the screen's single field and taps next; the caller checks the toast or
     * the dialog that follows.
     */
    private static void submit(Activity screen, String text) {
        AppHarness.type(screen, R.id.layout_edittext_login, R.id.edittext_username, text);
        AppHarness.tap(screen, R.id.layout_btn_login, R.id.framelayout_next_btn);
    }

    /** Waits for the dialog with the server's answer and closes it with its button. */
    private static void answered(Activity screen, int message) {
        // Uses the message itself as the wait's description and polls, because the dialog follows
        // a server answer. button_okay then closes the dialog so the next submit starts without
        // it.
        AppHarness.waitUntil(screen.getString(message), () -> AppHarness.dialogTexts().contains(screen.getString(message)));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_okay).performClick();
    }
}
