package com.app.twoway.survey;

import static com.app.twoway.report.ReportScreens.click;
import static com.app.twoway.report.ReportScreens.clickRow;
import static com.app.twoway.report.ReportScreens.follow;
import static com.app.twoway.survey.SurveyScreens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.StartSurveyActivity;
import com.app.twoway.activity.SurveyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An expired survey that shows its results opens them, question by question, read only. */
@RunWith(RobolectricTestRunner.class)
public class SurveyResultsTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    @Test
    public void expiredSurveyShowsTheResultsOfItsAnswers() {
        MainTabViewActivity main = SurveyScreens.openSurveys();
        clickRow(SurveyScreens.surveyList(main), "Uniform survey 2023");
        StartSurveyActivity start = follow(StartSurveyActivity.class);
        assertEquals(main.getString(R.string.survey_see_result), ((TextView) start.findViewById(R.id.btn_take_a_survey)).getText().toString());
        click(start.findViewById(R.id.btn_take_a_survey));
        SurveyActivity results = follow(SurveyActivity.class);
        TextView next = results.findViewById(R.id.continue_text_view);
        assertEquals(View.GONE, results.findViewById(R.id.textview_skip).getVisibility());

        // Two of three chose "Yes": each share is shown with its option.
        String shown = AppHarness.texts(page(results));
        assertTrue(shown, shown.contains("67%\nYes") && shown.contains("33%\nNo"));
        click(next);
        // The fit was rated 4, 2 and 5.
        shown = AppHarness.texts(page(results));
        assertTrue(shown, shown.contains("3.7"));
        click(next);
        assertEquals("Comments", ((TextView) results.findViewById(R.id.question_content_text_view)).getText().toString());
        assertEquals(main.getString(R.string.done), next.getText().toString());
        click(next);
        assertTrue(results.isFinishing());
    }
}
