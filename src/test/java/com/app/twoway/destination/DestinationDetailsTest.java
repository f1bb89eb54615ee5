/*
 * Switches the destination menu from grouped continents to the flat list through the toolbar
 * toggle, searches that list and opens the single match. The detail screen is then checked for its
 * title, review count, airway info sections in their stored order, routing note and contacts. The
 * contacts appear only after the list is scrolled to its end.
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
import com.app.twoway.activity.DestinationDetailsActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.NavigationConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flat destination list, searched, and one destination with its airway info and contacts. */
@RunWith(RobolectricTestRunner.class)
public class DestinationDetailsTest {

    private static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    @Test
    public void theFlatListFindsADestinationThatShowsItsAirwayInfoAndContacts() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_DESTINATION);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.container).findViewById(R.id.list);
        // Two children are the two seeded continents in the grouped view.
        AppHarness.waitUntil("the continents", () -> list.getChildCount() == 2);

        // The toolbar switches to the flat list of every destination, with its search.
        TextView toggle = main.findViewById(R.id.container).findViewById(R.id.textview_toolbar_item1);
        // The one toolbar item toggles the mode, and its label names the mode it switches to:
        // show_list while grouped, show_group while flat.
        assertEquals(string(R.string.show_list), toggle.getText().toString());
        toggle.performClick();
        // The flat mode lists the destinations of every continent, three in the seed.
        AppHarness.waitUntil("every destination", () -> list.getAdapter().getCount() == 3);
        assertEquals(string(R.string.show_group), toggle.getText().toString());
        EditText search = main.findViewById(R.id.container).findViewById(R.id.edit_text_search);
        assertTrue(search.isShown());
        // The query is a word from the hotel's address and name, not the city, and it still finds
        // the destination.
        search.setText("Seaport");
        // Also waits for one laid-out child so getChildAt(0) returns a real row.
        AppHarness.waitUntil("Boston alone", () -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        assertTrue(AppHarness.texts(list.getChildAt(0)).startsWith("BOS\nLogan, Boston\nSeaport Blvd 10\nSeaport Crew Hotel\n"));
        list.performItemClick(list.getChildAt(0), 0, 0);

        DestinationDetailsActivity boston = AppHarness.open(DestinationDetailsActivity.class);
        ListView details = boston.findViewById(R.id.list);
        // The review count appears once the detail content is bound. This destination has none.
        AppHarness.waitUntil("the reviews", () -> AppHarness.texts(details).contains("0 " + string(R.string.reviews)));
        // Scrolled to the end the contacts show under the airport, transport, hotel (the stored order) and routing.
        details.setSelection(details.getAdapter().getCount() - 1);
        AppHarness.waitUntil("the contacts", () -> AppHarness.texts(details).contains("Crew desk"));
        String shown = AppHarness.texts(boston.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Logan (BOS)\n"));
        assertTrue(shown, shown.contains("Seaport Crew Hotel\nSeaport Blvd 10\n"));
        assertTrue(shown, shown.contains("Shuttle\nHotel shuttle every 20 minutes.\n"));
        // Comparing indexOf positions in the collected text proves the order: airport, then
        // transport, then hotel.
        assertTrue(shown, shown.indexOf("Logan (BOS)") < shown.indexOf("Shuttle") && shown.indexOf("Shuttle") < shown.indexOf("Seaport Crew Hotel\n"));
        assertTrue(shown, shown.contains("Crew route KEF-BOS, return the next evening.\n"));
        assertTrue(shown, shown.contains(string(R.string.contacts) + "\ncrew@seaport-hotel.example\nCrew desk\n"));
        assertFalse(boston.findViewById(R.id.temp_info).isShown());
        assertEquals("Boston", ((TextView) boston.findViewById(R.id.title)).getText().toString());
    }
}
