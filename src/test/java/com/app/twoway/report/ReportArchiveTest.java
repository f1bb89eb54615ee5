/*
 * Opens the reports screen, checks that the archive starts empty, archives the fatigue report from
 * its row, and checks that it left the list and appears in the archive. The "(n)" text in the
 * reports list, moving from (0) to (1), tracks how many reports are archived. tapFooterRow is used
 * on both lists to show that tapping the footer row as a list item neither opens anything nor
 * closes the screen.
 */
package com.app.twoway.report;

import static com.app.twoway.report.ReportScreens.click;
import static com.app.twoway.report.ReportScreens.follow;
import static com.app.twoway.report.ReportScreens.listTexts;
import static com.app.twoway.report.ReportScreens.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.ArchiveReportsActivity;
import com.app.twoway.activity.MainTabViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The archive: empty at first, then holding the report archived from the list. */
@RunWith(RobolectricTestRunner.class)
public class ReportArchiveTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    @Test
    public void archivedReportLeavesTheListAndIsListedInTheArchive() {
        MainTabViewActivity main = NewReportTest.openReports();
        ListView list = NewReportTest.reportList(main);
        assertTrue(listTexts(list).contains("(0)"));
        // The footer is tapped before the archive button, so the button below is pressed on a
        // screen that did not move.
        tapFooterRow(list);
        click(list.findViewById(R.id.footer_archive));
        ArchiveReportsActivity archive = follow(ArchiveReportsActivity.class);
        // The no_archive_found view is visible only while the archive holds nothing.
        assertEquals(View.VISIBLE, archive.findViewById(R.id.no_archive_found).getVisibility());
        // The archive does not close itself, so the test finishes it before handing its result
        // back.
        archive.finish();
        returnTo(main, archive);

        // Archiving is done from the row's own archive text, not from the archive screen.
        click(ReportScreens.row(list, "Fatigue Report").findViewById(R.id.archive_unarchive_text_view));
        assertFalse(listTexts(list).contains("Fatigue Report"));
        assertTrue(listTexts(list).contains("(1)"));
        click(list.findViewById(R.id.footer_archive));
        ArchiveReportsActivity filled = follow(ArchiveReportsActivity.class);
        assertEquals(View.GONE, filled.findViewById(R.id.no_archive_found).getVisibility());
        String archived = listTexts(filled.findViewById(R.id.list));
        // The safety report was not archived, so it stays in the main list.
        assertTrue(archived, archived.contains("Fatigue Report") && !archived.contains("Safety Report"));
        tapFooterRow(filled.findViewById(R.id.list));
        // The archive screen is still open after its footer row was tapped.
        assertFalse(filled.isFinishing());
    }

    /** A tap on the footer row of a list, beside what it holds, opens nothing. */
    private static void tapFooterRow(ListView list) {
        // The footer is the adapter's last position; with three entries, for example, it is
        // position 2.
        int footer = list.getAdapter().getCount() - 1;
        list.performItemClick(list.getAdapter().getView(footer, null, list), footer, footer);
    }
}
