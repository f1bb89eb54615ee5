/*
 * Walks the user through a survey one question per page, either to answer it or, when the launch
 * bundle's show_response flag is set, to review earlier responses. onCreate loads the question
 * list and the survey record, then initViews wires a ViewPager whose swiping is off, so only the
 * Continue, Skip and Back buttons move between pages through showNextPage and showPreviousPage,
 * which keep the progress bar and button labels in step. SurveyPagerAdapter renders each question
 * and works on the shared question objects, which the click handlers flag as participated or
 * skipped. Leaving before completion opens an exit dialog whose save option sends a start-survey
 * request, handled in onRequestCompleted and onRequestFailed.
 */
package com.app.twoway.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.app.twoway.R;
import com.app.twoway.adapter.SurveyPagerAdapter;
import com.app.twoway.data.AppConstant;
import com.app.twoway.database.survey.SurveyFeedsHelper;
import com.app.twoway.database.survey.SurveyQuestionHelper;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.widget.CustomViewPagerForSurvey;
import com.app.twoway.widget.QuestionProgressBar;

import java.util.ArrayList;

public class SurveyActivity extends BaseActivity implements AppConstant, View.OnClickListener, ViewPager.OnPageChangeListener, AppRequest {

    /**
     * mTotalQuestion is the size of the question list read in onCreate. mQuestionType is the
     * launch bundle's type value; 0 makes initViews call showNextPage(-1) instead of only
     * refreshing the Continue button.
     */
    private int mTotalQuestion, mQuestionType;
    /**
     * True when reviewing responses. In that mode Skip and Reset are hidden, Continue reads next
     * or done, and pressing it on the last page finishes the activity.
     */
    private boolean mIsShowingResult;
    private TextView mQuestionNumberTextView, mResetTextView, mQuestionTextView, mQuestionDetailsTextView, mContinueTextView, mSkipTextView,
            mBackTextview;
    private SurveyPagerAdapter mSurveyPagerAdapter;
    private CustomViewPagerForSurvey mCustomViewPagerSurvey;
    private QuestionProgressBar mQuestionProgressBar;
    private ArrayList<JsonModels.SurveyQuestionObj> mSurveyQuestionObjs;
    private NestedScrollView mScrollView;
    /**
     * One Dialog instance is reused by both the exit dialog and the can't-save dialog, and each
     * replaces its content view and key listener.
     */
    private Dialog dialog;
    private Bundle mBundle;
    private JsonModels.SurveyObj mSurveyObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restartActivity();
        // The same list is handed to the adapter and later to insertReport, so flags set on its
        // items here are seen by the adapter and stored on save.
        mSurveyQuestionObjs = SurveyQuestionHelper.getInstance(this).getmSurveyQuestionses();
        dialog = new Dialog(this, R.style.CustomDialogTheme);

        // The launch bundle under "data" carries the survey id, question type, show_response flag
        // and title.
        Bundle bundle = getIntent().getBundleExtra("data");
        int surveyId = bundle.getInt("id");
        mSurveyObj = SurveyFeedsHelper.getInstance(this).getSurveyById(surveyId);
        mQuestionType = bundle.getInt("type");

        // Read before setContentView because initViews passes this count to the progress bar.
        mTotalQuestion = mSurveyQuestionObjs.size();
        mIsShowingResult = bundle.getBoolean("show_response");

