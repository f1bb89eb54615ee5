/*
 * Runs the app-information screen, whose rows open info pages, settings, logout or app feedback,
 * and acts as the AppRequest callback for every request it starts. The feedback details are
 * fetched in onActivityCreated, and their reply decides whether the feedback row shows and fills
 * appFeedbackString with either an email address or a report type id, with appFeedbackTypeEmail
 * telling which. Tapping feedback then either opens a mail composer or starts a chain: report
 * types are downloaded, then that type's attributes, and finally openReportType launches the
 * report screen. onRequestCompleted tells replies apart by task tag, and the logout reply tears
 * down chat, downloads, the push token and the database before returning to login.
 */
package com.app.twoway.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.activity.AppInfoActivity;
import com.app.twoway.activity.ApplicationInformationActivity;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.activity.LoginActivity;
import com.app.twoway.activity.ReportDetailsActivity;
import com.app.twoway.activity.SettingsActivity;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.database.reportAttributes.ReportAttributeHelper;
import com.app.twoway.database.reportsgroup.ReportsGroupHelper;
import com.app.twoway.database.reportstype.ReportsTypeHelper;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.ReportsJsonModel;
import com.app.twoway.util.DocumentDownloadManager;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.SortedListHashMap;
import com.app.twoway.util.UtilityFunctions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.sendbird.android.handler.DisconnectHandler;
import com.sendbird.uikit.SendbirdUIKit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoFragment extends BaseFragment implements View.OnClickListener, AppRequest {

    /**
     * The feedback row, whose visibility follows the stored preference first and then the server
     * reply.
     */
    private TextView appFeedback;
    /**
     * Holds either a feedback email address or a report type id as text, depending on
     * appFeedbackTypeEmail; it stays null until a feedback reply fills it.
     */
    private String appFeedbackString;
    /**
     * True when appFeedbackString holds an email address; reset to false on each view creation and
     * changed otherwise only by the feedback reply.
     */
    private boolean appFeedbackTypeEmail;
    /**
     * Captured in onViewCreated and cast to BaseActivity in openReportType, so it has to be the
     * hosting activity.
     */
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        restartApp();
        return inflater.inflate(R.layout.fragment_app_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.txtview_whats_new).setOnClickListener(this);
        view.findViewById(R.id.txtview_disclaimer).setOnClickListener(this);
        view.findViewById(R.id.txtview_about_2way).setOnClickListener(this);
        view.findViewById(R.id.txtview_settings).setOnClickListener(this);
        view.findViewById(R.id.txtview_logout).setOnClickListener(this);
        appFeedback = view.findViewById(R.id.txtview_app_feedback);
        appFeedback.setOnClickListener(this);
        // The cached preference sets the row's first visibility, before any network reply can
        // confirm or change it.
        if (AppPreference.getInstance(getContext()).getIsAppFeedbackEnabled()) {
            appFeedback.setVisibility(View.VISIBLE);
        } else
            appFeedback.setVisibility(View.GONE);

        appFeedbackTypeEmail = false;
        mContext = getContext();
        ((TextView) view.findViewById(R.id.version)).setText("3.51");
        ((TextView) view.findViewById(R.id.build_number)).setText("(Build 71)");
        view.findViewById(R.id.build_number).setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initToolbar();

        // When offline, the row is hidden whatever the cached preference says, so feedback can't
        // be started from here without a connection.
        if (NetworkUtil.getConnectivity(getActivity(), false)) {
            RequestApi.getInstance().getAppFeedbackDetails(AppInfoFragment.this, getActivity());
        } else {
            appFeedback.setVisibility(View.GONE);
        }

        String key = NavListStringData.getInstance(getActivity()).getAppInfoString();
        // Falls back to the bundled string when no navigation label is stored.
        key = (TextUtils.isEmpty(key)) ? getString(R.string.app_information) : key;
        setTitle(key);

    }

    @Override
    public void updatedFragment(String tag) {
    }


    @Override
    public void onClick(View v) {
        // The three info rows differ only in the info_type number they pass to AppInfoActivity.
        switch (v.getId()) {
            case R.id.txtview_whats_new:
                startAppInfoActivity(1);
                break;
            case R.id.txtview_disclaimer:
                startAppInfoActivity(2);
                break;
            case R.id.txtview_about_2way:
                startAppInfoActivity(3);
                break;
            case R.id.txtview_settings:
                switchActivityForResult(SettingsActivity.class, 1241);
                break;
            // Only the second listener does anything: if connected, it sends the logout request,
            // whose reply is handled in onRequestCompleted; the first listener is empty.
            case R.id.txtview_logout:
                ((BaseActivity) getActivity()).showAlertMessage(
                        getString(R.string.are_u_sure),
                        getString(R.string.you_are_about_to_logout),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                            }
                        }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (NetworkUtil.getConnectivity(getActivity(), true))
                                    RequestApi.getInstance().logout(AppInfoFragment.this, getActivity());
                            }
                        }, getString(R.string.logout),
                        getString(R.string.cancle), false
                );
                break;

            case R.id.txtview_app_feedback:
                // The email branch depends on an earlier feedback reply; otherwise the report flow
                // starts by downloading report types since the group table's last timestamp.
                if (appFeedbackTypeEmail) {
                    UtilityFunctions.sendMail(getActivity(), appFeedbackString, "App Feedback");
                } else {
                    if (NetworkUtil.getConnectivity(getActivity(), false)) {
                        RequestApi.getInstance().getReportTypes(AppInfoFragment.this, getActivity(), ReportsGroupHelper.getInstance().getLastTimeStamp());
                    } else
                        showToastShort(getResources().getString(R.string.seem_like_u_r_offline));
                }
            default:
                break;
        }

    }

    /**
     * Puts the row's number under the info_type key and opens AppInfoActivity with it.
     */
    private void startAppInfoActivity(int mWhichtabToShow) {
        Bundle b = new Bundle();
        b.putInt("info_type", mWhichtabToShow);
        switchActivity(getActivity(), AppInfoActivity.class, b);
    }

    /**
     * Every request from this fragment shows the progress dialog; the completion branches below
     * hide it when their step ends, and onRequestFailed hides it on error.
     */
    @Override
    public <T> void onRequestStarted(BaseTask<T> baseTask) {
        showProgressDialog();
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> baseTask) {
        // The logout reply is matched on getTag, while the other branches compare getRequestTag.
        if (baseTask.getTag().toString().equals("https://admin.backend.example/rest/user/logout")) {
            hidePorogressDialog();
            // Skipped if the fragment lost its activity before the reply, since every teardown
            // step needs it.
            if (null != getActivity()) {
                // Teardown order: disconnect chat in the 2way flavor only, stop the download
                // service, delete the push token, clear the database and unregister the user, then
                // start login with CLEAR_TASK and NEW_TASK so Back can't return to the logged-in
                // stack.
                if (FlavorConstant.CURRENT_APP == APP.IS_2WAY)
                    disconnectChatService();
                DocumentDownloadManager.stopDownloadService(getActivity());
                FirebaseMessaging.getInstance().deleteToken();
                ((BaseActivity) getActivity()).clearDatabase(true);
                ((BaseActivity) getActivity()).unregisterUserForIntercom();
                hidePorogressDialog();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        } else if (baseTask.getRequestTag().equalsIgnoreCase("tag_app_feedback")) {
            hidePorogressDialog();
            JSONObject response = baseTask.getResponse();
            if (response != null) {
                try {
                    // data.feedback comes in one of three forms: the text "No Data Found", an
                    // object keyed by string indices, or an array.
                    JSONObject jsonobject = response.getJSONObject("data");
                    if (!jsonobject.getString("feedback").equalsIgnoreCase("No Data Found")) {
                        AppPreference.getInstance(getActivity()).setIsAppFeedbackEnabled(true);
                        appFeedback.setVisibility(View.VISIBLE);
                        // The object form keeps a report type id under key "0"; for example,
                        // {"0":{"feedback_report_type":"12"}} gives appFeedbackString "12" with
                        // email off. If this throws, the array form is tried, whose first entry
                        // holds an email address; if that also fails, the outer catch leaves the
                        // row shown but the string unchanged.
                        try {
                            JSONObject feedback = jsonobject.getJSONObject("feedback");
                            appFeedbackTypeEmail = false;
                            appFeedbackString = feedback.getJSONObject("0").getString("feedback_report_type");
                        } catch (Exception e) {
                            JSONArray feedbackArray = jsonobject.getJSONArray("feedback");
                            appFeedbackTypeEmail = true;
                            appFeedbackString = feedbackArray.getJSONObject(0).getString("feedbackvia_email");
                        }
                    } else {
                        // Disables feedback now and, through the preference, at the next view
                        // creation too.
                        AppPreference.getInstance(getActivity()).setIsAppFeedbackEnabled(false);
                        appFeedback.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (baseTask.getRequestTag().contentEquals("https://admin.backend.example/rest/reports/getReports2?timestamp=")) {
            // Stores the downloaded report groups, then looks up the feedback report type locally;
            // an empty appFeedbackString skips the lookup and goes straight to the not-accessible
            // alert.
            JSONObject object = baseTask.getResponse();
            Gson gson = new Gson();
            ReportsJsonModel.ReportResponse responseData = gson.fromJson(object.toString(), ReportsJsonModel.ReportResponse.class);
            ReportsGroupHelper.getInstance(getActivity()).addReportGroups(responseData);
            ReportsJsonModel.ReportType mReportType = TextUtils.isEmpty(appFeedbackString) ? null
                    : ReportsTypeHelper.getInstance(getActivity()).getReportTypeById(Integer.parseInt(appFeedbackString));
            // Attributes are requested from the last stored attribute timestamp onward, and the
            // progress dialog stays up across this second request; offline, it is simply hidden.
            if (mReportType != null) {
                //Get report attribute data from http
                String time = ReportAttributeHelper.getInstance(getActivity()).getLastTimeStamp();
                if (NetworkUtil.getConnectivity(getActivity(), true))
                    RequestApi.getInstance().getAtributes(
                            AppInfoFragment.this,
                            getActivity(),
                            Integer.parseInt(appFeedbackString),
                            Long.parseLong(time)
                    );
                else
                    hidePorogressDialog();
            } else {
                hidePorogressDialog();
                showNoAttributeAlertDialog(getString(R.string.app_feedback_not_accessible));
            }
        } else if (baseTask.getRequestTag().contentEquals("https://admin.backend.example/rest/reports/get-report-type-attributes?")) {
            // Last step of the feedback chain: saves the attributes, then opens the report type
            // taken from the in-memory list by the same id.
            hidePorogressDialog();
            JSONObject object = baseTask.getResponse();
            Gson gson = new Gson();
            ReportsJsonModel.ReportSingleAttributeResponse reportSingleAttributeResponse = gson.fromJson(object.toString(), ReportsJsonModel.ReportSingleAttributeResponse.class);
            ReportAttributeHelper.getInstance(getActivity()).insertSingleTypeAttributes(reportSingleAttributeResponse);
            openReportType(
                    (ReportsJsonModel.ReportType) ReportsTypeHelper.getInstance(getContext()).getReportTypeList()
                            .getByKey(Integer.parseInt(appFeedbackString)));
        }
    }

    /**
     * Logout carries on right after this call; the callback only logs, and nothing waits for it.
     */
    private void disconnectChatService() {
        SendbirdUIKit.disconnect(new DisconnectHandler() {
            @Override
            public void onDisconnected() {
                Log.d("CHAT", "Chat Disconnected");
            }
        });
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> baseTask) {
        hidePorogressDialog();
    }

    /**
     * Two guards, each ending in an alert, stop here: a missing report type, or no stored
     * attributes for the feedback type id.
     */
    public void openReportType(ReportsJsonModel.ReportType reportType) {
        if (reportType == null) {
            ((BaseActivity)mContext).showNoAttributeAlertDialog(mContext.getResources().getString(R.string.no_report_type));
            return;
        }

        SortedListHashMap<Integer, ReportsJsonModel.ReportAttribute> attributeList =
                ReportAttributeHelper.getInstance(getActivity()).getAttributeDataFromDatabase(Integer.parseInt(appFeedbackString));
        if (attributeList == null || attributeList.size() < 1) {
            showNoAttributeAlertDialog(getString(R.string.no_attribute_msg));
            return;
        }

        // The description falls back to hint_desc when empty, and is_anonymous is passed as a
        // boolean where 1 means true.
        Bundle bundle = new Bundle();
        bundle.putInt("key_report_id", reportType.id);
        bundle.putString("key_report_name", reportType.name);
        bundle.putString("key_report_desc", (TextUtils.isEmpty(reportType.description)
                ? reportType.hint_desc : reportType.description));
        bundle.putBoolean("anonymous", reportType.is_anonymous == 1);

        // Types with has_info_screen equal to 1 open ApplicationInformationActivity with the extra
        // info-screen fields; all others go straight to ReportDetailsActivity.
        if (reportType.has_info_screen == 1) {
            bundle.putInt("hasinfoscreen", reportType.has_info_screen);
            bundle.putString("infoscreen_content", reportType.info_screen_content);
            bundle.putString("terms_conditions", reportType.terms_conditions);
            bundle.putString("image", reportType.image);
            ((BaseActivity)mContext).switchActivityWithData(ApplicationInformationActivity.class, bundle);
        } else {
          ((BaseActivity)mContext).switchActivityWithData(ReportDetailsActivity.class, bundle);
        }
    }
}
