/*
 * Runs a four-digit passcode lock screen at app start. onCreate first starts server refreshes when
 * a user token is stored, cancels all shown notifications, and then either leaves at once through
 * closeActivity or builds the keypad layout. Each key press goes through onKeyboardClick,
 * setPinCode and checkPasscode, which share mPinCode and mOldPinCode: a stored passcode is
 * checked, and with none stored the user enters a code twice and it is saved. The navigation-menu
 * request callback wipes local tables and preferences for every section that NavigationMenuUtils
 * reports as off.
 */
package com.app.twoway.activity;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.BoardAndStaff.BoardAndStaffApi;
import com.app.twoway.database.Journals.JournalsApi;
import com.app.twoway.database.baseFleet.BaseAndFleetApi;
import com.app.twoway.database.committees.CommitteesApi;
import com.app.twoway.database.contacts.ContactsApi;
import com.app.twoway.database.destination.DestinationApi;
import com.app.twoway.database.destination.DestinationRatingApi;
import com.app.twoway.database.document.DocumentApi;
import com.app.twoway.database.emergency.EmergenciesApi;
import com.app.twoway.database.emergency.EmergencyNavApi;
import com.app.twoway.database.emergency.EventCheckListApi;
import com.app.twoway.database.emergency.SampleStatementApi;
import com.app.twoway.database.events.EventsApi;
import com.app.twoway.database.newsletter.NewsLetterApi;
import com.app.twoway.database.reportAttributes.ReportAttributeApi;
import com.app.twoway.database.reportSubAttributes.ReportSubAttributeApi;
import com.app.twoway.database.reportdata.ReportDataApi;
import com.app.twoway.database.reportfeedback.ReportFeedbackApi;
import com.app.twoway.database.reports.ReportsApi;
import com.app.twoway.database.reportsgroup.ReportsGroupApi;
import com.app.twoway.database.reportstype.ReportsTypeApi;
import com.app.twoway.database.survey.SurveyFeedsHelper;
import com.app.twoway.database.survey.SurveyQuestionApi;
import com.app.twoway.enums.KeyboardButtonEnum;
import com.app.twoway.listener.KeyboardButtonClickedListener;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.views.KeyboardView;
import com.app.twoway.views.PinCodeRoundView;

public class AppLockActivity extends BaseActivity implements KeyboardButtonClickedListener, View.OnClickListener {

    /**
     * getPinLength returns this value, but setStepText compares against the constant directly, so
     * both places depend on it.
     */
    private static final int DEFAULT_PIN_LENGTH = 4;

    /**
     * mOldPinCode holds the first entry while a new passcode is being created; while it is empty
     * the screen is either verifying or on the first creation step.
     */
    protected String mOldPinCode;
    protected String mPinCode;
    protected TextView mStepTextView;
    protected PinCodeRoundView mPinCodeRoundView;
    protected KeyboardView mKeyboardView;
    protected TextView mForgotTextView;
    protected TextView mHintText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("//app lock on create");

        // The refreshes run only for a logged-in user; their results come back to
        // onRequestCompleted or onRequestFailed because this activity is passed as the listener.
        // Offline, section status is computed without the navigation request.
        if (!TextUtils.isEmpty(AppPreference.getInstance(this).getUserToken())) {
            if (NetworkUtil.getConnectivity(this, false)) {
                RequestApi.getInstance().getNavigationListString(this, this);
                RequestApi.getInstance().clearNotificationBadge(AppLockActivity.this, this);
                RequestApi.getInstance().getUserIdList(this, this);
                RequestApi.getInstance().getFavouriteData(this, this);
            } else {
                NavigationMenuUtils.checkSectionStatus();
            }
        }

