package com.app.twoway.main;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.database.survey.SurveyFeedsHelper;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The menu tab of the main screen, built from the server's navigation list. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void theMenuTabListsTheModulesOfTheServersNavigationList() throws Exception {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        // The home screen's feed, which brings the surveys that the menu counts, has been stored.
        AppHarness.waitUntil("the surveys of the feed", () -> SurveyFeedsHelper.getInstance(main).getSurveyUnattendedCount() > 0);
        List<String> rows = MainScreens.rows(MainScreens.openMenu(main));
        assertEquals("Jane Pilot\nCaptain", rows.get(0));
        // Named and ordered ("sq") as the server's list says (the app's own names differ, e.g.
        // "Newsletter", "News feed"), with the unread count of the stand-in's items above the
        // name; knowledge base and chat after them, app info last.
        assertEquals(Arrays.asList("News Feed", "Emergency", "1\nReports", "3\nNewsletters", "3\nDocuments",
                "Destinations", "3\nJournals", "1\nSurveys", "3\nEvents", "Contacts", "Members", "Deals",
                "Knowledge base", "Chat list", "App Info"), rows.subList(1, rows.size()));

        // A member writes to the user while the menu shows: the chat item counts the unread message.
        ListView menu = main.findViewById(R.id.list);
        ChatServer.updateUser("103", "Maria Chief", "");
        GroupChannel channel = ChatServer.createChannel(Collections.singletonList("103"), true);
        ChatServer.sendUserMessage(channel.getUrl(), "103", "Briefing moved to 10:00");
        AppHarness.waitUntil("the chat count", () -> MainScreens.rows(menu).contains("1\nChat list"));
    }
}
