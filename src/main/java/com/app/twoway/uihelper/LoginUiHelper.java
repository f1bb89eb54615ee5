/*
 * Drives the post-login data load behind a full-screen progress dialog that cannot be cancelled.
 * sendAllApiRequest shows the dialog and asks for the navigation menu, and when that completes,
 * onRequestCompleted runs sendRemainingRequests, which sends one request per enabled section and
 * lowers mTotalApiCount for each request skipped. Every later completion raises mApiCounter, and
 * updateProgress turns the ratio into a percentage. The knowledge base details response chains the
 * categories request, which chains the articles request. At 100 percent the helper saves flags and
 * timestamps and, two seconds later, opens the lock, main or login screen; any failure dismisses
 * the dialog and resets both counters.
 */
package com.app.twoway.uihelper;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.activity.AppLockActivity;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.activity.LoginActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.PasswordActivity;
import com.app.twoway.activity.SplashActivity;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.widget.CircularProgressBar;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class that send server request for fetching
 * navigation menu data ,knowledge base details and
 * ,knowledge base article data .
 * <p>
 * it get navigation menu data first and then after loading of navigation
 * menu data sends the remaining requests
 */

public class LoginUiHelper implements AppRequest,
        AppConstant, NavigationConstant {

    private BaseActivity mActivity;
    private TextView mProgressUpdateText, mTextViewPercentage;
    private CircularProgressBar mProgressBar;
    /**
     * Counts completions after the navigation menu; the navigation response itself never
     * increments it.
     */
    private int mApiCounter;
    private int mProgress = 0;
    /**
     * Denominator of the percentage; 18 matches the requests sendRemainingRequests can issue, and
     * each skipped section subtracts its own share, e.g. emergency off removes 4.
     */
    private int mTotalApiCount = 18;
    private ImageView mImageViewPercentage;
    private final String PERCENTAGE = "%";
    /**
     * First knowledge base id from the details response, kept for the categories and articles
     * requests that follow it.
     */
    private String KB_ID;


    private Dialog progressDialog;

    public LoginUiHelper(BaseActivity activity) {
        mActivity = activity;
        // sendRemainingRequests sends the user profile request only from SplashActivity, so a
        // password flow drops that slot from the total up front.
        if (activity instanceof PasswordActivity) {
            mTotalApiCount = mTotalApiCount - 1;
        }
    }

    public void sendAllApiRequest() {
        showProgressDialog();
        // Only the navigation menu goes out here; the remaining requests wait for its completion
        // because their branches read the NavigationMenuUtils section flags, and the section check
        // runs only after this response arrives.
        RequestApi.getInstance().getNavigationListString(this, mActivity);
    }

    private void decreaseTotalApiCount() {
        mTotalApiCount = mTotalApiCount - 1;
    }

    /**
     * Each section flag either sends its requests or removes the same number from mTotalApiCount,
     * keeping the total in step with the requests actually sent here; branding, knowledge base
     * details and app version are sent in every case.
     */
    private void sendRemainingRequests() {
        /**
         * calling server request and start fetching data from server
         * from base class method RequestApi
         */
        RequestApi.getInstance().getBrandingGuideLines(this, mActivity, "0");
        RequestApi.getInstance().getKnowledgeBaseDetails(this, mActivity);

        //requestApi knowledge base details api first and based on that we will fetch all articles with each category

        if (NavigationMenuUtils.FRAGMENT_NEWSLETTER_STATUS) {
            RequestApi.getInstance()
                    .getNewsLetter(this, mActivity, "0", 1);
        } else {
            decreaseTotalApiCount();
        }

        if (NavigationMenuUtils.FRAGMENT_JOURNALS_STATUS) {
            RequestApi.getInstance()
                    .getJournalsList(this, mActivity, "0", 1);
        } else {
            decreaseTotalApiCount();
        }

        if (NavigationMenuUtils.FRAGMENT_EMERGENCY_STATUS) {
            RequestApi.getInstance().getEmergencyNavList(this, mActivity);
            RequestApi.getInstance().getEmergency(this, mActivity, "0");
            RequestApi.getInstance().getEmergencyCheckList(this,
                    mActivity, "0");
            RequestApi.getInstance().getSampleStatements(this, mActivity, "0");
        } else {
            // Four emergency requests are skipped, so four come off the total.
            mTotalApiCount = mTotalApiCount - 4;
        }

        if (NavigationMenuUtils.FRAGMENT_CONTACTS_STATUS) {
            RequestApi.getInstance().getCommittees(this, mActivity, "0");
            RequestApi.getInstance().getBoardAndStaff(this, mActivity, "0");
        } else {
            // Committees and board/staff are skipped, and the board-staff preference flag is set
            // to true in their place.
            mTotalApiCount = mTotalApiCount - 2;
            AppPreference.getInstance(mActivity).setLoadBoardStaff(true);
        }

        // Base and fleet data serves both the members and contacts sections, so it is sent if
        // either section is on and counted off only when both are off.
        if (NavigationMenuUtils.FRAGMENT_MEMBERS_STATUS ||
                NavigationMenuUtils.FRAGMENT_CONTACTS_STATUS) {
            RequestApi.getInstance().getBaseAndFleet(this, mActivity);
        } else {
            decreaseTotalApiCount();
        }

        RequestApi.getInstance().getAppVersion(this, mActivity);

        if (NavigationMenuUtils.FRAGMENT_DESTINATION_STATUS) {
            RequestApi.getInstance().getDestinationList(this, mActivity, "0");

        } else {

            decreaseTotalApiCount();
        }

        if (NavigationMenuUtils.FRAGMENT_EVENTS_STATUS) {

            RequestApi.getInstance()
                    .getEvents(this, mActivity, "0", 1);
        } else {
            decreaseTotalApiCount();
        }

        // No else branch here; for PasswordActivity this request's slot was already removed in the
        // constructor.
        if (mActivity instanceof SplashActivity) {
            RequestApi.getInstance()
                    .getUserProfile(this, mActivity, true);
        }

        if (NavigationMenuUtils.FRAGMENT_DOCUMENTS_STATUS) {
            RequestApi.getInstance().getDocuments(this,
                    mActivity, "0", 1);
        } else {
            decreaseTotalApiCount();
        }

        if (NavigationMenuUtils.FRAGMENT_DEALS_STATUS) {
            RequestApi.getInstance().getDealsCategoriesData(this, mActivity);
            RequestApi.getInstance().getDeals(this, mActivity, "0");
        } else {
            mTotalApiCount = mTotalApiCount - 2;
        }

    }

    /**
     * Binds the widgets that updateProgress and onRequestCompleted write to. Any exception is
     * swallowed and leaves those fields unset; updateProgress tolerates this by checking
     * mProgressBar for null.
     */
    public void showProgressDialog() {
        try {
            if (mActivity != null && !mActivity.isFinishing()) {
                progressDialog = new Dialog(mActivity, R.style.CustomDialogTheme);
                progressDialog.setContentView(R.layout.dialog_login_progress);
                Window window = progressDialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);

                mProgressUpdateText = progressDialog.findViewById(R.id.progress_text);
                mTextViewPercentage = progressDialog.findViewById(R.id.text_view_percentage);
                mImageViewPercentage = progressDialog.findViewById(R.id.image_view_percentage);
                mProgressBar = progressDialog.findViewById(R.id.progress_spinner);
                progressDialog.show();
                mProgressBar.showProgress();
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public <T> void onRequestStarted(BaseTask<T> baseTask) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> pTask) {
        // The navigation menu response is not counted toward progress; it runs the section check
        // and then starts the remaining requests.
        if (pTask.getTag().toString().equalsIgnoreCase("tag_navigation_menu_string")) {
            NavigationMenuUtils.checkSectionStatus();
            sendRemainingRequests();
        } else {
            // The completion is counted first, so the percentage checked below already includes
            // this response.
            mApiCounter++;
            updateProgress();
            if (pTask.getTag().toString().equals(
                    "tag_knowledge_base_details")) {
                JSONObject obj = pTask.getResponse();
                if (obj != null) {
                    try {
                        // getJSONArray throws JSONException when the key is missing, and
                        // getJSONObject(0) throws on an empty array; both cases land in the catch,
                        // so no categories request is sent.
                        if (obj.getJSONArray("knowledge_bases") != null) {
                            KB_ID = obj.getJSONArray("knowledge_bases").
                                    getJSONObject(0).getString("id");

                            // The categories request needs both a knowledge base id and a
                            // connection; without either, the chain stops here.
                            if (KB_ID != null && NetworkUtil.getConnectivity(mActivity, false)) {
                                RequestApi.getInstance()
                                        .getKnowledgeBaseCategories(LoginUiHelper.this,
                                                mActivity, KB_ID);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (pTask.getTag().toString().equals(
                    "tag_knowledge_base_category")) {
                JSONObject obj = pTask.getResponse();
                JSONArray array;
                try {
                    // A categories response without a categories array is rethrown unchecked
                    // rather than logged.
                    array = obj.getJSONArray("categories");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                if (KB_ID != null && NetworkUtil.getConnectivity(mActivity, false)) {
                    try {
                        // Articles are requested with the whole categories array, so they are
                        // fetched per category for the knowledge base in KB_ID.
                        RequestApi.getInstance()
                                .getKnowledgeBaseArticlesCategoryWise(LoginUiHelper.this,
                                        mActivity, KB_ID,  array);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            } else if (pTask.getTag().toString().equals(
                    "tag_knowledge_base_article")) {
            }

            // updateProgress clamps anything at or above 100 to exactly 100, so this branch runs
            // once completions reach mTotalApiCount and again for each completion after that.
            if (mProgress == 100) {
                registerUserForIntercom();
                // Both timestamps get the same current GMT time in seconds, taken at the end of
                // the full load.
                AppPreference.getInstance(mActivity).setFavouriteTimestamp(TimeUtils.getGMTCurrentTimeInSeconds());
                AppPreference.getInstance(mActivity).setReadUnreadTimestamp(TimeUtils.getGMTCurrentTimeInSeconds());
                mProgressUpdateText.setText("");
                AppPreference.getInstance(mActivity).setUserDataLoaded(true);
                if (mActivity instanceof SplashActivity)
                    AppPreference.getInstance(mActivity).setVersionCode(
                            UtilityFunctions.getAppVersion(mActivity));

                // After 2000 ms, a missing passcode opens AppLockActivity with set_passcode true;
                // otherwise a stored token opens MainTabViewActivity and no token opens
                // LoginActivity. finishAffinity then closes the task's activities, and the
                // isFinishing check skips all of this if the activity closed during the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            if (AppPreference
                                    .getInstance(mActivity).getPassCode() == null) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("set_passcode", true);
                                mActivity.switchActivityWithData(
                                        AppLockActivity.class, bundle);
                            } else if (AppPreference.getInstance(mActivity)
                                    .getUserToken() != null) {
                                mActivity.switchActivity(MainTabViewActivity.class);
                            } else {
                                mActivity.switchActivity(LoginActivity.class);
                            }

                            mActivity.finishAffinity();
                        }
                    }
                }, 2000);
                // The stored downloaded document ids form a comma-separated list, and each id is
                // parsed and marked with status 1; e.g. "12,40" updates documents 12 and 40. A
                // non-numeric entry stops the loop there, and entries before it stay updated.
                String docId = AppPreference.getInstance(mActivity).getDownloadedDocumentId();
                if (!TextUtils.isEmpty(docId)) {
                    String[] data = docId.split(",");
                    try {
                        for (String id : data) {
                            int docIntId = Integer.parseInt(id);
                            DocumentHelper.getInstance(mActivity)
                                    .updateDownloadStatus(docIntId, 1);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Below 100, the status text is updated from the tag of the request that just
                // finished.
                UtilityFunctions.updateProgressText(mActivity,
                        mProgressUpdateText, pTask.getTag().toString());
            }
        }
    }

    /**
     * Registers the user with Intercom only in the IS_2WAY flavor, and only when a non-empty token
     * and a non-zero user id are stored. The id is sent as its decimal string, and any exception
     * is ignored.
     */
    private void registerUserForIntercom() {
        try {
            if (FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
                if (mActivity != null && !TextUtils.isEmpty(AppPreference.getInstance(mActivity).getUserToken()) &&
                        AppPreference.getInstance(mActivity).getUserId() != 0) {
                    String intercomUserId = String.valueOf(AppPreference.getInstance(mActivity).getUserId());
                    Registration registration = Registration.create().withUserId(intercomUserId);
                    Intercom.client().registerIdentifiedUser(registration);
                    mActivity.updateUserForIntercom(intercomUserId);
                }
            }

        } catch (Exception ignored) {

        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> pTask) {

        // A single failed request ends the whole load: the dialog is dismissed and both counters
        // go back to zero.
        destroyProgressDialog();
        // Stopping progress bar when failed
        mProgressBar.hideProgress();

        // The failure toast is shown only when NetworkUtil reports a connection.
        if (NetworkUtil.getConnectivity(mActivity, true))
            mActivity.showToastShort(R.string.request_failed);
        mProgress = 0;
        mApiCounter = 0;
        // When the load started from SplashActivity, a failure also closes that activity.
        if (mActivity instanceof SplashActivity)
            mActivity.finish();
    }

    /**
     * Dismisses the dialog only while it is showing and clears the reference, so a second call
     * does nothing.
     */
    public void destroyProgressDialog() {

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Uses integer arithmetic: 5 of 17 gives 500 / 17 = 29, shown as "29%". At 100 or more the
     * value is clamped to 100, the text is hidden, the spinner stopped and the completion image
     * shown.
     */
    public void updateProgress() {
        if (mProgressBar != null) {
            mProgress = mApiCounter * 100 / (mTotalApiCount);
            mTextViewPercentage.setText(mProgress + PERCENTAGE);

            if (mProgress >= 100) {
                mProgress = 100;
                mTextViewPercentage.setVisibility(View.GONE);
                mProgressBar.hideProgress();
                mImageViewPercentage.setVisibility(View.VISIBLE);
            }
        }
    }
}
