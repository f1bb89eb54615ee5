package com.app.twoway.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.fragments.AppInfoFragment;
import com.app.twoway.fragments.ContactsFragmentV3;
import com.app.twoway.fragments.DealsFragment;
import com.app.twoway.fragments.DestinationFragment;
import com.app.twoway.fragments.DocumentsGroupFragment;
import com.app.twoway.fragments.EmergencyFragment;
import com.app.twoway.fragments.EventsFragment;
import com.app.twoway.fragments.JournalsFragment;
import com.app.twoway.fragments.KnowledgeBaseFragment;
import com.app.twoway.fragments.MembersFragment;
import com.app.twoway.fragments.NewsFeedFragment;
import com.app.twoway.fragments.NewsLetterFragment;
import com.app.twoway.fragments.ReportsFragment;
import com.app.twoway.fragments.SurveyFragment;
import com.app.twoway.fragments.chat.ChatCustomChannelListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Each module opened from the menu tab, and the way back. */
@RunWith(RobolectricTestRunner.class)
public class MenuModulesTest {

    /** Waits until the screen's request chain has started and ended (its isLoading guard). */
    private static void waitForChain(KnowledgeBaseFragment screen) throws Exception {
        Field loading = KnowledgeBaseFragment.class.getDeclaredField("isLoading");
        loading.setAccessible(true);
        boolean[] started = {false};
        AppHarness.waitUntil("the knowledge base's requests", () -> {
            try {
                started[0] |= loading.getBoolean(screen);
                return started[0] && !loading.getBoolean(screen);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void eachMenuItemOpensItsModuleAndTheMenuTabLeadsBack() throws Exception {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        Object[][] modules = {
                {"News Feed", NewsFeedFragment.class}, {"Emergency", EmergencyFragment.class},
                {"Reports", ReportsFragment.class}, {"Newsletters", NewsLetterFragment.class},
                {"Documents", DocumentsGroupFragment.class}, {"Destinations", DestinationFragment.class},
                {"Journals", JournalsFragment.class}, {"Surveys", SurveyFragment.class},
                {"Events", EventsFragment.class}, {"Contacts", ContactsFragmentV3.class},
                {"Members", MembersFragment.class}, {"Deals", DealsFragment.class},
                {"Knowledge base", KnowledgeBaseFragment.class}, {"Chat list", ChatCustomChannelListFragment.class},
                {"App Info", AppInfoFragment.class}};
        for (Object[] module : modules) {
            // The menu tab leads back to the menu from the module opened before.
            MainScreens.tapRow(MainScreens.openMenu(main), (String) module[0]);
            AppHarness.waitUntil(module[0] + " screen", () -> ((Class<?>) module[1]).isInstance(MainScreens.shown(main)));
            if (module[1] == ContactsFragmentV3.class) {
                // It picks its first page 100 ms after opening. (Leaving earlier crashes the app:
                // reported, left as written.)
                AppHarness.waitUntil("the board page", () -> AppHarness.texts(MainScreens.shown(main).getView())
                        .contains(main.getString(R.string.board)));
            }
            if (module[1] == KnowledgeBaseFragment.class) {
                // Its three requests run one after another. (Leaving before the last answer
                // crashes the app: reported, left as written.)
                waitForChain((KnowledgeBaseFragment) MainScreens.shown(main));
            }
            if (module[1] != ChatCustomChannelListFragment.class) {
                // The module's screen carries its name from the server's list as its title.
                AppHarness.waitUntil(module[0] + " title", () -> AppHarness.texts(MainScreens.shown(main).getView()).contains((String) module[0]));
            }
        }

        // The home tab leads to the start screen, the news feed.
        main.findViewById(R.id.navigation_home).performClick();
        AppHarness.waitUntil("the news feed", () -> MainScreens.shown(main) instanceof NewsFeedFragment);

        // Back does not lead to the menu: the first press asks for a second, which leaves the app.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again), ShadowToast.getTextOfLatestToast());
        assertTrue(MainScreens.shown(main) instanceof NewsFeedFragment);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
