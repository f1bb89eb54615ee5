/*
 * Checks the empty states of notifications, favourites and newsletters for a server whose seed
 * data holds none of them. setUp copies the seed JSON with those three tables emptied into a
 * temporary directory. It sets the stub.backend.dir property to that directory before starting the
 * backend. The test then opens the notifications screen from the bell, the favourites tab and the
 * newsletters module in turn. For each, it waits for the empty view before checking that the list
 * views are hidden.
 */
package com.app.twoway.newsletter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.NotificationsActivity;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.fragments.NewsLetterFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** A server that holds no newsletters and no notifications, for a user who marked nothing. */
@RunWith(RobolectricTestRunner.class)
public class EmptyListsTest {

    @Before
    public void setUp() throws Exception {
        // the stand-in started on a copy of its seed without those items (this class runs in its own JVM)
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Each listed table is replaced by an empty array; every other table in the seed is kept
        // as it was.
        for (String table : new String[]{"newsletters", "notifications", "favourites"}) {
            seed.add(table, new JsonArray());
        }
        // A new temporary directory is made on each run, so the seed file under stubs is never
        // written.
        Path dir = Files.createTempDirectory("t7-empty-seed");
        Files.write(dir.resolve("seed.json"), seed.toString().getBytes(StandardCharsets.UTF_8));
        // Set before backend() is called, so the backend starts on the emptied copy.
        System.setProperty("stub.backend.dir", dir.toString());
        AppHarness.backend();
    }

    private static boolean shows(View screen, int view) {
        // A view not yet in the hierarchy counts as not shown, so the waits keep polling instead
        // of throwing before the view is inflated.
        return screen.findViewById(view) != null && screen.findViewById(view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void eachListShowsItsEmptyState() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");

        AppHarness.waitUntil("the bell", () -> shows(main.getWindow().getDecorView(), R.id.frame_layout_bell));
        main.findViewById(R.id.frame_layout_bell).performClick();
        NotificationsActivity notifications = AppHarness.open(NotificationsActivity.class);
        AppHarness.waitUntil("no notifications", () -> shows(notifications.getWindow().getDecorView(), R.id.text_no_notification));
        assertEquals(View.GONE, notifications.findViewById(R.id.recycler_view_notifications).getVisibility());
        assertEquals(View.GONE, notifications.findViewById(R.id.load_more_view).getVisibility());
        // The notifications screen is closed before the tab checks that follow on the main screen.
        notifications.finish();

        main.findViewById(R.id.navigation_favourites).performClick();
        // The wait also requires the progress bar to be gone, so the check runs after loading ends
        // rather than on an empty view shown during it.
        AppHarness.waitUntil("no favourites", () -> shows(main.getWindow().getDecorView(), R.id.empty_view)
                && !shows(main.getWindow().getDecorView(), R.id.progress_bar));
        assertEquals(View.GONE, main.findViewById(R.id.recyclerview_favourites).getVisibility());

        main.openMenuFragment(NavigationConstant.KEY_NEWS_LETTER);
        AppHarness.waitUntil("no newsletters", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsLetterFragment
                && shows(main.getSupportFragmentManager().findFragmentById(R.id.container).getView(), R.id.empty_view));
        assertEquals(View.GONE, main.findViewById(R.id.list).getVisibility());
        // and with no newsletter there is no label to filter by
        main.findViewById(R.id.textview_toolbar_item1).performClick();
        // The toolbar's filter button then reports, as a toast, that there is nothing to filter
        // by.
        AppHarness.waitUntil("the message", () -> main.getString(R.string.no_filter_data).equals(ShadowToast.getTextOfLatestToast()));
    }
}
