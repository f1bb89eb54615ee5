/*
 * Hosts the app's main screen: a bottom navigation bar over a fragment container, plus Sendbird
 * chat setup for the 2WAY flavor. onCreate loads the menu list and membership data, registers a
 * connectivity receiver, and picks the start-up screen from the chosen-module preference. It then
 * handles a language-change restart, a notification entry, or a live-stream flag. Module keys all
 * go through onNavigationMenuItemSelected, which swaps the container fragment; selectItem turns a
 * nav-list position into such a key. Chat setup runs as a chain of callbacks: UIKit init, connect,
 * push-token registration, then a channel handler that posts local notifications and refreshes the
 * unread count.
 */
package com.app.twoway.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.data.APP;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.FirebaseAnalyticsConstant;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.data.NavigationItemsHelper;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.fragments.AppInfoFragment;
import com.app.twoway.fragments.BaseFragment;
import com.app.twoway.fragments.ContactsFragmentV3;
import com.app.twoway.fragments.DealsFragment;
import com.app.twoway.fragments.DestinationFragment;
import com.app.twoway.fragments.DocumentsGroupFragment;
import com.app.twoway.fragments.EmergencyFragment;
import com.app.twoway.fragments.EventsFragment;
import com.app.twoway.fragments.FavouritesFragment;
import com.app.twoway.fragments.JournalsFragment;
import com.app.twoway.fragments.KnowledgeBaseFragment;
import com.app.twoway.fragments.MembersFragment;
import com.app.twoway.fragments.NavigationFragment;
import com.app.twoway.fragments.NewsFeedFragment;
import com.app.twoway.fragments.NewsLetterFragment;
import com.app.twoway.fragments.ReportsFragment;
import com.app.twoway.fragments.SurveyFragment;
import com.app.twoway.fragments.chat.ChatCustomChannelListFragment;
import com.app.twoway.listener.OnDataLoadListener;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.NavigationDrawerItems;
import com.app.twoway.services.DownloadService;
import com.app.twoway.services.MyBroadcastReceiver;
import com.app.twoway.util.ChatUtils;
import com.app.twoway.util.DocumentDownloadManager;
import com.app.twoway.util.ImageUtils;
import com.app.twoway.util.NavigationMenuUtils;
import com.app.twoway.util.NotificationsUtils;
import com.app.twoway.util.PermissionUtility;
import com.app.twoway.util.UtilityFunctions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.handler.CountHandler;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.handler.PushRequestCompleteHandler;
import com.sendbird.android.handler.PushTokenWithStatusHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.push.AbstractPushHandler;
import com.sendbird.android.push.OnPushTokenReceiveListener;
import com.sendbird.android.push.PushTokenRegistrationStatus;
import com.sendbird.android.push.SendbirdPushHandler;
import com.sendbird.android.push.SendbirdPushHelper;
import com.sendbird.android.user.User;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter;
import com.sendbird.uikit.interfaces.UserInfo;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request codes such as REPORT_DATA_ACTIVITY_REQUEST_CODE and the keys used below come from the
 * implemented constant interfaces; OnDataLoadListener lets the activity be passed to fetchData as
 * a callback.
 */
