/*
 * Builds a read-only preview of a report from the attribute list held by ParsedData and lets the
 * user either submit it to the server or, when offline, store it locally for later automatic
 * submission. onCreate reads the draft id, report type id, name, anonymity flag and info-screen
 * flag from the "data" bundle. setView then turns each attribute into a text row, or into pages of
 * an image pager. Connectivity decides which action is shown: onConnectionChanged swaps the save
 * and submit controls, and onClick checks the network again before acting. Both actions may first
 * show a confirmation dialog when the report type has show_popup set to 1, and a successful server
 * response or an offline save removes the draft before the activity finishes.
 */
package com.app.twoway.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.adapter.ImageViewPagerAdapter;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.ParsedData;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.database.reportstype.ReportsTypeHelper;
import com.app.twoway.listener.OnBroadCastListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.ReportsJsonModel;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * ReportPreviewActivity activity class.
 * Shows report preview with details of all attributes, if any exists.
 */
public class ReportPreviewActivity extends BaseActivity implements View.OnClickListener, AppRequest, OnBroadCastListener {
    /**
     * Taken from the ParsedData singleton in onCreate. The same list is rendered by setView,
     * serialized by sendReport and stored as reportData in an offline save. When it is null,
     * setView returns before any view field is assigned.
     */
    private ArrayList<JsonModels.ReportData> mAttributeList; // total list of all attributes
    private CardView mparentSubmitNewReport;
    private View mSaveReportView;
    private View mSaveReportInfoView;
    private TextView mOfflineSubmissionText;
    /**
     * Zero means the preview was not opened from a stored draft. Any other value is used as the
     * key into the unarchived reports collection, both for the saved date and for the saved time
     * sent with the report.
     */
    private int mDraftId;
    private int mReportId;
    private String mReportName;
    /**
     * The value 1 makes the author line show the anonymous text instead of the user name. The same
     * value is sent to the server or stored with an offline report.
     */
    private int isAnonymous;
    private TextView mSubmitReportTextView;
    private TextView mSaveReportOfflineText;
    /**
     * Filled with every value of each type 9 attribute, in list order. This one list instance
     * backs the pager adapter and is handed to FullImageActivity when the pager is clicked.
     */
    private ArrayList<String> mImageListData;
    private TextView mPageIndicator;
    private ViewPager mViewPager;
    /**
     * Created in onResume and removed and set to null in onPause. Because of this, the pager never
     * has more than one of these listeners attached across pause and resume cycles.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Holds one entry per image value, each carrying the id of its owning attribute. It is passed
     * to sendReportToServer together with the serialized attributes.
     */
    private ArrayList<ReportsJsonModel.ReportDefaultValue> mImageAttributeList;

    /**
     * The value 1 switches the title, button and info texts from report wording to application
     * wording.
     */
    private int mHasInfoScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView. Its effect is defined in BaseActivity.
        restartActivity();

        setContentView(R.layout.activity_report_preview);
        mAttributeList = ParsedData.getInstance().getAttributeList();
        initToolbar();

        // Only these app flavors shrink the title to 16 when the stored language is "is" or "es".
        // Other flavors and languages keep the layout's text size.
        if (FlavorConstant.CURRENT_APP == APP.IS_FIA || FlavorConstant.CURRENT_APP == APP.IS_FFI || FlavorConstant.CURRENT_APP == APP.IS_FVFI || FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
            String lang = AppPreference.getInstance(this).getLanguage();
            if (lang.equals("is") || lang.equals("es")) {
                TextView title = (TextView) findViewById(R.id.title);
                title.setTextSize(16);
            }
        }

        // If the bundle is missing, every id and flag keeps its default of 0. The draft then
        // counts as new, the report is not anonymous, and report wording is used.
        Bundle extras = getIntent().getBundleExtra("data");
        if (extras != null) {
            mDraftId = extras.getInt("key_id");
            mReportId = extras.getInt("key_report_id");
            mReportName = extras.getString("key_report_name");
            isAnonymous = extras.getInt("anonymous");
            mHasInfoScreen = extras.getInt("hasinfoscreen");
        }

        setTitle(getString(mHasInfoScreen == 1 ? R.string.application_preview : R.string.report_preview));

        setView();
        // The indicator starts at page 1 out of however many images setView collected. For
        // example, two image values give "1/2". It stays null when the attribute list was null.
        if (mPageIndicator != null)
            mPageIndicator.setText("1" + "/" + mViewPager.getAdapter().getCount());


        // Shows the save or submit controls that match the current network state as soon as the
        // views exist.
        onConnectionChanged();

