package com.app.twoway.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.data.NavigationItemsHelper;
import com.app.twoway.database.BoardAndStaff.BoardAndStaffApi;
import com.app.twoway.database.BoardAndStaff.BoardAndStaffHelper;
import com.app.twoway.database.CurrentIssue.CurrentIssueApi;
import com.app.twoway.database.CurrentIssue.CurrentIssueHelper;
import com.app.twoway.database.CurrentIssue.IssueDataApi;
import com.app.twoway.database.CurrentIssue.LabelDetailsAPI;
import com.app.twoway.database.Journals.JournalsApi;
import com.app.twoway.database.Journals.JournalsHelper;
import com.app.twoway.database.NewsFeedHelper;
import com.app.twoway.database.about.BrandingGuidelinesApi;
import com.app.twoway.database.about.BrandingGuidelinesHelper;
import com.app.twoway.database.baseFleet.BaseAndFleetApi;
import com.app.twoway.database.baseFleet.BaseAndFleetHelper;
import com.app.twoway.database.committees.CommitteesApi;
import com.app.twoway.database.committees.CommitteesHelper;
import com.app.twoway.database.contacts.ContactsApi;
import com.app.twoway.database.contacts.ContactsHelper;
import com.app.twoway.database.contentprovider.TwoWayDatabaseHelper;
import com.app.twoway.database.deal.DealHelper;
import com.app.twoway.database.deal.DealsApi;
import com.app.twoway.database.destination.DestinationApi;
import com.app.twoway.database.destination.DestinationHelper;
import com.app.twoway.database.destination.DestinationRatingApi;
import com.app.twoway.database.destination.DestinationRatingHelper;
import com.app.twoway.database.document.DocumentApi;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.database.emergency.EmergenciesApi;
import com.app.twoway.database.emergency.EmergencyHelper;
import com.app.twoway.database.emergency.EmergencyNavApi;
import com.app.twoway.database.emergency.EventCheckListApi;
import com.app.twoway.database.emergency.SampleStatementApi;
import com.app.twoway.database.events.EventsApi;
import com.app.twoway.database.events.EventsHelper;
import com.app.twoway.database.favourites.FavouritesHelper;
import com.app.twoway.database.knowledge_base_article.KnowledgeBaseArticleApi;
import com.app.twoway.database.knowledge_base_article.KnowledgeBaseArticleHelper;
import com.app.twoway.database.knowledge_base_article.KnowledgeBaseArticleTable;
import com.app.twoway.database.knowledge_base_category.KnowledgeBaseCategoryApi;
import com.app.twoway.database.knowledge_base_category.KnowledgeBaseCategoryHelper;
import com.app.twoway.database.knowledge_base_category.KnowledgeBaseCategoryTable;
import com.app.twoway.database.navigation_item.NavigationItemApi;
import com.app.twoway.database.navigation_item.NavigationItemHelper;
import com.app.twoway.database.newsletter.NewsLetterApi;
import com.app.twoway.database.newsletter.NewsLetterHelper;
import com.app.twoway.database.notifications.NotificationsApi;
import com.app.twoway.database.notifications.NotificationsHelper;
import com.app.twoway.database.reportAttributes.ReportAttributeApi;
import com.app.twoway.database.reportAttributes.ReportAttributeHelper;
import com.app.twoway.database.reportSubAttributes.ReportSubAttributeApi;
import com.app.twoway.database.reportSubAttributes.ReportSubAttributeHelper;
import com.app.twoway.database.reportdata.ReportDataApi;
import com.app.twoway.database.reportdata.ReportDataHelper;
import com.app.twoway.database.reportfeedback.ReportFeedbackApi;
import com.app.twoway.database.reportfeedback.ReportFeedbackHelper;
import com.app.twoway.database.reports.ReportsApi;
import com.app.twoway.database.reports.ReportsHelper;
import com.app.twoway.database.reportsgroup.ReportsGroupApi;
import com.app.twoway.database.reportsgroup.ReportsGroupHelper;
import com.app.twoway.database.reportstype.ReportsTypeApi;
import com.app.twoway.database.reportstype.ReportsTypeHelper;
import com.app.twoway.database.survey.SurveyFeedsApi;
import com.app.twoway.database.survey.SurveyFeedsHelper;
import com.app.twoway.database.survey.SurveyQuestionApi;
import com.app.twoway.database.survey.SurveyQuestionHelper;
import com.app.twoway.database.users.UserApi;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.listener.OnBroadCastListener;
import com.app.twoway.listener.OnDocumentShareListener;
import com.app.twoway.listener.PermissionListener;
import com.app.twoway.location.LocationTracker;
import com.app.twoway.location.LocationUtils;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.AdminForcePopupSettingJsonModel;
import com.app.twoway.object.ContactsJsonModel;
import com.app.twoway.object.DestinationJsonModel;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.pdf.view.DocumentActivity;
import com.app.twoway.services.DocumentDownloadService;
import com.app.twoway.services.MyBroadcastReceiver;
import com.app.twoway.util.LocaleManager;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.NetworkUtil;
import com.app.twoway.util.NotificationsUtils;
import com.app.twoway.util.PermissionUtility;
import com.app.twoway.util.RotateImageUtil;
import com.app.twoway.util.TimeUtils;
import com.app.twoway.util.UtilityFunctions;
import com.app.twoway.util.image_parallax.ParallaxScrollView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import eu.janmuller.android.simplecropimage.CropImage;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseActivity class create Custom Dialog, handle network api response, broadcast receiver registration and
 * helps to make Background design of whole application.
 **/
public class BaseActivity extends AppCompatActivity implements AppConstant, OnBroadCastListener, AppRequest, NavigationConstant, OnDocumentShareListener {

    /*Request codes*/
    private final int REQUEST_CODE_TAKE_PICTURE = 1000;
    /**
     * Request codes matched in onActivityResult: camera and gallery results lead to
     * showPicTypeDialog, and the crop result hands mFile to OnCapturedListener.
     */
    private final int REQUEST_CODE_GALLERY = 2000;
    private final int REQUEST_CODE_SIMPLE_CROP = 3001;

    /**
     * Allows one restart of the page-wise contacts download from page 1 after a failed page; it is
     * set in onCreate and cleared once onRequestFailed has used it.
     */
    private boolean mRetryContactsApi;
    /**
     * Holds the number last passed to makeCallFunc, so the call can still be placed when the call
     * permission result (code 1204) arrives.
     */
    private String contact;
    /**
     * FileProvider URI that the camera writes to; onActivityResult reads the photo back from it
     * when the camera returns no data.
     */
    private Uri mImageCaptureUri;
    /**
     * Local copy of the picked image, rewritten by showPicTypeDialog and startCropImage; its URI
     * is what the capture listener finally receives.
     */
    private File mFile;
    /**
     * Content view of the most recent font popup; zoomButtonColor tints its buttons and does
     * nothing while it is null.
     */
    private View layout;
    /**
     * Shared by both progress dialog variants; null means no dialog has been built yet or the last
     * one was destroyed.
     */
    protected Dialog progressDialog;
    private PopupWindow popupWindow;
    /**
     * Created once per download run in onCreate and passed to every page request, including the
     * retry.
     */
    HashMap<Integer, Integer> mTimeStampHashMap;

    /*Document*/
    public Dialog mDownloadDialog;
    /**
     * Marks that a download was started in order to share; checkForDocDownloadStatus shares
     * mDocForShare at status 100 and then clears this flag.
     */
    private boolean mIsDocShare = false;
    public DocumentJsonModel.Document documentModel;
    private DocumentJsonModel.Document mDocForShare;
    /**
     * Told through deleteDocument(true) after deleteDownloadedDoc(Document) removes a stored file.
     */
    public DocumentDeleteSelected docDeleteListener;
    /*Image Listener*/
    private OnCapturedListener mCapturedListener;
    /*permission listener*/
    private PermissionListener permissionListener;
    /**
     * Reported with true when the location settings screen returns (request code 1249) with
     * RESULT_OK.
     */
    private LocationTracker.OnLocationEnableListener locationEnableListener;
    /**
     * Text zoom percentage shared by both font popups, kept in steps of 10 between 80 and 160;
     * resetFontSize puts it back to 100.
     */
    private int fontSize = 100;
    /**
     * Each flag mirrors whether its receiver is currently registered; both are reset together with
     * the receiver in onPause.
     */
    private boolean isReceiverRegistered;
    private StreamingReceiver registerStreamingReceiver;
    private boolean isAdminForcePopupReceiverRegistered;
    private AdminForcePopupReceiver registerAdminForcePopupReceiver;
    // flag for getting last time on stop is called
    public static boolean sIsOnStopLastCalled;
    /**
     * pageNumber is the highest contacts page requested so far, totalPages is taken from the
     * latest response, and responseRecieved counts the page responses that drive the stored
     * percentage.
     */
    private int pageNumber=0,totalPages,responseRecieved=0;
    /**
     * Becomes true once as many page responses have arrived as there are pages; onCreate skips the
     * download while it is set.
     */
    private boolean isAllContactsSaved;
    /**
     * Last toast shown by any toast helper, cancelled before the next one so messages replace each
     * other instead of queueing.
     */
    private Toast mToast;
    /*Notifications*/
    private AlertDialog mNotificationDialog;
    /**
     * Created in onCreate; eventAnalytic uses it, so it must not be called before onCreate.
     */
    private FirebaseAnalytics firebaseAnalytics;

    //listener for increasing/decreasing font size of the shared web view
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.decrease_font:
                    // Decreases only while above 80: from the default 100, clicks give 90 and then
                    // 80, after which the value stays at 80. The result is applied through
                    // UtilityFunctions.setFontInWebView.
                    if (fontSize > 80 && fontSize <= 160) {
                        fontSize -= 10;
                    }
                    // Re-tints the buttons so the one at its limit turns grey.
                    zoomButtonColor();
                    UtilityFunctions.setFontInWebView(fontSize);
                    break;
                case R.id.increase_font:
                    // Increases only while below 160: from 150 one click gives 160, and further
                    // clicks leave it there.
                    if (fontSize >= 80 && fontSize < 160) {
                        fontSize += 10;
                    }
                    zoomButtonColor();
                    UtilityFunctions.setFontInWebView(fontSize);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared so a new screen does not inherit a stop flag left by an earlier screen.
        sIsOnStopLastCalled = false;
        // The built name, for example Android-Maker X1 followed by the release in parentheses, is
        // stored for later requests to read from preferences.
        AppPreference.getInstance(this).setDeviceName(getDeviceName());
        // setSystemUiVisibility replaces all flags, so it must run before setStatusBarColorForV3,
        // which ORs the light status bar flag into the current value. In the reverse order the
        // light icon flag would be wiped out.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setStatusBarColorForV3();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Registers this activity through MyBroadcastReceiver's static setter; onConnectionChanged
        // is this class's OnBroadCastListener callback.
        MyBroadcastReceiver.setmOnBroadCastListener(this);
        LocaleManager.setLocale(this);
        // Acts only in the main tab screen while online, and only once the stored next launch time
        // has passed.
        hitAdminForcePopupAPi();

        boolean isMainTabView = this instanceof MainTabViewActivity;
        // download contacts page wise until all of them are saved
        if (isMainTabView && !isAllContactsSaved && AppPreference.getInstance(this).getContactPercentage() != 100
                && (NavigationMenuUtils.FRAGMENT_MEMBERS_STATUS || NavigationMenuUtils.FRAGMENT_CONTACTS_STATUS)) {
            // The status column is ensured before the first page is requested.
            ContactsHelper.getInstance(this).addStatusColumnIfNeeded();
            // pageNumber starts at 0, so this first request asks for page 1; onRequestCompleted
            // requests the remaining pages from the first response.
            pageNumber++;
            mRetryContactsApi = true;
            mTimeStampHashMap = new HashMap<>();
            RequestApi.getInstance().getContactsPagewise(this, this, pageNumber, mTimeStampHashMap);
        }

