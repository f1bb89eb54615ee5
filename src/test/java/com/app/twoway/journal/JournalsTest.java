/*
 * Walks the journals module from the menu: the group list with its item counts, an empty group and
 * the way back, a group's journals, and one journal's detail page. tapRow finds a row by the
 * adapter's item, which is either a group object or a stored journal object. readOnServer queries
 * the backend's group listing with the logged-in user's token to read a journal's read mark. The
 * server is checked before and after the journal opens, so the test shows that opening the detail
 * screen set the mark.
 */
package com.app.twoway.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.JournalDetailActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.object.JournalsJsonModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The journals module: the journal groups, a group's journals and a journal's page. */
@RunWith(RobolectricTestRunner.class)
public class JournalsTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    /** The journal's read mark as the stand-in answers it to the logged-in user. */
    private static int readOnServer(int groupId, int id) {
        // Lists the group's journals since timestamp 0 and returns the read_status of the entry
        // with the given id from the updated array.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.backend().baseUrl()
                    + "/admin/rest/journals/listGroup?journal_group_id=" + groupId + "&timestamp=0").openConnection();
            connection.setRequestProperty("ApiKey", "YOUR_API_KEY");
            // The token comes from AppPreference, so this only works after the test has logged in.
            connection.setRequestProperty("Fld-Access-Token",
                    AppPreference.getInstance(RuntimeEnvironment.getApplication()).getUserToken());
            try (InputStream in = connection.getInputStream()) {
                for (JsonElement item : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("journals").getAsJsonArray("updated")) {
                    if (item.getAsJsonObject().get("id").getAsInt() == id) {
                        return item.getAsJsonObject().get("read_status").getAsInt();
                    }
                }
            }
        } catch (Exception e) {
            // Connection or parsing failures fail the test rather than returning a default value.
            throw new AssertionError(e);
        }
        // Reached only when the updated array holds no journal with that id, so a missing journal
        // is never taken as unread.
        throw new AssertionError("no journal " + id + " on the server");
    }

    /** Taps the row whose group name or journal title is the given one. */
    private static void tapRow(ListView list, String name) {
        // Matches on the adapter's items rather than on drawn text, because the same list shows
        // groups first and then a group's journals.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // A group matches by name and a journal by title; && binds tighter than ||, so each
            // instanceof pairs with its own field check.
            if (item instanceof JournalsJsonModel.JournalGroupObject && name.equals(((JournalsJsonModel.JournalGroupObject) item).name)
                    || item instanceof ParentObJ && name.equals(((ParentObJ) item).title)) {
                // getView builds a fresh row for the click, and the position is also passed as the
                // item id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppHarness.waitUntil(name, () -> true);
                return;
            }
        }
        // Fails with the name when no item of either kind matches, instead of tapping nothing.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void groupsListTheirJournalsAndAJournalOpensWithItsGroupAndAttachment() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_JOURNALS);
        View screen = main.findViewById(R.id.container);
        // The group list arrives asynchronously; once this group shows, the checks below read the
        // whole container text.
        AppHarness.waitUntil("the groups", () -> AppHarness.texts(screen).contains("Training Bulletin"));
        String groups = AppHarness.texts(screen);
        // Each group row draws its count line before its name, so count and name are checked as
        // adjacent lines, with "item" for 1 and "items" for 0 and 2.
        assertTrue(groups, groups.contains("2 items\nFlight Safety Journal"));
        assertTrue(groups, groups.contains("1 item\nMember Magazine"));
        assertTrue(groups, groups.contains("0 items\nTraining Bulletin"));

        // A group without journals shows the empty text; "show group" goes back to the groups.
        ListView list = screen.findViewById(R.id.list);
        tapRow(list, "Training Bulletin");
        AppHarness.waitUntil("the empty group", () -> screen.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.no_data_found), ((TextView) screen.findViewById(R.id.empty_view)).getText().toString());
        assertEquals(View.GONE, list.getVisibility());
        // The toolbar's first item is the control that leaves the empty group and shows the
        // groups.
        screen.findViewById(R.id.textview_toolbar_item1).performClick();
        // Both visibility and a group name are awaited, because the list was hidden while the
        // empty text showed.
        AppHarness.waitUntil("the groups again", () -> list.getVisibility() == View.VISIBLE && AppHarness.texts(list).contains("Member Magazine"));

        tapRow(list, "Flight Safety Journal");
        AppHarness.waitUntil("the group's journals", () -> AppHarness.texts(list).contains("Issue 11: Winter operations"));
        assertTrue(AppHarness.texts(list).contains("Issue 12: Runway excursions"));
        // Journal 1 of group 1 must be unread before the tap, so that the later wait for 1 shows
        // the detail screen set it.
        assertEquals(0, readOnServer(1, 1));

        tapRow(list, "Issue 12: Runway excursions");
        JournalDetailActivity journal = AppHarness.open(JournalDetailActivity.class);
        // The attachment title arrives after the screen opens, so it is awaited before the title
        // and group fields are checked.
        AppHarness.waitUntil("the journal's attachment", () -> AppHarness.texts(journal.getWindow().getDecorView()).contains("Runway excursion study"));
        assertEquals("Issue 12: Runway excursions", ((TextView) journal.findViewById(R.id.content_title)).getText().toString());
        // On this screen the content_issue_highlight view holds the journal's group name.
        assertEquals("Flight Safety Journal", ((TextView) journal.findViewById(R.id.content_issue_highlight)).getText().toString());
        // Opening the journal marks it read on the server.
        AppHarness.waitUntil("the read mark", () -> readOnServer(1, 1) == 1);
    }
}
