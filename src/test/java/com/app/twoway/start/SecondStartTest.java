package com.app.twoway.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.twoway.AppHarness;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A later start with the stored token: the splash screen's load chain, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SecondStartTest {

    /** The splash screen, noting each key that a loader hands back to it. */
    public static class NotingSplashActivity extends SplashActivity {
        final List<String> keys = new ArrayList<>();

        @Override
        public void onDataLoaded(String key) {
            keys.add(key);
            super.onDataLoaded(key);
        }
    }

    @Test
    public void secondStartWalksTheLoadChainToTheMainScreen() {
        AppHarness.loginToMain("jpilot", "Secret123");

        NotingSplashActivity splash = AppHarness.launch(NotingSplashActivity.class, RuntimeEnvironment
                .getApplication().getPackageManager().getLaunchIntentForPackage("com.app.twoway"));
        MainTabViewActivity main = AppHarness.open(MainTabViewActivity.class);
        // Each helper loads its data and hands the next key on, the deals helper last. (Some
        // helpers call back a second time after their background read; those later keys route
        // to the main screen again.)
        List<String> chain = Arrays.asList("Profile", "report_type", "base_fleet", "report", "report_group",
                "news_letter", "board_staff", "about", "journals", "committees", "destination", "events", "contacts",
                "knowledge_base_category", "knowledge_base_article", "deals");
        assertEquals(chain, splash.keys.subList(0, chain.size()));
        assertTrue(splash.isFinishing());
        assertTrue(AppHarness.texts(main.getWindow().getDecorView()).contains("News Feed"));
    }
}
