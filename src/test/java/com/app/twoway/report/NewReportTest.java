/*
 * Drives a complete new report through the app's screens: reports module, group, type, information
 * screen, form, preview, submit, then back to the reports list as reloaded from the backend. Each
 * screen is reached with follow, which opens the intent the previous screen started. Results are
 * handed back with returnTo in the reverse order the screens were opened, so the chain unwinds one
 * screen at a time. openReports and reportList are package-visible because the archive, draft and
 * feedback tests reach the reports screen the same way. assertPreviewRefused runs twice: once with
 * every field empty, and once with a required sub question still open.
 */
package com.app.twoway.report;

import static com.app.twoway.report.ReportScreens.click;
import static com.app.twoway.report.ReportScreens.clickRow;
import static com.app.twoway.report.ReportScreens.field;
import static com.app.twoway.report.ReportScreens.follow;
import static com.app.twoway.report.ReportScreens.listTexts;
import static com.app.twoway.report.ReportScreens.returnTo;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.ApplicationInformationActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.ReportDataActivity;
import com.app.twoway.activity.ReportDetailsActivity;
import com.app.twoway.activity.ReportListActivity;
import com.app.twoway.activity.ReportPreviewActivity;
import com.app.twoway.activity.ReportTypeActivity;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** A new report: group, type, information screen, form with date, sub question and photo, preview, server. */
@RunWith(RobolectricTestRunner.class)
public class NewReportTest {

    /**
     * Each test first calls the harness backend; SettingsTest takes the base URL for its own HTTP
     * calls from the same call.
     */
    @Before
    public void setUp() {
        AppHarness.backend();
    }

    /**
     * The module is opened only after the preferences record that report types, attributes and the
     * user's reports have all arrived. The method then waits for "Fatigue Report", so callers
     * always get a list that already holds the backend's reports.
     */
    static MainTabViewActivity openReports() {
        AppPreference preference = AppPreference.getInstance(RuntimeEnvironment.getApplication());
        MainTabViewActivity main = ReportScreens.openFromMenu(NavigationConstant.KEY_REPORT, () -> preference.getDidReportTypeReceived()
                && preference.getDidGetAttributeReceived() && preference.getDidGetUserReport());
        AppHarness.waitUntil("the reports", () -> listTexts(reportList(main)).contains("Fatigue Report"));
        return main;
    }

    /**
     * The lookup is scoped to the fragment container, so the list found is the module's own list
     * and not some other view with the same id elsewhere in the activity.
     */
    static ListView reportList(MainTabViewActivity main) {
        return main.findViewById(R.id.container).findViewById(R.id.list);
    }

    /** Preview refuses the form and shows the incomplete form alert, which is then closed. */
    private static void assertPreviewRefused(ReportDetailsActivity form) {
        click(form.findViewById(R.id.preview_my_report));
        assertTrue(AppHarness.dialogTexts().contains(form.getString(R.string.incomplete_form)));
        // peekNextStartedActivity only looks at the queue and does not consume it, so a null here
        // proves the preview screen was not started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The alert is closed so later getLatestDialog calls and taps on the form are not caught
        // by it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_okay));
    }

