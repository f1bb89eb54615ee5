/*
 * Robolectric test that logs in as a board member, opens the contacts from the side menu, and
 * checks the board page, one member's details screen and his photo. It then switches the contact
 * selection to the staff group and checks the staff page and one staff entry's details. The
 * private helpers find things by what they show rather than by position. openFromMenu walks the
 * menu adapter for a NavigationDrawerItems key, pageList picks the pager child whose texts contain
 * a given sentence, and tapRow clicks the first row containing a name. Each helper fails the test
 * when nothing matches, so a missing row surfaces with its name in the message.
 */
package com.app.twoway.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.BoardAndStaffActivity;
import com.app.twoway.activity.ContactSelectionActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.PhotoViewerActivity;
import com.app.twoway.object.NavigationDrawerItems;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Board and staff: the board and staff pages of the contacts, a member's details and photo. */
@RunWith(RobolectricTestRunner.class)
public class BoardStaffTest {

    @Before
    public void setUp() {
        // Called before every test, so each test starts from the state AppHarness.backend() sets
        // up, and the logins and data below rely on that state.
        AppHarness.backend();
    }

    /** Taps the menu tab, then the menu's row with the given key. */
    private static void openFromMenu(MainTabViewActivity main, String key) {
        // The side menu is reached through the bottom navigation: its menu view is cast to
        // NavigationBarMenuView to get the menu tab's item view and click it.
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        ((NavigationBarMenuView) tabs.getMenuView()).findItemView(R.id.navigation_side_menu).performClick();
        // Waits until the container holds a ListView under R.id.list, because reading it straight
        // after the click could find nothing yet.
        AppHarness.waitUntil("the menu", () -> main.findViewById(R.id.container).findViewById(R.id.list) instanceof ListView);
        ListView list = main.findViewById(R.id.container).findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        // Rows that are not NavigationDrawerItems are skipped, and the first item whose key name
        // equals key is clicked. A row view built by getView lets performItemClick run the list's
        // listener with that position and id.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof NavigationDrawerItems && key.equals(((NavigationDrawerItems) item).getKeyName())) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                // The condition is already true, so this call is made only so that work queued by
                // the click is handled inside waitUntil before returning.
                AppHarness.waitUntil(key, () -> true);
                return;
            }
        }
        // Reached only when no row carries the key, so a renamed key fails here and the message
        // names it.
        fail("no menu row " + key);
    }

    /** Hands the result of a screen the caller started for one back to the caller. */
    private static void returnResult(Activity caller, Activity started) {
        // Robolectric does not deliver activity results by itself. The started screen's launch
        // intent, result code and result intent are read from its shadow and handed to the caller
        // through receiveResult.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        AppHarness.waitUntil("the result", () -> true);
    }

    /** The list of the contacts page that shows the given text. */
    private static ListView pageList(MainTabViewActivity main, String shown) {
        ViewGroup pager = main.findViewById(R.id.pager);
        // Pages are matched by their visible text, not by index, so the order of the pager's
        // children does not matter. The first child whose texts contain shown wins.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (AppHarness.texts(pager.getChildAt(i)).contains(shown)) {
                return pager.getChildAt(i).findViewById(R.id.list);
            }
        }
        throw new AssertionError("no page shows " + shown);
    }

    /**
     * Clicks the first row of list whose texts contain name, and fails if none does. Each row view
     * is built fresh with getView(i, null, list) rather than taken from the screen, so rows
     * outside the visible area are checked too.
     */
    private static void tapRow(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppHarness.texts(row).contains(name)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        fail("no row " + name);
    }

    @Test
    public void boardAndStaffListMembersWhoseDetailsAndPhotoOpen() {
        // Logs in as the board member whose own row is expected first on the board page.
        MainTabViewActivity main = AppHarness.loginToMain("mchief", "Chief2024");
        openFromMenu(main, "contact");
        // Waits for a second board member's name to appear in the pager, so that the board list
        // has loaded before pageList searches it.
        AppHarness.waitUntil("the board", () -> AppHarness.texts(main.findViewById(R.id.pager)).contains("Olafur Pilot"));
        ListView board = pageList(main, "The board is elected at the annual general meeting.");
        // Her own row shows the title of her profile, the others the board's.
        assertEquals("Maria Chief\nChief Pilot\n", AppHarness.texts(board.getAdapter().getView(0, null, board)));
        assertEquals("Olafur Pilot\nTreasurer\n", AppHarness.texts(board.getAdapter().getView(1, null, board)));
        tapRow(board, "Olafur Pilot");
        BoardAndStaffActivity member = AppHarness.open(BoardAndStaffActivity.class);
        // All texts of the details screen are joined into one string, so the checks below look for
        // runs of lines in order, each line ending in a newline.
        String details = AppHarness.texts(member.getWindow().getDecorView());
        // Only the contact details he shows: his work email, not his private mobile; his rank from the board's position.
        assertTrue(details, details.contains("Olafur Pilot\n" + member.getString(R.string.profile_union_role) + "\nTreasurer\nNegotiation Committee")
                && details.contains(member.getString(R.string.position_rank) + "\nCaptain")
                && details.contains("olafur.pilot@twoway.example") && details.contains("B767") && !details.contains("+354"));
        member.findViewById(R.id.user_profile_image).performClick();
        PhotoViewerActivity photo = AppHarness.open(PhotoViewerActivity.class);
        // The photo viewer gets the image address from the bundle extra data, under the key
        // profilePhoto.
        assertEquals("https://media.example/uploads/profile/olafur.jpg",
                photo.getIntent().getBundleExtra("data").getString("profilePhoto"));

        // The group switch sits on the main screen, not on the member screen, and it starts the
        // selection screen whose result returnResult delivers.
        main.findViewById(R.id.textview_contact_selection).performClick();
        ContactSelectionActivity selection = AppHarness.open(ContactSelectionActivity.class);
        ExpandableListView groups = selection.findViewById(R.id.expandable_listview_selection);
        // Clicks the group at position 1 with id 1. The wait below expects this group's page to
        // list the staff.
        groups.performItemClick(groups.getAdapter().getView(1, null, groups), 1, 1);
        returnResult(main, selection);
        AppHarness.waitUntil("the staff", () -> AppHarness.texts(main.findViewById(R.id.pager)).contains("Helga Office"));
        ListView staff = pageList(main, "The union office staff help members every weekday.");
        // Exactly one staff entry is expected on that page.
        assertEquals(1, staff.getAdapter().getCount());
        tapRow(staff, "Helga Office");
        BoardAndStaffActivity office = AppHarness.open(BoardAndStaffActivity.class);
        String officeDetails = AppHarness.texts(office.getWindow().getDecorView());
        // No member account behind her: the staff entry's own phone and notes are shown.
        assertTrue(officeDetails, officeDetails.contains("Open weekdays 9-16\nHelga Office")
                && officeDetails.contains("Home\n+354 555 9100"));
    }
}
