/*
 * Drives the contacts module end to end: after logging in, it opens contacts from the menu tab,
 * switches the shown group through the selection screen, opens a committee member and checks the
 * dial and mail intents that her phone and email rows start. The helpers find views by what they
 * carry rather than by position. A menu row is matched on its key name, a pager page on a text it
 * shows, and a list row on its text. The selection screen returns its choice as an activity
 * result, which returnResult must hand back to the main screen by hand before the committee shows.
 */
package com.app.twoway.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.ContactActivity;
import com.app.twoway.activity.ContactSelectionActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.AppPreference;
import com.app.twoway.object.NavigationDrawerItems;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Contacts: the board, staff and committee pages, a contact opened, called and mailed. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Before
    public void setUp() {
        // Runs the harness's backend set-up before each test, ahead of the login that the test
        // begins with.
        AppHarness.backend();
    }

    /** Taps the menu tab, then the menu's row with the given key. */
    private static void openFromMenu(MainTabViewActivity main, String key) {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        ((NavigationBarMenuView) tabs.getMenuView()).findItemView(R.id.navigation_side_menu).performClick();
        // The menu's list appears in the container only after the tab click is processed, so it is
        // waited for before it is read.
        AppHarness.waitUntil("the menu", () -> main.findViewById(R.id.container).findViewById(R.id.list) instanceof ListView);
        ListView list = main.findViewById(R.id.container).findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        // Rows are matched on the key name of their NavigationDrawerItems item, not on label or
        // position; items of any other type are skipped.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof NavigationDrawerItems && key.equals(((NavigationDrawerItems) item).getKeyName())) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                // The condition is always true, so the only effect relied on is whatever the
                // harness runs before it checks.
                AppHarness.waitUntil(key, () -> true);
                return;
            }
        }
        // Reached only when no row carries the key, failing the test with that key in the message.
        fail("no menu row " + key);
    }

    /** Taps the row of a profile section that carries the given tag. */
    private static void tapDetail(Activity screen, int section, String tag) {
        RecyclerView rows = screen.findViewById(section).findViewById(R.id.recycler_view_user_detail);
        // findViewWithTag returns null when no row in the section carries the tag, so a missing
        // row ends the test with a NullPointerException here.
        rows.findViewWithTag(tag).performClick();
        AppHarness.waitUntil(tag, () -> true);
    }

    /** Hands the result of a screen the caller started for one back to the caller. */
    private static void returnResult(Activity caller, Activity started) {
        // The started screen's own intent serves as the request, and its result code and data are
        // delivered to the caller as the system would deliver them.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        AppHarness.waitUntil("the result", () -> true);
    }

    /** The list of the contacts page that shows the given text. */
    private static ListView pageList(MainTabViewActivity main, String shown) {
        ViewGroup pager = main.findViewById(R.id.pager);
        // Each pager child is one page; the first whose texts contain the string is taken, so the
        // string must be unique to the wanted page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (AppHarness.texts(pager.getChildAt(i)).contains(shown)) {
                return pager.getChildAt(i).findViewById(R.id.list);
            }
        }
        throw new AssertionError("no page shows " + shown);
    }

    /**
     * Builds each row through the adapter with no recycled view and clicks the first whose texts
     * contain the name; the match is by substring, so an earlier row containing the name would be
     * picked instead.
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
    public void aCommitteeIsPickedAndItsMemberOpenedCalledAndMailed() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        // Contacts left at once, before its first page is chosen: the choice is dropped, unharmed.
        AppHarness.waitUntil("the contacts", () -> AppPreference.getInstance(main).getContactPercentage() == 100);
        main.openMenuFragment("contact");
        main.getSupportFragmentManager().executePendingTransactions();
        main.openMenuFragment("deals");
        main.getSupportFragmentManager().executePendingTransactions();
        // Moves the main looper 200 ms forward so that work posted with a delay by the contacts
        // screen just left runs before contacts is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // Opened the normal way, contacts starts on the board group, so a board member shows in
        // the pager.
        openFromMenu(main, "contact");
        AppHarness.waitUntil("the board", () -> AppHarness.texts(main.findViewById(R.id.pager)).contains("Maria Chief"));
        assertEquals("Board", ((TextView) main.findViewById(R.id.textview_contact_selection)).getText().toString());

        // Tapping the selection label starts the selection screen, whose choice comes back as a
        // result.
        main.findViewById(R.id.textview_contact_selection).performClick();
        ContactSelectionActivity selection = AppHarness.open(ContactSelectionActivity.class);
        ExpandableListView groups = selection.findViewById(R.id.expandable_listview_selection);
        AppHarness.waitUntil("the committees", () -> groups.getExpandableListAdapter().getChildrenCount(2) == 1);
        // Clicking flat position 2 expands the third group, so flat position 3 is then that
        // group's first child; its texts give the committee's name and a count of 2, matching the
        // two members checked below.
        groups.performItemClick(groups.getAdapter().getView(2, null, groups), 2, 2);
        View safety = groups.getAdapter().getView(3, null, groups);
        assertEquals("Safety Committee\n2\n", AppHarness.texts(safety));
        groups.performItemClick(safety, 3, 0);
        // Choosing a committee finishes the selection screen at once; its result has not yet
        // reached the main screen.
        assertTrue(selection.isFinishing());
        returnResult(main, selection);

        AppHarness.waitUntil("the committee", () -> AppHarness.texts(main.findViewById(R.id.pager)).contains("Works on flight safety matters."));
        assertEquals("Safety Committee", ((TextView) main.findViewById(R.id.textview_contact_selection)).getText().toString());
        ListView members = pageList(main, "Works on flight safety matters.");
        assertEquals(2, members.getAdapter().getCount());
        tapRow(members, "Maria Chief");
        ContactActivity contact = AppHarness.open(ContactActivity.class);
        String details = AppHarness.texts(contact.getWindow().getDecorView());
        // Her position in this committee comes first among her roles.
        assertTrue(details, details.contains("Maria Chief\n" + contact.getString(R.string.profile_union_role) + "\nMember\nChief Pilot\nSafety Committee\nNegotiation Committee"));

        // A phone: calls go to its dialer.
        shadowOf(contact.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        // Telephony is turned on just above so the app offers a call; the Home row opens a dialog
        // showing the number, and its call button starts a dial intent for that same number.
        tapDetail(contact, R.id.layout_user_contact_details, "Home");
        assertTrue(AppHarness.dialogTexts().contains("+354 555 1103"));
        ShadowDialog.getLatestDialog().findViewById(R.id.textview_call).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+354 555 1103", dial.getData().toString());

        // The work email row starts a chooser; the send intent it wraps carries the member's work
        // address as the first entry of EXTRA_EMAIL.
        tapDetail(contact, R.id.layout_user_contact_details, "Email Work");
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("maria.chief@twoway.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