        // The panel is hidden by fading it out and sliding it down by its own height plus twice
        // dp_14, with zero duration. It is posted with a 10 ms delay, so it runs after onCreate
        // returns, and getHeight() is read at that moment.
        if (mSaveReportInfoView != null) mSaveReportInfoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSaveReportInfoView !=null){
                    mSaveReportInfoView.animate().alpha(0).setDuration(0).
                            setInterpolator(new AccelerateInterpolator()).translationY(mSaveReportInfoView.getHeight() + getResources().getDimension(R.dimen.dp_14) * 2).start();

                }
            }
        }, 10);
    }

    @Override
    protected void onPause() {
        // Removing the listener here and setting the field to null lets onResume build a fresh one
        // without stacking duplicates on the pager.
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
            mPageChangeListener = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The mViewPager check covers the case where setView returned early and the pager was
        // never found.
        if (mPageChangeListener == null && mViewPager != null) {
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Positions are zero-based, so selecting the third of five pages shows "3/5".
                    mPageIndicator.setText((position + 1) + "/" + mViewPager.getAdapter().getCount());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };

            mViewPager.addOnPageChangeListener(mPageChangeListener);
        }
        super.onResume();
    }

    /**
     * method to initialize views
     */
    public void setView() {
        // With no attributes, nothing is bound. Every view field stays null, and later methods
        // guard against that.
        if (mAttributeList == null) return;

        mImageAttributeList = new ArrayList<>();
        mSaveReportView = findViewById(R.id.save_report);
        mSaveReportOfflineText = (TextView) findViewById(R.id.sfUiSemiBoldTextView);
        mSaveReportOfflineText.setText(getString(mHasInfoScreen == 1 ? R.string.save_application : R.string.save_report));
        mSaveReportView.setOnClickListener(this);

        mSubmitReportTextView = (TextView) findViewById(R.id.submit_my_report);
        if (mHasInfoScreen == 1)
            mSubmitReportTextView.setText(R.string.submit_application);
        mparentSubmitNewReport = (CardView) findViewById(R.id.parent_submit_my_report);
        mSubmitReportTextView.setOnClickListener(this);


        findViewById(R.id.image_report_info).setOnClickListener(this);
        mSaveReportInfoView = findViewById(R.id.linear_layout_save_report_info);
        mOfflineSubmissionText = (TextView) findViewById(R.id.text_offlinesubmission);
        mOfflineSubmissionText.setText(getString(mHasInfoScreen==1 ? R.string.application_info_text : R.string.report_info_text));
        findViewById(R.id.cancel_info).setOnClickListener(this);

        ((TextView) findViewById(R.id.report_feedback_count)).setText("0 " + getString(R.string.feedback));
        ((TextView) findViewById(R.id.report_name)).setText(mReportName);
        String display_name = (mHasInfoScreen == 1 ? getString(R.string.submit_by) : getString(R.string.by)) + " " +
                AppPreference.getInstance(this).getUserName();
        ((TextView) findViewById(R.id.display_name)).setText(isAnonymous == 1 ? getString(R.string.submitted_anonymously) : display_name);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.preview_container);
        TextView reportSaveDate = (TextView) linearLayout.findViewById(R.id.report_saved_date);

        // A new report (id 0) only shows the "saved" label. A stored draft shows its updated_on
        // time when that is positive, and otherwise the "just now" text.
        if (mDraftId == 0) {
            reportSaveDate.setText(getString(R.string.saved) + " ");
        } else {
            JsonModels.UpdatedObject reportModel = (JsonModels.UpdatedObject) ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mDraftId);
            if(reportModel!=null && reportModel.updated_on>0) {
                reportSaveDate.setText(getString(R.string.saved) + " " + TimeUtils.getDateWithTime(reportModel.updated_on, false));
            }else {
                reportSaveDate.setText(getString(R.string.just_now));
            }
        }

        ((TextView) linearLayout.findViewById(R.id.report_submitted_date)).setText(getString(R.string.submitted) + " ");
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.preview_image_layout);

        mImageListData = new ArrayList<String>();

        // The adapter holds mImageListData, which is still empty at this point. Type 9 attributes
        // append to it later, and each of those calls onDataChange.
        final ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this, mImageListData);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnClickListener(this);
        mPageIndicator = (TextView) findViewById(R.id.text_pageindicator);

        for (int index = 0; index < mAttributeList.size(); index++) {
            TextView textView1;
            TextView textView2;
            TextView subdynamic_head;
            TextView subdynamic_value;
            final JsonModels.ReportData data = mAttributeList.get(index);
            // One row is inflated per attribute. Its sub-attribute views start hidden and are
            // shown only for type 19 with a sub type.
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.preview_data_layout_1, null);

            textView1 = (TextView) layout.findViewById(R.id.attribute_type);
            textView2 = (TextView) layout.findViewById(R.id.content_text_view);
            subdynamic_head = (TextView) layout.findViewById(R.id.subattribute_type);
            subdynamic_value = (TextView) layout.findViewById(R.id.subcontent_text_view);

            subdynamic_head.setVisibility(View.GONE);
            subdynamic_value.setVisibility(View.GONE);

            // switch on the element type id of the attribute
            switch (Integer.parseInt(data.ele_type_id)) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 14:
                case 18: {
                    textView1.setText(data.display_name);
                    if (data.values != null && data.values.length > 0)
                        textView2.setText(data.values[0]);
                    break;
                }
                case 2: {
                    textView1.setText(data.display_name);
                    if(data.values != null && data.values.length > 0)
                        textView2.setText(data.values[0]);
                    break;
                }
                case 8: {
                    textView1.setText(data.display_name);
                    // A values array holding a single empty string counts as no selection and
                    // leaves the content blank. Otherwise each value becomes a line that starts
                    // with the bullet string. For example, ["A","B"] builds the bullet string, "
                    // A\n", the bullet string, " B\n". trim() then drops the trailing newline.
                    if (data.values != null && data.values.length > 0 && !(data.values.length == 1 && data.values[0].equals(""))) {

                        String string = "";
                        for (int i = 0; i < data.values.length; i++) {
                            string = string + getString(R.string.bullet) + " " + data.values[i] + "\n";
                        }

                        textView2.setText(string.trim());
                    }
                    break;
                }
                case 9: {
                    // Each image value is recorded twice: once in mImageAttributeList with the
                    // attribute id for upload, and once in the pager list for display. The image
                    // frame becomes visible only when at least one value exists.
                    if (data.values != null && data.values.length > 0) {
                        for (int i = 0; i < data.values.length; i++) {
                            ReportsJsonModel.ReportDefaultValue reportDefaultValue = new ReportsJsonModel.ReportDefaultValue();
                            reportDefaultValue.id = data.id;
                            reportDefaultValue.value = data.values[i];
                            mImageAttributeList.add(reportDefaultValue);
                        }

                        frameLayout.setVisibility(View.VISIBLE);
                        mImageListData.addAll(Arrays.asList(data.values));
                        adapter.onDataChange(mImageListData);

                    }
                    // images are shown in the pager, not added to the container
                    continue;
                }
                case 13: {
                    textView1.setText(data.display_name);
                    if (data.values != null && data.values.length > 0)
                        textView2.setText(data.values[0]);
                    break;
                }
                case 15:
                case 16: {
                    textView1.setText(data.display_name);
                    if (data.values != null && data.values.length > 0)
                        textView2.setText(data.values[0]);
                    break;
                }
                case 17: {
                    textView1.setText(data.display_name);
                    if (data.values != null && data.values.length > 0)
                        textView2.setText(data.values[0]);
                    break;
                }
                case 19: {
                    textView1.setText(data.display_name);
                    if (data.values != null && data.values.length > 0) {
                        textView2.setText(data.values[0]);
                        // The sub row becomes visible as soon as a sub type exists. A sub type
                        // that matches neither case leaves both sub views visible but without
                        // text.
                        if (data.values[0] != null && data.sub_ele_type_id != null) {
                            subdynamic_head.setVisibility(View.VISIBLE);
                            subdynamic_value.setVisibility(View.VISIBLE);
                            switch (Integer.parseInt(data.sub_ele_type_id)) {
                                case 1:
                                case 2:
                                case 3:
                                case 5:
                                case 7:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 18: {

                                    subdynamic_head.setText(data.sub_display_name);
                                    if (data.sub_values != null && data.sub_values.length > 0)
                                        subdynamic_value.setText(data.sub_values[0]);
                                    break;
                                }
                                case 8: {

                                    subdynamic_head.setText(data.sub_display_name);
                                    // Applies the same empty-selection test and the same bullet
                                    // formatting as type 8, but to sub_values.
                                    if (data.sub_values != null && data.sub_values.length > 0 && !(data.sub_values.length == 1 && data.sub_values[0].equals(""))) {
                                        String string = "";
                                        for (int i = 0; i < data.sub_values.length; i++) {
                                            string = string + getString(R.string.bullet) + " " + data.sub_values[i] + "\n";
                                        }
                                        subdynamic_value.setText(string.trim());
                                    }
                                    break;
                                }
                            }
                        }

                    }
                    break;
                }
            }

            // Only the first row gets the padding_xlarge top margin, which separates it from the
            // header above. Later rows use the container's default parameters.
            if (index == 0) {
                linearLayout.addView(layout, getMarginParams());
            } else {
                linearLayout.addView(layout);
            }
        }
    }

    /**
     * Returns a full-width, wrap-content parameter set whose top margin is padding_xlarge
     * converted to whole pixels.
     */
    public LinearLayout.LayoutParams getMarginParams() {
        LinearLayout.LayoutParams message_layout_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        message_layout_params.setMargins(0, (int) getResources().getDimension(R.dimen.padding_xlarge), 0, 0);
        return message_layout_params;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.view_pager: {

                Intent intent = new Intent(this, FullImageActivity.class);
                intent.putStringArrayListExtra(IMAGE_URL, mImageListData);
                startActivity(intent);
                break;
            }
            case R.id.save_report: {
                // The offline save runs only when no connection is found. If the device is online,
                // this click only refreshes the controls, which hides the save button.
                if (NetworkUtil.getConnectivity(this, false)) {
                    onConnectionChanged();
                } else {

                    ReportsJsonModel.ReportType reportType =
                            (ReportsJsonModel.ReportType) ReportsTypeHelper.getInstance(this).getReportTypeList().getByKey(mReportId);

                    // With a popup configured, the false flag makes the dialog's OK button call
                    // saveReportOffline.
                    if (reportType != null && reportType.show_popup == 1) {
                        showAlert(reportType.popup_text, false, false);
                    } else {
                        saveReportOffline();
                    }
                }
                break;
            }
            case R.id.submit_my_report: {
                // Submitting needs a connection. Without one, the controls are refreshed so the
                // save option appears instead.
                if (NetworkUtil.getConnectivity(this, true)) {
                    ReportsJsonModel.ReportType reportType =
                            (ReportsJsonModel.ReportType) ReportsTypeHelper.getInstance(this).getReportTypeList().getByKey(mReportId);

                    if (reportType != null && reportType.show_popup == 1) {
                        // The true flag makes the dialog's OK button call sendReport.
                        showAlert(reportType.popup_text, true, true);
                    } else {
                        sendReport();
                    }
                } else {
                    onConnectionChanged();
                }
                break;
            }

            case R.id.cancel_info: {
                // Slides the info panel out over 300 ms using the same offset as the initial hide.
                // image_report_info below brings it back to translation 0 at full opacity.
                mSaveReportInfoView.animate().alpha(0).setDuration(300).
                        setInterpolator(new AccelerateInterpolator()).translationY(mSaveReportInfoView.getHeight() + getResources().getDimension(R.dimen.dp_14) * 2).start();

                break;
            }

            case R.id.image_report_info: {
                mSaveReportInfoView.animate().alpha(1).setDuration(300).
                        setInterpolator(new AccelerateInterpolator()).translationY(0).start();

                break;
            }
        }
    }

    /**
     * The order matters. The report is stored under a new id before the draft keyed by mDraftId is
     * deleted. RESULT_OK with "draft" set to true then tells the caller the report was kept
     * locally rather than sent.
     */
    private void saveReportOffline() {
        insertReportIntoReportTable();
        // The alarm is scheduled only when local notifications are enabled in preferences. The
        // offline-submission flag is set either way.
        if (AppPreference.getInstance(ReportPreviewActivity.this).getLocalNotification())
            TimeUtils.setalarm(ReportPreviewActivity.this);

        AppPreference.getInstance(ReportPreviewActivity.this).setIsOfflineSumbitReport(true);

        ReportsHelper.getInstance(this).deleteDraftOrOfflineSubmittedReports(mDraftId);

        Intent intent = new Intent();
        intent.putExtra("draft", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void sendReport() {

        // Defaults to the current time in whole seconds. For example, 1700000000123 ms becomes
        // "1700000000". When the draft exists in the unarchived collection, its updated_on is sent
        // instead.
        String reportSavedTime = String.valueOf(System.currentTimeMillis() / 1000L);
        JsonModels.UpdatedObject reportModel = (JsonModels.UpdatedObject) ReportsHelper.getInstance(this).getmUnarchiveReports().getByKey(mDraftId);
        if(reportModel!=null) {
            reportSavedTime = reportModel.updated_on + "";
        }

        JSONObject jsonObjectArray[] = ReportsHelper.getInstance(this).
                getJsonObjectArray(mAttributeList);
        // This activity is both the context and the AppRequest callback, so the progress dialog
        // and the result handling come back to the methods below.
        RequestApi.getInstance().sendReportToServer(mImageAttributeList, this, this, mReportId,
                isAnonymous, reportSavedTime, jsonObjectArray);
    }

    /**
     * Stores the report locally as pending auto submit, under the next draft id,
     * along with all data values for each attribute.
     */
    private void insertReportIntoReportTable() {
        JsonModels.UpdatedObject reportObject = new JsonModels.UpdatedObject();
        // Each offline save takes the stored draft id minus one and writes it back. For example, a
        // stored 10 gives this report the id 9, and the next save gets 8.
        reportObject.id = AppPreference.getInstance(ReportPreviewActivity.this).getReportDraftID() - 1;
        AppPreference.getInstance(this).setReportDraftID(reportObject.id);
        reportObject.color = "dark_orange";
        reportObject.status = "PENDING AUTO SUBMIT";
        reportObject.report_type = mReportName;

        long timeInSeconds = System.currentTimeMillis() / 1000;
        reportObject.received_date = String.valueOf(timeInSeconds);
        reportObject.updated_on = timeInSeconds;

        reportObject.report_type_id = mReportId;
        // Marks the entry as an offline report. The colour and status strings are what the stored
        // entry carries for display as pending.
        reportObject.offlineReport = 2;
        reportObject.is_anonymous = isAnonymous;
        reportObject.reportData = mAttributeList;
        reportObject.has_info_screen=mHasInfoScreen;
        reportObject.updated_on = System.currentTimeMillis() / 1000L;
        // The entry is put into the in-memory unarchived collection and also inserted through
        // insertReport, so lookups by id find it without reloading.
        ReportsHelper.getInstance(this).getmUnarchiveReports().add(reportObject.id, reportObject);
        ReportsHelper.getInstance(this).insertReport(reportObject);

    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        // Shown as soon as the upload starts and hidden again in both the completed and failed
        // callbacks.
        showProgressDialog();
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        hidePorogressDialog();

        // With a response error, the draft is kept and the activity stays open. The true argument
        // is passed to hasResponseError.
        if (!NetworkUtil.hasResponseError(ReportPreviewActivity.this, task.getErrorResponse(), true)) {
            // The draft is removed only when the server reported no error.
            ReportsHelper.getInstance(this).deleteDraftOrOfflineSubmittedReports(mDraftId);

            // Finishing is delayed by 100 ms through a Handler created on the calling thread,
            // rather than happening immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            }, 100L);

        }
    }


    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        hideProgressDialog();
        // A failed request keeps the draft and the activity open, and only reports the submit
        // error in a dialog.
        showNoAttributeAlertDialog(getString(R.string.submit_report_error));
    }


    /**
     * Show or hide views based on the connection status.
     */
    @Override
    public void onConnectionChanged() {
        // Both views are null when setView returned early. The check stops this from touching
        // unbound views when called from onCreate or from a broadcast.
        if (mSubmitReportTextView != null && mSaveReportInfoView != null) {
            boolean isConnected = NetworkUtil.getConnectivity(this, false);

            mSaveReportView.setVisibility(isConnected ? View.GONE : View.VISIBLE);
            // INVISIBLE rather than GONE keeps the submit card's space in the layout while
            // offline.
            mparentSubmitNewReport.setVisibility(isConnected ? View.VISIBLE : View.INVISIBLE);

            // Coming online hides the offline-info panel at once, because offline saving is no
            // longer offered.
            if (isConnected)
                mSaveReportInfoView.animate().alpha(0).setDuration(0).
                        setInterpolator(new AccelerateInterpolator()).translationY(mSaveReportInfoView.getHeight() + getResources().getDimension(R.dimen.dp_14) * 2).start();
        }

        // The base class handling runs after the local views are updated, whether or not they
        // existed.
        super.onConnectionChanged();
    }

    /**
     * Shows a two-button confirmation containing the report type's popup text. OK dismisses the
     * dialog and then saves offline when the first flag is false, or sends when it is true. The
     * third parameter is not read in this body.
     */
    private void showAlert(String text, final boolean saveReportOffline, final boolean isSubmit) {

        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(false);
        TextView textView = (TextView) dialog.findViewById(R.id.text_title);

        textView.setText(text);

        dialog.findViewById(R.id.button_okay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (!saveReportOffline)
                    saveReportOffline();
                else
                    sendReport();
            }
        });

        dialog.findViewById(R.id.view_horizontal).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.button_cancel).setVisibility(View.VISIBLE);

        dialog.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Returning true consumes every key event, including back. Together with
        // setCanceledOnTouchOutside(false), this means the dialog closes only through its OK or
        // cancel buttons.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

        dialog.show();
    }
}
