/*
 * Fills the only answer of the App Feedback type, saves it as a draft, unwinds to the reports
 * screen, and reopens the draft to check the answer came back. This type goes from the type list
 * straight to the form, with no information screen, so the result chain is form, types, groups,
 * main. The reopened form is found through the DRAFT status text on its row.
 */
package com.app.twoway.report;

import static com.app.twoway.report.ReportScreens.click;
import static com.app.twoway.report.ReportScreens.clickRow;
import static com.app.twoway.report.ReportScreens.field;
import static com.app.twoway.report.ReportScreens.follow;
import static com.app.twoway.report.ReportScreens.listTexts;
import static com.app.twoway.report.ReportScreens.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.ReportDetailsActivity;
import com.app.twoway.activity.ReportListActivity;
import com.app.twoway.activity.ReportTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A report form saved as a draft is listed as one and reopens with its answers. */
@RunWith(RobolectricTestRunner.class)
public class ReportDraftTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    @Test
    public void draftIsKeptAndReopenedWithItsAnswers() {
        MainTabViewActivity main = NewReportTest.openReports();
        click(main.findViewById(R.id.container).findViewById(R.id.textview_toolbar_item1));
        ReportListActivity groups = follow(ReportListActivity.class);
        // The groups are polled until the feedback group's name shows, because they load after the
        // screen opens.
        AppHarness.waitUntil("the groups", () -> listTexts(groups.findViewById(R.id.list)).contains("Feedback about this app"));
        clickRow(groups.findViewById(R.id.list), "Feedback about this app");
        ReportTypeActivity types = follow(ReportTypeActivity.class);
        clickRow(types.findViewById(R.id.list), "App Feedback");
        ReportDetailsActivity form = follow(ReportDetailsActivity.class);
        ((EditText) field(form, "Your feedback").findViewById(R.id.item_edit_text)).setText("Dark mode please");
        // Saving the draft finishes the form, which lets returnTo proceed.
        click(form.findViewById(R.id.save_draft));
        returnTo(types, form);
        returnTo(groups, types);
        returnTo(main, groups);

        String list = listTexts(NewReportTest.reportList(main));
        // The row shows both the draft status and its type's name.
        assertTrue(list, list.contains("DRAFT") && list.contains("App Feedback"));
        click(ReportScreens.row(NewReportTest.reportList(main), "DRAFT").findViewById(R.id.report_detail));
        ReportDetailsActivity reopened = follow(ReportDetailsActivity.class);
        // The reopened form is a new activity, so this text can only come from the stored draft.
        assertEquals("Dark mode please", ((EditText) field(reopened, "Your feedback").findViewById(R.id.item_edit_text)).getText().toString());
    }
}
