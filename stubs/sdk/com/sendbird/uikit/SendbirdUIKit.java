// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.handler.DisconnectHandler;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter;
import com.sendbird.uikit.fragments.UIKitFragmentFactory;
import com.sendbird.uikit.interfaces.UserInfo;

/**
 * UIKit settings and its init. After init, the app's user info (nickname, profile URL) is stored
 * for a user when that user connects.
 */
public final class SendbirdUIKit {

    /**
     * Only Light exists in this stub; the UIKit's ThemeMode also has Dark.
     */
    public enum ThemeMode {
        Light;

        public ColorStateList getErrorTintColorStateList(Context context) {
            return ColorStateList.valueOf(Color.parseColor("#DE360B"));
        }
    }

    private static SendbirdUIKitAdapter adapter;
    private static UIKitFragmentFactory fragmentFactory = new UIKitFragmentFactory();
    private static boolean useChannelListTypingIndicators;
    private static boolean useChannelListMessageReceiptStatus;
    private static boolean useUserMention;

    private SendbirdUIKit() {
    }

    /**
     * The context is ignored in this stub, whereas the UIKit uses it to initialize the chat SDK.
     */
    public static void init(SendbirdUIKitAdapter uiKitAdapter, Context context) {
        adapter = uiKitAdapter;
        ChatServer.setConnectListener(userId -> {
            UserInfo info = adapter.getUserInfo();
            if (info != null && userId.equals(info.getUserId())) {
                ChatServer.updateUser(userId, info.getNickname(), info.getProfileUrl());
            }
        });
        SendbirdChat.init(uiKitAdapter.getAppId(), uiKitAdapter.getInitResultHandler());
    }

    public static void disconnect(DisconnectHandler handler) {
        SendbirdChat.disconnect(handler);
    }

    public static void setUIKitFragmentFactory(UIKitFragmentFactory factory) {
        fragmentFactory = factory;
    }

    public static UIKitFragmentFactory getFragmentFactory() {
        return fragmentFactory;
    }

    /**
     * Always Light here, while the UIKit returns the mode last set with setDefaultThemeMode.
     */
    public static ThemeMode getDefaultThemeMode() {
        return ThemeMode.Light;
    }

    public static void setUseChannelListTypingIndicators(boolean use) {
        useChannelListTypingIndicators = use;
    }

    public static boolean isUsingChannelListTypingIndicators() {
        return useChannelListTypingIndicators;
    }

    public static void setUseChannelListMessageReceiptStatus(boolean use) {
        useChannelListMessageReceiptStatus = use;
    }

    public static boolean isUsingChannelListMessageReceiptStatus() {
        return useChannelListMessageReceiptStatus;
    }

    public static void setUseUserMention(boolean use) {
        useUserMention = use;
    }

    public static boolean isUsingUserMention() {
        return useUserMention;
    }
}
