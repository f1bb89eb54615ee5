/*
 * Turns on the passcode lock through the backend's app version setting before the app starts, then
 * checks the lock screen in both of its roles. After login the lock screen asks for a new
 * four-digit passcode twice and goes back to the first step on a mismatch. Once the app has been
 * paused, stopped and resumed, it asks for the stored passcode, offers a forgot link, and finishes
 * when given the right one. Digits are tapped on the keyboard view's labelled keys, and the
 * entered count is read from the filled circles that the dot view draws on a Robolectric canvas.
 */
package com.app.twoway.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.AppLockActivity;
import com.app.twoway.activity.ForgetPasscodeActivity;
import com.app.twoway.activity.LoginActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.PasswordActivity;
import com.app.twoway.activity.SplashActivity;
import com.app.twoway.views.PinCodeRoundView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The passcode that the server's app version asks for: set on login, asked on return to the app. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    @Before
    public void setUp() {
        // Set before the splash launch, so the app version the app loads already asks for a
        // passcode.
        AppHarness.backend().setAppVersion("passcode_lock", 1);
    }

    @Test
    public void passcodeIsSetTwiceOnLoginAndAskedWhenTheAppComesBack() {
        AppHarness.launch(SplashActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.twoway"));
        LoginActivity login = AppHarness.open(LoginActivity.class);
        AppHarness.type(login, R.id.layout_edittext_login, R.id.edittext_username, "jpilot");
        AppHarness.tap(login, R.id.layout_btn_login, R.id.framelayout_next_btn);
        PasswordActivity password = AppHarness.open(PasswordActivity.class);
        AppHarness.type(password, R.id.layout_edittext_login, R.id.edittext_username, "Secret123");
        AppHarness.tap(password, R.id.layout_btn_login, R.id.framelayout_next_btn);

        // After the loads the lock screen asks for a new passcode, entered twice.
        AppLockActivity lock = AppHarness.open(AppLockActivity.class);
        assertEquals(lock.getString(R.string.enter_passcode), step(lock));
        // While a new passcode is being set the forgot link is hidden; when the stored passcode is
        // asked for, it is shown.
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.pin_code_forgot_textview).getVisibility());
        press(lock, "12");
        // After two digits, two of the four dots are drawn filled.
        assertEquals(2, filledDots(lock));
        press(lock, "34");
        assertEquals(lock.getString(R.string.confirm_passcode), step(lock));
        // The fourth digit completes the first entry: the step text changes to confirm, and the
        // dots are cleared for the second entry.
        assertEquals(0, filledDots(lock));
        press(lock, "5678");
        // "5678" differs from "1234", so a toast is shown and the flow goes back to the first step
        // instead of asking to confirm again.
        assertEquals(lock.getString(R.string.passcode_mismatch), ShadowToast.getTextOfLatestToast());
        assertEquals(lock.getString(R.string.enter_passcode), step(lock));
        // Entered and then confirmed, "1234" is set and the main screen opens.
        press(lock, "1234");
        press(lock, "1234");
        MainTabViewActivity main = AppHarness.open(MainTabViewActivity.class);

        // The phone has a screen lock of its own, which doesn't stand in for the app's passcode.
        KeyguardManager keyguard = (KeyguardManager) main.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        // The app goes to the background and comes back: the lock screen asks for the passcode.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Calls the lifecycle methods in the order that leaving and returning to the app produces:
        // pause and stop, then restart, start and resume.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        AppLockActivity again = AppHarness.open(AppLockActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.pin_code_forgot_textview).getVisibility());
        // A wrong passcode gets a toast and leaves the lock screen open.
        press(again, "9999");
        assertEquals(again.getString(R.string.wrong_passcode), ShadowToast.getTextOfLatestToast());

        // "Forgot" opens the screen that takes the account password instead; a wrong one is refused.
        again.findViewById(R.id.pin_code_forgot_textview).performClick();
        ForgetPasscodeActivity forget = AppHarness.open(ForgetPasscodeActivity.class);
        EditText accountPassword = forget.findViewById(R.id.lost_password);
        accountPassword.setText("nope");
        // The password is submitted through the keyboard's Go editor action rather than through a
        // button.
        accountPassword.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(forget.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
        // Back returns to the lock screen, which is still open and still takes the stored
        // passcode.
        forget.onBackPressed();

        press(again, "1234");
        assertTrue(again.isFinishing());
    }

    /**
     * Reads the step text, which shows whether the lock screen is waiting for the first entry, the
     * confirmation or the stored passcode.
     */
    private static String step(AppLockActivity lock) {
        return ((TextView) lock.findViewById(R.id.pin_code_step_textview)).getText().toString();
    }

    /** Taps the digits on the lock screen's KeyboardView. */
    private static void press(AppLockActivity lock, String digits) {
        // Finds each digit's key by its label and clicks the keys in order. Idling the main looper
        // for 50 ms afterwards lets work posted with a short delay after the last digit run before
        // the test checks the result.
        View keyboard = lock.findViewById(R.id.pin_code_keyboard_view);
        for (char digit : digits.toCharArray()) {
            key(keyboard, String.valueOf(digit)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Depth-first search for the first TextView whose text equals the label, returning null when
     * none matches; the instanceof test in the loop stops the search at leaf views. A search for
     * "1" returns only a view reading exactly "1".
     */
    private static View key(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = key(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** How many of the PinCodeRoundView's dots it draws filled. */
    private static int filledDots(AppLockActivity lock) {
        // Draws the dot view onto a fresh Canvas, whose Robolectric shadow records each drawCircle
        // call together with its Paint.
        PinCodeRoundView dots = lock.findViewById(R.id.pin_code_round_view);
        Canvas canvas = new Canvas();
        dots.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Exactly four circles must be drawn, one per passcode digit. A FILL style marks an
        // entered digit, so after two digits two of the four paints are FILL and two are not.
        assertEquals(4, drawn.getCirclePaintHistoryCount());
        int filled = 0;
        for (int i = 0; i < drawn.getCirclePaintHistoryCount(); i++) {
            filled += drawn.getDrawnCircle(i).paint.getStyle() == Paint.Style.FILL ? 1 : 0;
        }
        return filled;
    }
}
