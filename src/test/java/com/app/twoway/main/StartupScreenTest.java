package com.app.twoway.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.SettingsActivity;
import com.app.twoway.activity.SplashActivity;
import com.app.twoway.activity.StartupScreenActivity;
import com.app.twoway.fragments.AppInfoFragment;
import com.app.twoway.fragments.EventsFragment;
import com.app.twoway.fragments.NavigationFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The choice of the screen the app opens on, under app info's settings. */
@RunWith(RobolectricTestRunner.class)
public class StartupScreenTest {

    private static int markOf(ListView list, int position) {
        return list.getAdapter().getView(position, null, list).findViewById(R.id.image_view).getVisibility();
    }

    /**
     * Drops the screens started before and not followed here: the notification permission
     * prompt, and the main screens that the finished splash screen keeps starting (reported).
     */
    private static void dropStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Menu, app info, settings, startup screen. */
    private static ListView openStartupScreen(MainTabViewActivity main) {
        dropStarted();
        MainScreens.tapRow(MainScreens.openMenu(main), "App Info");
        AppHarness.waitUntil("app info", () -> MainScreens.shown(main) instanceof AppInfoFragment);
        MainScreens.shown(main).getView().findViewById(R.id.txtview_settings).performClick();
        SettingsActivity settings = AppHarness.open(SettingsActivity.class);
        settings.findViewById(R.id.layout_startup_screen).performClick();
        return AppHarness.open(StartupScreenActivity.class).findViewById(R.id.list_view);
    }

    /** Starts the app again from its launcher entry, to the main screen. */
    private static MainTabViewActivity startAgain() {
        dropStarted();
        AppHarness.launch(SplashActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.app.twoway"));
        return AppHarness.open(MainTabViewActivity.class);
    }

    @Test
    public void theChosenStartupScreenOpensOnTheNextStart() {
        ListView choices = openStartupScreen(AppHarness.loginToMain("jpilot", "Secret123"));
        // Every module of the menu but chat, then the menu itself; the news feed is marked while
        // nothing is chosen.
        assertEquals(Arrays.asList("News Feed", "Emergency", "Reports", "Newsletters", "Documents", "Destinations",
                "Journals", "Surveys", "Events", "Contacts", "Members", "Deals", "Knowledge base", "Main menu"),
                MainScreens.rows(choices));
        assertEquals(View.VISIBLE, markOf(choices, 0));
        MainScreens.tapRow(choices, "Events");
        assertEquals(View.GONE, markOf(choices, 0));
        assertEquals(View.VISIBLE, markOf(choices, 8));

        // The next start opens on the events, and so does the home tab.
        MainTabViewActivity next = startAgain();
        AppHarness.waitUntil("the events", () -> MainScreens.shown(next) instanceof EventsFragment);
        MainScreens.openMenu(next);
        next.findViewById(R.id.navigation_home).performClick();
        AppHarness.waitUntil("the events again", () -> MainScreens.shown(next) instanceof EventsFragment);

        // With the menu chosen, the app opens on the menu tab.
        choices = openStartupScreen(next);
        MainScreens.tapRow(choices, "Main menu");
        assertEquals(View.VISIBLE, markOf(choices, 13));
        MainTabViewActivity third = startAgain();
        AppHarness.waitUntil("the menu", () -> MainScreens.shown(third) instanceof NavigationFragment);
        assertEquals(R.id.navigation_side_menu,
                ((BottomNavigationView) third.findViewById(R.id.bottom_navigation_view)).getSelectedItemId());
    }
}
