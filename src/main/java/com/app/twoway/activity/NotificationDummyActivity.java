/*
 * Routes a tapped notification to the right screen. Non-chat notifications forward the "data"
 * bundle to AppLockActivity, and type 4 also turns on the live-streaming preference first. Chat
 * notifications instead initialise the Sendbird UI kit with the stored user id and nickname. On
 * success it starts connecting, registers the Firebase push token once connected, and opens
 * MainTabViewActivity with the channel URL taken from "module_id". The activity finishes after
 * forwarding or when init fails.
 */
package com.app.twoway.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.twoway.R;
import com.app.twoway.data.AppPreference;
import com.app.twoway.util.ChatUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.handler.PushTokenWithStatusHandler;
import com.sendbird.android.push.PushTokenRegistrationStatus;
import com.sendbird.android.user.User;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter;
import com.sendbird.uikit.interfaces.UserInfo;

public class NotificationDummyActivity extends BaseActivity {

    /**
     * Notification type that triggers the Sendbird chat path instead of AppLockActivity.
     */
    private static final int NOTIFICATION_CHAT = 2;

    /**
     * Set to true on the chat path just before MainTabViewActivity starts; nothing in this class
     * resets it.
     */
    public static boolean isFromNotification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("//notif dummy on create");
        setContentView(R.layout.activity_notification);
        // Target for non-chat notifications; it carries the "data" bundle only when one is
        // present.
        Intent mIntent = new Intent(this, AppLockActivity.class);
        if (getIntent() != null) {
            Bundle extras = getIntent().getBundleExtra("data");
            if (extras != null) {
                mIntent.putExtra("data", extras);
            }
        }

        int typeNotification = getIntent().getIntExtra(
                "type_notification", 0);
        // Type 4 sets the live-streaming flag and then follows the same forwarding as other
        // non-chat types.
        if (typeNotification == 4) {
            AppPreference.getInstance(this).setIsLiveStreaming(true);
        }

        // Chat notifications open the channel after connecting to Sendbird
        if(typeNotification== NOTIFICATION_CHAT)
        {
            // For chat, finish() is called from the init result handler. On init failure the stack
            // trace is printed and this screen closes.
            createChatConnection();
        }
        else {
            startActivity(mIntent);
            finish();
        }
    }

    private void createChatConnection() {
        // Init adapter: the app id comes from ChatUtils, the access token and profile URL are
        // null, and the user id and nickname come from AppPreference.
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
                    @NonNull
                    @Override
                    public String getUserId() {
                       return  String.valueOf(AppPreference.getInstance(NotificationDummyActivity.this).getUserId());
                    }

                    @NonNull
                    @Override
                    public String getNickname() {
                        return AppPreference.getInstance(NotificationDummyActivity.this).getUserName();
                    }

                    @Nullable
                    @Override
                    public String getProfileUrl() {
                        return null;
                    }
                };
            }

            @Override
            public InitResultHandler getInitResultHandler() {
                return new InitResultHandler() {
                    @Override
                    public void onInitFailed(@NonNull SendbirdException e) {
                        e.printStackTrace();
                        finish();
                    }

                    @Override
                    public void onInitSucceed() {
                        // connect is asynchronous: the code after this call reads the channel,
                        // launches the main screen and finishes without waiting for onConnected.
                        SendbirdChat.connect( String.valueOf(AppPreference.getInstance(NotificationDummyActivity.this).getUserId()), new ConnectHandler() {
                            @Override
                            public void onConnected(User user, SendbirdException e) {
                                // A connection error is only printed; the push token is still
                                // requested and registered afterwards.
                                if (e != null) {
                                    e.printStackTrace();
                                }

                                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener( new OnSuccessListener<InstanceIdResult>() {
                                    @Override
                                    public void onSuccess(InstanceIdResult instanceIdResult) {
                                        // The token from Firebase Instance ID is registered for
                                        // chat pushes, and a failure is only printed.
                                        SendbirdChat.registerPushToken( instanceIdResult.getToken(), new PushTokenWithStatusHandler() {
                                            @Override
                                            public void onRegistered(PushTokenRegistrationStatus pushTokenRegistrationStatus, SendbirdException e) {
                                                if (e != null) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } );
                                    }
                                } );
                            }
                        } );
                        Bundle extras = getIntent().getBundleExtra("data");
                        // The "module_id" value is used as the channel URL and is null when the
                        // notification has no data bundle.
                        String channelUrl = extras != null ? extras.getString("module_id") : null;
                        isFromNotification = true;
                        // The channel URL is stored in preferences and also passed as an extra,
                        // together with the full bundle.
                        AppPreference.getInstance(NotificationDummyActivity.this).setChatNotificationUrl(channelUrl);
                        startActivity( new  Intent(NotificationDummyActivity.this, MainTabViewActivity.class).putExtra("channelUrl", channelUrl).putExtra("data",  extras));
                        finish();
                    }

                    @Override
                    public void onMigrationStarted() {
                    }
                };
            }
        }, NotificationDummyActivity.this);

        // UI kit options are set right after init is requested: a custom fragment factory, typing
        // indicators and receipt status in the channel list, and user mentions.
        SendbirdUIKit.setUIKitFragmentFactory(new ChatCustomUiKitFactory());
        SendbirdUIKit.setUseChannelListTypingIndicators(true);
        SendbirdUIKit.setUseChannelListMessageReceiptStatus(true);
        SendbirdUIKit.setUseUserMention(true);
    }
}
