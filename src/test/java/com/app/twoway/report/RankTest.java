/*
 * Opens the members module, brings up the rank filter dialog from its toolbar, and unticks the
 * first rank on the rank screen. It then checks that the dialog label and the members list follow
 * the change. The dialog captured before the rank screen opens is the same object read after
 * returnTo, so its label reflects the result handed back. members relies on findList because the
 * list sits somewhere inside the stickSwipeList view rather than being that view.
 */
package com.app.twoway.report;

import static com.app.twoway.report.ReportScreens.click;
import static com.app.twoway.report.ReportScreens.follow;
import static com.app.twoway.report.ReportScreens.listTexts;
import static com.app.twoway.report.ReportScreens.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.RankActivity;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.fragments.MembersFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The ranks of the members filter: listed, a rank taken out, the members list filtered by it. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    /** The texts of the members list. */
    private static String members(MembersFragment fragment) {
        ListView list = findList(fragment.getView().findViewById(R.id.stickSwipeList));
        return list == null ? "" : listTexts(list);
    }

    /**
     * A depth-first search in child order, returning the first ListView met; the view itself is
     * returned if it is one.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void ranksAreListedAndARankTakenOutFiltersTheMembers() {
        AppPreference preference = AppPreference.getInstance(RuntimeEnvironment.getApplication());
        // The module opens once the stored contact percentage reaches 100.
        MainTabViewActivity main = ReportScreens.openFromMenu(NavigationConstant.KEY_MEMBERS, () -> preference.getContactPercentage() == 100);
        MembersFragment fragment = (MembersFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        AppHarness.waitUntil("the members", () -> members(fragment).contains("Olafur Pilot"));
        click(fragment.getView().findViewById(R.id.app_bar).findViewById(R.id.textview_toolbar_item1));
        Dialog filter = ShadowDialog.getLatestDialog();
        // Before any change, the filter label reads the app's "all" string.
        assertEquals(main.getString(R.string.all), ((TextView) filter.findViewById(R.id.rank_name)).getText().toString());
        click(filter.findViewById(R.id.linear_layout_rank));

        RankActivity ranks = follow(RankActivity.class);
        ListView list = ranks.findViewById(R.id.list_view);
        // Each row's text ends with a newline, so this string means exactly two ranks, in this
        // order.
        assertEquals("Captain\nFirst Officer\n", listTexts(list));
        // Every rank starts ticked; a tap takes Captain out.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.image_view).getVisibility());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.image_view).getVisibility());
        // The rank screen is finished by the test; returnTo then delivers its result to the main
        // screen.
        ranks.finish();
        returnTo(main, ranks);

        // Two ranks minus the one taken out leaves one, so the label reads "1" followed by the
        // selected string.
        assertEquals("1 " + main.getString(R.string.selected), ((TextView) filter.findViewById(R.id.rank_name)).getText().toString());
        String shown = members(fragment);
        // Only the member holding the remaining rank stays listed; the other two are filtered out.
        assertTrue(shown, shown.contains("Sara Flyer") && !shown.contains("Olafur Pilot") && !shown.contains("Bjorn Retired"));
    }
}