        setContentView(R.layout.activity_survey);
        initToolbar();
        setTitle(bundle.getString("title"));
        setTitleEllipsize(TextUtils.TruncateAt.MIDDLE);
        mBundle = getIntent().getBundleExtra("data");
        initViews();
    }

    @Override
    public void initToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.app_bar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_survey_back);
    }

    private void initViews() {
        mScrollView = (NestedScrollView) findViewById(R.id.nested_scrollview);
        mScrollView.setFillViewport(true); // for vertical center align nsv
        mQuestionNumberTextView = (TextView) findViewById(R.id.question_number_text_view);
        mResetTextView = (TextView) findViewById(R.id.reset_text_view);
        mResetTextView.setOnClickListener(this);

        mQuestionTextView = (TextView) findViewById(R.id.question_content_text_view);
        mQuestionDetailsTextView = (TextView) findViewById(R.id.question_details_text_view);
        mQuestionDetailsTextView.setOnClickListener(this);
        mContinueTextView = (TextView) findViewById(R.id.continue_text_view);
        mContinueTextView.setOnClickListener(this);
        mSkipTextView = (TextView) findViewById(R.id.textview_skip);
        mBackTextview = findViewById(R.id.back_textview);
        mBackTextview.setOnClickListener(this);

        mQuestionProgressBar = (QuestionProgressBar) findViewById(R.id.question_progress_bar);
        mQuestionProgressBar.setmTotalQuestion(mTotalQuestion);
        mCustomViewPagerSurvey = (CustomViewPagerForSurvey) findViewById(R.id.custom_viewpager_survey);
        // Swiping is turned off so page changes happen only through the button handlers, which
        // update the progress bar and flags as they go.
        mCustomViewPagerSurvey.setPagingEnabled(false);
        mSurveyPagerAdapter = new SurveyPagerAdapter(this, mSurveyQuestionObjs, mIsShowingResult, mQuestionType);
        mCustomViewPagerSurvey.setAdapter(mSurveyPagerAdapter);

        mCustomViewPagerSurvey.addOnPageChangeListener(this);
        //For Survey response showing
        if (mIsShowingResult) {
            // With a single question the first page is also the last, so the label starts as done.
            // The progress bar shows an answer as selected because answers are already recorded.
            mContinueTextView.setText(mTotalQuestion == 1 ? R.string.done : R.string.next);
            mQuestionProgressBar.setmIsAnswerSelected(true);
        }

        mSkipTextView.setOnClickListener(this);
        if (mIsShowingResult) {
            mSkipTextView.setVisibility(View.GONE);
            mResetTextView.setVisibility(View.GONE);
        } else {
            mSkipTextView.setVisibility(View.VISIBLE);
            mResetTextView.setVisibility(View.VISIBLE);
        }
        setQuestionText(0);
        // In review mode or for a nonzero question type the pager stays on page 0 and only the
        // Continue button is refreshed. Otherwise showNextPage(-1) refreshes it for item 0,
        // selects page 0 and sets the progress bar to question 1.
        if (mQuestionType != 0 || mIsShowingResult) {
            mSurveyPagerAdapter.updateContinueBtn(mSurveyPagerAdapter.getItem(0));
        } else {
            showNextPage(-1);
        }
        // Posted so it runs after layout. fling(0) stops any running fling before the nested
        // scroll view is moved back to the top.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fling(0);
                mScrollView.scrollTo(0, 0);
            }
        });
    }

    @Override
    public void onClick(View view) {
        View currentView;
        // Every branch acts on the page currently shown, since only these buttons change pages.
        int currentPosition = mCustomViewPagerSurvey.getCurrentItem();
        JsonModels.SurveyQuestionObj surveyQuestionObj;
        switch (view.getId()) {
            case R.id.question_details_text_view:
                JsonModels.SurveyQuestionObj surveyQuestionObjDetails = mSurveyPagerAdapter.getItem(currentPosition);
                String furtherDetails = surveyQuestionObjDetails.furtherdetails;
                startHtmlActivity(furtherDetails);
                break;
            case R.id.textview_skip:
                // Skip is gone only in review mode, where pressing it counts the question as
                // participated. Otherwise the question is marked as not participated with
                // is_skiped set to 1 before advancing.
                if (mSkipTextView.getVisibility() == View.GONE) {
                    mSurveyPagerAdapter.getItem(currentPosition).is_participated = true;
                } else {
                    mSurveyPagerAdapter.getItem(currentPosition).is_participated = false;
                    mSurveyPagerAdapter.getItem(currentPosition).is_skiped = 1;
                }
                showNextPage(currentPosition);
                break;
            case R.id.back_textview:
                showPreviousPage();
                break;
            case R.id.reset_text_view:
                surveyQuestionObj = mSurveyPagerAdapter.getItem(currentPosition);
                currentView = mCustomViewPagerSurvey.getCurrentView();
                // Nothing is reset when the pager has no current view or the adapter has no item
                // at this position.
                if (currentView == null || surveyQuestionObj == null) {
                    break;
                }
                // Clearing both flags returns the question to unanswered before its answer layout
                // is reset.
                surveyQuestionObj.is_participated = false;
                surveyQuestionObj.is_skiped = 0;
                // reset the answer layout matching the question's element type
                int questionType = surveyQuestionObj.ele_type_id;
                // Each ele_type_id is routed to the adapter's reset method for that layout. Ids
                // not listed here leave the layout as it is.
                switch (questionType) {
                    case 17:
                        mSurveyPagerAdapter.resetRatingLayout(currentView);
                        break;
                    case 5:
                        mSurveyPagerAdapter.resetSlideProgressLayout(currentView, surveyQuestionObj);
                        break;
                    case 7:
                    case 8:
                        mSurveyPagerAdapter.resetMultipleChoiceLayout(currentView, surveyQuestionObj);
                        break;
                    case 1:
                    case 2:
                        mSurveyPagerAdapter.resetTextBoxLayout(currentView);
                        break;
                    case 18:
                        mSurveyPagerAdapter.resetRankOrderLayout(surveyQuestionObj);
                        break;
                }
                break;
            case R.id.continue_text_view:
                // Continue marks the question as answered and clears any earlier skip mark, so a
                // question that was skipped and later answered is stored as answered.
                mSurveyPagerAdapter.getItem(currentPosition).is_participated = true;
                mSurveyPagerAdapter.getItem(currentPosition).is_skiped = 0;
                showNextPage(currentPosition);
                break;
            default:
                break;
        }
        // Runs after every click, so each page change starts at the top of the scroll view.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fling(0);
                mScrollView.scrollTo(0, 0);
            }
        });

    }

    private void startHtmlActivity(String name) {
        // Returns without opening the details screen when the connectivity check fails.
        if (!NetworkUtil.getConnectivity(this, true)) {
            return;
        }
        Bundle bundle = new Bundle();
        // SurveyHtmlActivity reads this text back from the "name" key.
        bundle.putString("name", name);
        switchActivityWithData(SurveyHtmlActivity.class, bundle);
    }

    /**
     * Advances from currentPosition to the next page, and -1 selects page 0. The progress bar
     * takes the 1-based number of the new page, so leaving index 2 selects index 3 and shows
     * question 4.
     */
    private void showNextPage(int currentPosition) {
        if (currentPosition < mSurveyPagerAdapter.getCount()) {
            if (!mIsShowingResult) {
                // Outside review mode the Continue button is set up for the page about to be shown
                // before the pager moves.
                mSurveyPagerAdapter.updateContinueBtn(mSurveyPagerAdapter.getItem(currentPosition + 1));
                // Leaving the last question hides the toolbar and question header for the page
                // that follows it.
                if (currentPosition == mTotalQuestion - 1) {
                    hideToolbar(true);
                }
            } else {
                // With 5 questions in review mode, leaving index 3 relabels Continue as done for
                // the last page. Pressing it again at index 4 finishes the activity instead of
                // paging.
                if (currentPosition == mTotalQuestion - 2) {
                    mContinueTextView.setText(R.string.done);
                } else if (currentPosition == mTotalQuestion - 1) {
                    finish();
                    return;
                }
            }
            mCustomViewPagerSurvey.setCurrentItem(currentPosition + 1, false);
            mCustomViewPagerSurvey.postInvalidateOnAnimation();
            mQuestionProgressBar.setmCurrentQuestionNumber(currentPosition + 2);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Position 0 greys the Back text and icon, since showPreviousPage does nothing on the
        // first page.
        mBackTextview.setTextColor(ContextCompat.getColor(this, i == 0 ? R.color.black_30_percent_opacity : R.color.black));
        if (i == 0) {
            mBackTextview.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,R.drawable.ic_survey_back_grey), null, null, null);
        } else {
            mBackTextview.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,R.drawable.ic_survey_back_black), null, null, null);
        }
        // Also refreshes the Continue button for the page being scrolled, so its state follows the
        // visible question.
        mSurveyPagerAdapter.updateContinueBtn(mSurveyPagerAdapter.getItem(i));
    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the question number, text and details link in step with the selected page.
        setQuestionText(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Keeps the Continue background, its enabled state and the progress bar's answer flag in
     * agreement.
     */
    public void enableContinueBtn(boolean enableContinueBtn) {
        mContinueTextView.setBackground(ContextCompat.getDrawable(this, enableContinueBtn ? R.drawable.bg_txtview_selector_green : R.drawable.bg_rounded_corner_off_white_drawable));
        mContinueTextView.setEnabled(enableContinueBtn);
        mQuestionProgressBar.setmIsAnswerSelected(enableContinueBtn);
    }

    public void enableResetBtn(boolean isEnabled) {
        mResetTextView.setTextColor(ContextCompat.getColor(this, isEnabled ? R.color.app_text_color : R.color.off_gray));
        mResetTextView.setEnabled(isEnabled);
    }

    /**
     * Skip is clickable only when isSkiped is true and the question is not yet participated.
     * Removing the click listener is what disables it, and the grey text and icon show that state.
     */
    public void skipQuestionBtn(boolean isSkiped, JsonModels.SurveyQuestionObj surveyQuestionObj) {
        if (isSkiped) {
            if (surveyQuestionObj.is_participated) {
                mSkipTextView.setOnClickListener(null);
                mSkipTextView.setTextColor(ContextCompat.getColor(this, R.color.black_30_percent_opacity));
                mSkipTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_survey_skip_grey), null);
            } else {
                mSkipTextView.setOnClickListener(this);
                mSkipTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                mSkipTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_survey_skip_black), null);
            }
        } else {
            mSkipTextView.setOnClickListener(null);
            mSkipTextView.setTextColor(ContextCompat.getColor(this, R.color.black_30_percent_opacity));
            mSkipTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_survey_skip_grey), null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar up goes through onBackPressed, so an unfinished survey still shows the exit
        // dialog. True is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    private void showSurveyExitAlertDialog() {
        dialog.setContentView(R.layout.dialog_survey);
        // Clears any key listener the can't-save dialog left on the shared dialog, so keys behave
        // normally here.
        dialog.setOnKeyListener(null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.text_dont_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Leaving without saving still reports RESULT_OK to the caller.
                setResult(RESULT_OK);
                finish();
            }
        });
        dialog.findViewById(R.id.text_save_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The survey id is read from the first question in the list. The response arrives
                // in onRequestCompleted or onRequestFailed, which close the screen or show the
                // can't-save dialog.
                RequestApi.getInstance().startSurvey(SurveyActivity.this, SurveyActivity.this, mSurveyQuestionObjs.get(0).survey_id);
            }
        });
        dialog.show();
    }

    private void hideToolbar(boolean flag) {
        // Passing true hides the header parts and clears the root background to transparent.
        // Passing false restores them with a white background.
        int visibility = flag ? View.GONE : View.VISIBLE;
        findViewById(R.id.app_bar).setVisibility(visibility);
        findViewById(R.id.frame_layout).setVisibility(visibility);
        mQuestionProgressBar.setVisibility(visibility);
        mQuestionNumberTextView.setVisibility(visibility);
        mQuestionDetailsTextView.setVisibility(visibility);
        // Reset stays hidden in review mode, so it is restored only outside it.
        if (!mIsShowingResult) {
            mResetTextView.setVisibility(visibility);
        }
        mQuestionTextView.setVisibility(visibility);

        findViewById(R.id.root_view).setBackgroundColor(flag ? 0 : ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onBackPressed() {
        // Back leaves directly in review mode or when the adapter reports getRequestSuccess() as
        // 1. In every other case the user is asked through the exit dialog first.
        if (mIsShowingResult || mSurveyPagerAdapter.getRequestSuccess() == 1) {
            super.onBackPressed();
            return;
        }
        showSurveyExitAlertDialog();
    }

    public void showPreviousPage() {
        // Restores the header that showNextPage hides after the last question.
        hideToolbar(false);
        int currentPosition = mCustomViewPagerSurvey.getCurrentItem();
        if (currentPosition > 0) {
            if (!mIsShowingResult) {
                mSurveyPagerAdapter.updateContinueBtn(mSurveyPagerAdapter.getItem(currentPosition - 1));
            }

            mCustomViewPagerSurvey.setCurrentItem(currentPosition - 1, false);
            // The new page's 1-based number equals the old index: going back from index 3 to index
            // 2 shows question 3.
            mQuestionProgressBar.setmCurrentQuestionNumber(currentPosition);
            if (mIsShowingResult) {
                // In review mode, stepping back from the last page restores the next label that
                // showNextPage had replaced with done.
                if (currentPosition == mTotalQuestion - 1) {
                    mContinueTextView.setText(R.string.next);
                }
            }
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> baseTask) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> baseTask) {
        // Only the start-survey response is handled, matched by comparing the task tag with its
        // endpoint address.
        if (baseTask.getTag().toString().contentEquals("https://admin.backend.example/rest/surveys/start-survey")) {
            // After a successful save the answers are stored locally, the survey is marked
            // started, and the caller receives RESULT_OK.
            SurveyQuestionHelper.getInstance(this).insertReport(mSurveyQuestionObjs);
            SurveyFeedsHelper.getInstance(this).markAsStarted(mSurveyObj);
            setResult(RESULT_OK);
            dialog.dismiss();
            finish();
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> baseTask) {
        if (baseTask.getTag().toString().contentEquals("https://admin.backend.example/rest/surveys/start-survey")) {
            showCantSaveAlertDialog();
        }
    }

    private void showCantSaveAlertDialog() {
        // Replaces the exit dialog's content on the same Dialog, so the save failure message takes
        // its place.
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(false);

        TextView textView = (TextView) dialog.findViewById(R.id.text_title);
        textView.setText(getString(R.string.cant_save_survey));

        // Only the okay button remains, and it just dismisses the dialog.
        dialog.findViewById(R.id.view_horizontal).setVisibility(View.GONE);
        dialog.findViewById(R.id.button_cancel).setVisibility(View.GONE);
        dialog.findViewById(R.id.button_okay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Consumes every key, so back cannot close this dialog; only the okay button does.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        // Skipped when the activity is already finishing, so the dialog is not shown over a
        // closing window.
        if (!this.isFinishing())
            dialog.show();
    }

    public void setQuestionText(int position) {
        // Positions past the end of the list, such as index mTotalQuestion that showNextPage
        // selects after the last question, leave the header text unchanged.
        if (position < mSurveyQuestionObjs.size()) {
            JsonModels.SurveyQuestionObj surveyQuestionObj = mSurveyQuestionObjs.get(position);
            if (surveyQuestionObj != null) {
                // Shown 1-based, so position 0 reads as question 1.
                mQuestionNumberTextView.setText(getString(R.string.question) + " " + (position + 1));
                mQuestionTextView.setText(surveyQuestionObj.display_name);
                updateDetailsButton(surveyQuestionObj.is_furtherdetails);
            }
        }
    }

    private void updateDetailsButton(String furtherDetail) {
        // Hidden by default. Only a non-null value that parses to 1 shows the details link.
        mQuestionDetailsTextView.setVisibility(View.GONE);
        if (furtherDetail != null) {
            if (Integer.parseInt(furtherDetail) == 1) {
                mQuestionDetailsTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
