/*
 * Drives app launch: when online and signed in it first asks the server for the current app
 * version and may show an update dialog, then either wipes and reloads local data after an upgrade
 * or registers the Firebase messaging token and moves on to profile loading or login. Network
 * replies come back through the AppRequest callbacks, matched by the task's tag string, and each
 * reply picks the next step. Local data then loads through a chain of helpers that report to
 * onDataLoaded, which starts the next helper until a key outside the chain ends it. At that point
 * the activity opens the terms screen, the main tabs or login, then finishes. State carried
 * between steps lives in AppPreference and in the dialog field.
 */
package com.app.twoway.activity;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppPreference;
import com.app.twoway.database.BoardAndStaff.BoardAndStaffHelper;
import com.app.twoway.database.Journals.JournalsHelper;
import com.app.twoway.database.about.BrandingGuidelinesHelper;
import com.app.twoway.database.baseFleet.BaseAndFleetHelper;
import com.app.twoway.database.committees.CommitteesHelper;
import com.app.twoway.database.contacts.ContactsHelper;
import com.app.twoway.database.deal.DealHelper;
import com.app.twoway.database.destination.DestinationHelper;
import com.app.twoway.database.events.EventsHelper;
import com.app.twoway.database.knowledge_base_article.KnowledgeBaseArticleHelper;
import com.app.twoway.database.knowledge_base_category.KnowledgeBaseCategoryHelper;
import com.app.twoway.database.newsletter.NewsLetterHelper;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.database.reportsgroup.ReportsGroupHelper;
import com.app.twoway.database.reportstype.ReportsTypeHelper;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.JsonModels;
import com.app.twoway.uihelper.LoginUiHelper;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.NotificationsUtils;
import com.app.twoway.util.UtilityFunctions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.List;

public class SplashActivity extends BaseActivity implements OnDataLoadListener, AppRequest {


    /**
     * Static flag set in onCreate once the launch sequence has begun; nothing in this class reads
     * or resets it.
     */
    public static boolean initialized = false;
    private LoginUiHelper mLoginUiHelper;
    /**
     * Installed version code, compared both with the server's version in onRequestCompleted and
     * with the stored version in initTask.
     */
    private int mVersionCode;
    /**
     * Held so onRestart can show the update dialog again and onDestroy can dismiss it; the
     * remind-later button sets it to null so it is not shown again.
     */
    private AlertDialog mAlertDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        System.out.println("** splash on create");
        // Read before the version request because both the update check and initTask compare
        // against it.
        mVersionCode = UtilityFunctions.getAppVersion(this);
        requestForAppVersion();
        initialized = true;
        NotificationsUtils.updateLaunchCounter(this);
        sendDeviceNotificationStatus();
        AppPreference.getInstance(this).setHotelReviewText(null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The dialog's update button dismisses it before opening the store, so a user who returns
        // without updating sees it again and cannot get past a forced update.
        if (mAlertDialog != null && !mAlertDialog.isShowing())
            mAlertDialog.show();
    }

