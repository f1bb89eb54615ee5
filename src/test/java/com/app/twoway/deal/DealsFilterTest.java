/*
 * Exercises the deals filter screen and the deals search against the three seeded deals.
 * openFilter, tapCategory and apply follow the user's path: open the filter from the toolbar, pick
 * values, apply, and then hand the finished screen's result back to the main screen by hand, since
 * Robolectric does not deliver activity results on its own. The test narrows the list by category,
 * leaves out a type until no deals remain and the empty view appears, resets, checks that a city
 * filter without a city is refused, and searches by vendor name regardless of case.
 */
package com.app.twoway.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.DealsFilterActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.NavigationConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The deals filter (categories, types, city, reset) and the vendor search, with the empty state. */
@RunWith(RobolectricTestRunner.class)
public class DealsFilterTest {

    private static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Opens the filter from the deals toolbar, with its category list unfolded. */
    private static DealsFilterActivity openFilter(MainTabViewActivity main) {
        main.findViewById(R.id.iv_filter).performClick();
        DealsFilterActivity filter = AppHarness.open(DealsFilterActivity.class);
        // Unfolds the category section. The wait for at least one child makes sure rows exist
        // before callers search them.
        filter.findViewById(R.id.rl_categories).performClick();
        RecyclerView categories = filter.findViewById(R.id.rv_category);
        AppHarness.waitUntil("the categories", () -> categories.getChildCount() > 0);
        return filter;
    }

    private static void tapCategory(DealsFilterActivity filter, String name) {
        RecyclerView categories = filter.findViewById(R.id.rv_category);
        for (int i = 0; i < categories.getChildCount(); i++) {
            // Compares the whole row text, the name plus the newline texts appends, so a name that
            // is only a prefix of another does not match. Only laid-out children are searched, so
            // a category scrolled off screen is not found.
            if (AppHarness.texts(categories.getChildAt(i)).equals(name + "\n")) {
                categories.getChildAt(i).performClick();
                return;
            }
        }
        // Lists every shown category in the failure so a missing or misspelled name is easy to
        // spot.
        throw new AssertionError("no category " + name + " in " + AppHarness.texts(categories));
    }

    /** Applies the filter and hands its result back to the deals screen. */
    private static void apply(MainTabViewActivity main, DealsFilterActivity filter) {
        filter.findViewById(R.id.btn_apply_filter).performClick();
        // Apply must finish the filter screen, otherwise there is no result to pass on.
        assertTrue(filter.isFinishing());
        ShadowActivity finished = shadowOf(filter);
        // Delivers the filter's result code and data to the main screen, matched against the
        // intent that started it, then idles the looper so the list reload runs.
        shadowOf(main).receiveResult(filter.getIntent(), finished.getResultCode(), finished.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int dealCount(Activity main) {
        // Counts adapter items rather than drawn rows, so it reads 0 when nothing matches even if
        // old views linger.
        return ((RecyclerView) main.findViewById(R.id.rv_deals)).getAdapter().getItemCount();
    }

    private static boolean emptyStateShown(Activity main) {
        return main.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void filtersByCategoryAndTypeAndShowsTheEmptyStateWhenNothingMatches() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_DEALS);
        shadowOf(Looper.getMainLooper()).idle();
        // The seed holds three deals for this user, and later counts are measured against that
        // total.
        AppHarness.waitUntil("the deals", () -> dealCount(main) == 3);

        DealsFilterActivity filter = openFilter(main);
        // The all-categories entry comes first, followed by each category name.
        assertEquals(string(R.string.all_categories) + "\nHotels\nFood and drink\nOnline\n", AppHarness.texts(filter.findViewById(R.id.rv_category)));
        tapCategory(filter, "Hotels");
        assertEquals("Hotels", ((TextView) filter.findViewById(R.id.tv_category_value)).getText().toString());
        apply(main, filter);
        AppHarness.waitUntil("the hotel deal alone", () -> dealCount(main) == 1);
        assertTrue(AppHarness.texts(main.findViewById(R.id.rv_deals)).contains("Harbour Hotel\n"));

        // Food and drink holds only a 2-for-1 deal, and 2-for-1 deals are now left out.
        filter = openFilter(main);
        tapCategory(filter, "Food and drink");
        // The click toggles the 2-for-1 type off. The food category holds only a 2-for-1 deal, so
        // the list drops to zero.
        filter.findViewById(R.id.chk_2_for_1_deal).performClick();
        apply(main, filter);
        AppHarness.waitUntil("no deals", () -> dealCount(main) == 0);
        assertTrue(emptyStateShown(main));
        assertEquals(string(R.string.no_data_found), ((TextView) main.findViewById(R.id.empty_view)).getText().toString());

        // Reset brings every deal back.
        filter = openFilter(main);
        // Reset clears the category and the type choice, so all three deals return.
        filter.findViewById(R.id.tv_reset).performClick();
        apply(main, filter);
        AppHarness.waitUntil("all deals", () -> dealCount(main) == 3);
        assertFalse(emptyStateShown(main));

        // A city filter is refused until a city is chosen.
        filter = openFilter(main);
        filter.findViewById(R.id.rl_location).performClick();
        filter.findViewById(R.id.rb_city).performClick();
        // With a city location chosen but no city set, apply shows a toast and the screen stays
        // open, so back is used to leave it.
        filter.findViewById(R.id.btn_apply_filter).performClick();
        assertEquals(string(R.string.please_set_your_city), ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
        filter.findViewById(R.id.iv_back).performClick();
        assertTrue(filter.isFinishing());

        // The vendor search, and a search that matches nothing.
        main.findViewById(R.id.iv_search).performClick();
        EditText search = main.findViewById(R.id.edit_text_search);
        // An upper-case query still finds the mixed-case vendor name, which shows the search
        // ignores case.
        search.setText("CAFE");
        AppHarness.waitUntil("the cafe", () -> dealCount(main) == 1);
        assertTrue(AppHarness.texts(main.findViewById(R.id.rv_deals)).contains("Runway Cafe\n"));
        // A query that matches nothing leaves zero items and makes the empty view visible.
        search.setText("submarine");
        AppHarness.waitUntil("no match", () -> dealCount(main) == 0);
        assertTrue(emptyStateShown(main));
    }
}
