/*
 * Hosts the navigation drawer and one content container, and swaps a new fragment into the
 * container each time the drawer reports a selected item name. Drawer selections arrive through
 * onNavigationDrawerItemSelected, which checks whether each module is ready (contacts loaded,
 * report preference flags, chat initialised) before handing the fragment to replaceFragment. In
 * the IS_2WAY flavor, onCreate starts Sendbird UIKit, and chatInitializeSuccess is set and the
 * push token registered only after its init succeeds. Results for the listed request codes are
 * forwarded to the fragment in the container, and on API 24 and up a connectivity receiver is
 * registered in onCreate and released in onDestroy.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.fragments.AppInfoFragment;
import com.app.twoway.fragments.BaseFragment;
import com.app.twoway.fragments.ContactsFragment;
import com.app.twoway.fragments.DestinationFragment;
import com.app.twoway.fragments.DocumentsGroupFragment;
import com.app.twoway.fragments.EmergencyFragment;
import com.app.twoway.fragments.EventsFragment;
import com.app.twoway.fragments.JournalsFragment;
import com.app.twoway.fragments.KnowledgeBaseFragment;
import com.app.twoway.fragments.MembersFragment;
import com.app.twoway.fragments.NavigationDrawerFragment;
import com.app.twoway.fragments.NewsFeedFragment;
import com.app.twoway.fragments.NewsLetterFragment;
import com.app.twoway.fragments.ReportsFragment;
import com.app.twoway.fragments.SurveyFragment;
import com.app.twoway.fragments.chat.ChatCustomChannelListFragment;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.services.MyBroadcastReceiver;
import com.app.twoway.util.ChatUtils;
import com.app.twoway.util.NavigationMenuUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.handler.PushRequestCompleteHandler;
import com.sendbird.android.handler.PushTokenWithStatusHandler;
import com.sendbird.android.push.PushTokenRegistrationStatus;
import com.sendbird.android.push.SendbirdPushHelper;
import com.sendbird.android.user.User;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter;
import com.sendbird.uikit.interfaces.UserInfo;

public class MainActivity extends BaseActivity implements
        NavigationDrawerFragment.NavigationDrawerCallbacks, FirebaseAnalyticsConstant, NavigationConstant,
        OnDataLoadListener {

    /**
     * Window in milliseconds for the second back press: a press at t followed by another before t
     * + 5000 closes the activity, while a press at t + 5000 or later only shows the toast again.
     */
    private static final int TIME_INTERVAL = 5000;
    DrawerLayout mDrawerLayout;
    private boolean chatInitializeSuccess = false;
    private NavigationDrawerFragment mNavigationDrawerFragment;
    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press with
     * the drawer open always shows the toast instead of exiting.
     */
    private long mBackPressed;
    /**
     * Written only through setIsDrawerOpened; replaceFragment resets it to false after each
     * content swap.
     */
    private boolean mIsDrawerOpened;
    /**
     * Created and registered only on API 24 and up; onDestroy unregisters it under the same
     * version check, so the two checks must stay in step.
     */
    private MyBroadcastReceiver mReceiver;

    private void registerBroadcastReciever() {
        mReceiver = new MyBroadcastReceiver();


        // CONNECTIVITY_ACTION is a sticky broadcast, so registerReceiver returns the last
        // connectivity intent, or null if none was sent, and that intent is handed to
        // MyBroadcastReceiver straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            MyBroadcastReceiver.setBroadcastIntent(registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for these request codes belong to a fragment, so they are passed on to whatever
        // fragment currently fills the container; results for other codes are not forwarded.
        if (requestCode == 1241 || requestCode == 1240
                || requestCode == 1239 || requestCode == REPORT_DATA_ACTIVITY_REQUEST_CODE
                || requestCode == ACTIVITY_REPORT_DETAILS_REQUEST_CODE || requestCode == ACTIVITY_REPORT_LIST_REQUEST_CODE || requestCode == 1242 || requestCode == 2500) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
                if (fragment instanceof AppInfoFragment) {
                    if (FlavorConstant.CURRENT_APP == APP.IS_FIA) {
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        // Detaching and reattaching in one transaction destroys and rebuilds the
                        // fragment's view, so AppInfoFragment redraws its texts after a language
                        // change in the IS_FIA flavor; the drawer's own texts are refreshed next.
                        fragmentTransaction.detach(fragment);
                        fragmentTransaction.attach(fragment);
                        fragmentTransaction.commit();
                        if (mNavigationDrawerFragment != null) {
                            mNavigationDrawerFragment.updateTextAfterLangChangeInFia();
                        }
                    }
                }
            }

        } else if (requestCode == ACTIVITY_PROFILE_REQUEST_CODE) {
            // Returning from the profile screen tells the drawer to reload its profile data; this
            // branch relies on onCreate having set mNavigationDrawerFragment.
            mNavigationDrawerFragment.onDataLoaded("Profile");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so the views of activity_main do not exist yet at this
        // point.
        onConnectionChanged();
        setContentView(R.layout.activity_main);
        NavigationMenuUtils.setList(getResources());

        // The drawer fragment is declared in activity_main, so it exists once setContentView
        // returns, and the calls on it below rely on that.
        mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Set up the drawer.
        mNavigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout));

        registerBroadcastReciever();

        // Chat is started only in the IS_2WAY flavor; in other flavors chatInitializeSuccess stays
        // false, and selecting chat shows the initialise-failed toast.
        if (FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
            createChatConnection();

        }

        // A restart for a language change opens the app info screen directly; in every other start
        // deleteTempDocumentFile is called instead.
        if (getIntent().hasExtra("isLanguageChange")) {
            mNavigationDrawerFragment.setIsLanguageChanged(true);
            mNavigationDrawerFragment.openAppInfoFragment();
        } else {
            deleteTempDocumentFile();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The chat FAB is shown while this window has focus and hidden when focus goes elsewhere,
        // for example to a dialog.
        if (hasFocus) {
            showIntercomChatFabIcon();
        } else {
            hideIntercomChatFabIcon();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent delivered to the running activity makes the drawer check live streaming
        // again.
        mNavigationDrawerFragment.checkForLiveStreaming();
    }

    /**
     * Starts Sendbird UIKit with the app ID from ChatUtils and the stored user's details; the
     * outcome arrives later, asynchronously, in the InitResultHandler below.
     */
    private void createChatConnection() {

        final UserDetailsHelper userDetailsHelper = UserDetailsHelper.getInstance(this);
        SendbirdUIKit.init(new SendbirdUIKitAdapter() {
            @Override
            public String getAppId() {
                return ChatUtils.getSendBirdChatKey();
            }

            @Override
            public String getAccessToken() {
                return null;
            }

            @Override
            public UserInfo getUserInfo() {
                return new UserInfo() {
                    @Override
                    public String getUserId() {
                       return String.valueOf(userDetailsHelper.getUserData().user_id);
                    }

                    @Override
                    public String getNickname() {
                        return userDetailsHelper.getUserData().display_name;
                    }

                    @Override
                    public String getProfileUrl() {
                        // The profile URL is a fixed base path followed by the stored photo file
                        // name.
                        return "https://storage.example/uploads/profile/" + userDetailsHelper.getUserData().photo;
                    }
                };
            }

            @Override
            public InitResultHandler getInitResultHandler() {
                return new InitResultHandler() {
                    @Override
                    public void onInitFailed(SendbirdException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onInitSucceed() {
                        // The push token is registered before the flag is set, and the flag alone
                        // decides whether the chat menu item opens the channel list.
                        registerChatPushToken();
                        chatInitializeSuccess = true;
                    }

					@Override
                    public void onMigrationStarted() {
                    }
                };
            }
        }, this);
        // These UIKit settings are applied right after init is requested, without waiting for the
        // init callback.
        SendbirdUIKit.setUIKitFragmentFactory(new ChatCustomUiKitFactory());
        SendbirdUIKit.setUseChannelListTypingIndicators(true);
        SendbirdUIKit.setUseChannelListMessageReceiptStatus(true);
        SendbirdUIKit.setUseUserMention(true);
    }

    /**
     * Maps a drawer item name to a fragment for the container. Selecting the module already shown
     * returns without change, except for members and survey, which are rebuilt. Modules whose data
     * is not ready return early; if nothing is shown yet and the saved chosen module is that one,
     * they fall back to the news feed item.
     */
    @Override
    public void onNavigationDrawerItemSelected(String selectedItemName) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Without a new choice the current fragment is put in the container again
        Fragment selectedFragment = fragment;
        switch (selectedItemName) {
            case "feeds":
                if (fragment != null && fragment instanceof NewsFeedFragment) {

                    // Reselecting feeds while live streaming is on reloads the feed in place
                    // instead of creating a new fragment.
                    if (AppPreference.getInstance(this).getIsLiveStreaming()) {
                        ((NewsFeedFragment) fragment).getFeedData();
                    }
                    return;
                } else {
                    selectedFragment = new NewsFeedFragment();
                }
                break;
            case "contact":
                if (fragment != null && fragment instanceof ContactsFragment) {
                    return;
                }
                // Uses the contact label from NavListStringData when it is non-empty, and
                // R.string.contacts otherwise; the loading message is the loading string, a space
                // and that name.
                String moduleDisplayName = TextUtils.isEmpty(NavListStringData.getInstance(this).getContactString()) ? getResources().getString(R.string.contacts)
                        : NavListStringData.getInstance(this).getContactString();
                String bindMessage = getResources().getString(R.string.loading) + " " + moduleDisplayName;
                if (isContactsLoaded(bindMessage)) {
                    selectedFragment = new ContactsFragment();
                } else {

                    // At startup the container is empty, so if contacts are the saved start module
                    // but are not loaded, the news feed is selected and the screen is not left
                    // blank.
                    if (fragment == null && AppPreference.getInstance(this).getChosenModule().equals("contact"))
                        mNavigationDrawerFragment
                                .selectItem(NavigationMenuUtils.FRAGMENT_NEWS_FEED);
                    return;
                }
                break;
            case "members":
                // There is no check for an already shown MembersFragment, so reselecting members
                // builds a new one every time contacts are loaded.
                String moduleDisplayName1 = TextUtils.isEmpty(NavListStringData.getInstance(this).getMembersString()) ? getResources().getString(R.string.members)
                        : NavListStringData.getInstance(this).getMembersString();
                String bindMessage1 = getResources().getString(R.string.loading) + " " + moduleDisplayName1;
                if (isContactsLoaded(bindMessage1)) {
                    selectedFragment = new MembersFragment();
                } else {
                    if (fragment == null && AppPreference.getInstance(this).getChosenModule().equals("members"))
                        mNavigationDrawerFragment
                                .selectItem(NavigationMenuUtils.FRAGMENT_NEWS_FEED);
                    return;
                }
                break;
            case "event":
                if (fragment != null && fragment instanceof EventsFragment) {
                    return;
                } else {
                    selectedFragment = new EventsFragment();
                }
                break;
            case "chat":
                // Push handling is unregistered, and once that completes the token is registered
                // again; errors from unregistering are ignored.
                if (chatInitializeSuccess) {
                    SendbirdPushHelper.unregisterPushHandler(new PushRequestCompleteHandler() {
                        @Override
                        public void onComplete(boolean isActive, String token) {
                            registerChatPushToken();
                        }

                        @Override
                        public void onError(SendbirdException e) {

                        }
                    });
                    // The chat list is committed here with commit() and the method returns, so the
                    // drawer-flag reset and notifyDrawer in replaceFragment are skipped for chat.
                    selectedFragment = new ChatCustomChannelListFragment();
                    FragmentManager fm = getSupportFragmentManager();

                    FragmentTransaction fragmentTransaction = fm.beginTransaction();

                    fragmentTransaction.replace(R.id.container, selectedFragment);

                    fragmentTransaction.commit();
                    return;
                } else {
                    // After the toast the switch exits with selectedFragment still holding the
                    // current fragment, which is then put in the container again if there is one.
                    showToastShort(R.string.sb_text_error_chat_initialize_failed);
                }
                break;
            case "knowledge_base":
                if (fragment != null && fragment instanceof KnowledgeBaseFragment) {
                    return;
                } else {
                    selectedFragment = new KnowledgeBaseFragment();
                }
                break;
            case "journal":
                if (fragment != null && fragment instanceof JournalsFragment) {
                    return;
                } else {
                    selectedFragment = new JournalsFragment();
                }
                break;
            case "report":
                if (fragment != null && fragment instanceof ReportsFragment) {
                    return;
                } else {
                    String reportHeading = TextUtils.isEmpty(NavListStringData.getInstance(this).getReportString()) ? getResources().getString(R.string.report)
                            : NavListStringData.getInstance(this).getReportString();
                    String bindtext = getResources().getString(R.string.loading) + " " + reportHeading + "...";

                    // The report list opens only when all three report preference flags are true.
                    // Otherwise a loading dialog with the text built above is shown, and at
                    // startup with report as the chosen module the news feed is selected first.
                    if (AppPreference.getInstance(this).getDidReportTypeReceived() && AppPreference.getInstance(this).getDidGetAttributeReceived() &&
                            AppPreference.getInstance(this).getDidGetUserReport()) {
                        selectedFragment = new ReportsFragment();
                    } else {
                        String title = null;
                        if (fragment == null && AppPreference.getInstance(this).getChosenModule().equals("report")) {
                            mNavigationDrawerFragment
                                    .selectItem(NavigationMenuUtils.FRAGMENT_NEWS_FEED);
                        }
                        showAlertDialogLikeIos(title, bindtext, false, true);
                        return;
                    }
                }
                break;

            case "document":
                if (fragment != null && fragment instanceof DocumentsGroupFragment) {
                    return;
                } else {
                    selectedFragment = new DocumentsGroupFragment();
                }
                break;

            case "destination":
                if (fragment != null && fragment instanceof DestinationFragment) {
                    return;
                } else {
                    selectedFragment = new DestinationFragment();
                }
                break;


            case "emergency":
                if (fragment != null && fragment instanceof EmergencyFragment) {
                    return;
                } else {
                    selectedFragment = new EmergencyFragment();
                }
                break;
            case "newsletter":
                if (fragment != null && fragment instanceof NewsLetterFragment) {
                    return;
                } else {
                    selectedFragment = new NewsLetterFragment();
                }
                break;

            case "survey":
                // Survey has no already-shown check, so a new one is built on every selection.
                selectedFragment = new SurveyFragment();
                break;
            case "app_info":
                if (fragment != null && fragment instanceof AppInfoFragment) {
                    return;
                } else {
                    selectedFragment = new AppInfoFragment();
                }
                break;
        }
        // selectedFragment is null only when the container was empty and no case supplied a
        // fragment, for example chat before init finished or an unknown name.
        if (selectedFragment != null) {
            replaceFragment(selectedFragment);
        }
    }

    private void replaceFragment(Fragment selectedFragment) {
        setIsDrawerOpened(false);
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        fragmentTransaction.replace(R.id.container, selectedFragment);

        // commitAllowingStateLoss lets the swap run even after the activity state has been saved,
        // at the cost that the transaction can be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
        notifyDrawer();
    }

    private void registerChatPushToken() {

        // Connects as the stored user, then fetches the Firebase instance token and registers it
        // with Sendbird; the token step runs even when connect reports an error, which is only
        // printed.
        SendbirdChat.connect(String.valueOf(UserDetailsHelper.getInstance(this).getUserData().user_id), new ConnectHandler() {
            @Override
            public void onConnected(User user, SendbirdException e) {
                if (e != null) {
                    e.printStackTrace();
                }
                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        SendbirdChat.registerPushToken(instanceIdResult.getToken(),new PushTokenWithStatusHandler() {
                            @Override
                            public void onRegistered(PushTokenRegistrationStatus status, SendbirdException e) {
                                if (e != null) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    public void notifyDrawer() {
        mNavigationDrawerFragment.notifyDrawer();
    }

    public void openDrawer() {
        mNavigationDrawerFragment.openDrawer();
    }

    public void closeDrawer() {
        if (mNavigationDrawerFragment != null) {
            mNavigationDrawerFragment.closeDrawer();
        }
    }

    @Override
    public void onBackPressed() {
        dismissPopupWindow();
        // Back first opens the drawer if it is closed; with the drawer open, two presses within
        // TIME_INTERVAL close the activity.
        if (!mDrawerLayout.isDrawerOpen(findViewById(R.id.navigation_drawer))){
            mDrawerLayout.openDrawer(findViewById(R.id.navigation_drawer));
        } else {
            if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                Toast.makeText(this, getString(R.string.press_again), Toast.LENGTH_SHORT).show();
                mBackPressed = System.currentTimeMillis();
            }
        }

    }

    public boolean getIsDrawerOpened() {
        return mIsDrawerOpened;
    }

    public void setIsDrawerOpened(boolean drawerOpened) {
        mIsDrawerOpened = drawerOpened;
    }

    public void updateCurrentFragment(String tag) {
        // The cast requires the container to hold a BaseFragment; a fragment of another type makes
        // it throw ClassCastException.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) fragment.updatedFragment(tag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same version check as registerBroadcastReciever, so the receiver is
        // unregistered only where it was registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (mReceiver != null) {
                unregisterReceiver(mReceiver);
            }
        }
    }

    @Override
    public void onDataLoaded(String method) {

    }

}
