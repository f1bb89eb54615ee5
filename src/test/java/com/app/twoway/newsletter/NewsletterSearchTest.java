/*
 * Checks that the newsletters screen's search field leads to a search screen that finds a
 * newsletter by a word of its title. Starring the newsletter there adds it to the favourites tab.
 * The header field only starts the search screen; the query is typed in that screen, and the main
 * looper is idled before the results are read. Result rows are looked up by their title through
 * the harness. The detail and search screens are finished before the favourites tab is tapped on
 * the main screen.
 */
package com.app.twoway.newsletter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.NewsletterDetailActivity;
import com.app.twoway.activity.SearchActivity;
import com.app.twoway.data.NavigationConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Newsletters screen's search field: find a newsletter, star it, open it, see it among the favourites. */
@RunWith(RobolectricTestRunner.class)
public class NewsletterSearchTest {

    @Test
    public void theSearchFieldFindsANewsletterByTitleWhoseStarPutsItAmongTheFavourites() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_NEWS_LETTER);
        AppHarness.waitUntil("the newsletters", () -> main.findViewById(R.id.list) != null
                && AppHarness.texts(main.findViewById(R.id.list)).contains("New fatigue reporting form"));

        View field = main.findViewById(R.id.layout_search_view_header).findViewById(R.id.edit_text_search);
        // The field must be visible in the header, not merely present in the layout.
        assertTrue(field.isShown());
        field.performClick();
        SearchActivity search = AppHarness.open(SearchActivity.class);
        ((EditText) search.findViewById(R.id.edit_text_search)).setText("fatigue");
        // Lets work queued by the text change run before the results list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        AppHarness.waitUntil("the result", () -> AppHarness.texts(results).contains("New fatigue reporting form"));

        // Each click looks the row up afresh by its title instead of reusing one view.
        AppHarness.row(results, "New fatigue reporting form").findViewById(R.id.imageview_star).performClick();
        AppHarness.row(results, "New fatigue reporting form").findViewById(R.id.layout_search_item).performClick();
        NewsletterDetailActivity detail = AppHarness.open(NewsletterDetailActivity.class);
        assertEquals("New fatigue reporting form", ((TextView) detail.findViewById(R.id.content_title)).getText().toString());
        detail.finish();
        search.finish();

        main.findViewById(R.id.navigation_favourites).performClick();
        // Null-checked because the favourites list exists only once that tab's screen is shown.
        AppHarness.waitUntil("the newsletter among the favourites", () -> main.findViewById(R.id.recyclerview_favourites) != null
                && AppHarness.texts(main.findViewById(R.id.recyclerview_favourites)).contains("New fatigue reporting form"));
    }
}
