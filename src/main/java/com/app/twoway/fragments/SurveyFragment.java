/*
 * Shows a paged list of surveys fetched from the server, LENGTH items per page, and opens a
 * survey's detail screen when one is tapped. onActivityCreated wires the views and requests page
 * one. onRequestCompleted appends each non-empty page to the adapter, advances mPageCount and
 * decides whether the load-more footer is shown; clicks on that footer fetch the next page. When
 * the arguments mark a notification, the first finished load searches the loaded surveys for the
 * notified id and opens that survey once. A RESULT_OK return from the detail screen discards all
 * pages and reloads from page one.
 */
package com.app.twoway.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.activity.StartSurveyActivity;
import com.app.twoway.adapter.SurveyAdapterV3;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.JsonModels;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.UtilityFunctions;

import java.util.ArrayList;

/**
 * A {@link Fragment} subclass.
 */
public class SurveyFragment extends BaseFragment implements AppRequest,
        AdapterView.OnItemClickListener, View.OnClickListener, FirebaseAnalyticsConstant {

    /**
     * Page size sent with every survey request; a returned page holding exactly this many items is
     * taken to mean another page may exist.
     */
    private static final int LENGTH = 20;

    private ListView mListView;
    private TextView mSurveyFoundTextView, mLoadMoreTextView;
    private View mNoInterbentConnectionView, mLoadMoreView;
    private SurveyAdapterV3 mListAdapter;
    private ProgressBar mProgressBar, mLoadMoreProgressBar;
    /**
     * Next page to request; it advances only after a non-empty response, so a failed or empty load
     * asks for the same page again.
     */
    private int mPageCount = 1;
    /**
     * Read from the arguments before the first request and cleared after that request finishes,
     * fails or is skipped offline, so the automatic jump happens at most once.
     */
    private boolean isFromNotification;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            mPageCount = 1;
            showLoadMoreView(false);
            mListAdapter.clearData();
            mProgressBar.setVisibility(View.VISIBLE);
            RequestApi.getInstance().getSurveys(this, getActivity(), mPageCount, LENGTH,"1");
        }
    }

    public SurveyFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set has options menu
        setHasOptionsMenu(true);

    }

    @Override
    public void updatedFragment(String from) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restartApp();

        //Firebase Analytics
        Bundle params = new Bundle();
        params.putString("item_name", "SURVEY SCREEN");
        eventAnalytic(params, "survey_screen");

        return inflater.inflate(R.layout.fragment_survey, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolbar();
        // The server-provided label wins; TextUtils.isEmpty also covers null, and in that case the
        // bundled string is used.
        String title = NavListStringData.getInstance(getActivity()).getSurveyString();
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.surveys);
        }

        setTitle(title);
        mSurveyFoundTextView = (TextView) findView(R.id.no_survey_found);
        mNoInterbentConnectionView = findView(R.id.no_internet_connection);
        mListView = (ListView) findView(R.id.list);
        mListAdapter = new SurveyAdapterV3(getActivity());
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(this);
        mProgressBar = (ProgressBar) findView(R.id.progress_bar);
        mLoadMoreTextView = (TextView) findView(R.id.load_more_text_view);
        mLoadMoreProgressBar = (ProgressBar) findView(R.id.progress_bar_load_more);
        mLoadMoreView = findView(R.id.load_more_view);
        // The footer stays hidden until a response shows that another page can exist.
        showLoadMoreView(false);
        mLoadMoreView.setOnClickListener(this);
        View transparentFooter = LayoutInflater.from(getActivity()).inflate(R.layout.layout_transparent_footer, null);
        mListView.addFooterView(transparentFooter);
        // Must run before hitSurveyApi, because the completion callback reads isFromNotification
        // to decide whether to open a survey.
        checkForNotification();
        hitSurveyApi();
    }

    private void checkForNotification() {
        isFromNotification = UtilityFunctions.isFromNotification(getArguments());
    }

    private void moveToDetailsNotification() {
        // The flag is cleared before the lookup, so a missing id or a survey that isn't in the
        // list does not cause a jump on a later page.
        if (isFromNotification) {
            isFromNotification = false;
            int surveyId = UtilityFunctions.getModuleItemID(getArguments());
            // A result of -1 is treated as no id and ends the lookup.
            if (surveyId == -1) {
                return;
            }

            ArrayList<JsonModels.SurveyObj> surveyObjs = mListAdapter.getDataList();
            if (surveyObjs != null) {
                JsonModels.SurveyObj surveyObj = null;
                int position = -1;
                // Only surveys already loaded are searched, normally just page one; the matching
                // index is passed on as the list position.
                for (int i = 0; i < surveyObjs.size(); i++) {
                    if (surveyObjs.get(i).id == surveyId) {
                        surveyObj = surveyObjs.get(i);
                        position = i;
                        break;
                    }
                }
                if (surveyObj != null) {
                    moveToDetails(surveyObj, position);
                }

            }

        }
    }

    private void hitSurveyApi() {
        if (NetworkUtil.getConnectivity(getActivity(), false)) {
            mProgressBar.setVisibility(View.VISIBLE);
            RequestApi.getInstance().getSurveys(this, getActivity(), mPageCount, LENGTH,"1");
        } else {
            // Offline, no request is made, so the flag is dropped here and the empty-state views
            // are chosen from connectivity.
            isFromNotification = false;
            setSurveyOrConnectionNotFoundMsg();
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        // The callback can arrive after the fragment lost its activity or view; then nothing is
        // touched and isFromNotification stays as it was.
        if ((getActivity() != null) && (getView() != null)) {
            boolean isResponseVerified = false;
            // Only a Surveys object from the survey endpoint is used; any other response still
            // runs the completion steps below, with the footer hidden.
            if (task.getTag().toString().contains("https://admin.backend.example/rest/surveys/get-surveys?") && task.getResponseObject() instanceof JsonModels.Surveys) {
                JsonModels.Surveys surveys = (JsonModels.Surveys) task.getResponseObject();
                if (surveys != null) {
                    if (surveys.updated != null && surveys.updated.size() != 0) {
                        mListAdapter.loadData(surveys.updated,surveys.server_time);
                        // The footer is kept when the page was full or was the first one;
                        // mPageCount is read before it is incremented. Example: page 1 returns 7
                        // items, so the footer shows; page 2 returns 20, so it shows; page 3
                        // returns 13, so it hides.
                        isResponseVerified = surveys.updated.size() == LENGTH || mPageCount == 1;
                        mPageCount++;
                    }
                }
            }
            // Spinners and empty-state views are settled first. The notification jump runs last so
            // that it searches a list the adapter has already updated.
            performOnRequestCompletedTask();
            showLoadMoreView(isResponseVerified);
            moveToDetailsNotification();
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        // Only the view is checked here. Clearing the flag means a later successful load-more will
        // not open a survey.
        if (getView() != null) {
            isFromNotification = false;
            performOnRequestCompletedTask();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on an empty adapter are ignored; moveToDetails also returns on a null item.
        if (mListAdapter != null && mListAdapter.getCount() >= 1) {
            moveToDetails(mListAdapter.getItem(position), position);
        }

    }

    private void moveToDetails(JsonModels.SurveyObj surveyObj, int position) {
        if (surveyObj == null) {
            return;
        }

        // && binds tighter than ||, so three cases return without opening: the survey is expired
        // and its results are not shown; it is not expired and is already completed; or it is
        // expired with results shown but has no participants. Example: isExpired true,
        // show_results 1, total_participant 0 hits the third case.
        if (surveyObj.isExpired && surveyObj.show_results != 1 || (surveyObj.isExpired == false && surveyObj.is_completed == 1) || (surveyObj.isExpired && surveyObj.show_results == 1 && surveyObj.total_participant < 1)) {
            return;
        }
        Intent intent = new Intent(getActivity(), StartSurveyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = new Bundle();
        extras.putInt("position", position);
        extras.putInt("id", surveyObj.id);
        extras.putString("title", surveyObj.name);
        extras.putString("description", surveyObj.description);
        extras.putInt("type", surveyObj.type);
        extras.putInt("question_count", surveyObj.total_questions);
        extras.putInt("participant_count", surveyObj.total_participant);
        // True only for expired surveys with show_results 1. Given the check above, such a survey
        // has at least one participant here.
        extras.putBoolean("show_response", surveyObj.isExpired && surveyObj.show_results == 1 ? true : false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("data", extras);
        // The result arrives in onActivityResult, which does not check this code.
        startActivityForResult(intent,1241);
    }


    /**
     * Shared tail of both success and failure, so spinners are always hidden once a request ends.
     */
    private void performOnRequestCompletedTask() {
        //Related to views and progress bars
        //GONE progress bar
        mProgressBar.setVisibility(View.GONE);
        //Hide the load more progress bar
        showLoadMoreProgressBar(false);
        //SURVEY FOUND AND INTERNET CONNECTION FOUND OR NOT
        setSurveyOrConnectionNotFoundMsg();
    }

    private void setSurveyOrConnectionNotFoundMsg() {
        final boolean connectivity = NetworkUtil.getConnectivity(getActivity(), false);
        //If the data set is empty and the network is available show the survey not found message
        mSurveyFoundTextView.setVisibility((((mListAdapter.getCount() == 0) && connectivity) ? View.VISIBLE : View.GONE));
        //If the data set is empty and the network is unavailable show the connection not available view
        mNoInterbentConnectionView.setVisibility(((mListAdapter.getCount() == 0) && !connectivity ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.load_more_view) {
            //Hit api for load more
            final boolean mIsInLoadUpdate = mLoadMoreProgressBar.getVisibility() == View.GONE;
            //if already in load more then wait until its not finish
            if (mIsInLoadUpdate) {
                //Check inter banet connection for load more
                if (NetworkUtil.getConnectivity(getActivity(), true)) {
                    //Visible the progress bar
                    showLoadMoreProgressBar(true);
                    // mPageCount was already advanced by the last non-empty response, so this
                    // requests the page after the ones loaded.
                    RequestApi.getInstance().getSurveys(this, getActivity(), mPageCount, LENGTH,"2");
                }
            }
        }
    }

    private void showLoadMoreView(final boolean show) {
        mLoadMoreView.setVisibility((show ? View.VISIBLE : View.GONE));
        if (show) {
            // List padding follows the footer's visibility and is set back to 0 when the footer
            // hides.
            UtilityFunctions.setListViewPaddingForLoadMoreView(mListView, mLoadMoreView);
        } else {
            UtilityFunctions.setListViewPadding(mListView, 0);
        }

    }

    private void showLoadMoreProgressBar(final boolean show) {
        mLoadMoreProgressBar.setVisibility((show ? View.VISIBLE : View.GONE));
        // INVISIBLE rather than GONE keeps the text's layout space while the spinner replaces it.
        mLoadMoreTextView.setVisibility((show ? View.INVISIBLE : View.VISIBLE));

    }


}