        // dismiss all shown notifications
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        // Taken case by case, the lock is shown only when a token exists, the lock preference is
        // on, and either user data is loaded or a passcode is stored. Every other combination
        // closes the screen at once.
        if ((doesDeviceHaveSecuritySetup(this) && (!AppPreference.getInstance(this).getLockStatus()
                || AppPreference.getInstance(this).getUserToken() == null))
                || AppPreference.getInstance(this).getUserToken() == null
                || !AppPreference.getInstance(this).getLockStatus()
                || (AppPreference.getInstance(this).getUserToken() != null
                && !AppPreference.getInstance(this).getUserDataLoaded()
                && AppPreference.getInstance(this).getPassCode() == null)) {
            closeActivity();
        } else {
            System.out.println("//app lock inIt");
            initLayout();
        }
    }

    /**
     * Routes onward from the intent's "data" bundle. With no bundle, or with is_notification set,
     * it goes to the splash screen with the updated bundle. With set_passcode true it goes to the
     * main tabs when the disclaimer status is 1, to terms with is_from_splash otherwise, or to
     * login without a token. With set_passcode false, no activity is started.
     */
    private void closeActivity() {
        System.out.println("//app lock close");
        Bundle bundleData = getIntent().getBundleExtra("data");
        Bundle data = UtilityFunctions.updateNotificationBundle(bundleData);

        System.out.println("** notif dummy on create::" + bundleData);

        boolean is_notification = false;
        if (bundleData != null) {
            is_notification = bundleData.getBoolean("is_notification");
        }

        System.out.println("** notif dummy on create::" + bundleData);
        if (bundleData == null || is_notification) {
            switchActivityWithData(SplashActivity.class, data);
        } else {
            boolean is_should_set_passcode = bundleData.getBoolean("set_passcode");

            if (is_should_set_passcode) {
                if (AppPreference.getInstance(AppLockActivity.this).getUserToken() != null) {
                    if (AppPreference.getInstance(AppLockActivity.this).getDisclaimerStatus() == 1) {
                        switchActivityWithData(MainTabViewActivity.class, data);
                    } else {
                        data.putBoolean("is_from_splash", true);
                        switchActivityWithData(TermsConditionActivity.class, data);
                    }
                } else {
                    switchActivity(LoginActivity.class);
                }
            }
        }

        // finish runs on every route, so the lock screen is removed from the back stack after a
        // correct or newly saved passcode.
        finish();
    }

    /**
     * The forgot link is offered only when a passcode is stored, because during creation there is
     * nothing to recover. Resetting the entry on each start discards a half-typed code;
     * checkPasscode does nothing on an empty entry.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (AppPreference.getInstance(this).getPassCode() != null) {
            mForgotTextView.setVisibility(View.VISIBLE);
            mForgotTextView.setOnClickListener(this);
        } else {
            mForgotTextView.setVisibility(View.INVISIBLE);
        }
        setPinCode("");
        setStepText();
    }

    private void initLayout() {
        setContentView(R.layout.activity_pin_code);

        mPinCode = "";
        mOldPinCode = "";

        mStepTextView = findViewById(R.id.pin_code_step_textview);
        mPinCodeRoundView = findViewById(R.id.pin_code_round_view);
        mPinCodeRoundView.setPinLength(getPinLength());

        mForgotTextView = findViewById(R.id.pin_code_forgot_textview);
        mHintText = findViewById(R.id.pin_code_hint_text);

        // The hint is shown only in creation mode; setStepText later toggles it between the two
        // creation steps.
        if (AppPreference.getInstance(this).getPassCode() == null) {
            mHintText.setVisibility(View.VISIBLE);
        }

        mKeyboardView = findViewById(R.id.pin_code_keyboard_view);
        mKeyboardView.setKeyboardButtonClickedListener(this);

        setStepText();
    }

    private void setStepText() {
        // Once mOldPinCode holds a full four-digit entry, the label switches to the confirm prompt
        // and the hint is hidden.
        mStepTextView.setText(getString(mOldPinCode.length() == DEFAULT_PIN_LENGTH ? R.string.confirm_passcode : R.string.enter_passcode));
        if (AppPreference.getInstance(this).getPassCode() == null) {
            mHintText.setVisibility(mOldPinCode.length() == DEFAULT_PIN_LENGTH ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onKeyboardClick(KeyboardButtonEnum keyboardClickedEnum) {
        // Input, including clear, is ignored once four digits are present. This holds only until
        // clearText's delayed reset or closeActivity runs.
        if (mPinCode.length() < getPinLength()) {
            int clickedButtonValue = keyboardClickedEnum.getButtonValue();
            if (clickedButtonValue == KeyboardButtonEnum.BUTTON_CLEAR.getButtonValue()) {
                if (!mPinCode.isEmpty()) {
                    // Clear drops the last digit, so "123" becomes "12", and it leaves an empty
                    // entry empty. Any other key appends its numeric value, so "12" plus 3 gives
                    // "123".
                    setPinCode(mPinCode.substring(0, mPinCode.length() - 1));
                } else {
                    setPinCode("");
                }
            } else {
                setPinCode(mPinCode + clickedButtonValue);
            }
        }
    }

    private void onPinCodeError() {
        // The Thread object is used only as a Runnable here. Its run executes on the UI thread and
        // no new thread is started.
        runOnUiThread(new Thread() {
            @Override
            public void run() {
                mPinCode = "";
                // The dots are emptied before the shake, so the animation plays on a cleared row.
                mPinCodeRoundView.refresh(mPinCode.length());

                Animation shake = AnimationUtils.loadAnimation(AppLockActivity.this, R.anim.shake);
                mPinCodeRoundView.startAnimation(shake);
            }
        });
    }

    /**
     * Every change to the entry goes through here, so the dots and the passcode check always see
     * the same value.
     */
    private void setPinCode(String pinCode) {
        mPinCode = pinCode;
        mPinCodeRoundView.refresh(mPinCode.length());
        checkPasscode();
    }

    /**
     * Handles three states. With a stored passcode, it verifies the entry. With none stored, the
     * first full entry moves into mOldPinCode and the screen asks for confirmation. The second
     * full entry must equal the first: entering 1234 then 1234 saves "1234" and closes, while 1234
     * then 1243 shows a mismatch and returns to the first step.
     */
    private void checkPasscode() {
        if (mOldPinCode.length() == 0 && mPinCode.length() == getPinLength()) {
            if (AppPreference.getInstance(this).getPassCode() != null) {
                if (AppPreference.getInstance(this).getPassCode().equals(mPinCode)) {
                    // passcode matches, close this screen
                    closeActivity();
                } else {
                    showToastShort(getString(R.string.wrong_passcode));
                    clearText(true);
                }
            } else {
                // no passcode stored yet: keep the first entry and ask for confirmation
                mOldPinCode = mPinCode;
                setStepText();
                clearText(false);
            }
        } else if (mOldPinCode.length() != 0 && mPinCode.length() == getPinLength()) {
            // compareTo returning 0 means the two strings are identical, so the length test adds
            // nothing when it passes.
            if (mOldPinCode.length() == mPinCode.length() && mOldPinCode.compareTo(mPinCode) == 0) {
                AppPreference.getInstance(this).setPassCode(mOldPinCode);
                closeActivity();
            } else {
                showToastShort(getString(R.string.passcode_mismatch));
                // Clearing mOldPinCode before setStepText switches the label back to the enter
                // prompt and shows the hint again.
                mOldPinCode = "";
                clearText(true);
                setStepText();
            }
        }
    }

    /**
     * The reset is posted on a Handler bound to the current (main) looper rather than run inline,
     * so checkPasscode is not re-entered from inside its own call. On error the shake runs first,
     * and setPinCode("") then resets the entry once more.
     */
    private void clearText(boolean isError) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isError) {
                    onPinCodeError();
                }
                setPinCode("");
            }
        }, 10);
    }

    /**
     * Public so the dot view setup and the input limit read one value.
     */
    public int getPinLength() {
        return DEFAULT_PIN_LENGTH;
    }

    /**
     * The empty override means the back key cannot dismiss the lock screen.
     */
    @Override
    public void onBackPressed() {
        // Don't let system default.
    }

    /**
     * True when either a lock pattern is enabled in secure settings or the keyguard reports itself
     * secure.
     */
    public static boolean doesDeviceHaveSecuritySetup(Context context) {
        return isPatternSet(context) || isPassOrPinSet(context);
    }

    private static boolean isPatternSet(Context context) {
        ContentResolver cr = context.getContentResolver();
        boolean set;
        try {
            // Any failure to read the setting, such as the setting not being present, counts as no
            // pattern.
            set = Settings.Secure.getInt(cr, Settings.Secure.LOCK_PATTERN_ENABLED) == 1;
        } catch (Exception e) {
            set = false;
        }
        return set;
    }

    private static boolean isPassOrPinSet(Context context) {
        KeyguardManager keyguardManager
                = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // isKeyguardSecure reports a PIN, pattern or password lock, or a locked SIM.
        return keyguardManager.isKeyguardSecure();
    }

    @Override
    public void onClick(View view) {
        // Opens passcode recovery without finishing this screen.
        if (view.getId() == R.id.pin_code_forgot_textview) {
            switchActivity(ForgetPasscodeActivity.class);
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> baseTask) {
        /* no-op */
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> baseTask) {
        // Only the navigation-menu response is handled here; results of the other requests started
        // in onCreate are ignored by this callback.
        if (baseTask.getTag().toString().equalsIgnoreCase("tag_navigation_menu_string")) {
            // checkSectionStatus sets the static FRAGMENT_* flags that every branch below reads,
            // so it must run first.
            NavigationMenuUtils.checkSectionStatus();
            if (!NavigationMenuUtils.FRAGMENT_EMERGENCY_STATUS) {
                EmergenciesApi.getInstance(this).clear();
                EmergencyNavApi.getInstance(this).clear();
                EventCheckListApi.getInstance(this).clear(); // Clearing the Checklist of event Table
                EventCheckListApi.getInstance(this).clearGroupTable(); // Clearing the Checklist for group members Table
                SampleStatementApi.getInstance(this).clear(); // Clearing the SampleStatement Table
            }
            if (!NavigationMenuUtils.FRAGMENT_REPORT_STATUS) {
                ReportFeedbackApi.getInstance(this).clear();
                ReportsApi.getInstance(this).clear();
                ReportAttributeApi.getInstance(this).clear();
                ReportSubAttributeApi.getInstance(this).clear();
                ReportsGroupApi.getInstance(this).clear();
                ReportsTypeApi.getInstance(this).clear();
                ReportDataApi.getInstance(this).clear();

                AppPreference.getInstance(this).setDidReportTypeReceived(false);
                AppPreference.getInstance(this).setDidGetAttributeReceived(false);
                AppPreference.getInstance(this).setDidGetUserReport(false);
                AppPreference.getInstance(this).setReportDraftID(0);
                AppPreference.getInstance(this).setIsOfflineSumbitReport(false);
                AppPreference.getInstance(this).setIsReportUnread(false);
            }

            if (!NavigationMenuUtils.FRAGMENT_NEWSLETTER_STATUS) {
                NewsLetterApi.getInstance(this).clear();
                AppPreference.getInstance(this).setHasMoreNewsLetters(true);
                AppPreference.getInstance(this).setRecentSearchText(null);
            }
            if (!NavigationMenuUtils.FRAGMENT_JOURNALS_STATUS) {
                JournalsApi.getInstance(this).clear();
            }
            if (!NavigationMenuUtils.FRAGMENT_SURVEY_STATUS) {
                SurveyQuestionApi.getInstance(this).clear();
                SurveyFeedsHelper.getInstance(this).clear();
            }

            if (!NavigationMenuUtils.FRAGMENT_EVENTS_STATUS) {
                EventsApi.getInstance(this).clear();
                AppPreference.getInstance(this).setHasMoreEvents(true);
                AppPreference.getInstance(this).setIsOfflineSumbitEventAttendStatus(true);
            }
            // When contacts is off, its tables are cleared and the load flag is set, so a later
            // re-enable triggers a fetch. When contacts is on and the flag is set, board and staff
            // are requested once with "0" and the flag is cleared.
            if (!NavigationMenuUtils.FRAGMENT_CONTACTS_STATUS) {
                BoardAndStaffApi.getInstance(this).clear();
                CommitteesApi.getInstance(this).clear();
                AppPreference.getInstance(this).setLoadBoardStaff(true);
            } else if (AppPreference.getInstance(this).getLoadBoardStaff()) {
                RequestApi.getInstance().getBoardAndStaff(this, this, "0");
                AppPreference.getInstance(this).setLoadBoardStaff(false);
            }
            if (!NavigationMenuUtils.FRAGMENT_DESTINATION_STATUS) {
                DestinationApi.getInstance(this).clear();
                DestinationRatingApi.getInstance(this).clear();

                AppPreference.getInstance(this).setIsRatingEnabled(false);
                AppPreference.getInstance(this).setShowReviewBelow(0);
                AppPreference.getInstance(this).setDelayDays(0);
                AppPreference.getInstance(this).setReviewTags(null);
                AppPreference.getInstance(this).setCanUserReview(true);
                AppPreference.getInstance(this).setDidUserReviewed(false);
                AppPreference.getInstance(this).setHotelReviewText(null);
            }
            // The shared contacts and base/fleet tables are cleared only when both the members and
            // contacts sections are off.
            if (!NavigationMenuUtils.FRAGMENT_MEMBERS_STATUS && !NavigationMenuUtils.FRAGMENT_CONTACTS_STATUS) {
                ContactsApi.getInstance(this).clear();
                BaseAndFleetApi.getInstance(this).clear();
                AppPreference.getInstance(this).setContactPercentage(0);
            }

            // clear the document module after a delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clearDocumentModule();
                }
            }, 5000);
        }
    }

    /**
     * When documents are off, it clears the document table, resets the preferences for downloaded
     * and opened documents, and calls deleteAllDownloadedDocuments.
     */
    private void clearDocumentModule() {
        if (!NavigationMenuUtils.FRAGMENT_DOCUMENTS_STATUS) {
            DocumentApi.getInstance(this).clear();

            AppPreference.getInstance(this).setDownloadedDocumentId(null);
            AppPreference.getInstance(this).setLocalFileChanged(false);
            AppPreference.getInstance(this).setOpenedDocumentDetails(null);

            deleteAllDownloadedDocuments();
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> baseTask) {
        // On failure, section status is still recomputed, but no tables or preferences are
        // cleared.
        if (baseTask.getTag().toString().equalsIgnoreCase("tag_navigation_menu_string")) {
            NavigationMenuUtils.checkSectionStatus();
        }
    }

}
