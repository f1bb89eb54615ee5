/*
 * Drives the app's start under Robolectric against the local BackendServer that AppHarness starts
 * in setUp. The test walks from the launcher intent through splash and login to the password
 * screen with the two helpers, then checks the server's error for a wrong password and, after the
 * right one, the main screen's title text and the fonts of the feed's rows. The helpers run in
 * order because each AppHarness.open takes the next started activities from the application's
 * queue until it reaches the screen asked for.
 */
package com.app.twoway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.app.twoway.activity.LoginActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.PasswordActivity;
import com.app.twoway.activity.SplashActivity;
import com.app.twoway.widget.SfUiBoldTextView;
import com.app.twoway.widget.SfUiLightTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: splash, login, password or one-time code, passcode, terms, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() {
        // The server is started only on the first call in the JVM; later tests reuse it and the
        // backend property it set.
        AppHarness.backend();
    }

    private static LoginActivity startApp() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.twoway");
        // Checks that the manifest's launcher resolves to SplashActivity, so a changed launcher
        // fails here rather than at a later open.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        AppHarness.launch(SplashActivity.class, launcher);
        // open launches whatever the splash starts in turn, skipping intents with no component,
        // until LoginActivity appears.
        return AppHarness.open(LoginActivity.class);
    }

    /**
     * The next button only starts the password screen; open then launches it so it can be driven.
     */
    private static PasswordActivity enterLoginId(LoginActivity login, String loginId) {
        AppHarness.type(login, R.id.layout_edittext_login, R.id.edittext_username, loginId);
        AppHarness.tap(login, R.id.layout_btn_login, R.id.framelayout_next_btn);
        return AppHarness.open(PasswordActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndTheRightOneOpensTheMainScreen() {
        // jpilot with Secret123 is the seed user that AppRun also logs in with.
        PasswordActivity password = enterLoginId(startApp(), "jpilot");
        AppHarness.type(password, R.id.layout_edittext_login, R.id.edittext_username, "nope");
        AppHarness.tap(password, R.id.layout_btn_login, R.id.framelayout_next_btn);
        // The message text comes from the server's reply, so the looper is run until the dialog
        // shows it.
        AppHarness.waitUntil("the error", () -> AppHarness.dialogTexts().contains("The password is not correct."));

        // The password screen reuses the login layout, so its field has the same ids; the wrong
        // text is simply replaced.
        AppHarness.type(password, R.id.layout_edittext_login, R.id.edittext_username, "Secret123");
        AppHarness.tap(password, R.id.layout_btn_login, R.id.framelayout_next_btn);
        MainTabViewActivity main = AppHarness.open(MainTabViewActivity.class);
        // The main screen opens on the news feed, titled from the server's navigation list.
        assertTrue(AppHarness.texts(main.getWindow().getDecorView()).contains("News Feed"));
        // Its rows show the server's items in the app's SF text views, in their fonts.
        AppHarness.waitUntil("the feed's rows", () -> main.findViewById(R.id.content_title) != null);
        TextView title = main.findViewById(R.id.content_title);
        assertTrue(title instanceof SfUiBoldTextView && title.getText().length() > 0);
        // assertSame checks identity, so it passes only when the view holds the very Typeface
        // object getFont returns for this resource, not just a similar bold one.
        assertSame(ResourcesCompat.getFont(main, R.font.sf_pro_text_bold), title.getTypeface());
        TextView date = main.findViewById(R.id.content_date);
        assertTrue(date instanceof SfUiLightTextView && date.getText().length() > 0);
        assertSame(ResourcesCompat.getFont(main, R.font.sf_pro_text_light), date.getTypeface());
    }
}
