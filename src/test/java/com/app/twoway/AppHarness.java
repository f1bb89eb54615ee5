package com.app.twoway;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.activity.LoginActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.PasswordActivity;
import com.app.twoway.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/**
 * What the app's tests share: the backend stand-in, started once a JVM and pointed at by the
 * app's backend setting, and ways to let the app's background work and delayed steps run.
 */
public final class AppHarness {
    private static BackendServer sServer;

    private AppHarness() {
    }

    /** Starts the backend stand-in (once) and points the app's backend setting at it. */
    public static BackendServer backend() {
        if (sServer == null) {
            sServer = BackendServer.start(0);
            System.setProperty("twoway.backend", sServer.baseUrl());
        }
        return sServer;
    }

    /**
     * Starts the app from its launcher intent and logs in with a password, following the screens
     * the app opens up to the main screen, which it returns.
     */
    public static MainTabViewActivity loginToMain(String loginId, String password) {
        backend();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.twoway");
        launch(SplashActivity.class, launcher);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.layout_edittext_login, R.id.edittext_username, loginId);
        tap(login, R.id.layout_btn_login, R.id.framelayout_next_btn);
        PasswordActivity passwordScreen = open(PasswordActivity.class);
        type(passwordScreen, R.id.layout_edittext_login, R.id.edittext_username, password);
        tap(passwordScreen, R.id.layout_btn_login, R.id.framelayout_next_btn);
        return open(MainTabViewActivity.class);
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds; the app's requests
     * run on background threads meanwhile.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen that the app starts and returns its intent. */
    public static Intent nextStarted(String what) {
        Intent[] next = new Intent[1];
        waitUntil(what, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Follows the screens that the app starts, opening each in turn, until it starts the given
     * one, and returns that.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Class<T> screen) {
        while (true) {
            Intent intent = nextStarted(screen.getSimpleName());
            if (intent.getComponent() == null) {
                // a system screen the app asks for, such as the notification permission prompt
                continue;
            }
            Activity opened;
            try {
                opened = launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            if (screen.isInstance(opened)) {
                return (T) opened;
            }
        }
    }

    /** The texts of every TextView under the view, in order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The row of a list that shows the text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " is not listed: " + texts(list));
    }

    /** The texts of the dialog shown last, or "" when none is showing. */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Types into a text field. */
    public static void type(Activity screen, int parent, int field, String text) {
        ((EditText) screen.findViewById(parent).findViewById(field)).setText(text);
    }

    /** Taps a view inside another. */
    public static void tap(Activity screen, int parent, int view) {
        screen.findViewById(parent).findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts a screen the way the system does: created, then, unless it finished itself in
     * onCreate, started, resumed and visible.
     */
    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (Boolean.getBoolean("twoway.showScreens")) {
            // The start command (AppRun) shows what each screen shows as it opens.
            System.out.println("== " + screen.getSimpleName() + (controller.get().isFinishing() ? " (closed itself)" : "")
                    + " ==\n" + texts(controller.get().getWindow().getDecorView()));
        }
        return controller.get();
    }
}
