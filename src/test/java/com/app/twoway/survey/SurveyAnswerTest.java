/*
 * Answers one open survey, from the main screen's survey list through to submission. The
 * ReportScreens and SurveyScreens helpers find list rows, options and the current question page,
 * and follow the activity that a click opens. Six questions of different kinds are answered,
 * skipped or left in their shown order, and the test checks that required questions hold back both
 * continue and skip. Back on the list, the survey shows as done and opens nothing. Finally the
 * kept answers are fetched through the app's own results request into SurveyQuestionHelper and
 * checked by question id.
 */
package com.app.twoway.survey;

import static com.app.twoway.report.ReportScreens.click;
import static com.app.twoway.report.ReportScreens.clickRow;
import static com.app.twoway.report.ReportScreens.follow;
import static com.app.twoway.report.ReportScreens.listTexts;
import static com.app.twoway.report.ReportScreens.returnTo;
import static com.app.twoway.report.ReportScreens.row;
import static com.app.twoway.survey.SurveyScreens.option;
import static com.app.twoway.survey.SurveyScreens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.StartSurveyActivity;
import com.app.twoway.activity.SurveyActivity;
import com.app.twoway.activity.SurveyHtmlActivity;
import com.app.twoway.database.survey.SurveyQuestionHelper;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.JsonModels;
import com.app.twoway.views.SimpleRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An open survey answered question by question and submitted; the server keeps the answers. */
@RunWith(RobolectricTestRunner.class)
public class SurveyAnswerTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    @Test
    public void surveyIsWalkedThroughRequiredAnswersFirstAndItsAnswersAreKeptByTheServer() {
        MainTabViewActivity main = SurveyScreens.openSurveys();
        String list = listTexts(SurveyScreens.surveyList(main));
        // The row shows the title, the question count 6 with the questions label, and the results
        // link; the assertion message prints the whole list text on failure.
        assertTrue(list, list.contains("Crew rest facilities") && list.contains("6 " + main.getString(R.string.questions))
                && list.contains(main.getString(R.string.see_results)));
        clickRow(SurveyScreens.surveyList(main), "Crew rest facilities");
        // follow is given the class of the screen that the click is expected to open, and the test
        // keeps it as the survey's start screen.
        StartSurveyActivity start = follow(StartSurveyActivity.class);
        assertTrue(AppHarness.texts(start.getWindow().getDecorView()).contains("Help us improve the crew rest facilities."));
        click(start.findViewById(R.id.btn_take_a_survey));
        SurveyActivity survey = follow(SurveyActivity.class);
        TextView next = survey.findViewById(R.id.continue_text_view);
        TextView skip = survey.findViewById(R.id.textview_skip);

        // 1, rating, required: no continue and no skip until rated. Its further details open as HTML.
        assertEquals("How satisfied are you with the rest facilities?", ((TextView) survey.findViewById(R.id.question_content_text_view)).getText().toString());
        // With a required question unanswered, continue is disabled and skip has no click
        // listener, so neither can move on.
        assertFalse(next.isEnabled());
        assertFalse(skip.hasOnClickListeners());
        click(survey.findViewById(R.id.question_details_text_view));
        SurveyHtmlActivity details = follow(SurveyHtmlActivity.class);
        // The details reach the WebView as HTML data, so the shadow's last loadDataWithBaseURL
        // call holds the markup.
        String html = shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<b>crew rooms</b>"));
        ((SimpleRatingBar) page(survey).findViewById(R.id.rating_bar)).setRating(4);
        // A rating of 4 enables continue, and the same 4 is checked later in the server's kept
        // answer for question 11.
        assertTrue(next.isEnabled());
        click(next);

        // 2, single choice, required: a second choice replaces the first.
        View page = page(survey);
        // The new page starts with continue disabled until its required answer is given.
        assertFalse(next.isEnabled());
        option(page, "Crew room").setChecked(true);
        option(page, "Hotel").setChecked(true);
        // Checking "Hotel" unchecks "Crew room", so only "Hotel" is kept, as the later check of
        // question 12 shows.
        assertFalse(option(page, "Crew room").isChecked());
        click(next);
        // 3, multiple choice.
        page = page(survey);
        // Both options stay checked, and question 13 keeps them in this order.
        option(page, "Quieter rooms").setChecked(true);
        option(page, "Blackout curtains").setChecked(true);
        click(next);
        // 4, ranking: the order shown is an answer.
        page(survey);
        // The ranking page counts its shown order as an answer, so continue is enabled without any
        // touch.
        assertTrue(next.isEnabled());
        click(next);
        // 5, slider, optional: skipped.
        page(survey);
        // An optional question gives skip a click listener; once skipped, question 15 is kept as
        // not participated.
        assertTrue(skip.hasOnClickListeners());
        click(skip);
        // 6, text, optional.
        ((EditText) page(survey).findViewById(R.id.single_box_edit_text)).setText("More blackout curtains");
        // The typed text is read back later as question 16's comment.
        click(next);

        View submitPage = page(survey);
        click(submitPage.findViewById(R.id.submit_survey));
        // Submission waits on the server, and the go_to_survey_page view becoming visible marks it
        // as done.
        AppHarness.waitUntil("the thanks", () -> submitPage.findViewById(R.id.go_to_survey_page).getVisibility() == View.VISIBLE);
        click(submitPage.findViewById(R.id.go_to_survey_page));
        // Returns from the survey screen to the start screen and then to the main screen, in
        // reverse of the order in which they were opened.
        returnTo(start, survey);
        returnTo(main, start);

        // The list reloads from the server: the survey is done and opens nothing any more.
        AppHarness.waitUntil("the answered survey", () -> listTexts(SurveyScreens.surveyList(main)).contains("Crew rest facilities")
                && AppHarness.texts(row(SurveyScreens.surveyList(main), "Crew rest facilities")).contains(main.getString(R.string.done)));
        clickRow(SurveyScreens.surveyList(main), "Crew rest facilities");
        // No started activity is queued after the tap on the done row, so the answered survey
        // opens nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // What the server kept, read back through the app's own results request.
        boolean[] answered = new boolean[1];
        // The one-element array lets the callback set a flag that the waitUntil lambda reads,
        // because locals used in lambdas must be effectively final. Only completion is marked
        // here; the answers themselves are then read from SurveyQuestionHelper.
        RequestApi.getInstance().getSurveyResponse(new AppRequest() {
            @Override
            public <T> void onRequestStarted(BaseTask<T> task) {
            }

            @Override
            public <T> void onRequestCompleted(BaseTask<T> task) {
                answered[0] = true;
            }

            @Override
            public <T> void onRequestFailed(BaseTask<T> task) {
            }
        }, main, 1);
        AppHarness.waitUntil("the kept answers", () -> answered[0]);
        // Indexes the questions by id, so a duplicate id would keep only the last one read.
        Map<Integer, JsonModels.SurveyQuestionObj> kept = new HashMap<>();
        for (JsonModels.SurveyQuestionObj question : SurveyQuestionHelper.getInstance(main).getmSurveyQuestionses()) {
            kept.put(question.id, question);
        }
        // The ids follow the order in which the questions were answered: 11 is the rating, 12 the
        // single choice, 13 the multiple choice, 15 the skipped slider and 16 the text. The
        // ranking question is not checked.
        assertEquals(4f, kept.get(11).rating, 0f);
        assertEquals("[Hotel]", checked(kept.get(12)));
        assertEquals("[Quieter rooms, Blackout curtains]", checked(kept.get(13)));
        assertFalse(kept.get(15).is_participated);
        assertEquals("More blackout curtains", kept.get(16).comment);
    }

    /**
     * Collects the values of the checked options in default_values order and formats them with
     * List.toString, such as "[Hotel]" or "[Quieter rooms, Blackout curtains]"; when no option is
     * checked the result is "[]".
     */
    private static String checked(JsonModels.SurveyQuestionObj question) {
        List<String> values = new ArrayList<>();
        for (JsonModels.SurveyQuestionOptionObj option : question.default_values) {
            if (option.isChecked) {
                values.add(option.value);
            }
        }
        return values.toString();
    }
}