public class MainTabViewActivity extends BaseActivity implements
		BottomNavigationView.OnNavigationItemSelectedListener,
		FirebaseAnalyticsConstant, NavigationConstant, OnDataLoadListener {

	/**
	 * A second back press counts as "exit" only if it comes within this many milliseconds of the
	 * press that showed the toast.
	 */
	private static final int TIME_INTERVAL = 5000;
	/**
	 * Starts at 0, so the first back press always fails the time check and only shows the toast.
	 */
	private long mBackPressed;
	/**
	 * Registered only on API 24 and up, and unregistered in onDestroy under the same check.
	 */
	private MyBroadcastReceiver mReceiver;
	/**
	 * Set by the "isLanguageChange" launch extra. While true, openFirstFragment opens app info and
	 * the side-menu tab does not replace the container. It is cleared only after app info opens
	 * without live streaming taking over.
	 */
	private boolean isLanguageChanged;
	/**
	 * Index into the navigation list of the chosen module; -1 when no item matches and -2 when the
	 * chosen module is "main_menu".
	 */
	private int mCurrentStartUpScreenPosition;
	private BottomNavigationView mBottomNavigationView;
	/**
	 * Written on every bottom-tab selection before the tab's action runs, so selectItem can see
	 * which tab is current.
	 */
	private int selectedBottomViewItemId;
	/**
	 * Survey overlay, shown only by setScreenShotImageForSurvey.
	 */
	private FrameLayout mFrameLayout;
	private static final float BLUR_RADIUS = 25f;
	/**
	 * Sent as the "type_notification" extra of every chat notification built in sendNotification.
	 */
	private static int NOTIFICATION_CHAT =2 ;

	/**
	 * Gates the "chat" key. It becomes true in the UIKit init success callback, or is forced true
	 * in onCreate when the activity was entered from a notification.
	 */
	private boolean chatInitializeSuccess = false;
	/** The instance whose channel handler is registered under "125"; only it removes the handler. */
	private static MainTabViewActivity sChannelHandlerOwner;



	/**
	 * The value returned by registerReceiver (the current sticky connectivity intent, or null) is
	 * handed to MyBroadcastReceiver.setBroadcastIntent. Below API 24 no receiver is registered.
	 */
	private void registerBroadcastReciever() {
		mReceiver = new MyBroadcastReceiver();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			MyBroadcastReceiver.setBroadcastIntent(registerReceiver(mReceiver, new IntentFilter(
					ConnectivityManager.CONNECTIVITY_ACTION)));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// These results belong to the fragment currently shown in the container
		if (requestCode == 1241
				|| requestCode == 1240
				|| requestCode == 1239
				|| requestCode == REPORT_DATA_ACTIVITY_REQUEST_CODE
				|| requestCode == ACTIVITY_REPORT_DETAILS_REQUEST_CODE
				|| requestCode == ACTIVITY_REPORT_LIST_REQUEST_CODE
				|| requestCode == 1242
				|| requestCode == 2500
				|| requestCode == 1243
				|| requestCode == 1244
				|| requestCode == 1245
				|| requestCode == 1247
				|| requestCode == 1248) {
			// Null until the first fragment has been placed in the container.
			Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
			if (fragment != null) {
				fragment.onActivityResult(requestCode, resultCode, data);
				// In the FIA flavor, detaching and re-attaching in one transaction rebuilds
				// AppInfoFragment's view while keeping the same instance, so it redraws with the
				// returned data.
				if (fragment instanceof AppInfoFragment){
					if (FlavorConstant.CURRENT_APP == APP.IS_FIA) {
						FragmentTransaction ft1 = getSupportFragmentManager()
								.beginTransaction();
						ft1.detach(fragment);
						ft1.attach(fragment);
						ft1.commit();
					}
				}
			}
		} else if (requestCode == ACTIVITY_PROFILE_REQUEST_CODE){
			BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
			if (fragment != null && fragment instanceof NavigationFragment) {
				((NavigationFragment) fragment).onDataLoaded(
						"Profile");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("//main tab on create");
		onConnectionChanged();
		setContentView(R.layout.activity_main_with_tabview);
		NavigationMenuUtils.setList(getResources());
		fetchData();
		initViews();
		registerBroadcastReciever();
		// The language-change path opens the home screen, which with the flag set means app info,
		// and returns early. That skips temp-file deletion, the permission prompt, notification
		// entry and the download-service start.
		if (getIntent().hasExtra("isLanguageChange")) {
			setIsLanguageChanged(true);
			TwoWayApp.getApp().homeScreenCounter = -1;
			openHomeScreen();
			if (FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
				createChatConnection();
			}
			return;
		} else {
			deleteTempDocumentFile();
		}
		if (FlavorConstant.CURRENT_APP == APP.IS_2WAY) {
			createChatConnection();
		}
		openHomeScreen();
		// The runtime prompt is requested only on API 33 and up, where posting notifications needs
		// user permission.
		if (NotificationsUtils.isShowNotificationPermissionPopup(this)) {
			if (Build.VERSION.SDK_INT >= 33) {
				PermissionUtility.checkNotificationPermission(this);
			}
		}
		// Runs after the home screen is opened, so a notification's module replaces the start-up
		// fragment.
		checkForNotificationEntry();
		if (getIntent().hasExtra("fromActivity") && getIntent().getStringExtra("fromActivity").equals("ListDocumentActivity") && !isLanguageChanged) {
			setSelectedItemForBottomNavigationView(R.id.navigation_side_menu);
		}
		// Forcing the flag lets chat open before Sendbird's init callback has fired. Selecting the
		// side-menu tab runs onNavigationItemSelected, and the chat list then replaces the
		// NavigationFragment.
		if (NotificationDummyActivity.isFromNotification) {
			chatInitializeSuccess = true;
			setSelectedItemForBottomNavigationView(R.id.navigation_side_menu);
			onNavigationMenuItemSelected("chat",null);
		}

		// Starts DownloadService only when it is not already running.
		if (!DocumentDownloadManager.isDownloadServiceRunning(MainTabViewActivity.this,DownloadService.class)){
			DocumentDownloadManager.startDownloadService(MainTabViewActivity.this);
		}
	}

	/**
	 * Called after each fragment switch. It requests the permission on API 33 and up, then clears
	 * the first-time flag on every API level, so the prompt happens at most once.
	 */
	private void checkForFirstNotificationPermissionPopUp(){
		if (NotificationsUtils.checkForFirstTimeNotificationPermissionPopup(this)){
			if (Build.VERSION.SDK_INT >= 33) {
				PermissionUtility.checkNotificationPermission(this);
			}
			NotificationsUtils.clearFirstTimeNotificationPopupCheck(this);
		}
	}

	/**
	 * The user-info callbacks read UserDetailsHelper each time they are called, not once at setup.
	 * The fragment factory and UI options below are set right after init is called, without
	 * waiting for its result.
	 */
	private void createChatConnection(){

		UserDetailsHelper userDetailsHelper = UserDetailsHelper.getInstance(this);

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
						// The same user_id string is used later in SendbirdChat.connect, so the
						// UIKit user and the connected user match.
						return String.valueOf(userDetailsHelper.getUserData().user_id);
					}

					@Override
					public String getNickname() {
						return userDetailsHelper.getUserData().display_name;
					}

					@Override
					public String getProfileUrl() {
						return "https://storage.example/uploads/profile/"+userDetailsHelper.getUserData().photo;
					}
				};
			}

			@Override
			public InitResultHandler getInitResultHandler() {
				return new InitResultHandler() {
					@Override
					public void onInitSucceed() {
						// Token registration starts before the flag is set. Because connect is
						// asynchronous, chat can be opened while the connection is still in
						// progress.
						registerChatPushToken();
						chatInitializeSuccess = true;
					}

					@Override
					public void onInitFailed(SendbirdException e) {
						// A failed init is only logged. The flag stays false, so the "chat" key
						// shows the failure toast.
						e.printStackTrace();
					}

					@Override
					public void onMigrationStarted() {

					}
				};
			}
		}, this);

		SendbirdUIKit.setUIKitFragmentFactory(new ChatCustomUiKitFactory());
		SendbirdUIKit.setUseChannelListTypingIndicators(true);
		SendbirdUIKit.setUseChannelListMessageReceiptStatus(true);
		SendbirdUIKit.setUseUserMention(true);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		checkForLiveStreaming();
	}

	@Override
	public void openMenuFragment(String module) {
		if (!TextUtils.isEmpty(module)){
			setSelectedItemForBottomNavigationView(R.id.navigation_side_menu);
			onNavigationMenuItemSelected(module,null);
		}
	}
	/**
	 * Most keys return without changes when a fragment of the same type is already shown. Keys
	 * that build a fragment fall through to the shared replace at the end. Early returns skip both
	 * that replace and the first-time permission check.
	 */
	public void onNavigationMenuItemSelected(String keyName, Bundle data) {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
		switch (keyName) {
			case "chat":
			{
				// Chat opens only after Sendbird initialised, or when entry came from a
				// notification (onCreate sets the flag). The push handler is unregistered and
				// registered again before the channel list is shown.
				if (chatInitializeSuccess){

					// Re-registration happens only in onComplete; onError does nothing, so a
					// failed unregister leaves push registration as it was.
					SendbirdPushHelper.unregisterPushHandler(new PushRequestCompleteHandler() {
						@Override
						public void onComplete(boolean b, String s) {
							registerChatPushToken();
						}

						@Override
						public void onError(SendbirdException e) {

						}
					});

					ChatCustomChannelListFragment ccclf = new ChatCustomChannelListFragment();
					FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
					ft.replace(R.id.container,ccclf);
					ft.commit();
					// Nulling the fragment keeps the shared tail from replacing the chat list
					// again, giving it arguments or changing the status bar colour.
					fragment = null;
					break;

				}else {
					showToastShort("Chat initialize failed");
					fragment = null;
					break;

				}}
			case "newsletter": {
				if (fragment != null && fragment instanceof NewsLetterFragment) {
					return;
				}
				fragment = new NewsLetterFragment();
				break;
			}
			case "event": {
				if (fragment != null && fragment instanceof EventsFragment) {
					return;
				}
				fragment = new EventsFragment();
				break;
			}
			case "feeds": {
				if (fragment != null && fragment instanceof NewsFeedFragment) {
					// If the news feed is already shown, it is refreshed only when the live-stream
					// flag is set. The flag is left set here.
					if (AppPreference.getInstance(this).getIsLiveStreaming()) {
						((NewsFeedFragment) fragment).getFeedData();
					}
					return;
				}
				fragment = new NewsFeedFragment();
				break;
			}
			case "report": {
				if (fragment != null && fragment instanceof ReportsFragment) {
					return;
				}
				// The label is NavListStringData's report string if non-empty, else
				// R.string.report. For example, "Loading" and "Incidents" give "Loading
				// Incidents...".
				String menuTitle = getResources().getString(R.string.report);
				if (!TextUtils.isEmpty(NavListStringData.getInstance(this).getReportString())){
					menuTitle = NavListStringData.getInstance(this).getReportString();
				}
				String title = getResources().getString(R.string.loading)+" "+ menuTitle+"...";
				// Reports open only once all three report preference flags are true. Otherwise a
				// loading dialog is shown instead.
				if (AppPreference.getInstance(this).getDidReportTypeReceived()
						&&AppPreference.getInstance(this).getDidGetAttributeReceived()
						&&AppPreference.getInstance(this).getDidGetUserReport()){
					fragment = new ReportsFragment();
				} else {
					// A null container means this is start-up. If report was also the chosen start
					// module, the news feed is placed first so the screen is not left empty.
					if (fragment == null){
						if(AppPreference.getInstance(this).getChosenModule()
								.equals("report")) {
							selectItem(NavigationMenuUtils.FRAGMENT_NEWS_FEED);
						}
					}
					showAlertDialogLikeIos(null, title, false,true);
					return;
				}
				break;
			}
			case "journal": {
				if (fragment != null && fragment instanceof JournalsFragment) {
					return;
				}
				fragment = new JournalsFragment();
				break;
			}
			case "deals": {
				if (fragment instanceof DealsFragment) {
					return;
				}
				fragment = DealsFragment.newInstance();
				break;
			}
			case "document": {
				if (fragment instanceof DocumentsGroupFragment) {
					return;
				}
				fragment = new DocumentsGroupFragment();
				break;
			}

			// There is no same-type check, so choosing survey always builds a fresh
			// SurveyFragment.
			case "survey": {
				fragment = new SurveyFragment();
				break;
			}
			case "destination": {
				if (fragment != null && fragment instanceof DestinationFragment) {
					return;
				}
				fragment = new DestinationFragment();
				break;
			}
			case "knowledge_base": {
				if (fragment instanceof KnowledgeBaseFragment) {
					return;
				}
				fragment = new KnowledgeBaseFragment();
				break;
			}
			case "members":{
				String resourceString = getResources().getString(R.string.members);
				if (!TextUtils.isEmpty(NavListStringData.getInstance(this).getMembersString())){
					resourceString = NavListStringData.getInstance(this).getMembersString();
				}
				String title = getResources().getString(R.string.loading)+" "+ resourceString;
				// isContactsLoaded alone decides between opening the fragment and returning. The
				// title passed to it has no trailing "..." here, unlike the report title.
				if (isContactsLoaded(title)) {
					fragment = new MembersFragment();
				}
				else {
					if (fragment == null){
						if(AppPreference.getInstance(this).getChosenModule()
								.equals("members")) {
							selectItem(NavigationMenuUtils.FRAGMENT_NEWS_FEED);
						}
					}
					return;
				}
				break;
			}
			case "contact": {
				if (fragment != null && fragment instanceof ContactsFragmentV3) {
					return;
				}
				String title = getResources().getString(R.string.loading)+" ";
				String resourceString = getResources().getString(R.string.contacts);
				if (!TextUtils.isEmpty(NavListStringData.getInstance(this).getContactString())){
					resourceString = NavListStringData.getInstance(this).getContactString();
				}
				title+=resourceString;
				if (isContactsLoaded(title)) {
					fragment = new ContactsFragmentV3();
				}else {
					if (fragment == null){
						if(AppPreference.getInstance(this).getChosenModule()
								.equals("contact")) {
							selectItem(NavigationMenuUtils.FRAGMENT_NEWS_FEED);
						}
					}
					return;
				}
				break;
			}
			case "emergency": {
				if (fragment != null && fragment instanceof EmergencyFragment) {
					return;
				}
				fragment = new EmergencyFragment();
				break;
			}
			case "app_info": {
				if (fragment instanceof AppInfoFragment) {
					return;
				}
				fragment = new AppInfoFragment();
				break;
			}
		}
		// data is null for menu selections and is the notification bundle for notification
		// entries. Each replace allows state loss, then the status bar gets the standard colour.
		if (fragment != null) {
			fragment.setArguments(data);
			System.out.println("//main::"+ data);
			replaceFragment(fragment);
			changeStatusBarColor(R.color.status_bar_color);
		}
		checkForFirstNotificationPermissionPopUp();
	}

	private void registerChatPushToken(){

		SendbirdChat.connect(String.valueOf(UserDetailsHelper.getInstance(this).getUserData().user_id), new ConnectHandler() {
			@Override
			public void onConnected(User user, SendbirdException e) {
				if (e != null) {
					e.printStackTrace();
				}

				setUnreadChatCount();
				FirebaseInstanceId.getInstance().getInstanceId()
						.addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
							@Override
							public void onSuccess(InstanceIdResult instanceIdResult) {
								String newToken = instanceIdResult.getToken();

								SendbirdChat.registerPushToken(newToken, new PushTokenWithStatusHandler() {
									@Override
									public void onRegistered(PushTokenRegistrationStatus pushTokenRegistrationStatus, SendbirdException e) {
										if (e != null) {
											// Handle error
											e.printStackTrace();
										}
										SendbirdPushHelper.registerPushHandler(new ChatCustomHandler());

										// Recorded before the handler is added, so onDestroy of
										// this instance is the one that removes it.
										sChannelHandlerOwner = MainTabViewActivity.this;
										SendbirdChat.addChannelHandler("125",new GroupChannelHandler() {
											@Override
											public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
												// Posts a notification only while the chat list is
												// not alive. The text is "nickname: message", with
												// "Test" as the name when the message has no sender.
												// The "title" argument goes only into the tap
												// bundle; the shown title is the app name.
												if(!ChatCustomChannelListFragment.isChatModuleAlive){
													String message = baseMessage.getMessage();
													String channelUrl = baseChannel.getUrl();
													String senderName = "Test";
													if (baseMessage.getSender()!=null) {
														senderName = baseMessage.getSender().getNickname();
													}
													sendNotification(MainTabViewActivity.this, "title",senderName+": "+message , channelUrl);
													setUnreadChatCount();
												}
											}
										});
									}
								});
							}
						});
			}
		});
	}

	private void setUnreadChatCount(){
		// Runs asynchronously. The count is stored even when e is non-null, and the try block
		// catches only exceptions thrown while starting the request, not inside the callback.
		try {
			SendbirdChat.getTotalUnreadMessageCount(new CountHandler() {
				@Override
				public void onResult(int count, SendbirdException e) {
					AppPreference.getInstance(MainTabViewActivity.this).setChatUnreadCount(count);
					BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.container);
					if (fragment != null && fragment instanceof NavigationFragment) {
						((NavigationFragment) fragment).updateChatCount();
					}
				}
			});
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	private void sendNotification(Context context, String title, String message, String url) {
		// On API 26 and up, the channel id is the app name plus "_WITH_SOUND", with the raw ring_1
		// sound. The channel is created on every call, and recreating an existing channel does not
		// change its sound or importance. Below 26, sound and high priority are set on the builder
		// instead.
		final NotificationManager androidNM = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);

		// Used as the channel id only below API 26, where channels do not exist.
		String channelId = context.getResources().getString(R.string.app_name);

		String WITH_SOUND_CHANNEL_NEW = context.getResources().getString(R.string.app_name)+"_WITH_SOUND";

		Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
				context.getPackageName() + "/" + R.raw.ring_1);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			AudioAttributes attributes = new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_NOTIFICATION)
					.build();
			NotificationChannel channel = new NotificationChannel(
					WITH_SOUND_CHANNEL_NEW,
					WITH_SOUND_CHANNEL_NEW,
					NotificationManager.IMPORTANCE_DEFAULT);

			// An empty message falls back to the app name as the channel description.
			if(TextUtils.isEmpty(message)){
				channel.setDescription(context.getString(R.string.app_name));
			}else {
				channel.setDescription(message);
			}
			channel.enableLights(true);
			channel.enableVibration(true);
			channel.setSound(uri, attributes);
			channelId = WITH_SOUND_CHANNEL_NEW;
			if (androidNM != null) {
				androidNM.createNotificationChannel(channel);
			}
		}

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
				// required
				.setSmallIcon(R.drawable.ic_notification)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
						R.drawable.ic_launcher))
				.setContentTitle(context.getString(R.string.app_name))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
				.setContentText(message).setAutoCancel(true);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			builder.setContentTitle(context.getString(R.string.app_name))
					.setPriority(Notification.PRIORITY_HIGH)
					.setColor(ContextCompat.getColor(context, R.color.transparent))
					.setAutoCancel(true)
					.setSound(uri);
		}

		Intent fullScreenIntent = new Intent(context, NotificationDummyActivity.class);
		fullScreenIntent.putExtra("type_notification",NOTIFICATION_CHAT);
		fullScreenIntent.putExtra("data",UtilityFunctions.getNotificationBundle(url,title,true));
		// NEW_TASK with CLEAR_TASK makes a tap start NotificationDummyActivity in a fresh task,
		// clearing whatever task was open.
		fullScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		// Serves as both the PendingIntent request code and the notification id. Different codes
		// keep each notification's extras apart, while two equal draws replace the earlier
		// notification.
		int random = generateRandom();

		// FLAG_IMMUTABLE declares mutability, which API 31 and up require. FLAG_ONE_SHOT lets the
		// intent fire only once.
		PendingIntent pIntent = PendingIntent.getActivity(context,random,fullScreenIntent,
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

		builder.setContentIntent(pIntent);

		if (androidNM != null) {
			androidNM.notify(random, builder.build());
		}
	}

	public static int generateRandom() {
		// nextInt(8999) yields 0 to 8998, so the result lies in 1000 to 9998 inclusive.
		Random random = new Random();
		return random.nextInt(8999) + 1000;
	}

	/**
	 * Registered in registerChatPushToken. Every override does nothing or returns null or false,
	 * except alwaysReceiveMessage, which returns true.
	 */
	private class ChatCustomHandler extends AbstractPushHandler<SendbirdPushHandler> {
		@Nullable
		@Override
		public JSONObject getPayload$sendbird_release(SendbirdPushHandler pushHandler) throws JSONException {
			return null;
		}

		@Override
		public void getToken$sendbird_release(OnPushTokenReceiveListener listener) {

		}

		@Override
		public boolean isSendbirdMessage$sendbird_release(SendbirdPushHandler handler) {
			return false;
		}

		@Override
		public void onMessageReceived(Context context, SendbirdPushHandler handler) {

		}

		@Override
		public void onNewToken(String token) {

		}

		@Override
		public void onTokenUpdated$sendbird_release(String token) {

		}

		@Override
		public void registerPushToken$sendbird_release(String token, boolean unique, @Nullable PushTokenWithStatusHandler handler) {

		}

		@Override
		public boolean alwaysReceiveMessage() {
			return true;
		}

		@Override
		public void unregisterPushToken$sendbird_release(@NonNull String token, @Nullable CompletionHandler handler) {

		}
	}

	private void replaceFragment(Fragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.container, fragment);
		// Allowing state loss keeps a replace issued after onSaveInstanceState, as from async
		// callbacks, from throwing; such a replace can be lost if the activity is recreated.
		ft.commitAllowingStateLoss();
	}

	@Override
	public void onBackPressed() {
		dismissPopupWindow();
		// Example: a press at time T shows the toast and stores T. A press at T+3000 passes the
		// check (T+5000 > T+3000) and exits. A press at T+6000 shows the toast again and stores
		// the new time.
		if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
			super.onBackPressed();
			return;
		}
		Toast.makeText(this, getString(R.string.press_again), Toast.LENGTH_SHORT)
				.show();
		mBackPressed = System.currentTimeMillis();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the recorded owner removes the handler, so destroying an older instance leaves a
		// newer instance's handler in place.
		if (sChannelHandlerOwner == this) {
			SendbirdChat.removeChannelHandler("125");
			sChannelHandlerOwner = null;
		}
		// Mirrors the API 24 check in registerBroadcastReciever, since no receiver exists below
		// it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (mReceiver != null) {
				unregisterReceiver(mReceiver);
			}
		}
	}

	private void openHomeScreen() {
		// The start position must be computed first, because openFirstFragment branches on it.
		setCurrentStartUpScreen();
		openFirstFragment();
	}

	public void setCurrentStartUpScreen(){
		// "main_menu" maps to -2. Any other value, including an empty one, goes through
		// getItemPosition and gives -1 unless some item's key equals it.
		if (!TextUtils.isEmpty(AppPreference.getInstance(this).getChosenModule())) {
			if (AppPreference.getInstance(this).getChosenModule().equals("main_menu")) {
				mCurrentStartUpScreenPosition = -2;
			} else {

				mCurrentStartUpScreenPosition = getItemPosition(AppPreference.getInstance(this).getChosenModule());
			}
		}
		else {
			mCurrentStartUpScreenPosition = getItemPosition(AppPreference.getInstance(this).getChosenModule());
		}
	}

	public void openFirstFragment() {
		// In every branch, a pending live stream takes priority: checkForLiveStreaming opens the
		// news feed and the normal screen is skipped.
		NotificationsUtils.updateHomeScreenCounter(this,1);
		if (isLanguageChanged) {
			if (!checkForLiveStreaming()) {
				// The tab change triggers onNavigationItemSelected, which does not replace the
				// container while isLanguageChanged is true; app info then fills it.
				setSelectedItemForBottomNavigationView(R.id.navigation_side_menu);
				openAppInfoFragment();
				isLanguageChanged = false;
			}
		}else {
			if (mCurrentStartUpScreenPosition == -1) {
				// No matching module: "feeds" is saved as the chosen module and its position is
				// kept for the home tab.
				AppPreference.getInstance(this).setChosenModule("feeds");
				if (!checkForLiveStreaming()) {
					selectItem(NavigationMenuUtils.FRAGMENT_NEWS_FEED);
					mCurrentStartUpScreenPosition = NavigationMenuUtils.FRAGMENT_NEWS_FEED;
				}
			} else if (mCurrentStartUpScreenPosition == -2) {
				if (!checkForLiveStreaming()) {
					setSelectedItemForBottomNavigationView(R.id.navigation_side_menu);
				}
			} else {
				if (!checkForLiveStreaming()) {
					selectItem(mCurrentStartUpScreenPosition);
				}
			}
		}
	}

	private void setSelectedItemForBottomNavigationView(int itemId) {
		if (mBottomNavigationView != null) {
			mBottomNavigationView.setSelectedItemId(itemId);
		}
	}

	/**
	 * FRAGMENT_APPINFO maps straight to "app_info" without indexing the list. A null list falls
	 * back to "feeds".
	 */
	public void selectItem(int position) {
		ArrayList<NavigationDrawerItems> navList = NavigationItemsHelper.getInstance().getList();
		if (navList != null) {
			String moduleName = "";
			if (position != NavigationMenuUtils.FRAGMENT_APPINFO) {
				moduleName = navList.get(position).getKeyName();
				// If the side-menu tab is current and the item is the chosen module, the home tab
				// is selected instead. That runs onNavigationItemSelected, which records the home
				// id and calls selectItem again, so the module then opens normally.
				if (mBottomNavigationView !=null && selectedBottomViewItemId ==R.id.navigation_side_menu
						&&!TextUtils.isEmpty(moduleName) && AppPreference.getInstance(this)
						.getChosenModule().equals(moduleName)) {
					setSelectedItemForBottomNavigationView(R.id.navigation_home);
					return;
				}
			} else {
				moduleName = "app_info";
			}
			onNavigationMenuItemSelected(moduleName,null);
		} else {
			onNavigationMenuItemSelected("feeds",null);
		}
	}

	private int getItemPosition(String key) {
		// Linear scan returning the first matching index; -1 for a null list or no match.
		ArrayList<NavigationDrawerItems> navList = NavigationItemsHelper.getInstance().getList();
		if (navList != null) {
			for (int i = 0; i < navList.size(); i++) {
				if (navList.get(i).getKeyName().equals(key)) {
					return i;
				}
			}
		}
		return -1;
	}

	public boolean checkForLiveStreaming() {
		// Consumes the preference: it is cleared after the news feed is selected, so one stored
		// flag triggers one switch.
		if (AppPreference.getInstance(this).getIsLiveStreaming()) {
			selectItem(NavigationMenuUtils.FRAGMENT_NEWS_FEED);
			AppPreference.getInstance(this).setIsLiveStreaming(false);
			return true;
		}
		return false;
	}

	public void checkForNotificationEntry() {
		if (getIntent() != null) {
			// UtilityFunctions decides from the "data" bundle whether this is a notification entry
			// and which module it names. The whole bundle then becomes the opened fragment's
			// arguments.
			Bundle dataBundle = getIntent().getBundleExtra("data");
			System.out.println("//fcm"+ dataBundle);
			if (UtilityFunctions.isFromNotification(dataBundle)) {
				String keyName = UtilityFunctions.getModule(dataBundle);
				System.out.println("//fcm"+ keyName);
				if (!TextUtils.isEmpty(keyName)) {
					onNavigationMenuItemSelected(keyName, dataBundle);
				}
			}
		}
	}

	public void openAppInfoFragment(){
		selectItem(NavigationMenuUtils.FRAGMENT_APPINFO);
	}

	public void setIsLanguageChanged(boolean languageChanged) {
		this.isLanguageChanged = languageChanged;
	}

	private void initViews() {
		mBottomNavigationView = findViewById(R.id.bottom_navigation_view);
		mBottomNavigationView.setOnNavigationItemSelectedListener(this);
		mFrameLayout = findViewById(R.id.frame_layout_survey);
	}

	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
		selectedBottomViewItemId = item.getItemId();
		switch (item.getItemId()) {
			case R.id.navigation_home: {
				NotificationsUtils.updateHomeScreenCounter(this,1);
				if (mCurrentStartUpScreenPosition >= 0){
					selectItem(mCurrentStartUpScreenPosition);
				}
				else {
					selectItem(NavigationMenuUtils.FRAGMENT_NEWS_FEED);
				}
				break;
			}
			case R.id.navigation_favourites: {
				if (fragment != null && fragment instanceof FavouritesFragment) {
					return false;
				}
				replaceFragment(new FavouritesFragment());
				changeStatusBarColor(R.color.status_bar_color);
				break;
			}
			case R.id.navigation_side_menu: {
				// While a language change is pending, the tab is still marked selected but the
				// container is left for app info.
				if (!isLanguageChanged) {
					if (fragment != null && fragment instanceof NavigationFragment) {
						return false;
					}
					replaceFragment(new NavigationFragment());
					changeStatusBarColor(R.color.bg_navigation_menu);
				}
				break;
			}
		}
		return true;
	}

	private void changeStatusBarColor(int color) {
		// Takes a colour resource id, not a colour value.
		updateStatusBarColor(color);
	}

	public void setScreenShotImageForSurvey() {
		// Acts only while the overlay is hidden. The root view's drawing cache is blurred with
		// radius 25 and shown in the overlay; if the cache is null, the overlay stays hidden.
		if (mFrameLayout.getVisibility() == View.GONE) {
			View rootView = findViewById(R.id.linear_layout_parent_view);
			rootView.setDrawingCacheEnabled(true);
			Bitmap bitmap = rootView.getDrawingCache();
			if (bitmap != null) {
				mFrameLayout.setVisibility(View.VISIBLE);
				ImageView imageView = findViewById(R.id.blur_image_survey);
				Bitmap blurBitmap = ImageUtils.getBlurBitmap(this, bitmap, BLUR_RADIUS);
				imageView.setImageBitmap(blurBitmap);
			}
		}
	}

	public void removeScreenShotImageForSurvey() {
		// Hides the overlay; the blurred bitmap stays set on its image view.
		mFrameLayout.setVisibility(View.GONE);
	}

	@Override
	public void onDataLoaded(String key) {
	}

	private void fetchData() {
		// The member card; the menu offers it once its data is stored.
		RequestApi.getInstance().getMembershipCardData(this, this);
	}
}
