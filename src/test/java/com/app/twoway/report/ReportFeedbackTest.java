/*
 * Opens an existing safety report, checks its answers and feedback thread, and posts a comment. It
 * checks that an empty post adds no row, that the sent comment clears the input and is marked
 * "success", and that the thread keeps oldest-first order when reopened. Finally it goes back to
 * the reports screen and waits for the comment count that the reload brings. The thread is read
 * through the adapter, so rows outside the visible area count too.
 */
package com.app.twoway.report;

import static com.app.twoway.report.ReportScreens.click;
import static com.app.twoway.report.ReportScreens.follow;
import static com.app.twoway.report.ReportScreens.listTexts;
import static com.app.twoway.report.ReportScreens.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.ReportDataActivity;
import com.app.twoway.object.JsonModels.FeedBackObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A submitted report with its answers and feedback thread; a comment on it goes to the server and keeps its place. */
@RunWith(RobolectricTestRunner.class)
public class ReportFeedbackTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    @Test
    public void reportShowsItsFeedbackAndACommentIsSentKeptAndListed() {
        MainTabViewActivity main = NewReportTest.openReports();
        ListView reports = NewReportTest.reportList(main);
        click(ReportScreens.row(reports, "Safety Report").findViewById(R.id.report_detail));
        ReportDataActivity report = follow(ReportDataActivity.class);
        ListView thread = report.findViewById(R.id.list_view);
        // The thread's latest message is used as a sign that the whole thread has loaded.
        AppHarness.waitUntil("the feedback", () -> listTexts(thread).contains("Noted. We will contact the operator."));
        String shown = listTexts(thread);
        for (String text : new String[]{"IN PROGRESS", "TW123", "Landing", "Hard landing in gusty crosswind.",
                "Thank you, we are looking into this.", "The wind was gusting 35 knots.", "Safety Office - "}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        int rows = thread.getAdapter().getCount();
        // An empty comment is not sent.
        click(report.findViewById(R.id.post));
        assertEquals(rows, thread.getAdapter().getCount());

        ((EditText) report.findViewById(R.id.edit_text_search)).setText("Attached the METAR.");
        click(report.findViewById(R.id.post));
        AppHarness.waitUntil("the comment", () -> listTexts(thread).contains("Attached the METAR."));
        // The input is cleared once the comment is posted.
        assertEquals("", ((EditText) report.findViewById(R.id.edit_text_search)).getText().toString());
        // The last adapter item is the new comment; its messageStatus turns to "success" only
        // after the send completes, so this is polled.
        AppHarness.waitUntil("the comment sent", () -> "success".equals(((FeedBackObject) thread.getItemAtPosition(thread.getCount() - 1)).messageStatus));

        // Opened again, the thread is in order, oldest first.
        report.finish();
        click(ReportScreens.row(reports, "Safety Report").findViewById(R.id.report_detail));
        ReportDataActivity again = follow(ReportDataActivity.class);
        String order = listTexts(again.findViewById(R.id.list_view));
        // The earlier message must come before the new one in the joined texts, which shows
        // oldest-first order.
        assertTrue(order, order.indexOf("Noted. We will contact the operator.") < order.indexOf("Attached the METAR."));

        // The server kept it: the reports screen's reload counts four comments on the report.
        again.finish();
        returnTo(main, again);
        // This is polled rather than asserted because the count only appears after the reports
        // screen reloads from the backend.
        AppHarness.waitUntil("the comment count", () -> AppHarness.texts(ReportScreens.row(reports, "Safety Report"))
                .contains("4 " + main.getString(R.string.report_comments)));
    }
}
