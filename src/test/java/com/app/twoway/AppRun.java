package com.app.twoway;

import com.app.twoway.activity.MainTabViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see the README): starts the backend stand-in, launches SplashActivity from
 * its launcher intent under Robolectric and logs in as a seed user, printing what each screen
 * shows as it opens. The user is -Dtwoway.user / -Dtwoway.password (jpilot / Secret123).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() {
        System.setProperty("twoway.showScreens", "true");
        MainTabViewActivity main = AppHarness.loginToMain(System.getProperty("twoway.user", "jpilot"),
                System.getProperty("twoway.password", "Secret123"));
        System.out.println("== the main screen after its loads ==\n" + AppHarness.texts(main.getWindow().getDecorView()));
    }
}
