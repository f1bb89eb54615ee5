/*
 * Logs in through AppHarness, opens the side menu from the bottom navigation and checks the three
 * app information pages reached from the menu's footer. It then goes from the menu's report module
 * through the report groups and types to a type's information screen and its terms. Each step is a
 * click followed by AppHarness.open for a new activity or waitUntil for a fragment or list that
 * fills after a server reply runs. The AppPreference singleton is read to wait until the report
 * data has been received before the module is opened.
 */
package com.app.twoway.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.AppInfoActivity;
import com.app.twoway.activity.ApplicationInformationActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.ReportListActivity;
import com.app.twoway.activity.ReportTypeActivity;
import com.app.twoway.activity.TermsAndConditionsActivity;
import com.app.twoway.data.AppPreference;
import com.app.twoway.object.NavigationDrawerItems;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app information pages from the menu, and the terms of a report type's information screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    private static ListView openMenu(MainTabViewActivity main) {
        // The tab's item view is clicked through the menu view so the navigation listener runs as
        // on a real tap.
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        ((NavigationBarMenuView) tabs.getMenuView()).findItemView(R.id.navigation_side_menu).performClick();
        // The profile view only exists once the menu fragment is in place, so its presence marks
        // the menu as shown.
        AppHarness.waitUntil("the menu", () -> main.findViewById(R.id.profile_view) != null);
        return main.findViewById(R.id.container).findViewById(R.id.list);
    }

    /** Taps an entry of the app information and returns the page it opens. */
    private static AppInfoActivity page(MainTabViewActivity main, int entry) {
        // Entries are views of the app info fragment inside the main screen; each click starts
        // AppInfoActivity.
        main.findViewById(entry).performClick();
        return AppHarness.open(AppInfoActivity.class);
    }

    private static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.title)).getText().toString();
    }

    private static String html(android.app.Activity screen) {
        // Page content is checked as the data last passed to loadDataWithBaseURL, as recorded by
        // Robolectric's WebView shadow.
        return shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * getView builds each row fresh from the adapter, so rows off screen are searched too;
     * performItemClick hands the row, position and id to the list's item listener.
     */
    private static void tapRow(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppHarness.texts(row).contains(name)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        // Reached only when no row's texts contain the name.
        fail("no row " + name);
    }

    @Test
    public void theAppInformationPagesAndAReportTypesTermsOpen() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        ListView menu = openMenu(main);
        // The footer is the adapter's last position.
        View footer = menu.getAdapter().getView(menu.getAdapter().getCount() - 1, null, menu);
        // texts ends each text with a newline, so this exact match means the footer shows that one
        // text only.
        assertEquals("App Info\n", AppHarness.texts(footer));
        footer.findViewById(R.id.footer_view).performClick();
        AppHarness.waitUntil("app info", () -> main.findViewById(R.id.txtview_whats_new) != null);
        // startsWith because the fragment shows the entries after its heading.
        assertTrue(AppHarness.texts(main.findViewById(R.id.container)).startsWith("App Info\n"));

        AppInfoActivity whatsNew = page(main, R.id.txtview_whats_new);
        assertEquals(whatsNew.getString(R.string.whats_new), title(whatsNew));
        // What's new and about come from the app's strings, while the disclaimer below comes from
        // the server.
        assertEquals(whatsNew.getString(R.string.whats_new_content), html(whatsNew));
        // The disclaimer is the one the server gave with her profile.
        AppInfoActivity disclaimer = page(main, R.id.txtview_disclaimer);
        assertEquals(disclaimer.getString(R.string.disclaimer), title(disclaimer));
        // The html is the failure message, so a mismatch prints the whole page.
        assertTrue(html(disclaimer), html(disclaimer).startsWith("<h3>Terms of use</h3><p>The information in this app is for members only."));
        AppInfoActivity about = page(main, R.id.txtview_about_2way);
        assertEquals(about.getString(R.string.about_2way_content), html(about));

        // A report type's information screen links to its terms, which must be accepted to apply.
        AppPreference preference = AppPreference.getInstance(main);
        // All three flags must be set before the report module can list groups.
        AppHarness.waitUntil("the report types", () -> preference.getDidReportTypeReceived()
                && preference.getDidGetAttributeReceived() && preference.getDidGetUserReport());
        // The app info page now fills the container, so the menu is opened again to get its list.
        menu = openMenu(main);
        ListAdapter modules = menu.getAdapter();
        for (int i = 0; i < modules.getCount(); i++) {
            // Matched by key name rather than position, and each item whose key is report is
            // clicked.
            if (modules.getItem(i) instanceof NavigationDrawerItems && "report".equals(((NavigationDrawerItems) modules.getItem(i)).getKeyName())) {
                menu.performItemClick(modules.getView(i, null, menu), i, i);
            }
        }
        // The toolbar item exists only once the report fragment is in the container.
        AppHarness.waitUntil("the reports", () -> main.findViewById(R.id.container).findViewById(R.id.textview_toolbar_item1) != null);
        main.findViewById(R.id.container).findViewById(R.id.textview_toolbar_item1).performClick();
        ReportListActivity groups = AppHarness.open(ReportListActivity.class);
        // The group list fills after its data loads, so an empty adapter means not ready.
        AppHarness.waitUntil("the groups", () -> ((ListView) groups.findViewById(R.id.list)).getAdapter().getCount() > 0);
        tapRow(groups.findViewById(R.id.list), "Safety and fatigue reports");
        ReportTypeActivity types = AppHarness.open(ReportTypeActivity.class);
        tapRow(types.findViewById(R.id.list), "Safety Report");
        ApplicationInformationActivity info = AppHarness.open(ApplicationInformationActivity.class);
        assertEquals("Safety Report", title(info));
        // Apply stays disabled until the terms box is checked.
        assertFalse(info.findViewById(R.id.text_apply).isEnabled());
        TextView terms = info.findViewById(R.id.text_terms_conditions);
        // The first clickable span is taken; the next check shows it runs from its start to the
        // end of the text.
        ClickableSpan link = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0];
        assertEquals("Terms and Conditions", terms.getText().subSequence(((Spanned) terms.getText()).getSpanStart(link), terms.length()).toString());
        // Calling onClick directly stands for a tap on the link text.
        link.onClick(terms);
        TermsAndConditionsActivity termsScreen = AppHarness.open(TermsAndConditionsActivity.class);
        assertEquals(termsScreen.getString(R.string.terms_and_conditions), title(termsScreen));
        assertTrue(html(termsScreen), html(termsScreen).contains("Reports are handled confidentially."));
        ((CheckBox) info.findViewById(R.id.checkbox_terms)).setChecked(true);
        // The information screen keeps working after the terms screen opened over it, so checking
        // its box enables apply.
        assertTrue(info.findViewById(R.id.text_apply).isEnabled());
    }
}
