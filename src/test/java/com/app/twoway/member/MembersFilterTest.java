/*
 * Checks that the members list narrows as the base and group choices in the filter dialog change.
 * After login, the members screen is opened from the menu tab, and the test waits until its list
 * holds six members. The filter dialog opens from the toolbar, and each of its rows starts a
 * picker screen for a result. returnResult delivers that result to the main screen, after which
 * the dialog's label and the list both reflect the choice. The shown helper joins the names of the
 * adapter items with '|', so both order and count are compared.
 */
package com.app.twoway.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.BaseAndEquipmentActivity;
import com.app.twoway.activity.GroupActivity;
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

/** The members filter: a base picked from the bases, a group left out, in the filter dialog. */
@RunWith(RobolectricTestRunner.class)
public class MembersFilterTest {

    @Before
    public void setUp() {
        // Runs the harness's backend set-up before each test, ahead of the login.
        AppHarness.backend();
    }

    /** Taps the menu tab, then the menu's row with the given key. */
    private static void openFromMenu(MainTabViewActivity main, String key) {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        ((NavigationBarMenuView) tabs.getMenuView()).findItemView(R.id.navigation_side_menu).performClick();
        // Same steps as openFromMenu in ContactsTest: wait for the menu list, then click the row
        // whose NavigationDrawerItems key matches.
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
            // Reads display_name from the adapter's items, not the row views, so the string
            // reflects the filtered data in adapter order, with each name followed by '|'.
            names.append(((ContactsJsonModel.Contact) list.getAdapter().getItem(i)).display_name).append('|');
        }
        return names.toString();
    }

    /** Hands the result of a screen the caller started for one back to the caller. */
    private static void returnResult(Activity caller, Activity started) {
        // The request is taken from the caller's queue of activities started for a result, which
        // consumes that entry, so the result is matched to the pending request.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        AppHarness.waitUntil("the result", () -> true);
    }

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
    public void aBaseAndTheGroupsPickedNarrowTheMembers() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        openFromMenu(main, "members");
        View screen = main.findViewById(R.id.container);
        AppHarness.waitUntil("the members", () -> memberList(screen).getAdapter() != null
                && memberList(screen).getAdapter().getCount() == 6);
        ListView list = memberList(screen);
        screen.findViewById(R.id.app_bar).findViewById(R.id.textview_toolbar_item1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Before any choice, the dialog shows no base restriction and all groups.
        assertEquals("Any", ((TextView) dialog.findViewById(R.id.base_name)).getText().toString());
        assertEquals("All", ((TextView) dialog.findViewById(R.id.group_name)).getText().toString());

        dialog.findViewById(R.id.linear_layout_base).performClick();
        BaseAndEquipmentActivity bases = AppHarness.open(BaseAndEquipmentActivity.class);
        ListView baseList = bases.findViewById(R.id.list_view);
        tapRow(baseList, "AEY");
        // Once the base picker's result is delivered, the dialog label shows the picked base and
        // the list keeps only the two members at it.
        returnResult(main, bases);
        assertEquals("AEY", ((TextView) dialog.findViewById(R.id.base_name)).getText().toString());
        assertEquals("Nils Newcrew|Sara Flyer|", shown(list));

        dialog.findViewById(R.id.linear_layout_group).performClick();
        GroupActivity groups = AppHarness.open(GroupActivity.class);
        ListView groupList = groups.findViewById(R.id.list_view);
        // Every group is ticked at first; a tap leaves one out.
        tapRow(groupList, "TwoWay Cargo");
        // Back is what ends the group screen and sets its result here, since a tap on a row only
        // toggles that group.
        groups.onBackPressed();
        returnResult(main, groups);
        // The group label now shows a count of the selected groups rather than a name, and the
        // list loses one more member.
        assertEquals("1 Selected", ((TextView) dialog.findViewById(R.id.group_name)).getText().toString());
        assertEquals("Nils Newcrew|", shown(list));
    }
}