    @Override
    public void onDataLoaded(String key) {
        // Extras from the launching intent, forwarded to the next screen when the chain ends.
        Bundle bundle = getIntent().getBundleExtra("data");
        // Each branch starts the next helper with this activity as listener, so the key received
        // fixes the load order: profile, report types, base and fleet, reports, report groups,
        // newsletters, board and staff, branding, journals, committees, destinations, events,
        // contacts, knowledge base categories and articles, then deals.
        if (key.equalsIgnoreCase("Profile")) {
            ReportsTypeHelper.getInstance(this).loadData(this);
        } else if (key.equalsIgnoreCase("report_type")) {
            BaseAndFleetHelper.getInstance(this).loadData(this);
        } else if (key.equalsIgnoreCase("base_fleet")) {
            ReportsHelper.getInstance(this).loadData(this);
        } else if (key.equalsIgnoreCase("report")) {
            ReportsGroupHelper.getInstance(this).loadData(this);
        } else if (key.equalsIgnoreCase("report_group")) {
            NewsLetterHelper.getInstance(this).loadData(this);
        } else if (key.equalsIgnoreCase("news_letter")) {
            BoardAndStaffHelper.getInstance(this).loadData(this);
        } else if (key.equalsIgnoreCase("board_staff")) {
            BrandingGuidelinesHelper.getInstance(this).loadBrandingGuidelines(this);
        } else if (key.equalsIgnoreCase("about")) {
            JournalsHelper.getInstance(this).loadData(this, true, 0);
        } else if (key.equalsIgnoreCase("journals")) {
            CommitteesHelper.getInstance(this).loadCommitteesUpdates(this);
        } else if (key.equalsIgnoreCase("committees")) {
            DestinationHelper.getInstance(this).loadData(this);
        } else if (key.equalsIgnoreCase("destination")) {
            EventsHelper.getInstance(this).loadData(this);
        } else if (key.equalsIgnoreCase("events")) {
            ContactsHelper.getInstance(this).loadData(this);
        } else if (key.equalsIgnoreCase("contacts")) {
            KnowledgeBaseCategoryHelper.getInstance(this).loadData(this);
        } else if (key.equalsIgnoreCase("knowledge_base_category")) {
            KnowledgeBaseArticleHelper.getInstance(this).loadData(this);
        } else if (key.equalsIgnoreCase("knowledge_base_article")) {
            DealHelper.getInstance(this).loadData(this);
        } else {
            // Any key not matched above ends the chain; a stored user token selects the signed-in
            // route.
            if (AppPreference.getInstance(this).getUserToken() != null) {
                // The Intercom update runs only in this app flavor and only for a nonzero stored
                // user id.
                if (FlavorConstant.CURRENT_APP == APP.IS_2WAY && AppPreference.getInstance(this).getUserId() != 0) {
                    updateUserForIntercom(String.valueOf(AppPreference.getInstance(this).getUserId()));
                }
                // A disclaimer status of 0 sends the user to the terms screen with request code
                // 1246; any other value goes straight to the main tabs with the forwarded bundle.
                if (AppPreference.getInstance(this).getDisclaimerStatus() == 0) {
                    // The launching intent may carry no bundle, so a new one is made to hold the
                    // flag.
                    if (bundle == null) bundle = new Bundle();
                    bundle.putBoolean("is_from_splash", true);
                    switchActivityForResult(TermsConditionActivity.class, bundle, 1246);
                } else {
                    switchActivityWithData(MainTabViewActivity.class, bundle);
                }
            } else {
                // Without a token, login opens after a 3000 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchActivity(LoginActivity.class);
                    }
                }, 3000);
            }
            finish();
        }

    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {

    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        // Saving the device token leads on to startLoginActivity, which loads the profile or opens
        // login.
        if (task.getTag().toString().equals("https://admin.backend.example/rest/user/save-token")) {
            startLoginActivity();
        } else if (task.getTag().toString().equals("https://admin.backend.example/rest/user/api-version")) {
            // Update check: the server's android_version is parsed as an int and compared with the
            // installed code. For example, installed 41 and server "42" shows the dialog, forced
            // when android_update_required is 1. Server "41", or a non-numeric value caught below,
            // shows nothing.
            boolean isUpdateAvailable = false;
            if (task.getResponseObject() != null && task.getResponseObject() instanceof JsonModels.AppVersionObj) {
                JsonModels.AppVersionObj obj = ((JsonModels.AppVersionObj) task.getResponseObject());
                if (obj != null) {
                    try {
                        int version = mVersionCode;
                        int updatedVersion = Integer.valueOf(obj.android_version);
                        if (updatedVersion > version) {
                            boolean isForceUpdate;
                            isForceUpdate = obj.android_update_required == 1 ? true : false;
                            isUpdateAvailable = true;
                            showDialogForUpdate(isForceUpdate, obj.android_text);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // With a dialog open, startup pauses here; only the remind-later button resumes it,
            // and a forced dialog has no such button.
            if (!isUpdateAvailable) initTask();
        } else if (task.getTag().toString().equals("https://admin.backend.example/rest/user/profileprofileApiFromSplash")) {
            // Success and failure of the profile request both load user details for the stored id,
            // with this activity as listener, which feeds the data chain.
            UserDetailsHelper.getInstance(this).loadData(this, AppPreference.getInstance(this).getUserId());
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        if (task.getTag().toString().equals("https://admin.backend.example/rest/user/save-token")) {
            // Clears the stored messaging token but still continues, so a failed token upload
            // never stops startup.
            AppPreference.getInstance(this).setFcmID(null);
            startLoginActivity();
        } else if (task.getTag().toString().equals("https://admin.backend.example/rest/user/api-version")) {
            // A failed version check proceeds as if no update were available.
            initTask();
        } else if (task.getTag().toString().equals("https://admin.backend.example/rest/user/profileprofileApiFromSplash")) {
            UserDetailsHelper.getInstance(this).loadData(this, AppPreference.getInstance(this).getUserId());
        }
    }

    private void requestForAppVersion() {
        // The version check runs only when online with a non-empty user token; otherwise startup
        // goes straight to initTask.
        if (NetworkUtil.getConnectivity(SplashActivity.this, false) && !TextUtils.isEmpty(AppPreference.getInstance(this).getUserToken())) {
            RequestApi.getInstance().getAppVersion(this, this);
        } else {
            initTask();
        }
    }

    /**
     * Worked cases for the rule below: stored version 40, installed 41 and user id 7 triggers the
     * reset. On a first install the stored version is 0 and the token null, so there is no reset
     * and the version is just saved. The sub-group flag alone also triggers it, but only while
     * online.
     */
    private void initTask() {
        // Local data is reset only after an app upgrade for a known user, or when sub-group data changed while online
        if ((!(AppPreference.getInstance(SplashActivity.this).getVersionCode() == 0 && AppPreference.getInstance(SplashActivity.this).getUserToken() == null) && mVersionCode > AppPreference.getInstance(SplashActivity.this).getVersionCode() && AppPreference.getInstance(SplashActivity.this).getUserId() != 0) || (AppPreference.getInstance(this).getUserSubGroupDataChanged() && NetworkUtil.getConnectivity(SplashActivity.this, false))) {
            performVersionUpdationJob();
        } else {
            // Saving the installed code means the next launch no longer sees an upgrade and skips
            // the reset.
            AppPreference.getInstance(SplashActivity.this).setVersionCode(mVersionCode);
            // Token registration needs both a connection and Play Services; without either,
            // startup skips it.
            if (NetworkUtil.getConnectivity(SplashActivity.this, false) && UtilityFunctions.checkPlayServices(this)) {
                registerInBackground();
            } else {
                startLoginActivity();
            }
        }
    }


    private void startLoginActivity() {
        // A known user whose data was loaded before gets the profile from the server when online,
        // with the reply handled by tag above, or from local storage when offline. Anyone else
        // goes to login after 3000 ms.
        if (AppPreference.getInstance(this).getUserId() != 0 && AppPreference.getInstance(this).getUserDataLoaded()) {
            if (NetworkUtil.getConnectivity(SplashActivity.this, false)) {
                RequestApi.getInstance().getUserProfile(this, this, true);
            } else {
                UserDetailsHelper.getInstance(this).loadData(this, AppPreference.getInstance(this).getUserId());
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    switchActivity(LoginActivity.class);
                    finish();
                }
            }, 3000);
        }
    }

    private void performVersionUpdationJob() {
        // Notification channels exist only from API 26, so the deletion is guarded; every existing
        // channel is removed before the wipe.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (mManager != null) {
                List<NotificationChannel> mChannels = mManager.getNotificationChannels();
                for (int i = 0; mChannels != null && i < mChannels.size(); i++) {
                    mManager.deleteNotificationChannel(mChannels.get(i).getId());
                }
            }
        }
        // These preferences are read before clearDatabase and written back after it, so login
        // details, the lock code, notification switches, the downloaded document id and sub-group
        // data survive the reset.
        String mToken = AppPreference.getInstance(SplashActivity.this).getUserToken();
        String userName = AppPreference.getInstance(SplashActivity.this).getUserName();
        int userId = AppPreference.getInstance(SplashActivity.this).getUserId();
        String password = AppPreference.getInstance(SplashActivity.this).getUserPassword();
        boolean newsletterNotification = AppPreference.getInstance(SplashActivity.this).getNewsletterNotification();
        boolean journalNotification = AppPreference.getInstance(SplashActivity.this).getJournalNotification();
        boolean eventNotification = AppPreference.getInstance(SplashActivity.this).getEventNotification();
        boolean feedbackNotification = AppPreference.getInstance(SplashActivity.this).getFeedbackNotification();
        boolean otherNotification = AppPreference.getInstance(SplashActivity.this).getOtherNotification();
        boolean surveyNotification = AppPreference.getInstance(SplashActivity.this).getSurveyNotification();
        boolean localNotification = AppPreference.getInstance(SplashActivity.this).getLocalNotification();
        boolean documentNotification = AppPreference.getInstance(SplashActivity.this).getDocumentNotification();
        String lockCode = AppPreference.getInstance(SplashActivity.this).getPassCode();
        boolean lockStatus = AppPreference.getInstance(SplashActivity.this).getLockStatus();
        String downloadDocumentId = AppPreference.getInstance(SplashActivity.this).getDownloadedDocumentId();
        boolean loadBoardStaff = AppPreference.getInstance(SplashActivity.this).getLoadBoardStaff();
        String[] userSubGroups = AppPreference.getInstance(SplashActivity.this).getUserSubGroupIdsData();
        boolean subGroupDataChanged = AppPreference.getInstance(SplashActivity.this).getUserSubGroupDataChanged();
        // Passes true only when no downloaded document id is stored.
        clearDatabase(TextUtils.isEmpty(downloadDocumentId) ? true : false);
        AppPreference.getInstance(SplashActivity.this).setPassCode(lockCode);
        AppPreference.getInstance(SplashActivity.this).setLockStatus(lockStatus);
        AppPreference.getInstance(SplashActivity.this).setUserToken(mToken);
        AppPreference.getInstance(SplashActivity.this).setUserName(userName);
        AppPreference.getInstance(SplashActivity.this).setUserId(userId);
        AppPreference.getInstance(SplashActivity.this).setUserPassword(password);
        AppPreference.getInstance(SplashActivity.this).setNewsletterNotification(newsletterNotification);
        AppPreference.getInstance(SplashActivity.this).setJournalNotification(journalNotification);
        AppPreference.getInstance(SplashActivity.this).setEventNotification(eventNotification);
        AppPreference.getInstance(SplashActivity.this).setFeedbackNotification(feedbackNotification);
        AppPreference.getInstance(SplashActivity.this).setOtherNotification(otherNotification);
        AppPreference.getInstance(SplashActivity.this).setSurveyNotification(surveyNotification);
        AppPreference.getInstance(SplashActivity.this).setLocalNotification(localNotification);
        AppPreference.getInstance(SplashActivity.this).setDocumentNotification(documentNotification);
        AppPreference.getInstance(this).setDownloadedDocumentId(downloadDocumentId);
        AppPreference.getInstance(this).setLoadBoardStaff(loadBoardStaff);
        AppPreference.getInstance(this).setUserSubGroupIdsData(userSubGroups);
        AppPreference.getInstance(this).setUserSubGroupDataChanged(subGroupDataChanged);
        // Online, LoginUiHelper sends all API requests unless the activity is already finishing;
        // offline, the splash simply closes.
        if (NetworkUtil.getConnectivity(SplashActivity.this, true)) {
            mLoginUiHelper = new LoginUiHelper(this);
            if (!isFinishing())
                mLoginUiHelper.sendAllApiRequest();
        } else {
            finish();
        }
    }

    private void showDialogForUpdate(boolean isForceUpdate, String messageToShow) {
        if(!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // Not cancelable, so back or an outside tap cannot dismiss it. The update button tries
            // the store page over https first and falls back to the market scheme if no app
            // handles that intent.
            builder.setMessage(messageToShow).setCancelable(false).setPositiveButton(getString(R.string.update),
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            final String appPackageName = getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            }
                        }
                    });
            // A forced update gets no second button, leaving no way to continue.
            if (!isForceUpdate) {
                builder.setNegativeButton(getString(R.string.remind_me_later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing the field stops onRestart from showing the dialog again before
                        // startup resumes.
                        mAlertDialog = null;
                        initTask();
                    }
                });
            }
            mAlertDialog = builder.create();
            mAlertDialog.show();
        }
    }


    /**
     * Fetches the Firebase instance token asynchronously. A null task or result, or an exception
     * (getResult throws when the task failed), falls back to startLoginActivity. Otherwise the
     * token is stored and, while online with a user token, uploaded to the server, whose reply
     * comes back through the request callbacks.
     */
    private void registerInBackground() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                try {
                    if (task == null || task.getResult() == null) {
                        startLoginActivity();
                    } else {
                        final String hashReg = task.getResult().getToken();
                        AppPreference.getInstance(SplashActivity.this).setFcmID(hashReg);
                        // If the activity is already finishing, nothing further starts.
                        if (!isFinishing()) {
                            if (NetworkUtil.getConnectivity(SplashActivity.this, false) && !TextUtils.isEmpty(AppPreference.getInstance(SplashActivity.this).getFcmID()) && !TextUtils.isEmpty(AppPreference.getInstance(SplashActivity.this).getUserToken())) {
                                RequestApi.getInstance().updateDeviceToken(SplashActivity.this, SplashActivity.this);
                            } else {
                                startLoginActivity();
                            }
                        }
                    }
                } catch (Exception ex) {
                    startLoginActivity();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog and the helper's progress dialog before the activity goes, so neither
        // outlives its window.
        if (mAlertDialog != null && mAlertDialog.isShowing())
            mAlertDialog.dismiss();
        if (mLoginUiHelper != null)
            mLoginUiHelper.destroyProgressDialog();
        super.onDestroy();
    }
}
