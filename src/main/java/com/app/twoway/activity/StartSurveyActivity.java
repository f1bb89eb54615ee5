/*
 * Shows a survey's intro screen from the intent's "data" extras: title, optional description,
 * question count and participant count. A button tap then fetches either the survey's questions or
 * its results, depending on the show_response flag. When either reply arrives it opens the survey
 * screen if the question helper holds any questions, and passes that screen's RESULT_OK back to
 * its own caller.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.database.survey.SurveyQuestionHelper;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.util.NetworkUtil;

public class StartSurveyActivity extends BaseActivity implements View.OnClickListener, AppRequest {

    /**
     * The participant line is only made visible above this count: 31 shows "31 participants",
     * while 30 leaves the line as the layout sets it.
     */
    private static final int PARTICIPANT_LIMIT = 30;

    /**
     * Survey id from the extras, sent with either request.
     */
    private int mSurveyId;
    /**
     * True when the user should see results instead of answering, which changes the button text,
     * hides the question row and picks the request.
     */
    private boolean mShowResponse;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_start_survey_v3);
        initToolbar();
        String title = NavListStringData.getInstance(this).getSurveyString();
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.surveys) : title);
        // The "data" bundle is read with no null check, so callers must always supply it.
        Bundle bundle = getIntent().getBundleExtra("data");
        mSurveyId = bundle.getInt("id");
        mShowResponse = bundle.getBoolean("show_response");
        if (mShowResponse) ((Button) findViewById(R.id.btn_take_a_survey)).setText(R.string.survey_see_result);
        ((TextView) findViewById(R.id.survey_title)).setText(bundle.getString("title"));
        String description = bundle.getString("description");
        if (TextUtils.isEmpty(description)) {
            findViewById(R.id.survey_description).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.survey_description)).setText(description);
        }
        int questionCount = bundle.getInt("question_count");
        // Singular wording only for exactly one question, e.g. "1" with the singular string and
        // "3" with the plural.
        String questionNo = questionCount == 1 ? questionCount + " " + getString(R.string.question) :
                questionCount + " " + getString(R.string.questions);
        ((TextView) findViewById(R.id.text_question_no)).setText(questionNo);
        if (!mShowResponse) findViewById(R.id.linear_layout_question).setVisibility(View.VISIBLE);
        int participants = bundle.getInt("participant_count");
        TextView textViewParticipants = (TextView) findViewById(R.id.text_paricipate);
        if (participants > PARTICIPANT_LIMIT) {
            textViewParticipants.setVisibility(View.VISIBLE);
            textViewParticipants.setText(participants + " " + getString(R.string.participants));
        }
        findViewById(R.id.btn_take_a_survey).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_take_a_survey) {
            // Nothing is requested when there is no connection; the questions request passes 0L as
            // its final argument.
            if (NetworkUtil.getConnectivity(this, true)) {
                if (mShowResponse) {
                    RequestApi.getInstance().getSurveyResponse(this, this, mSurveyId);
                } else {
                    RequestApi.getInstance().getSurveyQuestions(this, this, mSurveyId, 0L);
                }
            }
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        // The progress dialog is shown only for the two survey request tags this screen sends.
        if (task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/surveys/get-survey-questions?survey_id=") ||
                task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/surveys/survey-response")) {
            showProgressDialog();
        }
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        if (task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/surveys/get-survey-questions?survey_id=") ||
                task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/surveys/survey-response")) {
            // Navigates only when at least one question was loaded, forwarding the same extras
            // with request code 1241, whose result onActivityResult handles; the dialog is hidden
            // either way.
            if(SurveyQuestionHelper.getInstance(this).getmSurveyQuestionses().size()>0)
                switchActivityForResult(SurveyActivity.class, getIntent().getBundleExtra("data"),1241);
            hidePorogressDialog();
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        if (task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/surveys/get-survey-questions?survey_id=") ||
                task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/surveys/survey-response")) {
            hidePorogressDialog();
            showToastShort(R.string.request_failed);
        }
    }
}
