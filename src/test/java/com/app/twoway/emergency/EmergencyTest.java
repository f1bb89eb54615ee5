/*
 * Walks the emergency module's three tabs after login, with the package manager reporting
 * telephony so contact taps can start a dialer and a message. The first tab's contact rows start a
 * dial intent and an SMS intent. The second lists checklist groups, and each opens its own screen
 * holding tickable items, an empty-data message or HTML in a web view. The third shows the sample
 * statement's HTML. Tab taps move one shared view pager, and the font-size icon is shown or hidden
 * with the content.
 */
package com.app.twoway.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.EventCheckListActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.NavigationConstant;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The emergency module: contacts, checklists and the sample statement. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyTest {

    @Before
    public void setUp() {
        AppHarness.backend();
        // Telephony is reported before the module opens; the contact taps below expect dial and
        // SMS intents.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    }

    /** Taps the checklist page's row of this group and returns the screen it opens. */
    private static EventCheckListActivity openGroup(ViewGroup groups, String title) {
        // A row matches only when its whole text is the title, so a title that begins another
        // group's title does not match it.
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (AppHarness.texts(groups.getChildAt(i)).equals(title + "\n")) {
                groups.getChildAt(i).performClick();
                EventCheckListActivity screen = AppHarness.open(EventCheckListActivity.class);
                // The screen counts as ready once its fragment container exists; the group's
                // content loads into it afterwards, so callers wait for that content as well.
                AppHarness.waitUntil(title, () -> screen.findViewById(R.id.fragment_container) != null);
                return screen;
            }
        }
        // Fails with the missing group's name instead of returning null.
        throw new AssertionError("no group " + title);
    }

    private static String html(WebView view) {
        // Reads the HTML last given to loadDataWithBaseURL, which is how these web views get their
        // content here.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void contactsChecklistsAndTheSampleStatementShowFromTheServersData() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_EMERGENCY);
        View screen = main.findViewById(R.id.container);
        AppHarness.waitUntil("the contacts", () -> AppHarness.texts(screen).contains("Duty officer"));
        // Each tab is the same layout, with its label in the textview_tab child.
        assertEquals("Emergency", ((TextView) screen.findViewById(R.id.layout_tab_first).findViewById(R.id.textview_tab)).getText().toString());
        assertEquals("Checklist", ((TextView) screen.findViewById(R.id.layout_tab_second).findViewById(R.id.textview_tab)).getText().toString());
        assertEquals("Sample statement", ((TextView) screen.findViewById(R.id.layout_tab_third).findViewById(R.id.textview_tab)).getText().toString());
        ViewPager pager = screen.findViewById(R.id.pager);
        // The font-size icon is hidden on the contacts tab and shows again on the statement tab.
        assertEquals(View.GONE, screen.findViewById(R.id.ic_font_size).getVisibility());

        // Contacts: call the first two, text the third with the prepared message.
        View contacts = screen.findViewById(R.id.scroll_view);
        assertTrue(AppHarness.texts(contacts).startsWith("Help after an incident\nIn an emergency, call the union's duty officer first.\n"));
        // Details row 2 dials and row 3 messages; the test expects the numbers and the prepared
        // text to come from the server's contact data.
        contacts.findViewById(R.id.layout_contact_details2).performClick();
        Intent call = AppHarness.nextStarted("the dialer");
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+354 555 9001", call.getData().toString());
        contacts.findViewById(R.id.layout_contact_details3).performClick();
        Intent text = AppHarness.nextStarted("the message");
        assertEquals("sms:+354 555 9000", text.getData().toString());
        assertEquals("I need help. Please call me.", text.getStringExtra("sms_body"));

        // Checklists: each group opens its own list; ticking moves an item below the others.
        screen.findViewById(R.id.layout_tab_second).performClick();
        // A tab tap moves the pager to the tab's zero-based index: checklist 1, statement 2.
        assertEquals(1, pager.getCurrentItem());
        ViewGroup groups = screen.findViewById(R.id.rv_check_list_group);
        // Waits for all three group rows, so openGroup finds them already built.
        AppHarness.waitUntil("the groups", () -> groups.getChildCount() == 3);
        EventCheckListActivity incident = openGroup(groups, "After an incident");
        ListView items = incident.findViewById(R.id.list);
        AppHarness.waitUntil("the items", () -> items.getChildCount() == 3);
        // The regex drops every line beginning with Make, Call before or Notes, leaving one title
        // per item, so only the titles and their order are compared.
        assertEquals("Secure the aircraft\nCall the duty officer\nWrite down what happened\n", AppHarness.texts(items)
                .replaceAll("(?m)^(Make|Call before|Notes).*\n", ""));
        ((CheckBox) items.getChildAt(0).findViewById(R.id.event_check_box)).setChecked(true);
        // Ticking the first item moves it to the end of the three-row list, index 2.
        AppHarness.waitUntil("the ticked item moved", () -> AppHarness.texts(items.getChildAt(2)).contains("Secure the aircraft"));
        // The moved row shows its count as 1 Checked Item and carries the note Aircraft secured.
        assertEquals("1 Checked Item", ((TextView) items.getChildAt(2).findViewById(R.id.textview_checked_count)).getText().toString());
        assertTrue(AppHarness.texts(items.getChildAt(2)).contains("Aircraft secured"));

        EventCheckListActivity medical = openGroup(groups, "Medical emergency");
        AppHarness.waitUntil("the empty group", () -> medical.findViewById(R.id.no_result_found).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.no_data_found), ((TextView) medical.findViewById(R.id.no_result_found)).getText().toString());
        // An empty group hides its list and shows the no-data text in its place.
        assertEquals(View.GONE, medical.findViewById(R.id.list).getVisibility());

        EventCheckListActivity abroad = openGroup(groups, "Abroad");
        AppHarness.waitUntil("the web page", () -> shadowOf((WebView) abroad.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        // This group holds HTML instead of items, and its screen shows the font-size icon.
        assertEquals("Ask for consular help.", html(abroad.findViewById(R.id.web_view)));
        assertEquals(View.VISIBLE, abroad.findViewById(R.id.ic_font_size).getVisibility());

        // The sample statement, whose text size the font icon changes.
        screen.findViewById(R.id.layout_tab_third).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ic_font_size).getVisibility());
        // The statement's web view is taken from the pager's third child.
        WebView statement = pager.getChildAt(2).findViewById(R.id.web_view);
        assertTrue(html(statement).contains("I was the pilot in command of flight ___ on ___."));
    }
}
