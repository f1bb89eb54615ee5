/*
 * Drives the favourites tab through Robolectric and checks the app's list against what the backend
 * reports. The test logs in, waits for the list, and opens one newsletter from it. It then taps
 * each item's star and polls favouriteOnServer until the server no longer reports that item as
 * marked. The helper reads the favourites with the token the app stored at login, so it can only
 * run after login. Once both marked items are unmarked, the tab must show its empty view.
 */
package com.app.twoway.favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.NewsletterDetailActivity;
import com.app.twoway.data.AppPreference;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

/** The favourites tab: what the user marked, opening one, and unmarking on the server too. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Before
    public void setUp() {
        // Runs before each test; AppHarness.backend() is also the call the server query below uses
        // for its base URL.
        AppHarness.backend();
    }

    /** Whether the stand-in holds the item as one of the logged-in user's favourites. */
    private static boolean favouriteOnServer(int type, int id) {
        // Asks the backend for all favourites since timestamp 0 and scans them for the pair of
        // activity type and id. A matching entry counts as marked only while its delete flag is 0,
        // so a flag other than 0 and a pair missing from the list both give false.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.backend().baseUrl()
                    + "/admin/rest/user/get-favourites?timestamp=0").openConnection();
            connection.setRequestProperty("ApiKey", "YOUR_API_KEY");
            // The token must already be in AppPreference, so this helper only gives a real answer
            // once the test has logged in.
            connection.setRequestProperty("Fld-Access-Token", AppPreference.getInstance(RuntimeEnvironment.getApplication()).getUserToken());
            try (InputStream in = connection.getInputStream()) {
                for (JsonElement item : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                        .getAsJsonObject("data").getAsJsonArray("favourites")) {
                    JsonObject favourite = item.getAsJsonObject();
                    if (favourite.get("activity_type").getAsInt() == type && favourite.get("activity_id").getAsInt() == id) {
                        return favourite.get("delete").getAsInt() == 0;
                    }
                }
                return false;
            }
        } catch (Exception e) {
            // Any network or parsing failure, including a missing data or favourites key, fails
            // the test instead of reading as not marked.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theMarkedItemsAreListedOneOpensAndUnmarkingRemovesThemOnTheServer() {
        MainTabViewActivity main = AppHarness.loginToMain("mchief", "Chief2024");
        main.findViewById(R.id.navigation_favourites).performClick();
        // The tab fills its list asynchronously, so this waits for both the RecyclerView and one
        // known row before the list is read.
        AppHarness.waitUntil("the favourites", () -> main.findViewById(R.id.recyclerview_favourites) != null
                && AppHarness.texts(main.findViewById(R.id.recyclerview_favourites)).contains("Annual general meeting"));
        RecyclerView list = main.findViewById(R.id.recyclerview_favourites);
        assertTrue(AppHarness.texts(list).contains("Spring negotiations update"));

        // Tapping the row's item layout opens the detail screen; finishing it afterwards lets the
        // star taps below act on the same list in the main activity.
        AppHarness.row(list, "Spring negotiations update").findViewById(R.id.layout_favourite_item).performClick();
        NewsletterDetailActivity detail = AppHarness.open(NewsletterDetailActivity.class);
        assertEquals("Spring negotiations update", ((TextView) detail.findViewById(R.id.content_title)).getText().toString());
        detail.finish();

        // The server state is checked first, so the later wait proves that the star tap changed
        // it; here type 1 with id 1 is the newsletter.
        assertTrue(favouriteOnServer(1, 1));
        AppHarness.row(list, "Spring negotiations update").findViewById(R.id.imageview_star).performClick();
        // The unmark request finishes later, so the server is polled until the pair reads as
        // unmarked, and only then must the row be gone from the list.
        AppHarness.waitUntil("the newsletter unmarked on the server", () -> !favouriteOnServer(1, 1));
        assertFalse(AppHarness.texts(list).contains("Spring negotiations update"));

        AppHarness.row(list, "Annual general meeting").findViewById(R.id.imageview_star).performClick();
        // Type 2 is the event's type; with both items unmarked nothing is left, so the empty view
        // must be visible.
        AppHarness.waitUntil("the event unmarked on the server", () -> !favouriteOnServer(2, 1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
    }
}
