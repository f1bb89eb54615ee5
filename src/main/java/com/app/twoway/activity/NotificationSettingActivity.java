/*
 * Shows one on/off switch per notification category, fills the switches from AppPreference and
 * sends each server-side category change to the backend, saving it locally only after the request
 * succeeds. onCreate first asks for notification permission when it is not granted and hides
 * switches whose NavigationMenuUtils flags are off. It then enables, checks and labels the
 * remaining switches, attaching listeners only after the initial checked states are set. The
 * local-notification switch is handled on the device alone and stays enabled offline, while the
 * other switches are disabled whenever there is no connection. A failed request reloads every
 * switch from the stored preferences, and mRestoringView keeps that reload from sending anything.
 */
package com.app.twoway.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.core.content.ContextCompat;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.listener.OnBroadCastListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.NotificationsUtils;
import com.app.twoway.util.PermissionUtility;
import com.app.twoway.util.TimeUtils;

/**
 * Serves as the checked-change listener for every switch, as the callback object passed to
 * RequestApi, and as the receiver of connection changes through onConnectionChanged.
 */
public class NotificationSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, AppConstant, AppRequest, OnBroadCastListener {
    private Switch mToggleNewsletter;
    private Switch mToggleJournal;
    private Switch mToggleEvent;
    private Switch mToggleReport;
    private Switch mToggleOther;
    private Switch mToggleSurvey;
    private Switch mToggleLocalNotification;
    /**
     * Category codes sent with a status update and read back from the request tag in
     * onRequestCompleted; onCheckedChanged picks one from the switch id.
     */
    private static final int OTHER = 1;
    private static final int NEWSLETTER = 2;
    private static final int JOURNAL = 3;
    private static final int EVENT = 4;
    private static final int REPORT_FEEDBACK = 5;
    private static final int NOTIFICATION_SURVEY = 6;
    private Switch mToggleDocumentNotification;
    private static final int NOTIFICATION_DOCUMENT = 7;
    private static final int LOCAL = 8;
    /**
     * True only while onRequestFailed re-applies stored values, so the setChecked calls made there
     * are ignored by onCheckedChanged instead of starting new requests.
     */
    private boolean mRestoringView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartActivity();
        setContentView(R.layout.activity_notification_setting);
        initToolbar();
        setTitle(getString(R.string.notifications));
        mToggleNewsletter = findViewById(R.id.toggle_newsletter);
        mToggleJournal = findViewById(R.id.toggle_journal);
        mToggleEvent = findViewById(R.id.toggle_event);
        mToggleReport = findViewById(R.id.toggle_feedback);
        mToggleOther = findViewById(R.id.toggle_general);
        mToggleSurvey = findViewById(R.id.toggle_survey);
        mToggleLocalNotification = findViewById(R.id.toggle_local_notification);
        mToggleDocumentNotification = findViewById(R.id.toggle_document);
        // When notifications are blocked, the user is prompted once here, and the app-wide flag
        // records that the prompt was shown.
        if (!NotificationsUtils.isNotificationAllowed(this)) {
            TwoWayApp.getApp().isNotificationPopupShowed = true;

            // Android 13 (TIRAMISU) added a runtime notification permission that can be requested;
            // older versions have none, so a dialog is shown instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtility.checkNotificationPermission(this);
            } else {
                showNotificationPermissionEnableDialog();
            }
        }

        // Each hidden category also hides its divider, so no stray separator lines are left in the
        // list.
        if (!NavigationMenuUtils.FRAGMENT_NEWSLETTER_STATUS) {
            mToggleNewsletter.setVisibility(View.GONE);
            findViewById(R.id.divider_newsletter).setVisibility(View.GONE);
        }
        if (!NavigationMenuUtils.FRAGMENT_JOURNALS_STATUS) {
            mToggleJournal.setVisibility(View.GONE);
            findViewById(R.id.divider_journal).setVisibility(View.GONE);
        }
        if (!NavigationMenuUtils.FRAGMENT_EVENTS_STATUS) {
            mToggleEvent.setVisibility(View.GONE);
            findViewById(R.id.divider).setVisibility(View.GONE);
        }

        // The general and local switches have no flag here and stay visible.
        if (!NavigationMenuUtils.FRAGMENT_REPORT_STATUS) {
            mToggleReport.setVisibility(View.GONE);
            findViewById(R.id.divider_feedback).setVisibility(View.GONE);
        }
        if (!NavigationMenuUtils.FRAGMENT_SURVEY_STATUS) {
            mToggleSurvey.setVisibility(View.GONE);
            findViewById(R.id.divider_survey).setVisibility(View.GONE);
        }
        if (!NavigationMenuUtils.FRAGMENT_DOCUMENTS_STATUS) {
            mToggleDocumentNotification.setVisibility(View.GONE);
            findViewById(R.id.divider_document).setVisibility(View.GONE);
        }
        // setEnable and updateView run before setListener, so setting the initial checked states
        // fires no listener and sends no request.
        setEnable();
        updateView();
        setListener();
        // Runs last; it only changes switch text, so it does not depend on listener or enabled
        // state.
        setSwitchLables();
    }

    //set notification switch labels
    private void setSwitchLables() {
        String newsLetter = NavListStringData.getInstance(this).getNewsLetterString();
        String journal = NavListStringData.getInstance(this).getJournalString();
        String events = NavListStringData.getInstance(this).getEventString();
        String surveys = NavListStringData.getInstance(this).getSurveyString();
        String documents = NavListStringData.getInstance(this).getDocumentString();
        String locale = AppPreference.getInstance(this).getLanguage();
        // shared by all switches; an unmatched language keeps the previous value
        String label = "";
        //for newsletter
        if (!TextUtils.isEmpty(newsLetter)) {

            // Word order depends on the language only for these four flavors.
            if (FlavorConstant.CURRENT_APP == APP.IS_FFI || FlavorConstant.CURRENT_APP == APP.IS_FIA
                    || FlavorConstant.CURRENT_APP == APP.IS_FVFI || FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
                if (locale.equals("en")) {
                    label = newsLetter + " " + getResources().getString(R.string.notification);
                } else if (locale.equals("is")) {
                    label = getResources().getString(R.string.notification) + " " + newsLetter;
                } else if (locale.equals("es")) {
                    label = getResources().getString(R.string.notification) + " " + newsLetter;
                }
            } else {
                // Any other flavor puts the category name first, whatever the language.
                label = newsLetter + " " + getResources().getString(R.string.notification);
            }

            ((Switch) findViewById(R.id.toggle_newsletter)).setText(label);
        }

        //for journal
        if (!TextUtils.isEmpty(journal)) {

            // Same ordering rules as the newsletter label above.
            if (FlavorConstant.CURRENT_APP == APP.IS_FFI || FlavorConstant.CURRENT_APP == APP.IS_FIA
                    || FlavorConstant.CURRENT_APP == APP.IS_FVFI || FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
                if (locale.equals("en")) {
                    label = journal + " " + getResources().getString(R.string.notification);
                } else if (locale.equals("is")) {
                    label = getResources().getString(R.string.notification) + " " + journal;
                } else if (locale.equals("es")) {
                    label = getResources().getString(R.string.notification) + " " + journal;
                }
            } else {
                label = journal + " " + getResources().getString(R.string.notification);
            }

            ((Switch) findViewById(R.id.toggle_journal)).setText(label);
        }
        //for event
        if (!TextUtils.isEmpty(events)) {

            if (FlavorConstant.CURRENT_APP == APP.IS_FFI || FlavorConstant.CURRENT_APP == APP.IS_FIA
                    || FlavorConstant.CURRENT_APP == APP.IS_FVFI || FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
                if (locale.equals("en")) {
                    label = events + " " + getResources().getString(R.string.notification);
                } else if (locale.equals("is")) {
                    label = getResources().getString(R.string.notification) + " " + events;
                } else if (locale.equals("es")) {
                    label = getResources().getString(R.string.notification) + " " + events;
                }
            } else {
                label = events + " " + getResources().getString(R.string.notification);
            }

            ((Switch) findViewById(R.id.toggle_event)).setText(label);
        }

        //for survey
        if (!TextUtils.isEmpty(surveys)) {

            if (FlavorConstant.CURRENT_APP == APP.IS_FFI || FlavorConstant.CURRENT_APP == APP.IS_FIA
                    || FlavorConstant.CURRENT_APP == APP.IS_FVFI || FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
                if (locale.equals("en")) {
                    label = surveys + " " + getResources().getString(R.string.notification);
                } else if (locale.equals("is")) {
                    label = getResources().getString(R.string.notification) + " " + surveys;
                } else if (locale.equals("es")) {
                    label = getResources().getString(R.string.notification) + " " + surveys;
                }
            } else {
                label = surveys + " " + getResources().getString(R.string.notification);
            }

            ((Switch) findViewById(R.id.toggle_survey)).setText(label);
        }
        // Documents label, with the same ordering rules as the other categories.
        if (!TextUtils.isEmpty(documents)) {

            if (FlavorConstant.CURRENT_APP == APP.IS_FFI || FlavorConstant.CURRENT_APP == APP.IS_FIA
                    || FlavorConstant.CURRENT_APP == APP.IS_FVFI || FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
                if (locale.equals("en")) {
                    label = documents + " " + getResources().getString(R.string.notification);
                } else if (locale.equals("is")) {
                    label = getResources().getString(R.string.notification) + " " + documents;
                } else if (locale.equals("es")) {
                    label = getResources().getString(R.string.notification) + " " + documents;
                }
            } else {
                label = documents + " " + getResources().getString(R.string.notification);
            }

            ((Switch) findViewById(R.id.toggle_document)).setText(label);
        }
    }

    /**
     * Sets every switch from the stored preference. For server-side categories the stored value is
     * only written after the server confirms a change, so this also rolls a switch back after a
     * failed request.
     */
    private void updateView() {
        mToggleNewsletter.setChecked(AppPreference.getInstance(this).getNewsletterNotification());
        mToggleJournal.setChecked(AppPreference.getInstance(this).getJournalNotification());
        mToggleEvent.setChecked(AppPreference.getInstance(this).getEventNotification());
        mToggleReport.setChecked(AppPreference.getInstance(this).getFeedbackNotification());
        mToggleOther.setChecked(AppPreference.getInstance(this).getOtherNotification());
        mToggleSurvey.setChecked(AppPreference.getInstance(this).getSurveyNotification());
        mToggleLocalNotification.setChecked(AppPreference.getInstance(this).getLocalNotification());
        mToggleDocumentNotification.setChecked(AppPreference.getInstance(this).getDocumentNotification());
    }

    /**
     * Each switch ends with this activity as its only checked-change listener; the null calls
     * first drop any listener set before.
     */
    private void setListener() {
        mToggleNewsletter.setOnCheckedChangeListener(null);
        mToggleJournal.setOnCheckedChangeListener(null);
        mToggleEvent.setOnCheckedChangeListener(null);
        mToggleReport.setOnCheckedChangeListener(null);
        mToggleOther.setOnCheckedChangeListener(null);
        mToggleSurvey.setOnCheckedChangeListener(null);
        mToggleLocalNotification.setOnCheckedChangeListener(null);
        mToggleDocumentNotification.setOnCheckedChangeListener(null);

        mToggleNewsletter.setOnCheckedChangeListener(this);
        mToggleJournal.setOnCheckedChangeListener(this);
        mToggleEvent.setOnCheckedChangeListener(this);
        mToggleReport.setOnCheckedChangeListener(this);
        mToggleOther.setOnCheckedChangeListener(this);
        mToggleSurvey.setOnCheckedChangeListener(this);
        mToggleLocalNotification.setOnCheckedChangeListener(this);
        mToggleDocumentNotification.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Programmatic resets from onRequestFailed must not be treated as user changes.
        if (mRestoringView) {
            return;
        }
        // The local switch never calls the server and is stored at once.
        if (compoundButton.getId() == R.id.toggle_local_notification) {
            if (!isChecked) {
                // Turning local notifications off also cancels any alarm scheduled through
                // TimeUtils; turning them on only stores the flag.
                TimeUtils.cancelAlarm(this);
            }
            AppPreference.getInstance(this).setLocalNotification(isChecked);
        } else {
            // Server-side categories need a connection; the true argument is passed where the
            // offline check in setEnable passes false.
            if (NetworkUtil.getConnectivity(this, true)) {
                // The server receives 1 for on and 0 for off.
                int status = isChecked ? 1 : 0;
                // An id not matched below leaves the code at 0.
                int type = 0;
                switch (compoundButton.getId()) {
                    case R.id.toggle_newsletter:
                        type = NEWSLETTER;
                        break;
                    case R.id.toggle_journal:
                        type = JOURNAL;
                        break;
                    case R.id.toggle_event:
                        type = EVENT;
                        break;
                    case R.id.toggle_general:
                        type = OTHER;
                        break;
                    case R.id.toggle_survey:
                        type = NOTIFICATION_SURVEY;
                        break;
                    case R.id.toggle_feedback:
                        type = REPORT_FEEDBACK;
                        break;
                    case R.id.toggle_document:
                        type = NOTIFICATION_DOCUMENT;
                        break;
                    default:
                        break;
                }
                // The preference is not written here; onRequestCompleted stores it once the server
                // confirms, and onRequestFailed reverts the switch.
                RequestApi.getInstance().updateNotificationStatus(this, this, type, status);
            } else {
                // Offline, the switch is flipped back at once; since this call runs inside the
                // listener, CompoundButton does not call the listener again, so no loop occurs.
                compoundButton.setChecked(!isChecked);
            }
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
        showProgressDialog();
    }

    /**
     * Saves a confirmed category change, reading the category and status back from the request tag
     * rather than from the switch.
     */
    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        hidePorogressDialog();
        // Only the notification-status update request is handled; other completed requests just
        // close the progress dialog.
        if (task.getTag().toString().contains("https://admin.backend.example/rest/user/update-notification-status")) {
            // The tag carries "type#status" after its '@'; for example, a tag ending in "@3#1"
            // gives type 3 (JOURNAL) and status 1, so the journal preference is set to true.
            String string = task.getTag().toString().split("@")[1];
            String[] params = string.split("#");
            int type = Integer.parseInt(params[0]);
            // Any status other than 1 is stored as off.
            int status = Integer.parseInt(params[1]) == 1 ? 1 : 0;
            switch (type) {
                case NEWSLETTER:
                    AppPreference.getInstance(this).setNewsletterNotification(status == 1);
                    break;
                case JOURNAL:
                    AppPreference.getInstance(this).setJournalNotification(status == 1);
                    break;
                case EVENT:
                    AppPreference.getInstance(this).setEventNotification(status == 1);
                    break;
                case OTHER:
                    AppPreference.getInstance(this).setOtherNotification(status == 1);
                    break;
                case NOTIFICATION_SURVEY:
                    AppPreference.getInstance(this).setSurveyNotification(status == 1);
                    break;
                case REPORT_FEEDBACK:
                    AppPreference.getInstance(this).setFeedbackNotification(status == 1);
                    break;
                case NOTIFICATION_DOCUMENT:
                    AppPreference.getInstance(this).setDocumentNotification(status == 1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs for any failed request. The preferences still hold the value from before the toggle, so
     * updateView puts every switch back, with mRestoringView set so that no new request is sent.
     */
    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        hidePorogressDialog();
        showToastShort(R.string.request_failed);
        mRestoringView = true;
        updateView();
        mRestoringView = false;
    }

    /**
     * Enables the server-side switches only while a connection is present; the false argument is
     * used for this check, unlike the true argument passed when a toggle is sent.
     */
    public void setEnable() {
        setEnable(NetworkUtil.getConnectivity(this, false));
    }

    private void setEnable(boolean isEnabled) {
        // Disabled switches also get the 30%-opacity text color, so they look inactive as well as
        // ignoring touches.
        int normalColor = ContextCompat.getColor(this, R.color.black);
        int disableColor = ContextCompat.getColor(this, R.color.black_30_percent_opacity);
        mToggleNewsletter.setEnabled(isEnabled);
        mToggleJournal.setEnabled(isEnabled);
        mToggleEvent.setEnabled(isEnabled);
        mToggleReport.setEnabled(isEnabled);
        mToggleOther.setEnabled(isEnabled);
        mToggleSurvey.setEnabled(isEnabled);
        // The local switch needs no network, so it is always enabled with normal text.
        mToggleLocalNotification.setEnabled(true);
        mToggleDocumentNotification.setEnabled(isEnabled);
        mToggleNewsletter.setTextColor(isEnabled ? normalColor : disableColor);
        mToggleJournal.setTextColor(isEnabled ? normalColor : disableColor);
        mToggleEvent.setTextColor(isEnabled ? normalColor : disableColor);
        mToggleReport.setTextColor(isEnabled ? normalColor : disableColor);
        mToggleOther.setTextColor(isEnabled ? normalColor : disableColor);
        mToggleSurvey.setTextColor(isEnabled ? normalColor : disableColor);
        mToggleLocalNotification.setTextColor(normalColor);
        mToggleDocumentNotification.setTextColor(isEnabled ? normalColor : disableColor);

    }

    /**
     * Re-checks connectivity on each change, so switches become usable again as soon as the device
     * is back online.
     */
    @Override
    public void onConnectionChanged() {
        super.onConnectionChanged();
        setEnable();
    }
}
