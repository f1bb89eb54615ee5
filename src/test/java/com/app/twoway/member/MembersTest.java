/*
 * Checks the members list's order, section index, sort by last name and search, then opens one
 * member's contact screen. After login, the members screen is opened from the menu tab, and the
 * test waits for its six rows. The shown helper reads names from the adapter items and joins them
 * with '|', and the index view's texts give the section letters in order. A sort choice in the
 * filter dialog applies at once, before Done is pressed, and the search field filters as its text
 * is set, showing a message when nothing matches.
 */
package com.app.twoway.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.ContactActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.object.ContactsJsonModel;
import com.app.twoway.object.NavigationDrawerItems;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The members list: loaded from the server, sorted the Icelandic way, searched, a member opened. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    @Before
    public void setUp() {
        // Runs the harness's backend set-up before each test, ahead of the login.
        AppHarness.backend();
    }

    /** Taps the menu tab, then the menu's row with the given key. */
    private static void openFromMenu(MainTabViewActivity main, String key) {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        ((NavigationBarMenuView) tabs.getMenuView()).findItemView(R.id.navigation_side_menu).performClick();
        AppHarness.waitUntil("the menu", () -> main.findViewById(R.id.container).findViewById(R.id.list) instanceof ListView);
        ListView list = main.findViewById(R.id.container).findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof NavigationDrawerItems && key.equals(((NavigationDrawerItems) item).getKeyName())) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                AppHarness.waitUntil(key, () -> true);
                return;
            }
        }
        fail("no menu row " + key);
    }

    /** The list inside the screen's sticky-header list. */
    private static ListView memberList(View screen) {
        // The sticky-header view holds the list as its first child; the cast throws if another
        // view comes first.
        return (ListView) ((ViewGroup) screen.findViewById(R.id.stickSwipeList)).getChildAt(0);
    }

    private static String shown(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Names come from the adapter's items in adapter order, so sorting and filtering show
            // up here directly.
            names.append(((ContactsJsonModel.Contact) list.getAdapter().getItem(i)).display_name).append('|');
        }
        return names.toString();
    }

    @Test
    public void membersAreListedInIcelandicOrderSearchedAndOpened() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        openFromMenu(main, "members");
        View screen = main.findViewById(R.id.container);
        AppHarness.waitUntil("the members", () -> memberList(screen).getAdapter() != null
                && memberList(screen).getAdapter().getCount() == 6);
        ListView list = memberList(screen);
        // Á sorts with the A's, not after Z as by its char value; the retired member is not listed.
        assertEquals("Ásta Þórsdóttir|Jane Pilot|Maria Chief|Nils Newcrew|Olafur Pilot|Sara Flyer|", shown(list));
        // The index holds one letter per first-name section, in list order, with the accented
        // letter first, as in the list above.
        assertEquals("Á\nJ\nM\nN\nO\nS\n", AppHarness.texts(screen.findViewById(R.id.indexView)));

        // Sorted by last name, Þ comes after the Latin letters.
        screen.findViewById(R.id.app_bar).findViewById(R.id.textview_toolbar_item1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing last name re-sorts the list and rebuilds the index at once, without Done.
        dialog.findViewById(R.id.layout_last_name).performClick();
        assertEquals("Maria Chief|Sara Flyer|Nils Newcrew|Jane Pilot|Olafur Pilot|Ásta Þórsdóttir|", shown(list));
        assertEquals("C\nF\nN\nP\nÞ\n", AppHarness.texts(screen.findViewById(R.id.indexView)));
        // First name is chosen again and confirmed, so the search below runs on the first-name
        // order.
        dialog.findViewById(R.id.layout_first_name).performClick();
        dialog.findViewById(R.id.textview_done).performClick();

        EditText search = screen.findViewById(R.id.header).findViewById(R.id.edit_text_search);
        // A lower-case query matches capitalised names, so the search ignores case.
        search.setText("pilot");
        assertEquals("Jane Pilot|Olafur Pilot|", shown(list));
        assertFalse(AppHarness.texts(screen).contains("No result found"));
        search.setText("nobody");
        // A query matching nobody leaves the adapter empty, and the screen then shows the
        // no-result text.
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(AppHarness.texts(screen).contains("No result found"));
        // This query leaves a single member, so row 0 below is that member.
        search.setText("olaf");

        // The row shows the member under its section header; the member's part takes the tap.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        // The row's last child is the member's own part; a click on the row as a whole would not
        // open the contact.
        row.getChildAt(row.getChildCount() - 1).performClick();
        ContactActivity contact = AppHarness.open(ContactActivity.class);
        String details = AppHarness.texts(contact.getWindow().getDecorView());
        // The contact screen must show the member's name, email and phone, along with two more
        // values from the member's record.
        assertTrue(details, details.contains("Olafur Pilot") && details.contains("olafur.pilot@twoway.example")
                && details.contains("+354 555 1201") && details.contains("KEF") && details.contains("B767"));
    }
}
