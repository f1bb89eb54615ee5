/*
 * Drives the newsletter screen end to end against the backend the harness serves. After login it
 * checks which newsletters the list shows and in which label colour, applies a label filter
 * through the toolbar dialog, and opens one row. Server state is read back over HTTP with the
 * session token the app stored at login, so the read mark is checked on the server itself and not
 * only in the app. server is package-private and returns the raw body, which newsletterOnServer
 * parses.
 */
package com.app.twoway.newsletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.NewsletterDetailActivity;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationConstant;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Newsletters: the list the server holds, the label filter, and opening one marks it read. */
@RunWith(RobolectricTestRunner.class)
public class NewslettersTest {

    @Before
    public void setUp() {
        // Touches the harness backend before each test; the return value is not used here, and
        // server() calls backend() again for its base URL.
        AppHarness.backend();
    }

    /** What the stand-in answers the logged-in user for a GET of its REST path. */
    static String server(String path) {
        try {
            // Builds <baseUrl>/admin/rest/<path>; path may carry its own query string, as in
            // newsletters/list?timestamp=0.
            HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.backend().baseUrl() + "/admin/rest/" + path).openConnection();
            connection.setRequestProperty("ApiKey", "YOUR_API_KEY");
            // The token is read from the app's preferences at call time, so the request speaks for
            // whichever user last logged in through the app.
            connection.setRequestProperty("Fld-Access-Token", AppPreference.getInstance(RuntimeEnvironment.getApplication()).getUserToken());
            try (InputStream in = connection.getInputStream()) {
                // readAllBytes takes the whole body; a non-2xx status makes getInputStream throw,
                // which ends in the AssertionError below.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Every failure, network or status, becomes an unchecked AssertionError, so callers
            // such as the waitUntil lambdas need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static JsonObject newsletterOnServer(int id) {
        // With timestamp=0 the lookup walks only data.newsletters.updated; a newsletter absent
        // from that array ends in the AssertionError below.
        for (JsonElement item : JsonParser.parseString(server("newsletters/list?timestamp=0")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("newsletters").getAsJsonArray("updated")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError("no newsletter " + id + " on the server");
    }

    /**
     * Returns the index of the first child row whose texts contain title as a substring; ListView
     * children are only the rows currently laid out, so a row scrolled off screen is not found.
     */
    private static int rowOf(ListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.texts(list.getChildAt(i)).contains(title)) {
                return i;
            }
        }
        throw new AssertionError(title + " is not listed: " + AppHarness.texts(list));
    }

    private static int labelColour(ListView list, String title) {
        // The label's background must be a GradientDrawable or the cast throws; getDefaultColor
        // gives the colour of the default state as an int, compared whole by the assertions.
        View label = list.getChildAt(rowOf(list, title)).findViewById(R.id.content_label);
        return ((GradientDrawable) label.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void theServersNewslettersAreListedFilteredByLabelAndOpeningOneMarksItRead() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_NEWS_LETTER);
        // The list may not exist until the fragment is attached, hence the null check before its
        // texts are read; the wait ends once a known title appears.
        AppHarness.waitUntil("the newsletters", () -> main.findViewById(R.id.list) != null
                && AppHarness.texts(main.findViewById(R.id.list)).contains("Annual meeting minutes"));
        ListView list = main.findViewById(R.id.list);
        String shown = AppHarness.texts(list);
        // The shown texts are the failure message, so a failing run prints what the list held.
        assertTrue(shown, shown.contains("Spring negotiations update") && shown.contains("New fatigue reporting form"));
        // the server withdrew this one
        assertFalse(shown.contains("Withdrawn notice"));
        // each label shows in its own colour
        assertEquals(0xFF2680EB, labelColour(list, "Spring negotiations update"));
        assertEquals(0xFFE53935, labelColour(list, "New fatigue reporting form"));

        // filter: the labels of the stored newsletters, choose "Safety"
        main.findViewById(R.id.textview_toolbar_item1).performClick();
        // The dialog is recognised by its texts, then fetched as the latest dialog, so no other
        // dialog may open in between.
        AppHarness.waitUntil("the filter dialog", () -> AppHarness.dialogTexts().contains("Union news"));
        // the label of a newsletter without one reads as on the list
        assertTrue(AppHarness.dialogTexts(), AppHarness.dialogTexts().contains(main.getString(R.string.newsletter_single))
                && !AppHarness.dialogTexts().contains(main.getString(R.string.dummy_name_newsletter)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView labels = dialog.findViewById(R.id.filter_label);
        // Every laid-out row whose texts contain Safety is clicked, not only the first.
        for (int i = 0; i < labels.getChildCount(); i++) {
            if (AppHarness.texts(labels.getChildAt(i)).contains("Safety")) {
                labels.getChildAt(i).performClick();
            }
        }
        dialog.findViewById(R.id.btn_submit).performClick();
        // A title vanishing shows the filter ran; the next assertion checks the Safety newsletter
        // survived it.
        AppHarness.waitUntil("the filtered list", () -> !AppHarness.texts(list).contains("Spring negotiations update"));
        assertTrue(AppHarness.texts(list).contains("New fatigue reporting form"));
        // While a filter is applied the toolbar item reads the filter string followed by an
        // asterisk.
        assertEquals(main.getString(R.string.newsletter_filter) + "*", ((TextView) main.findViewById(R.id.textview_toolbar_item1)).getText().toString());

        // open it: its detail shows and the server records it as read
        int row = rowOf(list, "New fatigue reporting form");
        // performItemClick gets the row view, its position and, as the id, the position again.
        list.performItemClick(list.getChildAt(row), row, row);
        NewsletterDetailActivity detail = AppHarness.open(NewsletterDetailActivity.class);
        assertEquals("New fatigue reporting form", ((TextView) detail.findViewById(R.id.content_title)).getText().toString());
        // Opening happens in the app, so the read mark may reach the server after the detail
        // screen appears; newsletter 2 is polled until read_status is 1.
        AppHarness.waitUntil("the read mark on the server", () -> newsletterOnServer(2).get("read_status").getAsInt() == 1);
        // Newsletter 1 was never opened and must still read 0, showing only the opened item was
        // marked.
        assertEquals(0, newsletterOnServer(1).get("read_status").getAsInt());
    }
}