        // The report and knowledge base requests below run only from the main tab screen while
        // online.
        if (NetworkUtil.getConnectivity(this, false) && isMainTabView) {
            // Each report request is made only until its received flag is stored;
            // onRequestCompleted sets the flag, so later launches skip it.
            if (!AppPreference.getInstance(this).getDidReportTypeReceived() && NavigationMenuUtils.FRAGMENT_REPORT_STATUS) {
                RequestApi.getInstance().getReportTypes(this, this, "0");
            }
            // The attribute request does not depend on the report feature status, unlike the two
            // report requests around it.
            if (!AppPreference.getInstance(this).getDidGetAttributeReceived()) {
                RequestApi.getInstance().getAtributes(this, this, 280, 0L);
            }
            if (!AppPreference.getInstance(this).getDidGetUserReport() && NavigationMenuUtils.FRAGMENT_REPORT_STATUS) {
                RequestApi.getInstance().getUserReport(this, this, "0");
            }
            // A separate readable connection is opened to create the knowledge base tables when
            // they are missing, and it is closed right after.
            SQLiteDatabase database = new TwoWayDatabaseHelper(this).getReadableDatabase();
            if (!KnowledgeBaseCategoryHelper.getInstance(this).checkTableExists()) {
                KnowledgeBaseCategoryTable.onCreate(database);
            }
            if (!KnowledgeBaseArticleHelper.getInstance(this).checkTableExists()) {
                KnowledgeBaseArticleTable.onCreate(database);
            }
            database.close();
            // Its response, tagged tag_knowledge_base_agent_task, stores the first agent's name,
            // id and avatar in preferences.
            RequestApi.getInstance().getKnowledgeBaseAgentDetails(this, this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set after super.onStop so that onResume can tell that a stop happened; see the field for
        // how the flag is cleared.
        sIsOnStopLastCalled = true;
    }

    /**
     * Calling Another Activity through intent.
     **/
    public void switchActivity(Class activityName) {
        // Starts the given activity with no extras and leaves this one on the back stack.
        Intent mIntent = new Intent(BaseActivity.this, activityName);
        startActivity(mIntent);
    }

    /**
     * Calling Another Activity through intent.
     **/
    public void switchActivityWithData(Class activityName, Bundle bundle) {
        Intent mIntent = new Intent(BaseActivity.this, activityName);
        // The whole bundle is nested under the extra key data rather than merged into the intent's
        // extras.
        mIntent.putExtra("data", bundle);
        startActivity(mIntent);
    }

    /**
     * Calling Another Activity For Result through intent
     **/
    public void switchActivityForResult(Class activityName, int req_code) {
        Intent mIntent = new Intent(BaseActivity.this, activityName);
        // The result comes back through onActivityResult with req_code; the codes handled here are
        // the image, location and notification codes.
        startActivityForResult(mIntent, req_code);
    }

    /**
     * Calling Another Activity For Result through intent with Data
     **/
    public void switchActivityForResult(Class activityName, Bundle bundle, int req_code) {
        Intent mIntent = new Intent(BaseActivity.this, activityName);
        // Same as the plain version, with the bundle nested under the key data.
        mIntent.putExtra("data", bundle);
        startActivityForResult(mIntent, req_code);
    }

    /**
     * Logout Method
     */
    public void logout(final boolean isSession, final boolean isShowDialog) {
        // Nothing happens when no user token is stored. The work is posted to the UI thread so
        // request callbacks can call this method.
        if (AppPreference.getInstance(this).getUserToken() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Resets the app-wide notification popup flag and home screen counter before
                    // the stored data is wiped.
                    TwoWayApp.getApp().isNotificationPopupShowed=false;
                    TwoWayApp.getApp().homeScreenCounter=0;
                    // Passes true, so downloaded document files are deleted along with the tables
                    // and preferences.
                    clearDatabase(true);
                    unregisterUserForIntercom();

                    // With isSession true a dialog is shown, and its OK button only dismisses it;
                    // otherwise the login screen opens directly with isForceLogout and is_show
                    // extras.
                    if (isSession) {
                        logoutDialog(getString(R.string.error), getString(R.string.logout), isSession);
                    } else {
                        // clear activities above the login screen
                        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                        // CLEAR_TOP removes any screens above an existing login screen in the
                        // task; this screen is finished right after.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("isForceLogout", true);
                        intent.putExtra("is_show",isShowDialog);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Intercom : To unregister user for chat option
     * */
    public void unregisterUserForIntercom() {
        try {
            // Intercom calls run only in the IS_2WAY flavor, and any exception is swallowed so
            // chat problems never interrupt logout or screen setup.
            if(FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
                Intercom.client().logout();
            }
        } catch (Exception e) {
        }
    }

    public void showIntercomChatFabIcon() {
        try {
            if(FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
                Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE);
                // Raises the chat launcher by the dp_25 dimension, converted to pixels, above the
                // bottom of the screen.
                int isBottomPadding=(int)getResources().getDimensionPixelOffset(R.dimen.dp_25);
                Intercom.client().setBottomPadding(isBottomPadding);

            }
        } catch (Exception e) {
        }
    }

    public void hideIntercomChatFabIcon() {
        try {
            if(FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
                Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Intercom : To update the user attributes for chat option
     * */
    public void updateUserForIntercom(String userId) {
        try {
            // Nothing is sent when no user row is stored.
            JsonModels.UserProfile user = UserDetailsHelper.getInstance(this).getUserData();
            if(user != null) {
                // The Intercom name is the app name and the username joined by a dash; the private
                // email, the given id, the airline group and the display name are sent as
                // attributes.
                UserAttributes userAttributes = new UserAttributes.Builder()
                        .withName(UtilityFunctions.getAppName() + "-" + user.username)
                        .withEmail(user.contact_email_private)
                        .withUserId(userId)
                        .withCustomAttribute("Airline Group", user.airline_group_name)
                        .withCustomAttribute("DisplayName", user.display_name)
                        .build();
                Intercom.client().updateUser(userAttributes);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Empty db after logout
     * cache clear
     */
    public void clearDatabase(boolean isAllDbError) {
        // Image memory and disk caches are wiped so no pictures from the previous user remain.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();

        // These four values are read before clearPreferences and written back after it, so the
        // login id, messaging id, last version code and chosen language survive the wipe.
        String fcmId = AppPreference.getInstance(BaseActivity.this).getFcmID();
        String profileId = AppPreference.getInstance(BaseActivity.this).getUserLoginId();
        int lastVersionCode = AppPreference.getInstance(BaseActivity.this).getVersionCode();
        String lastLang = AppPreference.getInstance(BaseActivity.this).getLanguage();

        AppPreference.getInstance(BaseActivity.this).clearPreferences();
        AppPreference.getInstance(BaseActivity.this).setUserLoginId(profileId);
        AppPreference.getInstance(BaseActivity.this).setFcmID(fcmId);
        AppPreference.getInstance(BaseActivity.this).setVersionCode(lastVersionCode);
        AppPreference.getInstance(BaseActivity.this).setLanguage(lastLang);

        // Every cached table is emptied first; the helpers' in-memory instances are reset
        // afterwards so no screen keeps data from the previous session.
        BrandingGuidelinesApi.getInstance(BaseActivity.this).clear();
        BoardAndStaffApi.getInstance(BaseActivity.this).clear();
        CommitteesApi.getInstance(BaseActivity.this).clear();
        ContactsApi.getInstance(BaseActivity.this).clear();
        KnowledgeBaseCategoryApi.getInstance(BaseActivity.this).clear();
        KnowledgeBaseArticleApi.getInstance(BaseActivity.this).clear();
        EmergenciesApi.getInstance(BaseActivity.this).clear();
        EmergencyNavApi.getInstance(BaseActivity.this).clear();
        EventCheckListApi.getInstance(BaseActivity.this).clear();
        // The event checklist has a second, group table that is cleared separately.
        EventCheckListApi.getInstance(BaseActivity.this).clearGroupTable();
        SampleStatementApi.getInstance(BaseActivity.this).clear();
        EventsApi.getInstance(BaseActivity.this).clear();
        NotificationsApi.getInstance(BaseActivity.this).clear();
        JournalsApi.getInstance(BaseActivity.this).clear();
        NewsLetterApi.getInstance(BaseActivity.this).clear();

        ReportFeedbackApi.getInstance(BaseActivity.this).clear();
        ReportsApi.getInstance(BaseActivity.this).clear();
        ReportAttributeApi.getInstance(BaseActivity.this).clear();
        ReportSubAttributeApi.getInstance(BaseActivity.this).clear();
        ReportsGroupApi.getInstance(BaseActivity.this).clear();
        ReportsTypeApi.getInstance(BaseActivity.this).clear();

        UserApi.getInstance(BaseActivity.this).clear();
        DestinationApi.getInstance(BaseActivity.this).clear();
        DestinationRatingApi.getInstance(BaseActivity.this).clear();
        ReportDataApi.getInstance(BaseActivity.this).clear();
        BaseAndFleetApi.getInstance(BaseActivity.this).clear();

        SurveyQuestionApi.getInstance(BaseActivity.this).clear();
        SurveyFeedsHelper.getInstance(BaseActivity.this).clear();

        DocumentApi.getInstance(BaseActivity.this).clear();
        NavigationItemApi.getInstance(BaseActivity.this).clear();
        CurrentIssueApi.getInstance(BaseActivity.this).clear();
        IssueDataApi.getInstance(BaseActivity.this).clear();
        LabelDetailsAPI.getInstance(BaseActivity.this).clear();
        SurveyFeedsApi.getInstance(BaseActivity.this).clearFeedSurveyTable();

        DealsApi.getInstance(BaseActivity.this).clear();
        /**Helper*/
        JournalsHelper.getInstance(BaseActivity.this).resetInstance();
        // Helper instances are reset only after their tables are cleared, so nothing can re-cache
        // rows that are about to be deleted.
        EmergencyHelper.getInstance(BaseActivity.this).resetInstance();
        NewsLetterHelper.getInstance(BaseActivity.this).resetInstance();
        EventsHelper.getInstance(BaseActivity.this).resetInstance();
        NotificationsHelper.getInstance(BaseActivity.this).resetInstance();
        UserDetailsHelper.getInstance(BaseActivity.this).resetInstance();
        NavigationItemsHelper.getInstance().resetInstance();
        BrandingGuidelinesHelper.getInstance(BaseActivity.this).resetInstance();
        ContactsHelper.getInstance(BaseActivity.this).resetInstance();
        KnowledgeBaseCategoryHelper.getInstance(BaseActivity.this).resetInstance();
        KnowledgeBaseArticleHelper.getInstance(BaseActivity.this).resetInstance();
        CommitteesHelper.getInstance(BaseActivity.this).resetInstance();
        DestinationHelper.getInstance(BaseActivity.this).resetInstance();
        DestinationRatingHelper.getInstance(BaseActivity.this).resetInstance();
        ReportFeedbackHelper.getInstance(BaseActivity.this).resetInstance();
        ReportsHelper.getInstance(BaseActivity.this).resetInstance();
        ReportAttributeHelper.getInstance(BaseActivity.this).resetInstance();
        ReportSubAttributeHelper.getInstance(BaseActivity.this).resetInstance();
        ReportsGroupHelper.getInstance(BaseActivity.this).resetInstance();
        ReportsTypeHelper.getInstance(BaseActivity.this).resetInstance();
        ReportDataHelper.getInstance(BaseActivity.this).resetInstance();
        BoardAndStaffHelper.getInstance(BaseActivity.this).resetInstance();
        BaseAndFleetHelper.getInstance(BaseActivity.this).resetInstance();
        SurveyQuestionHelper.getInstance(BaseActivity.this).resetInstance();
        SurveyFeedsHelper.getInstance(BaseActivity.this).resetInstance();
        DocumentHelper.getInstance(BaseActivity.this).resetInstance();
        NavigationItemHelper.getInstance(BaseActivity.this).resetInstance();
        CurrentIssueHelper.getInstance(BaseActivity.this).resetInstance();
        NewsFeedHelper.getInstance(BaseActivity.this).resetInstance();
        FavouritesHelper.getInstance(BaseActivity.this).resetInstance();
        DealHelper.getInstance(BaseActivity.this).resetInstance();

        // clear initialized downloaded documents from device.
        if(isAllDbError){
            // Stored document files are removed only when isAllDbError is true; logout always
            // passes true.
            deleteAllDownloadedDocuments();
        }
    }


    /**
     * returns the width of device current orientation
     * @return float width
     */
    public float getDeviceWidth() {
        // Pixel size of the default display in its current orientation; rotating the device swaps
        // width and height.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


    /**
     * returns the height of device current orientation
     * @return float height
     */
    public float getDeviceHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * show dialog at the bottom for update field or read only field
     * @param adminForcePopupSetting
     */
    public void showAdminForcePopupDialogV3(final AdminForcePopupSettingJsonModel.AdminForcePopupSetting adminForcePopupSetting) {
        // No dialog is built once the activity is finishing, since showing it would fail against a
        // window that is being torn down.
        if (isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(BaseActivity.this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_admin_force_popup_v3);
        dialog.setCanceledOnTouchOutside(false);
        // UtilityFunctions.showDialogAtBottom is applied before the size is set.
        UtilityFunctions.showDialogAtBottom(dialog);

        // The container takes 95% of the width and 87% of the height: on a 1080 by 2340 screen
        // that is 1026 by 2035 pixels after truncation.
        int dialogWidth = (int) ((getDeviceWidth() / 100) * 95);
        int dialogHeight = (int) ((getDeviceHeight() / 100) * 87);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dialogWidth, dialogHeight);
        FrameLayout container = (FrameLayout) dialog.findViewById(R.id.frame_layout_container);
        container.setLayoutParams(params);

        // The title and the description keep the layout's own text when the setting leaves them
        // empty.
        if(!TextUtils.isEmpty(adminForcePopupSetting.popup_title))
        {
            TextView titleTextview=(TextView) dialog.findViewById(R.id.text_title);
            titleTextview.setText(adminForcePopupSetting.popup_title);
        }

        if(!TextUtils.isEmpty(adminForcePopupSetting.popup_detail_text))
        {
            TextView descriptionTextview=(TextView) dialog.findViewById(R.id.text_description);
            descriptionTextview.setText(adminForcePopupSetting.popup_detail_text);
        }

        //from fields
        LinearLayout fieldsViewsContainer = (LinearLayout) dialog.findViewById(R.id.linear_layout_fields);

        // When fields is null or empty, the container keeps the visibility defined in its layout.
        if (adminForcePopupSetting.fields != null && adminForcePopupSetting.fields.size() > 0) {
            fieldsViewsContainer.setVisibility(View.VISIBLE);
            // One inflated row per field, in list order, showing the attribute and its value.
            for (int iFV = 0; iFV < adminForcePopupSetting.fields.size(); iFV++) {
                View layoutFV = getLayoutInflater().inflate(R.layout.layout_admin_force_popup_fields, null);
                TextView fieldAtribute = (TextView) layoutFV.findViewById(R.id.text_field_attribute);
                TextView fieldValue = (TextView) layoutFV.findViewById(R.id.text_field_value);
                fieldsViewsContainer.addView(layoutFV);
                fieldAtribute.setText(adminForcePopupSetting.fields.get(iFV).attribute);
                fieldValue.setText(adminForcePopupSetting.fields.get(iFV).value);
            }
        }

        final View updateLayout=dialog.findViewById(R.id.layout_action_update);
        final View confirmLayout=dialog.findViewById(R.id.layout_action_confirm);


        // update action
        TextView updateActionTextView=(TextView) updateLayout.findViewById(R.id.textview_user_action);
        updateActionTextView.setText(adminForcePopupSetting.popup_button_text);

        updateActionTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server hears the choice only when a user token exists; the dialog closes
                // either way. Update sends action 2 and may open the profile editor.
                if (!TextUtils.isEmpty(AppPreference.getInstance(BaseActivity.this).getUserToken())) {
                    hitForcePopupUserActionApi(2);
                    openRequiredModule(adminForcePopupSetting);
                }
                dialog.dismiss();
            }
        });

        // confirm action
        TextView confirmActionTextView=(TextView) confirmLayout.findViewById(R.id.textview_user_action);
        confirmActionTextView.setText(adminForcePopupSetting.popup_confirm_text);
        confirmActionTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AppPreference.getInstance(BaseActivity.this).getUserToken())) {
                    // Confirm sends action 1 and opens nothing.
                    hitForcePopupUserActionApi(1);
                }
                dialog.dismiss();
            }
        });

        //popup force admin skip option
        if (adminForcePopupSetting.show_skip_button == 1) {
            // Skip is offered only when show_skip_button is 1; it closes the dialog without
            // telling the server.
            ImageView skipTextView = (ImageView) dialog.findViewById(R.id.imageview_skip);
            skipTextView.setVisibility(View.VISIBLE);
            skipTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // The next fetch time is stored only when the dialog is actually shown, so a popup that
        // never appears does not delay the next request.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                calculateNextLaunchTimeForAdminForcePopup();
            }
        });

        dialog.show();
    }


