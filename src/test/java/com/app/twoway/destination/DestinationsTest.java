/*
 * Opens destinations from the menu and checks the continents with their destination counts, using
 * the plural string for two and the singular for one. It then opens Europe, checks its destination
 * rows and searches within it. rows flattens each on-screen row into one line with fields split by
 * "|", so assertions can compare whole rows and their order, and tapRow clicks the first on-screen
 * row containing a text. The search must ignore case, show the no-result view when nothing
 * matches, and bring both rows back after cancel.
 */
package com.app.twoway.destination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.DestinationActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.NavigationConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Destinations opened from the menu: the continents, one continent's destinations and its search. */
@RunWith(RobolectricTestRunner.class)
public class DestinationsTest {

    private static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** The texts of each row on screen, one row a line, fields split by "|". */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Turning newlines into "|" keeps each row on one line, so a row whose texts are
            // "LHR\nHeathrow\n" becomes "LHR|Heathrow|".
            out.append(AppHarness.texts(list.getChildAt(i)).replace('\n', '|')).append('\n');
        }
        return out.toString();
    }

    private static void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.texts(list.getChildAt(i)).contains(text)) {
                // Children cover only the rows on screen, so the first visible position is added
                // to reach the adapter position that the item id is read for.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getAdapter().getItemId(position));
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    @Test
    public void listsTheContinentsAndAContinentsDestinationsAndSaysWhenASearchFindsNothing() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_DESTINATION);
        shadowOf(Looper.getMainLooper()).idle();
        ListView continents = main.findViewById(R.id.container).findViewById(R.id.list);
        AppHarness.waitUntil("the continents", () -> continents.getChildCount() == 2);
        String shown = rows(continents);
        // startsWith places Europe first, and the fields after the name are the count and its
        // word.
        assertTrue(shown, shown.startsWith("Europe|2 " + string(R.string.destinations) + "|"));
        assertTrue(shown, shown.contains("\nNorth America|1 " + string(R.string.destination) + "|"));

        tapRow(continents, "Europe");
        DestinationActivity europe = AppHarness.open(DestinationActivity.class);
        ListView destinations = europe.findViewById(R.id.list);
        AppHarness.waitUntil("Europe's destinations", () -> destinations.getChildCount() == 2);
        assertEquals("Europe", ((TextView) europe.findViewById(R.id.title)).getText().toString());
        shown = rows(destinations);
        // Each row's fields run airport code, airport name with city, hotel address, then hotel
        // name.
        assertTrue(shown, shown.startsWith("LHR|Heathrow, London|Bath Road 1, London|Airport Crew Hotel|"));
        assertTrue(shown, shown.contains("\nCPH|Kastrup, Copenhagen|Kastrup 5|Harbour Crew Inn|"));
        assertFalse(europe.findViewById(R.id.no_result_found).isShown());

        // The search matches airport code, name and city and the hotel, ignoring case.
        EditText search = europe.findViewById(R.id.edit_text_search);
        // A lower-case query matches the capitalised city.
        search.setText("copenhagen");
        AppHarness.waitUntil("Copenhagen alone", () -> destinations.getAdapter().getCount() == 1);
        assertTrue(rows(destinations).startsWith("CPH|"));
        // A destination of another continent is not found, because the search covers only this
        // continent's list.
        search.setText("boston");
        AppHarness.waitUntil("no match", () -> destinations.getAdapter().getCount() == 0);
        assertTrue(europe.findViewById(R.id.no_result_found).isShown());
        assertEquals(string(R.string.no_result_found), AppHarness.texts(europe.findViewById(R.id.no_result_found)).trim());
        // Cancel clears the search, so the full list of two returns and the no-result view hides.
        europe.findViewById(R.id.cancel_text).performClick();
        AppHarness.waitUntil("both again", () -> destinations.getAdapter().getCount() == 2);
        assertFalse(europe.findViewById(R.id.no_result_found).isShown());
    }
}