    @Test
    public void newReportIsRefusedWhileRequiredAnswersAreEmptyThenPreviewedSubmittedAndKeptByTheServer() throws Exception {
        MainTabViewActivity main = openReports();
        // The first toolbar item on the reports screen starts the list of report groups.
        click(main.findViewById(R.id.container).findViewById(R.id.textview_toolbar_item1));
        ReportListActivity groups = follow(ReportListActivity.class);
        // The feedback group's name is used only as a sign that the group list has loaded, even
        // though the safety group is the one tapped.
        AppHarness.waitUntil("the groups", () -> listTexts(groups.findViewById(R.id.list)).contains("Feedback about this app"));
        clickRow(groups.findViewById(R.id.list), "Safety and fatigue reports");
        ReportTypeActivity types = follow(ReportTypeActivity.class);
        String typeTexts = listTexts(types.findViewById(R.id.list));
        // Fatigue and safety types belong to this group, while App Feedback belongs to the
        // feedback group used in ReportDraftTest. typeTexts is passed as the message so a failure
        // shows the whole list.
        assertTrue(typeTexts, typeTexts.contains("Safety Report") && typeTexts.contains("Fatigue Report") && !typeTexts.contains("App Feedback"));
        clickRow(types.findViewById(R.id.list), "Safety Report");
        // The type has an information screen, whose terms are accepted before applying.
        ApplicationInformationActivity info = follow(ApplicationInformationActivity.class);
        ((CheckBox) info.findViewById(R.id.checkbox_terms)).setChecked(true);
        click(info.findViewById(R.id.text_apply));
        ReportDetailsActivity form = follow(ReportDetailsActivity.class);

        // First refusal: no answers at all.
        assertPreviewRefused(form);
        ((EditText) field(form, "Flight number").findViewById(R.id.item_edit_text)).setText("TW451");
        ((EditText) field(form, "Description").findViewById(R.id.item_edit_text)).setText("Bird strike on approach.");
        // Tapping the month-year text opens a DatePickerDialog, which the next line takes as the
        // latest dialog.
        click(field(form, "Date of occurrence").findViewById(R.id.month_year_text));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 selects the third month. The field then shows the
        // day, the month's short name in capitals, and the year.
        picker.updateDate(2024, 2, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(AppHarness.texts(field(form, "Date of occurrence")).contains("5 MAR 2024"));
        // "Yes" opens the required sub question, so the form is still incomplete.
        click(field(form, "Were there injuries?").findViewById(R.id.text_yes));
        // Second refusal: the visible fields are filled, but the sub question's input is still
        // empty.
        assertPreviewRefused(form);
        ((EditText) field(form, "Were there injuries?").findViewById(R.id.yes_no_selection_container)
                .findViewById(R.id.item_edit_text)).setText("Minor cut");

        // A photo picked from the gallery and kept as it is.
        File photo = new File(form.getCacheDir(), "picked.jpg");
        // A real 40 by 30 JPEG is written to the cache, so the file Uri handed back as the gallery
        // result points at a decodable image.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(field(form, "Photos").findViewById(R.id.tap_container));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pic_gallery));
        // Choosing the gallery starts an intent; nextStarted takes it so the test can answer it in
        // place of a gallery app.
        Intent gallery = AppHarness.nextStarted("the gallery");
        // The result is delivered against the same intent the form started, with the photo's file
        // Uri as its data, in the way a picker returns its choice.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHarness.waitUntil("the keep or crop choice", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.pic_gallery) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pic_gallery));

        // With every required answer now present, the same button opens the preview instead of the
        // alert.
        click(form.findViewById(R.id.preview_my_report));
        ReportPreviewActivity preview = follow(ReportPreviewActivity.class);
        // The condition holds at once; the call only gives the harness a pass to settle before the
        // preview's texts are read.
        AppHarness.waitUntil("the preview", () -> true);
        String shown = AppHarness.texts(preview.getWindow().getDecorView());
        // The preview prints the date as two-digit day and month, dot-separated, with a four-digit
        // year, unlike the form's format.
        for (String text : new String[]{"Safety Report", "TW451", "05.03.2024", "Yes", "Minor cut", "Bird strike on approach.", "1/1"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // Submitting finishes the preview. Each returnTo below waits for the finished screen and
        // passes its result on, and the next screen must then finish in turn for the following
        // call to proceed.
        click(preview.findViewById(R.id.submit_my_report));
        returnTo(form, preview);
        returnTo(info, form);
        returnTo(types, info);
        returnTo(groups, types);
        returnTo(main, groups);

        // The reports screen reloads from the server, which kept the report with its answers and photo.
        AppHarness.waitUntil("the new report", () -> listTexts(reportList(main)).contains("RECEIVED"));
        click(ReportScreens.row(reportList(main), "RECEIVED").findViewById(R.id.report_detail));
        ReportDataActivity report = follow(ReportDataActivity.class);
        String kept = listTexts(report.findViewById(R.id.list_view));
        // The stored report shows the date in the form's format, not the preview's.
        for (String text : new String[]{"Safety Report", "TW451", "5 MAR 2024", "Minor cut", "Bird strike on approach.", "1/1"}) {
            assertTrue(text + " in " + kept, kept.contains(text));
        }
    }
}