    private void calculateNextLaunchTimeForAdminForcePopup(){
        // Takes the start of today in seconds and adds three calendar days. A popup shown at any
        // hour of one day is fetched again only after the start of the third day after it, as
        // checked by hitAdminForcePopupAPi.
        long currentTimeStampInSeconds=TimeUtils.getCurrentTimeInSecondsAtDayStart();
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeStampInSeconds*1000);
        calendar.add(Calendar.DAY_OF_YEAR,3);
        long nextLaunchTimeStampInMillis=calendar.getTimeInMillis();
        long nextLaunchTimeStampInSeconds=nextLaunchTimeStampInMillis/1000;
        AppPreference.getInstance(BaseActivity.this).setNextLaunchTimeForAdminForcePopup(nextLaunchTimeStampInSeconds);
    }

    /**
     * hit force popup user api
     * @param actionId
     */
    private void hitForcePopupUserActionApi(final int actionId){
        RequestApi.getInstance().updateForcePopupUserAction(null,this, actionId);
    }


    private void openRequiredModule(AdminForcePopupSettingJsonModel.AdminForcePopupSetting adminForcePopupSetting){

        /**Check AdminForce popup model and open corresponding class*/
        if(adminForcePopupSetting.module_type==1 && !(this instanceof EditProfileActivity))
        {
            // From ProfileActivity the editor is started for a result with code 1000; from other
            // screens it is started plainly. Nothing opens when this screen is already the editor
            // or when module_type is not 1.
            if(this instanceof ProfileActivity) {
                switchActivityForResult(EditProfileActivity.class, 1000);
            }
            else{
                switchActivity(EditProfileActivity.class);
            }
        }
    }

    /**
     * Basic Popup to show called on token expired
     *
     * @param title     Title of Dialog
     * @param message   Message of Dialog
     * @param isSession
     */
    public void logoutDialog(String title, String message, final boolean isSession) {
        // Returns without a dialog while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_alert_like_ios);
        dialog.setCanceledOnTouchOutside(false);
        TextView titile = (TextView) dialog.findViewById(R.id.text_title);
        titile.setText(title);
        // The title is set and then hidden, so only the message is visible.
        titile.setVisibility(View.GONE);
        TextView messageTv = (TextView) dialog.findViewById(R.id.text_message);
        messageTv.setText(message);
        dialog.findViewById(R.id.button_okay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With isSession false, OK opens the login screen with CLEAR_TOP and finishes this
                // one; with true it only closes the dialog.
                if (!isSession) {
                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

            }
        });
        // To show the dialog
        dialog.show();
    }

    /**
     * Basic Popup
     *
     * @param title                   Title of Dialog
     * @param message                 Message of Dialog
     * @param listener                  listener for button click
     * @param positiveBtnTxt             txt to be shown on positive button
     * @param negativeBtnTxt            txt to be shown on negative button
     * @param isOutSideClickNotAllowed passed to setCanceledOnTouchOutside
     */
    public void showAlertDialog(String title, String message, DialogInterface.OnClickListener listener,
                                String positiveBtnTxt, String negativeBtnTxt, boolean isOutSideClickNotAllowed) {
        // Returns without a dialog while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(message).setTitle(title);

        // One listener serves both buttons and tells them apart by its which argument,
        // BUTTON_POSITIVE or BUTTON_NEGATIVE.
        builder.setPositiveButton(positiveBtnTxt, listener);
        builder.setNegativeButton(negativeBtnTxt, listener);

        // The last parameter goes straight to setCanceledOnTouchOutside, so true lets a touch
        // outside the dialog cancel it.
        final AlertDialog dialog = builder.create();

        //To show the dialog
        dialog.setCanceledOnTouchOutside(isOutSideClickNotAllowed);
        dialog.show();
    }

    /**
     * Basic Popup to be shown in report details
     *
     * @param title                  Title of Dialog
     * @param message                Message of Dialog
     * @param listener
     * @param positiveBtnTxt
     * @param negativeBtnTxt
     * @param isOutSideClickNotAllowed passed to setCanceledOnTouchOutside
     */
    public void showAlertDialogInReportDetails(String title, String message, DialogInterface.OnClickListener listener,
                                               String positiveBtnTxt, String negativeBtnTxt, boolean isOutSideClickNotAllowed) {
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // A centered, bold, black TextView replaces the standard title, with dp_10 of top padding.
        TextView textView = new TextView(BaseActivity.this);
        textView.setText(title);
        textView.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(null, Typeface.BOLD);
        builder.setCustomTitle(textView);

        builder.setMessage(message);

        builder.setPositiveButton(positiveBtnTxt, listener);
        builder.setNegativeButton(negativeBtnTxt, listener);
        final AlertDialog dialog = builder.create();

        //To show the dialog
        dialog.setCanceledOnTouchOutside(isOutSideClickNotAllowed);
        dialog.show();
    }

    /**
     * Basic Popup
     *
     * @param title                   Title of Dialog
     * @param message                 Message of Dialog
     * @param listener                for button click
     * @param positiveBtnTxt             txt to be shown on positive button
     * @param negativeBtnTxt            txt to be shown on negative button
     * @param isOutSideClickNotAllowed passed to setCanceledOnTouchOutside
     */
    public void showNotificationAlertDialog(String title, String message, DialogInterface.OnClickListener listener,
                                            String positiveBtnTxt, String negativeBtnTxt, boolean isOutSideClickNotAllowed) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(message).setTitle(title);

        builder.setPositiveButton(positiveBtnTxt, listener);
        builder.setNegativeButton(negativeBtnTxt, listener);

        // The dialog is kept in mNotificationDialog so isNotificationDialogShowing can stop a
        // second one from stacking on top.
        mNotificationDialog = builder.create();

        //To show the dialog
        mNotificationDialog.setCanceledOnTouchOutside(isOutSideClickNotAllowed);
        mNotificationDialog.show();
    }


    private boolean isNotificationDialogShowing() {
        // False when no notification dialog was created or when the last one has closed.
        return mNotificationDialog != null && mNotificationDialog.isShowing();
    }

    /**
     * Basic Popup
     *
     * @param message  Message of Dialog
     * @param isFinish Finish Activity after button click
     * @param isResult Put result in activity before finish
     */
    public void showAlertDialog(String message, final boolean isFinish, final boolean isResult) {
        if (isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(false);

        TextView txtview = (TextView) dialog.findViewById(R.id.text_title);
        txtview.setText(message);

        // The divider and the cancel button are hidden, leaving OK as the only way to close the
        // dialog.
        View v = dialog.findViewById(R.id.view_horizontal);
        v.setVisibility(View.GONE);

        View btnCancel = dialog.findViewById(R.id.button_cancel);
        btnCancel.setVisibility(View.GONE);

        View btnOkay = dialog.findViewById(R.id.button_okay);
        btnOkay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With isFinish set, the activity closes after OK; isResult additionally sets
                // RESULT_OK first, so a caller using startActivityForResult sees success.
                if (isFinish) {
                    if (isResult) {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
            }
        });

        // To disable back and any key press
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes every key, back included, so the dialog ignores key presses and only OK
                // can close it.
                return true;
            }
        });

        // To show the dialog
        dialog.show();
    }


    /**
     * Basic Popup
     *
     * @param title             Title of Dialog
     * @param message           Message of Dialog
     * @param isFinish          Finish Activity after button click
     * @param isCanceledOnTouch
     */
    public void showAlertDialogLikeIos(String title, String message, final boolean isFinish,
                                       final boolean isCanceledOnTouch) {

        if (isFinishing()) {
            return;
        }

        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_alert_like_ios);

        // To disable outside touch
        dialog.setCanceledOnTouchOutside(false);

        // Outside touches never close this dialog; isCanceledOnTouch controls only whether the
        // back key can cancel it.
        dialog.setCancelable(isCanceledOnTouch);

        //to manage title visibility
        TextView titile = (TextView) dialog.findViewById(R.id.text_title);

        //when title is null or empty
        if (TextUtils.isEmpty(title)) {
            // An empty or null title hides the title view entirely instead of leaving a blank
            // line.
            titile.setVisibility(View.GONE);
        }
        //setting title
        else {
            titile.setVisibility(View.VISIBLE);
            titile.setText(title);
        }

        //setting message
        TextView messageTv = (TextView) dialog.findViewById(R.id.text_message);
        messageTv.setText(message);

        // Ok click event
        dialog.findViewById(R.id.button_okay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // OK finishes the activity only when isFinish is true.
                if (isFinish) {
                    finish();
                }
            }
        });

        // To show the dialog
        dialog.show();
    }

    /**
     * Basic Popup
     *
     * @param message Message of Dialog
     */
    public void showNoAttributeAlertDialog(String message) {
        if (isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.no_attribute_dialog);
        dialog.setCanceledOnTouchOutside(false);
        // Reuses the no attribute layout with only the message replaced; the title keeps the
        // layout's text.
        TextView txtView = (TextView) dialog.findViewById(R.id.text_message);
        txtView.setText(message);

        View btnOkay = dialog.findViewById(R.id.button_okay);
        btnOkay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // To show the dialog
        dialog.show();
    }

    /**
     * Basic Popup
     */
    public void showInCompleteFormAlertDialog() {
        if (isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.no_attribute_dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.text_title);
        // All-caps styling is turned off so the incomplete form title shows in its own casing.
        tvTitle.setAllCaps(false);
        tvTitle.setText(getString(R.string.incomplete_form));
        TextView txtView = (TextView) dialog.findViewById(R.id.text_message);
        txtView.setText(getString(R.string.incomplete_form_msg));

        View btnOkay = dialog.findViewById(R.id.button_okay);
        btnOkay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // To show the dialog
        dialog.show();
    }


    /**
     * Basic Popup with round corners
     *
     * @param message message to show
     */
    public void showAlertDialogWithRoundCorners(String message) {

        final Dialog dialog = new Dialog(BaseActivity.this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_alert_round_corners);
        dialog.setCanceledOnTouchOutside(false);

        // 70% of the screen width, for example 756 pixels on a 1080-pixel-wide screen; the height
        // wraps the content.
        int dialogWidth = (int) ((getDeviceWidth() / 100) * 70);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout container = (FrameLayout) dialog.findViewById(R.id.cardview_container);
        container.setLayoutParams(params);

        View updateLayout=dialog.findViewById(R.id.layout_alert);
        TextView titleTextview=(TextView) updateLayout.findViewById(R.id.text_title);
        titleTextview.setText(message);

        // Exit
        View noAction=updateLayout.findViewById(R.id.textview_okay);
        noAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    /**
     * Basic Popup for showing Action - Call SMS
     *
     * @param contentToPerformAction content for put phone number in call or sms
     */
    public void showActionDialog(final String contentToPerformAction) {

        final Dialog dialog = new Dialog(BaseActivity.this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_action_type);
        dialog.setCanceledOnTouchOutside(false);

        int dialogWidth = (int) ((getDeviceWidth() / 100) * 70);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout container = (FrameLayout) dialog.findViewById(R.id.cardview_container);
        container.setLayoutParams(params);

        // Call
        dialog.findViewById(R.id.textview_call).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Call goes through makeCallFunc, which stores the number for the permission
                // callback and ignores empty numbers.
                makeCallFunc(contentToPerformAction);
            }
        });

        // SMS
        dialog.findViewById(R.id.textview_sms).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // Opens a messaging app addressed to the number through an sms URI; the
                    // failure is caught when no app can handle it.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", contentToPerformAction, null));
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // Exit
        dialog.findViewById(R.id.textview_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }
    /**
     * Basic Popup for showing Action - Call
     *
     * @param contactNumber content for put phone number in call
     */
    public void showCallActionDialog(final String contactNumber) {

        final Dialog dialog = new Dialog(BaseActivity.this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_call_action_type);
        dialog.setCanceledOnTouchOutside(false);

        int dialogWidth = (int) ((getDeviceWidth() / 100) * 70);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout container = (FrameLayout) dialog.findViewById(R.id.cardview_container);
        container.setLayoutParams(params);

        // The number is written into the dialog only when it is non-empty; otherwise the layout's
        // text stays.
        if(!TextUtils.isEmpty(contactNumber))
        {
            TextView contactNumberTextview=(TextView) dialog.findViewById(R.id.textview_number);
            contactNumberTextview.setText(contactNumber);
        }

        // Call
        dialog.findViewById(R.id.textview_call).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                makeCallFunc(contactNumber);
            }
        });

        // Exit
        dialog.findViewById(R.id.textview_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    public void showProgressDialog(int stringID)
    {
        // Offline, no dialog is built or shown and progressDialog keeps its previous value.
        if(!NetworkUtil.getConnectivity(BaseActivity.this,false))
        {
           return;
        }

        // To intialise progress dialog
        progressDialog = new Dialog(BaseActivity.this, R.style.CustomDialogTheme);
        // Each call builds a new dialog with the given text and replaces the shared reference;
        // hideProgressDialog dismisses it but keeps the object.
        progressDialog.setContentView(R.layout.dialog_progress);
        progressDialog.setCancelable(false);
        // To disable outside touch
        progressDialog.setCanceledOnTouchOutside(false);


        ((TextView)progressDialog.findViewById(R.id.progress_text)).setText(getString(stringID));

        progressDialog.show();

    }

    /**
     * To dismiss current progress dialog
     */
    public void hideProgressDialog() {
        // Dismisses only a dialog that is showing; the reference stays, unlike in
        // destroyProgressDialog.
        if(progressDialog!=null &&  progressDialog.isShowing() )
        {
          progressDialog.dismiss();
        }

    }

    public void showToastShort(int stringId)
    {
        // Any toast still on screen is cancelled first, so repeated calls replace one another
        // instead of queueing.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(BaseActivity.this, stringId, Toast.LENGTH_SHORT);
        mToast.show();
    }


    public void showToastShort(String message) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT);
        mToast.show();
    }
    public void showToastLong(String message) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG);
        mToast.show();
    }


    /**
     * To hide keyboard
     */
    public void hideKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when some view has focus and that view has a window token;
        // otherwise nothing happens.
        if (inputMethodManager != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }


    public void createDialoge() {
        // Offline, no dialog is built, so progressDialog can stay null.
        if (!NetworkUtil.getConnectivity(BaseActivity.this, false)) {
            return;
        }

        // To intialise progress dialog
        progressDialog = new Dialog(BaseActivity.this, R.style.CustomDialogProgress);
        progressDialog.setContentView(R.layout.dialog_progress);
        progressDialog.setCancelable(false);
        // To disable outside touch
        progressDialog.setCanceledOnTouchOutside(false);

    }

    public void showProgressDialog() {
        if (NetworkUtil.getConnectivity(BaseActivity.this, false)) {

            // Built lazily and reused by later calls until destroyProgressDialog sets it to null;
            // the connectivity check above keeps the offline case from reaching show.
            if (progressDialog == null) {
                createDialoge();
            }
            progressDialog.show();

        }
    }

    public void hidePorogressDialog() {
        if (progressDialog != null) {
            // Hidden and then destroyed, so the next showProgressDialog builds a fresh dialog.
            progressDialog.hide();
            destroyProgressDialog();

        }
    }

    /**
     * To destroy current progress dialog
     */
    public void destroyProgressDialog() {
        // Dismissed when showing, then dropped, so both progress variants start from scratch
        // afterwards.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Any progress dialog is removed before the activity goes away, so it does not outlive its
        // window.
        destroyProgressDialog();
        super.onDestroy();
    }

    /**
     * To show network error
     */
    public void showNetworkError() {
        if (mToast != null) {
            mToast.cancel();
        }
        // Uses the shared toast, so it replaces any message already on screen.
        mToast = Toast.makeText(BaseActivity.this, R.string.seem_like_u_r_offline, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * @param presentOption true to show the remove picture option
     */
    public void showPicDialog(boolean presentOption) {

        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_sell_options);

        // The dialog offers gallery, camera and, optionally, removal; each option dismisses the
        // dialog before acting.
        LinearLayout pictureFromGallery = (LinearLayout) dialog.findViewById(R.id.pic_gallery);
        LinearLayout pictureFromCamera = (LinearLayout) dialog.findViewById(R.id.pic_camera);

        pictureFromGallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openGallery();
            }
        });

        pictureFromCamera.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The camera opens only if PermissionUtility.checkCameraPermission returns true;
                // otherwise the dialog simply closes.
                if (PermissionUtility.checkCameraPermission(BaseActivity.this)) {
                    startCamera();
                }
            }
        });

        LinearLayout pictureRemove = (LinearLayout) dialog.findViewById(R.id.pic_remove);

        // The remove option stays hidden unless presentOption is true.
        if (presentOption) {
            pictureRemove.setVisibility(View.VISIBLE);
        }
        pictureRemove.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Removal is signalled by passing null to the capture listener instead of a URI.
                if (mCapturedListener != null)
                    mCapturedListener.onCaptured(null);
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }


    /**
     * @param imageUri
     */
    private void showPicTypeDialog(final Uri imageUri) {

        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_crop_type);

        LinearLayout pictureFromGallery = (LinearLayout) dialog.findViewById(R.id.pic_gallery);
        LinearLayout pictureFromCamera = (LinearLayout) dialog.findViewById(R.id.pic_camera);

        // First option: the saved image is copied into a new mFile and delivered as it is, with no
        // cropping.
        pictureFromGallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                try {

                    // A new target file is taken for each choice, so an earlier mFile is not
                    // overwritten.
                    mFile = UtilityFunctions.getFileToKeepImage(BaseActivity.this);

                    //copy the selected image to a local file
                    InputStream inputStream = getContentResolver().openInputStream(imageUri);
                    FileOutputStream fileOutputStream = new FileOutputStream(mFile);
                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    if (inputStream != null)
                        inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener gets mFile's URI right after the copy attempt.
                if (mCapturedListener != null) {
                    mCapturedListener.onCaptured(Uri.fromFile(mFile));
                }


            }
        });

        pictureFromCamera.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Second option: the image goes through startCropImage, and the cropped result
                // returns through onActivityResult.
                startCropImage(imageUri);
            }
        });


        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Opens the camera to capture an image
     */
    public void startCamera() {
        // To check whether SD card has been inserted
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            // The camera opens only when external storage is mounted; otherwise a long toast
            // explains why.
            Intent mCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // The photo goes to the app's external cache folder.
            String cachePath = getExternalCacheDir().getPath();

            // The millisecond timestamp gives each capture its own file name, such as tmp_avatar_
            // followed by the current time in milliseconds and .jpg.
            File tempFile = new File(cachePath, "tmp_avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg");

            // Using FileProvider for uri as uri is exposed outside application
            mImageCaptureUri = FileProvider.getUriForFile(this, getString(R.string.provider), tempFile);


            // The camera app writes the full-size photo to this FileProvider URI, whose authority
            // comes from R.string.provider.
            mCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);

            // Grant uri permissions explicitly on Lollipop and below
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                // On these older versions the URI is put into ClipData so that the read and write
                // grants added next apply to the camera app.
                mCameraIntent.setClipData(ClipData.newRawUri("", mImageCaptureUri));
                mCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // Handled by the REQUEST_CODE_TAKE_PICTURE branch of onActivityResult.
            startActivityForResult(mCameraIntent, REQUEST_CODE_TAKE_PICTURE);
        } else {
            showToastLong(getString(R.string.txt_media_not_mounted));
        }

    }

    /**
     * Opens the gallery to pick an image
     */
    private void openGallery() {
        // To check whether sd card is inserted
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Asks for any image type through a chooser; the result returns with
            // REQUEST_CODE_GALLERY.
            Intent gallery = new Intent(Intent.ACTION_PICK);
            gallery.setType("image/*");
            startActivityForResult(Intent.createChooser(gallery, "Select Picture"), REQUEST_CODE_GALLERY);
        } else {
            showToastLong(getString(R.string.txt_media_not_mounted));
        }
    }


    /**
     * Interface class for Activities and Fragment who want to get update for captured image
     */
    public interface OnCapturedListener {
        /**
         * Receives the final image URI, or null when the user chose to remove the picture.
         */
        void onCaptured(Uri imageUri);
    }

    public void setOnCapturedListener(OnCapturedListener listener) {
        // Only one listener is kept; setting another replaces it.
        this.mCapturedListener = listener;
    }

    @Override
    public void onConnectionChanged() {
        // All work waits until connectivity is actually present.
        if (NetworkUtil.getConnectivity(BaseActivity.this, false)) {
            // Unsent favourites are sent on every reconnection.
            FavouritesHelper.getInstance(this).fetchAndMarkUnsentFavouriteItems();
            // Only the first pending item among offline reports, offline event attendance and
            // offline deal views is sent on each connectivity change; the rest wait for a later
            // change.
            if(AppPreference.getInstance(this).getIsOfflineSumbitReport()){
                // send local cache to server
                ReportsHelper.getInstance(this).sendOfflineSubmittedReportToServer();
            }else if(AppPreference.getInstance(this).getIsOfflineSumbitEventAttendStatus()) {
                // send offline event attend status to server
                EventsHelper.getInstance(this).sendOfflineSubmittedEventAttendStatus();
            }
            else if(AppPreference.getInstance(this).isDealViewedOffline()){
                //if deal view count is sent offline
                DealHelper.getInstance(this).updateDealViewCountOnServer();
            }
        }
    }

    @Override
    public <T> void onRequestStarted(BaseTask<T> task) {
    }

    @Override
    public <T> void onRequestCompleted(BaseTask<T> task) {
        // Tags are compared ignoring case; each branch below handles one request type.
        if (task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/contacts/listv2")) {
            ContactsJsonModel.ContactsResponse response= (ContactsJsonModel.ContactsResponse) task.getResponseObject();
            if(response!=null && response.data!=null && response.data.contacts!=null) {

                // totalPages is refreshed from every response, so the latest server value is the
                // one used.
                totalPages=response.data.contacts.totalpages;

                try {
                    // Integer progress: with 3 pages the stored values go 33, 66, 100. A
                    // totalpages of 0 throws ArithmeticException, which is caught, leaving the
                    // stored percentage unchanged.
                    AppPreference.getInstance(BaseActivity.this).setContactPercentage((++responseRecieved * 100) / totalPages);
                }
                catch (ArithmeticException e){
                    e.printStackTrace();
                }

                // The first response issues every remaining page at once. With 4 pages and
                // pageNumber at 1, it requests pages 2, 3 and 4 and leaves pageNumber at 4; later
                // responses find pageNumber equal to totalPages and break at once.
                for (int i = 0; i < totalPages; i++) {
                    if (pageNumber < totalPages)
                        pageNumber++;
                    else
                        break;
                    RequestApi.getInstance().getContactsPagewise(BaseActivity.this, BaseActivity.this, pageNumber, mTimeStampHashMap);
                }
                // Becomes true when the response count equals the page count, for example on the
                // fourth of four responses.
                if(totalPages == responseRecieved){
                    isAllContactsSaved = true;
                }
            }
            // Checked on every contacts response, even an empty one, so the committees, board and
            // staff, and branding requests start once the percentage is 100 and the contacts
            // feature is on.
            if (AppPreference.getInstance(BaseActivity.this).getContactPercentage() == 100 &&  NavigationMenuUtils.FRAGMENT_CONTACTS_STATUS) {
                RequestApi.getInstance().getCommittees(BaseActivity.this, BaseActivity.this,
                        CommitteesHelper.getInstance(BaseActivity.this).getUpdatedTime());
                RequestApi.getInstance().getBoardAndStaff(BaseActivity.this, BaseActivity.this,
                        BoardAndStaffHelper.getInstance(BaseActivity.this).getLastTimeStamp());
                RequestApi.getInstance().getBrandingGuideLines(BaseActivity.this, BaseActivity.this, String.valueOf(0));
            }

        } else if (task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/reports/getReports2?timestamp=")) {
            // Each of the three report responses stores its flag and then tries the combined
            // broadcast, which is sent only once all three flags are stored.
            AppPreference.getInstance(this).setDidReportTypeReceived(true);
            sendReportsDownloadedBroadcast();

        } else if (task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/reports/get-report-type-attributes?")) {
            AppPreference.getInstance(this).setDidGetAttributeReceived(true);
            sendReportsDownloadedBroadcast();
        } else if (task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/reports/get-user-report?timestamp=")) {
            AppPreference.getInstance(this).setDidGetUserReport(true);
            sendReportsDownloadedBroadcast();
        } else if (task.getTag().toString().equalsIgnoreCase("tag_force_popup_setting")) {
            // A response of another type makes the cast fail; the exception is swallowed and the
            // response is treated as absent.
            AdminForcePopupSettingJsonModel.AdminForcePopupSettingResponse response = null;
            try {
                response = (AdminForcePopupSettingJsonModel.AdminForcePopupSettingResponse) task.getResponseObject();
            }
            catch (Exception e) {
            }
            // A setting is stored only when the response reports success and carries one.
            if (response != null && response.status && response.setting != null) {
                AppPreference.getInstance(BaseActivity.this).setAdminForcePopupData(response.setting);
                // For module_type 1 the user profile is refreshed first, and the popup is
                // broadcast when that profile request completes or fails; other module types
                // broadcast straight away.
                if (response.setting.module_type == 1) {
                    syncUserProfile();
                }
                else {
                    sendBroadCastForAdminForcePopup();
                }
            }
        }else if(task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/user/edit-profile")){
            // A completed profile edit is followed by a profile fetch, so the popup follows fresh
            // profile data.
            hitUserProfileApi();
        }
        else if(task.getTag().toString().contains("https://admin.backend.example/rest/user/profile")) {
                // Matched with contains rather than equality, so profile tags that carry extra
                // text still match.
                sendBroadCastForAdminForcePopup();
        }
        /******* Receiving agent details through API and storing it in preference file **************/
        else if(task.getTag().toString().equals("tag_knowledge_base_agent_task")) {
            // The response is read as a plain JSONObject.
            JSONObject response = (JSONObject) task.getResponse();
            if(response != null) {
                try {
                    if(response.getJSONArray("agents") != null) {
                        // Only the first agent is used; the name joins first and last name with a
                        // space. A missing key throws JSONException, which is printed and leaves
                        // the stored details unchanged.
                        JSONObject jsonObject = response.getJSONArray("agents").getJSONObject(0);
                        String id = jsonObject.getString("id");
                        String fname = jsonObject.getString("first_name");
                        String lname = jsonObject.getString("last_name");
                        String name = fname + " " + lname;
                        String avatar = jsonObject.getString("avatar_url");
                        AppPreference.getInstance(this).setKnowledgeBaseAgentDetails(name, id, avatar);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        /*****************Receiving agent details through API and storing it in preference file - Ends ****************/
        else
            setLogging(getClass().getName() + " Notification Status Send");
    }


    /**
     * hit api to get user profile
     */
    private void hitUserProfileApi(){
        // Completion or failure of this request broadcasts the stored force popup setting.
        RequestApi.getInstance().getUserProfile(this, this, false);
    }

    private void sendBroadCastForAdminForcePopup(){
        // The setting stored by the force popup response is read back as JSON; unreadable or
        // missing data means no broadcast is sent.
        String socialMessageData= AppPreference.getInstance(BaseActivity.this).getAdminForcePopupData();
        AdminForcePopupSettingJsonModel.AdminForcePopupSetting object=null;
        try{
            object= new Gson().fromJson(socialMessageData,AdminForcePopupSettingJsonModel.AdminForcePopupSetting.class);
        }catch (Exception e){
            object=null;
        }
        if(object!=null){
            // The broadcast reaches the AdminForcePopupReceiver registered by a resumed screen of
            // this class, since those receivers exist only between onResume and onPause.
            Intent intent=new Intent("admin_force_popup");
            intent.putExtra("admin_force_popup_message",object);
            sendBroadcast(intent);
        }
    }
    /**
     * sync modified user profile on cliking edit profile field
     */
    private void syncUserProfile(){
        JsonModels.UserProfile user = UserDetailsHelper.getInstance(BaseActivity.this).getUserData();
        // The stored user row is copied into preferences first.
        AppPreference.getInstance(this).setUserData(user);
        // Offline edits (isSavedOffline equal to 1) are pushed first with editProfile, whose
        // result then triggers the profile fetch; otherwise the profile is fetched directly.
        if (user != null && user.isSavedOffline == 1) {
                /*Service call to update server*/
            try {
                RequestApi.getInstance().editProfile(BaseActivity.this, "", "", false,BaseActivity.this);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        else{
            hitUserProfileApi();
        }
    }


    /**
     * Requests the admin force popup setting once the next launch time has passed
     * */
    private void hitAdminForcePopupAPi(){

        // Runs only from the main tab screen while online.
        if(NetworkUtil.getConnectivity(BaseActivity.this,false) && this instanceof MainTabViewActivity) {
            long currentTimeStamp = TimeUtils.getCurrentLocalTimeInSeconds();
            long nextTimeForDownloading = AppPreference.getInstance(BaseActivity.this).getNextLaunchTimeForAdminForcePopup();
            // Both values are in seconds; the setting is requested only once the stored next
            // launch time is earlier than now.
            if (nextTimeForDownloading < currentTimeStamp) {
                RequestApi.getInstance().getAdminForcePopupSetting(BaseActivity.this, this);
            }
        }
    }

    public boolean isContactsLoaded(String message) {
        // Anything below 100 percent shows a dialog and returns false, so callers should go on
        // only when this returns true.
        if(AppPreference.getInstance(BaseActivity.this).getContactPercentage()!= 100) {
            final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
            dialog.setContentView(R.layout.no_attribute_dialog);
            dialog.setCanceledOnTouchOutside(false);

            View tvTitle = dialog.findViewById(R.id.text_title);
            tvTitle.setVisibility(View.GONE);

            // The current percentage is appended: a message Loading with 40 stored reads Loading
            // 40%.
            message= message +" "+AppPreference.getInstance(BaseActivity.this).getContactPercentage()+"%";
            TextView txtView = (TextView) dialog.findViewById(R.id.text_message);
            txtView.setText(message);

            View btnOkay = dialog.findViewById(R.id.button_okay);
            btnOkay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // To show the dialog
            dialog.show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public <T> void onRequestFailed(BaseTask<T> task) {
        // A failed page restarts the download from page 1 with the response count reset, but only
        // once per run, because mRetryContactsApi is cleared afterwards; a second failure is
        // ignored.
        if (task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/contacts/listv2") && mRetryContactsApi) {
            pageNumber = 1;
            responseRecieved = 0;
            RequestApi.getInstance().getContactsPagewise(this, this, pageNumber, mTimeStampHashMap);
            mRetryContactsApi = false;
        }else if(task.getTag().toString().equalsIgnoreCase("https://admin.backend.example/rest/user/edit-profile")){
            hitUserProfileApi();
        }
        else if(task.getTag().toString().contains("https://admin.backend.example/rest/user/profile")) {
            sendBroadCastForAdminForcePopup();
        }
    }

    private void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Copies in 1 KB chunks, writing only the number of bytes read each time; neither stream
        // is closed here, so callers close them.
        byte[] buffer = new byte[1024];
        int byteRead = -1;
        while ((byteRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, byteRead);
        }
    }


    private void startCropImage(Uri imageUri) {

        try {

            // mFile is replaced by a new file and the picked image is copied into it; its absolute
            // path is what the cropper receives.
            mFile = UtilityFunctions.getFileToKeepImage(this);

            //copy the selected image to a local file
            InputStream inputStream = getContentResolver().openInputStream(imageUri);
            FileOutputStream fileOutputStream = new FileOutputStream(mFile);
            copyStream(inputStream, fileOutputStream);
            fileOutputStream.close();
            if (inputStream != null)
                inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cropper's result returns with REQUEST_CODE_SIMPLE_CROP, which hands mFile to the
        // capture listener.
        Intent intent = new Intent(BaseActivity.this, CropImage.class);
        intent.putExtra("image-path", mFile.getAbsolutePath());
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // The output is requested at 1024 by 1024 pixels with a 1:1 aspect, and smaller images are
        // scaled up.
        intent.putExtra("outputX", 1024);
        intent.putExtra("outputY", 1024);
        intent.putExtra("aspectY", 1);
        intent.putExtra("aspectX", 1);

        startActivityForResult(intent, REQUEST_CODE_SIMPLE_CROP);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // returned from the notification settings
        if (requestCode == 169812) {
            // Handled before the RESULT_OK filter, so it runs whatever result the settings screen
            // returns.
            if (NotificationsUtils.isNotificationAllowed(this)) {
                NotificationsUtils.notificationPermissionEnabled(this);
            }
        }

        // Cleared here, before onResume, so coming back from the camera, the gallery, the cropper
        // or any screen started for a result does not count as returning from the background.
        sIsOnStopLastCalled = false;

        // Image and location results are used only with RESULT_OK; a cancelled picker does
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TAKE_PICTURE:
                    // If the camera returns a data URI, that URI only replaces mImageCaptureUri
                    // and no dialog follows; the photo is processed only when the intent carries
                    // no data, by reading the file at mImageCaptureUri.
                    if (intent != null && intent.getData() != null) {

                        mImageCaptureUri = intent.getData();
                    } else {
                        if (mImageCaptureUri != null) {
                            try {
                                // The photo is decoded with sampling and rotation, saved as a new
                                // JPEG under saved_images, and that copy is offered for plain use
                                // or cropping.
                                Bitmap bmp = RotateImageUtil.handleSamplingAndRotationBitmap(this, mImageCaptureUri);
                                showPicTypeDialog(savingImage(bmp));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;

                case REQUEST_CODE_GALLERY:
                    try {
                        // Gallery picks go through the same rotate-and-save step, without a
                        // storage permission check because saveImage gets false.
                        Bitmap bmp = RotateImageUtil.handleSamplingAndRotationBitmap(this, intent.getData());
                        Uri ll = saveImage(bmp, false);
                        showPicTypeDialog(ll);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;

                case REQUEST_CODE_SIMPLE_CROP:
                    // Delivers the file whose path startCropImage passed to the cropper.
                    if (mCapturedListener != null)
                        mCapturedListener.onCaptured(Uri.fromFile(mFile));

                    break;

                // returned from the location settings
                case 1249:
                    // Returning from the location settings with RESULT_OK reports location as
                    // enabled, with no further check.
                    if (locationEnableListener != null) {
                        locationEnableListener.isLocationEnable(true, null);
                    }
                    break;


                default:
                    break;
            }
        }
    }

    public void registerBroadCastReceiver(BroadcastReceiver receiver, IntentFilter filter, boolean isShareBroadCast) {
        // A null receiver or filter registers nothing.
        if (receiver != null && filter != null) {
            // From Android O the receiver is registered with an explicit export flag: exported
            // when isShareBroadCast is true, otherwise limited to this app. Older versions take no
            // flag.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (isShareBroadCast) {
                    registerReceiver(receiver, filter, ContextCompat.RECEIVER_EXPORTED);
                } else {
                    registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
                }
            } else {
                registerReceiver(receiver, filter);
            }
        }
    }

    @Override
    protected void onResume() {
        IntentFilter intentStreamingFilter = new IntentFilter();
        intentStreamingFilter.addAction("streaming_loading");
        // The receiver and its flag are both reset in onPause, so each resume registers exactly
        // one fresh receiver and none stays registered while the screen is paused.
        if (registerStreamingReceiver == null) {
            registerStreamingReceiver = new StreamingReceiver();
            if(!isReceiverRegistered) {
                registerBroadCastReceiver(registerStreamingReceiver, intentStreamingFilter, false);
                isReceiverRegistered = true;
            }
        }

        IntentFilter intentForceAdminPopup = new IntentFilter();
        intentForceAdminPopup.addAction("admin_force_popup");
        if(registerAdminForcePopupReceiver==null){
            registerAdminForcePopupReceiver=new AdminForcePopupReceiver();
            if(!isAdminForcePopupReceiverRegistered) {
                registerBroadCastReceiver(registerAdminForcePopupReceiver, intentForceAdminPopup, false);
                isAdminForcePopupReceiverRegistered = true;
            }
        }

        // super.onResume runs after both receivers are registered.
        super.onResume();
        // Coming back from the background opens the lock screen when the lock is enabled.
        if (sIsOnStopLastCalled) {
            if(AppPreference.getInstance(this).getLockStatus()) {
                switchActivityWithData(AppLockActivity.class,new Bundle());
            }
        }
        // The same return from the background also resends the notification permission status and
        // cancels every notification this app has posted.
        if (sIsOnStopLastCalled) {
            sendDeviceNotificationStatus();
            // Function to clear all notifications if app is in background and notification arrives
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        }
    }

    /**
     * To send device notification status
     */
    public void sendDeviceNotificationStatus()
    {
       // Sent only when online and a user token exists.
       if(NetworkUtil.getConnectivity(BaseActivity.this, false))
        {
            if(TextUtils.isEmpty(AppPreference.getInstance(this).getUserToken())) {
               return;
            }
                // 1 when notifications are allowed for the app, 0 otherwise.
                int status=0;
                if (!NotificationsUtils.isNotificationAllowed(BaseActivity.this)) {
                    status = 0;
                }
                else {
                    status = 1;
                }
                RequestApi.getInstance().postDeviceNotificationStatus(BaseActivity.this,BaseActivity.this, status);
        }
    }

    /**
     * To log an analytics event and set the analytics user
     */
    public void eventAnalytic(Bundle bundle, String eventName) {
        // An event is logged only when a bundle is given; the settings below are applied on every
        // call.
        if (bundle != null) {
            firebaseAnalytics.logEvent(eventName, bundle);
        }
        // Collection is enabled and the session timeout set on every call; the timeout value is in
        // milliseconds.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setSessionTimeoutDuration(500L);
        // The analytics user id is the username and the user id joined by a space.
        firebaseAnalytics.setUserId(AppPreference.getInstance(this).getUserName() + " "
                + AppPreference.getInstance(this).getUserId());
    }

    @Override
    protected void onPause() {
        // Unregisters only receivers that onResume registered, then drops them so the next
        // onResume registers new ones.
        if (registerStreamingReceiver != null) {
            unregisterReceiver(registerStreamingReceiver);
            registerStreamingReceiver = null;
            isReceiverRegistered = false;
        }
        if(registerAdminForcePopupReceiver != null){
            unregisterReceiver(registerAdminForcePopupReceiver);
            registerAdminForcePopupReceiver = null;
            isAdminForcePopupReceiverRegistered = false;
        }
        super.onPause();
        // Cleared after super.onPause; a following onStop sets it again.
        sIsOnStopLastCalled = false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The stored language is applied to the base context before the activity loads any
        // resources; no base context is attached when no language is stored.
        Context context = updateBaseContextLocale(newBase);
        if (context != null) {
            super.attachBaseContext(context);
        }

    }

    private Context updateBaseContextLocale(Context context) {
        // Returns null when no language is stored; otherwise the default locale is also changed
        // for the whole process.
        String language = AppPreference.getInstance(BaseActivity.this).getLanguage();
        if (language != null) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);

            // From Android N a new context with the changed configuration is returned; earlier
            // versions update the shared resources in place and return the same context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return updateResourcesLocale(context, locale);
            }

            return updateResourcesLocaleLegacy(context, locale);
        }
        return null;
    }


    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResourcesLocale(Context context, Locale locale) {
        // The configuration object is changed and then used to build a separate context.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        // The deprecated path changes the resources' own configuration and display metrics
        // directly.
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    /**
     * Broadcast receiver
     */
    private class StreamingReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored.
            if (intent == null)
                return;

            if ((intent.getAction().equals("streaming_loading"))) {
                // The splash and lock screens ignore the broadcast, so the prompt never covers
                // them.
                if (BaseActivity.this instanceof SplashActivity || BaseActivity.this instanceof AppLockActivity) {
                    return;
                }

                // The streaming_msg extra becomes the dialog title, and the changes-discarded
                // string becomes its message.
                final String message = intent.getStringExtra("streaming_msg");
                // Only one prompt at a time: a new broadcast is dropped while the previous prompt
                // is still showing.
                if(!isNotificationDialogShowing()) {
                    showNotificationAlertDialog(message, getString(R.string.changes_discarded), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // on button click
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    //No Button Clicked
                                    dialog.dismiss();
                                    break;

                                case DialogInterface.BUTTON_POSITIVE:
                                    // Confirming sets the live streaming flag and returns to the
                                    // main tab screen, clearing the screens above it.
                                    AppPreference.getInstance(BaseActivity.this).setIsLiveStreaming(true);
                                    Intent intent1 = new Intent(BaseActivity.this, MainTabViewActivity.class);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent1);
                                    break;
                            }
                        }
                    }, getString(R.string.okay), getString(R.string.cancle), false);
                }
            }
        }
    }

    /**
     * force admin popup receiver
     */
    private class AdminForcePopupReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions and null intents are ignored.
            if (intent != null && intent.getAction().equals("admin_force_popup")) {

                AdminForcePopupSettingJsonModel.AdminForcePopupSetting object=intent.getParcelableExtra("admin_force_popup_message");

                // The popup is shown only for a signed-in user, that is, when a user token exists.
                if(object!=null && !TextUtils.isEmpty(AppPreference.getInstance(BaseActivity.this).getUserToken())) {
                    showAdminForcePopupDialogV3(object);
                }
            }
        }
    }




    /****
     *
     * Images Utility Methods
     *
     */

    public Uri saveImage(Bitmap myBitmap, boolean checkPermission) {
        // With checkPermission true and the storage permission missing, nothing is written and the
        // returned URI points at no file.
        if (checkPermission) {
            if (PermissionUtility.checkImageStoragePermission(BaseActivity.this)) {
                return savingImage(myBitmap);
            } else {
                return Uri.parse("");
            }
        } else {
            return savingImage(myBitmap);
        }
    }

    public Uri savingImage(Bitmap myBitmap) {
        // Images go to twoway/saved_images under the app's external files folder, which is created
        // on first use.
        String path = getExternalFilesDir(null).getPath() + "/twoway/saved_images";

        File dir = new File(path);

        //create the destination if it does not exist
        if (!dir.isDirectory())
            dir.mkdirs();
        //construct the file name, the file will be saved in the destination
        String filename = "Image-" + System.currentTimeMillis() + ".jpg";

        // The millisecond timestamp in the name keeps successive saves apart, for example Image-
        // followed by the current time in milliseconds and .jpg.
        File file = new File(dir, filename);


        try {
            FileOutputStream out = new FileOutputStream(file);
            // Saved as JPEG at the highest quality setting, 100.
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }


    /**
     * Basic Popup
     *
     * @param title                   Title of Dialog
     * @param message                 Message of Dialog
     * @param onTouchNegative           View listener for negative button click
     * @param onTouchPositive           View listener for positive button click
     * @param buttonOkTxt             txt to be shown on positive button
     * @param buttonCancelTxt            txt to be shown on negative button
     * @param isOutSideClickNotAllowed passed to setCanceledOnTouchOutside
     */
    public void showAlertMessage(String title, String message,
                                     final View.OnClickListener onTouchNegative,
                                     final View.OnClickListener onTouchPositive,
                                     String buttonOkTxt, String buttonCancelTxt, boolean isOutSideClickNotAllowed) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Each dialog button calls the matching View listener; the dialog then closes.
        builder.setPositiveButton(buttonOkTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The View listeners receive a null view, so they must not use their argument.
                onTouchPositive.onClick(null);
            }
        });

        builder.setNegativeButton(buttonCancelTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onTouchNegative.onClick(null);
            }
        });

        builder.setMessage(message).setTitle(title);

        final AlertDialog dialog = builder.create();
        //To show the dialog
        dialog.setCanceledOnTouchOutside(isOutSideClickNotAllowed);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button behaves like back, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    public void initToolbar() {
        // Needs a Toolbar with the id app_bar in the content view; getSupportActionBar returns it
        // only after setSupportActionBar.
        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The default title is hidden, and a back arrow drawable is used as the up indicator.
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_back_green_v3));
    }
    /**
     * To init tool bar v3
     */
    public void initToolbarForV3() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The same toolbar setup, but without an up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public void hideToolbarHomeAsUpIndicator() {
        // Does nothing when no support action bar has been set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    public void showToolbarHomeAsUpIndicator() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setTitle(String title) {
        // Needs a TextView with the id title in the content view, since the action bar's own title
        // is turned off.
        TextView toolbarTitle = (TextView) findViewById(R.id.title);
        toolbarTitle.setText(title);
    }

    public void setTitleEllipsize(TextUtils.TruncateAt truncateAt) {
        TextView toolbarTitle = (TextView) findViewById(R.id.title);
        toolbarTitle.setEllipsize(truncateAt);
    }

    /**
     * to Make call
     */
    public void makeCallFunc(String mobile) {

        // The number is stored before the empty check, so the permission callback always sees the
        // latest number passed here.
        contact = mobile;

        if (TextUtils.isEmpty(contact)) {
            return;
        }

        // UtilityFunctions.makeCall places the call; a permission answer with code 1204 leads back
        // to the same call.
        UtilityFunctions.makeCall(BaseActivity.this, contact);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1204 follows a call attempt: a grant places the call to the number stored in
        // contact, a refusal shows an explanation dialog.
        if (requestCode == 1204) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UtilityFunctions.makeCall(this, contact);
            } else {
                String msg = getResources().getString(R.string.no_call_permission);
                showNoAttributeAlertDialog(msg);
            }
        } else if (requestCode == 1208) {
            // The launch notification counter is cleared whatever the answer; a grant records the
            // permission and resends the status, a refusal offers the settings dialog.
            NotificationsUtils.clearAppLaunchNotificationCounter();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //if user allow this the dialogue won't show up next time
                NotificationsUtils.notificationPermissionEnabled(this);
                sendDeviceNotificationStatus();
            } else {
                showNotificationPermissionEnableDialog();

            }

        } else if (requestCode == 1209) {

            // Code 1209 is the location request: a full grant reports true to permissionListener,
            // otherwise each permission is sorted by whether the system would still show a
            // rationale for it.
            if (PermissionUtility.isAllPermissionGranted(grantResults)) {
                if (permissionListener != null) {
                    permissionListener.isPermissionGranted(true, null);
                }
            } else {
                ArrayList<String> permissionToAsk = new ArrayList<String>();
                ArrayList<String> permissionDenied = new ArrayList<String>();
                // Granted permissions are sorted too; a permission that was just granted lands in
                // whichever list matches its rationale answer.
                for (int i = 0; i < permissions.length; i++) {
                    boolean isRational = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (isRational) {
                        permissionToAsk.add(permissions[i]);
                    } else {
                        permissionDenied.add(permissions[i]);
                    }
                }
                // Permissions that can still be asked take priority and are requested again from
                // the dialog; only when none can be asked does the dialog lead to location
                // settings.
                if (permissionToAsk.size() > 0) {
                    showLocationPermissionRationale(true, permissionToAsk);
                } else if (permissionDenied.size() > 0) {
                    showLocationPermissionRationale(false, permissionDenied);
                }
            }

        }
    }

    public void checkLocationPermission(PermissionListener permissionListener, LocationTracker.OnLocationEnableListener locationEnableListener) {
        // Both listeners are kept so that later permission results (code 1209) and the location
        // settings result (code 1249) can reach them.
        this.permissionListener = permissionListener;
        this.locationEnableListener = locationEnableListener;
        // When the permission is already present, the callback fires at once with true.
        if (PermissionUtility.checkLocationPermissions(this)) {
            permissionListener.isPermissionGranted(true, null);
        }
    }

    private void showLocationPermissionRationale(final boolean isShowRational, final ArrayList<String> permissions) {
        // A null or empty list shows nothing.
        if (permissions == null || permissions.size() <= 0) {
            return;
        }
        // Cancel reports false to permissionListener; OK either requests again with code 1209 or
        // opens the location settings.
        showAlertMessage(getString(R.string.alert), getString(R.string.location_info_message), new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (permissionListener != null) {
                    permissionListener.isPermissionGranted(false, null);
                }
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowRational) {
                    ActivityCompat.requestPermissions(BaseActivity.this, permissions.toArray(new String[0]), 1209);
                } else {
                    /** Goto location settings**/
                    LocationUtils.openLocationSettings(BaseActivity.this);
                }
            }
        }, getString(isShowRational ? R.string.okay : R.string.settings), getString(R.string.cancel), false);
    }

    public void resetFontSize() {
        // Puts the zoom back to 100 percent and applies it through
        // UtilityFunctions.setFontInWebView.
        fontSize = 100;
        UtilityFunctions.setFontInWebView(fontSize);
    }

    /**
     * Method to initiate pop up window to manage font inside WebView
     * @param x : horizontal position
     * @param y: vertical position
     */
    public void initiatePopupWindow(int x, int y) {
        //layout of popup window
        LayoutInflater inflater = (LayoutInflater) getSystemService(BaseActivity.LAYOUT_INFLATER_SERVICE);
        // The popup layout replaces the previous layout and popup references, so zoomButtonColor
        // and dismissPopupWindow act on the newest popup.
        layout = inflater.inflate(R.layout.popup_window, (ViewGroup) findViewById(R.id.popup_element));
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Makes popup dismissable on touch on outside the popup window
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
        // A transparent background together with outside touchability lets a touch outside close
        // the popup.
        popupWindow.setOutsideTouchable(true);
        // Dimension of the popup window based on device display width
        int popUpWidth = (int) (this.getWindowManager().getDefaultDisplay().getWidth() / 1.9);
        // Example: on a 1080-pixel-wide display the popup is 568 by 210 pixels (1080 divided by
        // 1.9, then 568 divided by 2.7, both truncated). With RIGHT gravity the x offset counts
        // from the right edge, so the width minus x puts the popup's right edge at x, and y+5 puts
        // it 5 pixels below y.
        popupWindow.setWidth(popUpWidth);
        popupWindow.setHeight((int) ((double) popUpWidth / 2.7));
        // Position of the popup window w.r.t the view that invokes it
        popupWindow.showAtLocation(layout, Gravity.TOP | Gravity.RIGHT, this.getWindowManager().getDefaultDisplay().getWidth()-x, y+5);
        // Tints the buttons to match the current zoom before any click.
        zoomButtonColor();
        //listeners for increasing/decreasing font size
        layout.findViewById(R.id.decrease_font).setOnClickListener(clickListener);
        // Both buttons use the shared clickListener field.
        layout.findViewById(R.id.increase_font).setOnClickListener(clickListener);

    }

    public void initiatePopupFontResizerWindow(int x, int y, final WebView webView) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Built the same way as initiatePopupWindow, and it also replaces the shared layout and
        // popup references.
        layout = inflater.inflate(R.layout.popup_window, (ViewGroup) findViewById(R.id.popup_element));
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
        popupWindow.setOutsideTouchable(true);
        // Dimension of the popup window based on device display width
        int popUpWidth = (int) (this.getWindowManager().getDefaultDisplay().getWidth() / 1.9);
        popupWindow.setWidth(popUpWidth);
        // Same sizing and placement as initiatePopupWindow, for example 568 by 210 pixels on a
        // 1080-pixel display.
        popupWindow.setHeight((int) ((double) popUpWidth / 2.7));
        // Position of the popup window w.r.t the view that invokes it
        popupWindow.showAtLocation(layout, Gravity.TOP | Gravity.RIGHT, this.getWindowManager().getDefaultDisplay().getWidth()-x, y+5);
        zoomButtonColor();
        //listeners for increasing/decreasing font size
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same 80 to 160 range and step of 10 as the shared listener, but applies
                // the zoom straight to the given WebView as a text zoom percentage; with a null
                // WebView only fontSize and the icons change.
                switch (v.getId()) {
                    case R.id.decrease_font:
                        if (fontSize > 80 && fontSize <= 160) {
                            fontSize -= 10;
                        }
                        zoomButtonColor();
                        if(webView != null) {
                            webView.getSettings().setTextZoom(fontSize);
                        }
                        break;
                    case R.id.increase_font:
                        if (fontSize >= 80 && fontSize < 160) {
                            fontSize += 10;
                        }
                        zoomButtonColor();
                        if(webView != null) {
                            webView.getSettings().setTextZoom(fontSize);
                        }
                        break;
                }
            }
        };
        layout.findViewById(R.id.decrease_font).setOnClickListener(clickListener);
        layout.findViewById(R.id.increase_font).setOnClickListener(clickListener);
    }
    /**
     *Method to dismiss the popup
     */
    public void dismissPopupWindow() {
       // Closes only the most recent popup; earlier popups are no longer referenced.
       if(popupWindow != null) {
           popupWindow.dismiss();
       }
    }

    /**
     *Method to handle enable/disable color of Increase/Decrease Font Size
     */
    private void zoomButtonColor() {
        // At 80 the decrease icon turns grey, at 160 the increase icon turns grey, and any other
        // value turns both green; nothing changes before a popup layout has been inflated.
        if(fontSize == 80 && layout != null) {
            ((ImageView) layout.findViewById(R.id.decrease_font)).setImageResource(R.drawable.ic_font_decrease_grey_v3);
        }
        else if(layout != null && fontSize == 160) {
            ((ImageView) layout.findViewById(R.id.increase_font)).setImageResource(R.drawable.ic_font_increase_grey_v3);
        }
        else if(layout != null) {
            ((ImageView) layout.findViewById(R.id.decrease_font)).setImageResource(R.drawable.ic_font_decrease_green);
            ((ImageView) layout.findViewById(R.id.increase_font)).setImageResource(R.drawable.ic_font_increase_green);
        }
    }

    public void restartActivity() {
        System.out.println("** restart : " + this.getClass().getName());
        // Runs only while SplashActivity.initialized is false; it closes every activity in this
        // task and relaunches the app's launch activity.
        if (!SplashActivity.initialized) {
            finishAffinity();
            Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mStartActivity);
        }
    }

    public void restartApplication() {
        // The same relaunch, without the initialized check.
        finishAffinity();
        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mStartActivity);
    }
    /**
     * Image Loder Options
     */
    public DisplayImageOptions imageLoaderDisplayOptoins() {
        // Every loading, empty and failed state shows the comment placeholder, and images are
        // cached in memory and on disk in full ARGB_8888 colour.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_comment_placeholder)
                .showImageForEmptyUri(R.drawable.ic_comment_placeholder)
                .showImageOnFail(R.drawable.ic_comment_placeholder).cacheOnDisk(true)
                .cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        return options;
    }

    public void setLogging(String string) {
        // Verbose log entry tagged with the runtime class name.
        Log.v(getClass().getName(), string);
    }

    /**
     * To get device name
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String versionRelease = "(" + Build.VERSION.RELEASE + ")";

        String deviceName;
        // Example: manufacturer maker with model X1 gives Maker X1, and model maker X1, which
        // already starts with the manufacturer, gives Maker X1 as well. The result is Android-,
        // then the name, then the release in parentheses.
        if (model.startsWith(manufacturer)) {
            deviceName = capitalize(model);
        } else {
            deviceName = capitalize(manufacturer) + " " + model;
        }

        return "Android-" + deviceName + " " + versionRelease;
    }

    private String capitalize(String s) {
        // Null or empty input gives an empty string; only the first character is upper-cased and
        // the rest is left untouched.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Callback when a downloaded document is deleted
     */
    public interface DocumentDeleteSelected {
        /**
         * Called with true by deleteDownloadedDoc(Document) after a stored file has been removed.
         */
        void deleteDocument(boolean value);
    }


    /****
     *
     * DOCUMENTS'S METHODS
     *
     ****/

    /**
     * To delete the temporarily opened documents that are not marked as downloaded
     */
    public void deleteTempDocumentFile() {
        // The stored JSON list is read back; an empty value means nothing to remove.
        String documentData = AppPreference.getInstance(BaseActivity.this).getDocumentData();
        if (!TextUtils.isEmpty(documentData)) {
            Type type = new TypeToken<List<DocumentJsonModel.Document>>() {}.getType();
            List<DocumentJsonModel.Document> documentList = new Gson().fromJson(documentData, type);
            // A null parsed list skips the loop.
            for (int index = 0; documentList != null && index < documentList.size(); index++) {
                int docId;
                try {
                    // A non-numeric id falls back to 0 for the download status lookup.
                    docId = Integer.parseInt(documentList.get(index).id);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    docId = 0;
                }
                // Only documents not marked as downloaded lose their file, named id_file, so
                // offline copies are kept.
                if (documentList.get(index) != null && !DocumentHelper.getInstance(BaseActivity.this).getDownloadStatus(docId)) {
                    deleteDownloadedDoc(documentList.get(index).id + "_" + documentList.get(index).file);
                }
            }
            // The list of opened documents is cleared after the sweep, so the same entries are not
            // processed again.
            AppPreference.getInstance(BaseActivity.this).setOpenedDocumentDetails("");
        }
    }

    /**
     * To delete a saved document file by its file name
     * @param fileName
     */
    public void deleteDownloadedDoc(String fileName) {
        // Removes twoway/saved_documents/fileName under the app's external files folder; a missing
        // file is left as it is.
        String dirtPathSavedPdf = getExternalFilesDir(null).getPath() + "/twoway/saved_documents/";
        File yourDir = new File(dirtPathSavedPdf);
        new File(yourDir, fileName).delete();
    }

    /**
     * To delete all saved documents from device
     */
    public void deleteAllDownloadedDocuments() {
        File externalFilesDir = getExternalFilesDir(null);
        // Nothing happens when external storage is unavailable.
        if (externalFilesDir == null) {
            return;
        }
        String dirtPathSavedPdf = externalFilesDir.getPath() + "/twoway/saved_documents/";
        File[] files = new File(dirtPathSavedPdf).listFiles();
        // Every file directly in saved_documents is removed; listFiles returns null when the
        // folder does not exist, which skips the loop.
        for (int index = 0; files != null && index < files.length; index++) {
            files[index].delete();
        }
    }

    /**
     * To show the dialog for making a document available offline or removing it
     *
     * @param docObj
     * @param arrayPosition position of the document in the list
     */

    public void showDialogToDownloadDocument(final DocumentJsonModel.Document docObj, final int arrayPosition) {
        // Kept in mDownloadDialog so deleteDownloadedDoc(Document) can close it after deleting.
        mDownloadDialog = new Dialog(this, R.style.CustomDialogTheme);
        mDownloadDialog.setContentView(R.layout.dialog_document_download);
        mDownloadDialog.setCanceledOnTouchOutside(false);
        UtilityFunctions.showDialogAtBottom(mDownloadDialog);

        UtilityFunctions.setDocumentDownloadDialogDimensions(this, mDownloadDialog);
        // UtilityFunctions.checkForDocumentShareOption receives this activity as the share
        // listener, which is answered by onDocumentShare.
        UtilityFunctions.checkForDocumentShareOption(this, docObj, mDownloadDialog, this, arrayPosition);

        String message;
        // The single action toggles: remove for a downloaded document, make available offline
        // otherwise.
        if (docObj.isDownloaded) {
            message = getString(R.string.remove_from_device);
        } else {
            message = getString(R.string.make_available_offline);
        }
        TextView textViewDialogOption = (TextView) mDownloadDialog.findViewById(R.id.dialog_option);
        textViewDialogOption.setText(message);


        /**************** To initialize view in dialog *************/
        mDownloadDialog.findViewById(R.id.dialog_option).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A downloaded document is deleted, and that delete also closes the dialog.
                if (docObj.isDownloaded) {
                    //delete downloaded docs
                    deleteDownloadedDoc(docObj);
                } else {
                    //download for offline access
                    if (NetworkUtil.getConnectivity(BaseActivity.this, true)) {
                        // isJustView false marks a download for offline use; the id is then
                        // dropped from the opened map, and the map is saved again.
                        initService(String.valueOf(arrayPosition), docObj.id, docObj.file, docObj.name,
                                docObj.description, false);
                        setListOfOpenedDocument(docObj, true, docObj.id);
                        arraylistToJsonString();
                    }
                    // The dialog closes even when offline, in which case no download starts.
                    mDownloadDialog.cancel();
                }
            }
        });

        View cancelAction = mDownloadDialog.findViewById(R.id.layout_action_cancel);
        TextView cancel = (TextView) cancelAction.findViewById(R.id.textview_user_action);
        cancel.setText(getString(R.string.cancle));

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDownloadDialog.cancel();
            }
        });

        mDownloadDialog.show();
    }

    @Override
    public void onDocumentShare(int arrayPosition, DocumentJsonModel.Document docObj) {
        // Called from the share option inside the document dialog.
        downloadDocumentAndShare(arrayPosition, docObj);
    }

    /**
     * to download and share document within document dialog
     * @param arrayPosition
     * @param docObj
     */
    private void downloadDocumentAndShare(int arrayPosition, DocumentJsonModel.Document docObj) {
        if (NetworkUtil.getConnectivity(BaseActivity.this, true)) {
            // The share flag and document are stored before the download starts, so
            // checkForDocDownloadStatus can share it at 100.
            mIsDocShare = true;
            mDocForShare = docObj;
            initService(String.valueOf(arrayPosition), docObj.id, docObj.file, docObj.name,
                    docObj.description, false);
            setListOfOpenedDocument(docObj, true, docObj.id);
            arraylistToJsonString();
        }
    }

    /**
     * method to check document download status and show share option
     * @param downloadStatus ;Integer
     */
    public void checkForDocDownloadStatus(int downloadStatus) {
        // Only status 100 with a share pending triggers sharing; clearing the flag keeps later
        // completed downloads from being shared.
        if (mIsDocShare && downloadStatus == 100){
            UtilityFunctions.shareDocumentWithOtherApps(this, mDocForShare);
            mIsDocShare = false;
        }
    }

    /**
     * To delete the Downloaded Document after the close
     * @param docClass DocumentClass
     */
    public void deleteDownloadedDoc(DocumentJsonModel.Document docClass) {
        // The file name follows the id_file pattern used everywhere under saved_documents.
        String dirtPathSavedPdf = getExternalFilesDir(null).getPath() + "/twoway/saved_documents/";

        File yourDir = new File(dirtPathSavedPdf);
        File file = new File(yourDir, docClass.id + "_" + docClass.file);
        file.delete();
        // The row is marked not downloaded and its notes emptied, so lists show it as online only.
        docClass.isDownloaded = false;
        DocumentHelper.getInstance(BaseActivity.this).updateNotes("",Integer.parseInt(docClass.id));
        DocumentHelper.getInstance(BaseActivity.this).updateDocumentDetail(docClass);
        // The listener and the download dialog are notified only when they exist.
        if(docDeleteListener != null) {
            docDeleteListener.deleteDocument(true);
        }
        if(mDownloadDialog != null) {
            mDownloadDialog.cancel();
        }
    }

    public void updateDatabase(DocumentJsonModel.Document downloadedFile) {

        /**Update Database*/
        downloadedFile.isDownloaded = true;
        // Marks the document as downloaded in its stored row.
        DocumentHelper.getInstance(this).updateDocumentDetail(downloadedFile);

    }

    public void getClickedItemData(DocumentJsonModel.Document clickedDocObject, int position) {
        // Kept in documentModel so openDocFile knows what to open.
        documentModel = clickedDocObject;
        // A downloaded document opens at once from local storage.
        if (clickedDocObject.isDownloaded){
            openDocFile();
        } else {
            if (NetworkUtil.getConnectivity(BaseActivity.this, false)){
                // The spinner is shown only for a document not already in the opened map, so
                // reopening one that is still being fetched shows no spinner.
                if(!getListOfOpenedDocument().containsKey(clickedDocObject.id) && !clickedDocObject.isDownloaded) {
                    showProgressDialog();
                }

                // isJustView true means a view-only download; if the stored row is already marked
                // downloaded, initService opens it instead of downloading.
                initService("" + position, clickedDocObject.id, clickedDocObject.file, clickedDocObject.name,
                        clickedDocObject.description, true);
                // The document is recorded as opened for viewing and the opened map is saved as
                // JSON.
                setListOfOpenedDocument(clickedDocObject, false, documentModel.id);
                arraylistToJsonString();
            } else {
                // Offline, it tries to open whatever local copy exists.
                openDocFile();
            }
        }
    }

    public void openDocFile() {
        // Without a current document, a short error toast is shown.
        if(documentModel == null) {
            showToastShort("Error!!");
            return;
        }

        // An empty file name shows a file not found toast.
        if(TextUtils.isEmpty(documentModel.file)) {
            showToastShort(getString(R.string.file_not_found));
            return;
        }

        String dirtPathSavedPdf = getExternalFilesDir(null).getPath() + "/twoway/saved_documents/";
        File yourDir = new File(dirtPathSavedPdf);
        // The file is looked up by the id_file pattern, whether or not it exists yet.
        File myFile = new File(yourDir, documentModel.id + "_" + documentModel.file);

        /**To open the file in the document viewer**/
        Intent mIntent = new Intent(BaseActivity.this, DocumentActivity.class);
        // The document viewer receives the path, file name, title, download state, id and
        // description as extras.
        mIntent.setAction(Intent.ACTION_VIEW);
        mIntent.putExtra("document_path", myFile.getPath() + "");
        mIntent.putExtra("document_file_name", documentModel.id + "_" + documentModel.file);
        mIntent.putExtra("title", documentModel.name);
        mIntent.putExtra("isDownloaded", documentModel.isDownloaded);
        mIntent.putExtra("doc_id", documentModel.id);
        mIntent.putExtra("doc_notes", documentModel.description);
        // Any progress dialog from getClickedItemData is closed before the viewer opens.
        hidePorogressDialog();
        // The viewer is started with request code 101, which onActivityResult does not handle.
        startActivityForResult(mIntent, 101);
    }

    /**
     * Method to initilaise Download Service
     *
     * @param position :Int
     * @param docId    : String
     * @param file     : String
     * @param isJustViewDownload    : boolean
     */
    public void initService(String position, String docId, String file, String docName, String description, boolean isJustViewDownload) {
        // Everything the download service needs is passed as extras, with the position as a
        // string.
        Intent service = new Intent(this, DocumentDownloadService.class);
        service.putExtra("position", position);
        service.putExtra("docId", docId);
        service.putExtra("file", file);
        service.putExtra("name", docName);
        service.putExtra("description", description);
        service.putExtra("isJustView", isJustViewDownload);

        int myInt;
        try {
            // An id that cannot be parsed becomes -1 for the database lookup.
            myInt = Integer.parseInt(docId);
        }catch (NumberFormatException e) {
            e.printStackTrace();
            myInt = -1;
        }
        // Downloads only when online and the stored row is not yet marked downloaded; otherwise
        // documentDownloaded opens the stored copy.
        if (NetworkUtil.getConnectivity(this, false) && !DocumentHelper.getInstance(this).getDocument(myInt).isDownloaded) {
            // From Android O a service started from the app must be started with
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(service);
            } else {
                startService(service);
            }
        } else {
            documentDownloaded(docId);
        }
    }

    public void setDocDeleteListener(DocumentDeleteSelected docDeleteListener) {
        this.docDeleteListener = docDeleteListener;
    }


    public void setDocumentModel(DocumentJsonModel.Document setDocument) {
        // Sets the current document and opens it immediately.
        documentModel = setDocument;
        DocumentListActivity dd = new DocumentListActivity();
        openDocFile();
    }

    /**
     * method  to check if document is completely downloaded and open, else open document from api
     * @param docId
     */
    public void documentDownloaded(String docId) {
        try {
            // Any failure, including an id that cannot be parsed, is caught and printed, and
            // nothing opens.
            DocumentJsonModel.Document documentObject = DocumentHelper.getInstance(this).getDocument(Integer.parseInt(docId));
            if (documentObject != null) {
                setDocumentModel(documentObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDocData(DocumentJsonModel.Document currentDocObject, TextView textViewTitle, TextView textViewFileDetail, ImageView thumbnail) {
        //display image using universal image loader
        DisplayImageOptions imgLoaderDisplayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_document_placeholder )
                .showImageForEmptyUri(R.drawable.ic_document_placeholder)
                .showImageOnFail(R.drawable.ic_document_placeholder).cacheOnDisk(true)
                .cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        if (currentDocObject != null) {

            // With a null document the title, thumbnail and details are left unchanged.
            textViewTitle.setText(currentDocObject.name);

            //API : for thumbnail
            String imgUrl = "https://files.backend.example/uploads/documents/";
            // The thumbnail file name is added to the documents base URL by
            // UtilityFunctions.displayImage, with the placeholder shown while loading, for empty
            // names and on failure.
            UtilityFunctions.displayImage(thumbnail, imgUrl,
                    currentDocObject.thumbnail, imgLoaderDisplayOptions);
            //API : for file size
            String fileSize = UtilityFunctions.byteToMegabyteConversion(currentDocObject.filesize);
            //API : for getting date
            long time = 0;
            try {
                time = currentDocObject.updated_on;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // updated_on is in seconds and is multiplied by 1000 for the date formatter; the
            // detail line combines that date with the size in megabytes.
            String docPostedTime = TimeUtils.getDate(time * 1000L);
            textViewFileDetail.setText(String.format(getResources().getString(R.string.file_detail_attachment), docPostedTime, fileSize));
        }
    }

    /**
     * method to open single document in background
     * @param docId
     */
    public void openSingleDocument(String docId) {
        HashMap<String, DocumentJsonModel.Document> map = getListOfOpenedDocument();

        // Non-numeric ids are not caught here, unlike in initService.
        DocumentJsonModel.Document docObj = DocumentHelper.getInstance(BaseActivity.this).getDocument(Integer.parseInt(docId));
        // The download starts only for a document that is neither already opened nor marked
        // downloaded; the empty description and position 0 go to the service.
        if (!map.containsKey(docObj.id) && !docObj.isDownloaded) {
            initService("0", docId, docObj.file, docObj.name, "", true);
        }
        // The row is read again after the service start, so the opened map gets the latest stored
        // state.
        docObj = DocumentHelper.getInstance(BaseActivity.this).getDocument(Integer.parseInt(docId));
        setListOfOpenedDocument(docObj, false, docObj.id);
        arraylistToJsonString();
    }




    /**
     * Maps document id to the document being viewed without an offline copy; entries are removed
     * when a document is downloaded for offline use or sharing, and the values are mirrored to a
     * preference by arraylistToJsonString.
     */
    private HashMap<String, DocumentJsonModel.Document> tempListMap = new HashMap<>();

    /**
     * method to set downloaded document in temp Map
     * @param downloadedFile
     */
    public void setListOfOpenedDocument(DocumentJsonModel.Document downloadedFile, boolean isThumbnailRequired, String docId) {
        // isThumbnailRequired true removes the id (offline and share paths); false records the
        // document as opened for viewing, replacing any entry with the same id.
        if(isThumbnailRequired) {
            tempListMap.remove(docId);
        }else {
            tempListMap.put(docId, downloadedFile);
        }
    }

    /**
     * method to get downloaded document from temp Map
     * @return : HashMap<String, DocumentJsonModel.Document>
     */
    public HashMap<String, DocumentJsonModel.Document> getListOfOpenedDocument() {
        // Returns the live map, so changes made by callers affect what arraylistToJsonString
        // saves.
        return tempListMap;
    }

    /**
     * method to convert downloaded document list into json and save in perefernce file
     */
    public void arraylistToJsonString() {
        // Only the map's values are saved, in the map's iteration order; the ids stay inside each
        // document.
        ArrayList<DocumentJsonModel.Document> tempList = new ArrayList<>();
        HashMap<String, DocumentJsonModel.Document> objectMap = getListOfOpenedDocument();
        for(String key : objectMap.keySet()) {
            DocumentJsonModel.Document document = objectMap.get(key);
            tempList.add(document);
        }
        Gson gson = new Gson();
        // An empty map is saved as an empty JSON array.
        String json = gson.toJson(tempList);
        AppPreference.getInstance(BaseActivity.this).setOpenedDocumentDetails(json);
    }

    public void setStatusBarColorForV3() {
        // Below Android M the window keeps its default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            //use dark status bar icons
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View _decor = window.getDecorView();
                // ORed onto the current flags, so the layout flags set in onCreate stay in place
                // while the status bar icons turn dark.
                _decor.setSystemUiVisibility(_decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // The status bar colour comes from the status_bar_color resource.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color));
        }
    }

    public void updateStatusBarColor(int resColorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // Below Android M this does nothing.
            window.setStatusBarColor(ContextCompat.getColor(this, resColorId));
        }
    }

    public void setRootViewBackgroundColor() {
        // Paints the content root white behind every view.
        findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * method to save the own review data of a position
     * @param listPosition
     */
    public void setOwnReviewData(int listPosition, DestinationJsonModel.TempSaveRatingModel tempModel) {
        // Reads the existing map, adds or replaces one entry, and writes the whole map back as
        // JSON.
        Gson gson = new Gson();
        HashMap<String, DestinationJsonModel.TempSaveRatingModel> map = new HashMap<>();
        map.putAll(getHashmapData());
        // Stored under the list position as a string key: position 3 goes under the key 3,
        // replacing any earlier entry for that position.
        map.put(String.valueOf(listPosition), tempModel);
        String json = gson.toJson(map);
        AppPreference.getInstance(BaseActivity.this).setHotelReviewText(json);
    }

    /**
     * method to get the own review data of a position
     * @param listPosition
     * @return  DestinationJsonModel.TempSaveRatingModel
     */
    public DestinationJsonModel.TempSaveRatingModel getOwnReviewData(int listPosition) {
        String existingHotelReview = AppPreference.getInstance(BaseActivity.this).getHotelReview();
        Type type = new TypeToken<HashMap<String, DestinationJsonModel.TempSaveRatingModel>>() {}.getType();
        HashMap<String, DestinationJsonModel.TempSaveRatingModel> map;
        DestinationJsonModel.TempSaveRatingModel tempModel = new DestinationJsonModel.TempSaveRatingModel();
        // When nothing is stored, a new empty model is returned; when a map is stored but has no
        // entry for this position, the result is null.
        if(!TextUtils.isEmpty(existingHotelReview)) {
            Gson gson = new Gson();
            map = gson.fromJson(existingHotelReview, type);
            tempModel = map.get(String.valueOf(listPosition));
        }
        return tempModel;
    }

    /**
     * method to remove the own review data of a position
     * @param listPosition
     */
    public void removeParticularReview(int listPosition) {
        HashMap<String, DestinationJsonModel.TempSaveRatingModel> map;
        Type type = new TypeToken<HashMap<String, DestinationJsonModel.TempSaveRatingModel>>() {}.getType();
        String existingHotelReview = AppPreference.getInstance(BaseActivity.this).getHotelReview();

        // With nothing stored, nothing is removed or written.
        if(!TextUtils.isEmpty(existingHotelReview)) {
            Gson gson = new Gson();
            map = gson.fromJson(existingHotelReview, type);
            // The entry is removed, and the rest of the map is written back.
            map.remove(String.valueOf(listPosition));
            String json = gson.toJson(map);
            AppPreference.getInstance(BaseActivity.this).setHotelReviewText(json);
        }
    }

    public HashMap<String, DestinationJsonModel.TempSaveRatingModel> getHashmapData() {
        String existingHotelReview = AppPreference.getInstance(BaseActivity.this).getHotelReview();
        HashMap<String, DestinationJsonModel.TempSaveRatingModel> map = new HashMap<>();
        Type type = new TypeToken<HashMap<String, DestinationJsonModel.TempSaveRatingModel>>() {}.getType();

        // With nothing stored, an empty map is returned so callers can add to it.
        if(!TextUtils.isEmpty(existingHotelReview)) {
            Gson gson = new Gson();
            map = gson.fromJson(existingHotelReview, type);
        }
        return map;
    }

    /***
     * method to set nth number of attached  document received in deal feed
     * @param documents
     * @param textViewAttachment :Text View
     * @param arrowImageView :ImageView of Arrow
     * @return
     */
    public ArrayList<String> setAttachedDocument(String documents, TextView textViewAttachment, ImageView arrowImageView) {
        // The attached documents arrive as a comma-separated list of ids.
        String[] documentId = documents.split(",");
        ArrayList<String> documentArrayList = new ArrayList<>(Arrays.asList(documentId));
        // Ids without a stored document are dropped; the index steps back after each removal so
        // the element that moves into the slot is checked too. For example, ids 4, 7 and 9 with 7
        // unknown leave 4 and 9.
        for(int index =0; index < documentArrayList.size(); index++) {
            if(! DocumentHelper.getInstance(BaseActivity.this).isDocumentExist(Integer.parseInt(documentArrayList.get(index)))) {
                documentArrayList.remove(index);
                index--;
            }
        }
        String attachedDocumentName="";
        // With no known documents, the attachment layout is hidden and the empty list is returned.
        if(documentArrayList.size() < 1) {
            findViewById(R.id.attachment_layout).setVisibility(View.GONE);
            return documentArrayList;
        } else if(documentArrayList.size() == 1) {

            // A single document shows its stored name with .pdf appended; an empty stored name
            // leads to the attachment row being hidden below.
            attachedDocumentName = DocumentHelper.getInstance(BaseActivity.this).getDocumentName(Integer.parseInt(documentArrayList.get(0)));
            if(!TextUtils.isEmpty(attachedDocumentName)) {
                attachedDocumentName = attachedDocumentName + ".pdf";
            }
            findViewById(R.id.icon_next_screen).setVisibility(View.VISIBLE);

        } else {
            findViewById(R.id.icon_next_screen).setVisibility(View.VISIBLE);

            // Several documents show the count, for example 2 for the ids 4 and 9.
            attachedDocumentName = String.format(getString(R.string.attachment), String.valueOf(documentArrayList.size()));
        }

        // The arrow follows the label: shown with it, hidden when there is no label.
        if(!TextUtils.isEmpty(attachedDocumentName)) {
            textViewAttachment.setText(attachedDocumentName);
            if (arrowImageView != null) {
                arrowImageView.setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.attachment_layout).setVisibility(View.GONE);
            if (arrowImageView != null) {
                arrowImageView.setVisibility(View.GONE);
            }
        }
        return documentArrayList;
    }

    /**
     * set padding to parallax view so that we can show rest document icon and its layout
     * @param context
     * @param parallaxScrollView
     * @param documentArrayList
     */
    public void setPaddingForParallaxView(Context context, ParallaxScrollView parallaxScrollView, ArrayList<String> documentArrayList) {
        TypedValue typedValue = new TypedValue();
        int actionBarHeight = 0;

        // The action bar height is resolved from the theme; if it cannot be resolved, the padding
        // is left unchanged.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }

        if (actionBarHeight > 0) {
            // The action bar height is used as top padding; the bottom gets dp_86 when documents
            // are attached, leaving room for the attachment row, and dp_20 otherwise.
            parallaxScrollView.setPadding(0, actionBarHeight, 0,
                    (documentArrayList != null && documentArrayList.size() > 0) ? UtilityFunctions.getDimensionInPixels(context, R.dimen.dp_86) : UtilityFunctions.getDimensionInPixels(context, R.dimen.dp_20));
        }
    }

    public int calculateActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue typedValue = new TypedValue();
        // Returns 0 when the theme has no actionBarSize attribute.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }


    public void openMenuFragment(String fg) {

    }

    private void sendReportsDownloadedBroadcast() {
        // Each of the three report responses calls this, so the report_feedback_loaded broadcast
        // goes out once all three flags are stored, whichever response arrives last.
        if(AppPreference.getInstance(this).getDidReportTypeReceived()
                && AppPreference.getInstance(this).getDidGetAttributeReceived()
                && AppPreference.getInstance(this).getDidGetUserReport()) {
            Intent intent = new Intent("report_feedback_loaded");
            sendBroadcast(intent);
        }
    }

    /**
     * Dialog shown when the notification permission is not granted
     */
    public void showNotificationPermissionEnableDialog() {
        Log.e("Notify","showNotificationPermissionEnableDialog");
        // Uses the notification dialog, so it does not stack on another notification prompt.
        showNotificationAlertDialog(getString(R.string.alert), getString(R.string.notification_permission_message), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // on button click
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        //No Button Clicked
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes Button Clicked
                        dialog.dismiss();
                        // OK closes the dialog and leads to the app's notification settings
                        // through NotificationsUtils.
                        NotificationsUtils.goToNotificationSettings(BaseActivity.this);
                        break;
                }
            }
        }, getString(R.string.okay), getString(R.string.cancle), false);
    }

    /**
     * redirect to settings
     */
    public void openSettings(int code) {
        // Opens the general system settings for a result, which returns with the given code.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivityForResult(intent, code);
    }
}
