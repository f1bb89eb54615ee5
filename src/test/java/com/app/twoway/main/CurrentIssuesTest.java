/*
 * Opens the main activity over the logged-in tab screen and checks its view pager of current-issue
 * cards from the server. tapAction pages through the pager until a card with the given title is
 * among the pager's children. It then taps that card's action and returns the activity that
 * starts. The test does this for a newsletter, a journal and a report, finishing each detail
 * screen before paging to the next card.
 */
package com.app.twoway.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.JournalDetailActivity;
import com.app.twoway.activity.MainActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.NewsletterDetailActivity;
import com.app.twoway.activity.ReportDataActivity;
import com.app.twoway.report.ReportScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer of the main activity: the server's current issues, each card's action opening its item. */
@RunWith(RobolectricTestRunner.class)
public class CurrentIssuesTest {

    /** Pages to the card of the title, taps its action and returns the screen that opens. */
    private static <T extends Activity> T tapAction(MainActivity main, String title, Class<T> screen) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // ViewPager attaches only the current page and its neighbours as children, so each page is
        // selected in turn without animation and the looper is idled before the children are
        // searched.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View card = pager.getChildAt(i);
                // Cards match by exact title; the action is a separate child view of the card.
                if (title.equals(((TextView) card.findViewById(R.id.title)).getText().toString())) {
                    card.findViewById(R.id.action_text_view).performClick();
                    return AppHarness.open(screen);
                }
            }
        }
        // The message carries all the pager's text, so a failure shows which cards were present.
        throw new AssertionError("no card " + title + ": " + AppHarness.texts(pager));
    }

    @Test
    public void theDrawerShowsTheServersCurrentIssuesAndACardsActionOpensItsItem() {
        MainTabViewActivity tabs = AppHarness.loginToMain("jpilot", "Secret123");
        // Login leaves the tab screen in front, and the main activity is launched from it with an
        // explicit intent.
        MainActivity main = AppHarness.launch(MainActivity.class, new Intent(tabs, MainActivity.class));
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Five cards are expected; the count is polled because the issues arrive from the server
        // after launch.
        AppHarness.waitUntil("the current issues", () -> pager.getAdapter().getCount() == 5);
        String shown = AppHarness.texts(pager);
        assertTrue(shown, shown.contains("Spring negotiations update") && shown.contains("Read newsletter")
                && shown.contains("Latest news from the negotiation committee."));

        NewsletterDetailActivity newsletter = tapAction(main, "Spring negotiations update", NewsletterDetailActivity.class);
        AppHarness.waitUntil("the newsletter", () -> "Spring negotiations update".equals(
                ((TextView) newsletter.findViewById(R.id.content_title)).getText().toString()));
        newsletter.finish();
        JournalDetailActivity journal = tapAction(main, "Issue 12: Runway excursions", JournalDetailActivity.class);
        AppHarness.waitUntil("the journal", () -> "Issue 12: Runway excursions".equals(
                ((TextView) journal.findViewById(R.id.content_title)).getText().toString()));
        journal.finish();
        ReportDataActivity report = tapAction(main, "Your hard landing report", ReportDataActivity.class);
        // The report screen fills its list asynchronously, so the rows' text is polled until the
        // report's content appears.
        AppHarness.waitUntil("the report", () -> ReportScreens.listTexts(report.findViewById(R.id.list_view))
                .contains("Hard landing in gusty crosswind."));
    }
}
