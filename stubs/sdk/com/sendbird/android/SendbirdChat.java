// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.handler.CountHandler;
import com.sendbird.android.handler.DisconnectHandler;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.handler.PushTokenWithStatusHandler;
import com.sendbird.android.handler.UserHandler;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.params.BlockedUserListQueryParams;
import com.sendbird.android.push.PushTokenRegistrationStatus;
import com.sendbird.android.user.User;
import com.sendbird.android.user.query.BlockedUserListQuery;

/**
 * Entry point of the chat SDK. Handlers are called before the method returns.
 */
public final class SendbirdChat {

    private SendbirdChat() {
    }

    /**
     * Takes the app id string directly, where the SDK's init takes an InitParams object with a
     * context. No local cache is set up, and onMigrationStarted is never called.
     */
    public static void init(String appId, InitResultHandler handler) {
        try {
            ChatServer.init(appId);
        } catch (SendbirdException e) {
            handler.onInitFailed(e);
            return;
        }
        handler.onInitSucceed();
    }

    public static void connect(String userId, ConnectHandler handler) {
        try {
            User user = ChatServer.connect(userId);
            handler.onConnected(user, null);
        } catch (SendbirdException e) {
            handler.onConnected(null, e);
        }
    }

    public static void disconnect(DisconnectHandler handler) {
        ChatServer.disconnect();
        if (handler != null) {
            handler.onDisconnected();
        }
    }

    public static User getCurrentUser() {
        return ChatServer.getCurrentUser();
    }

    /**
     * Registers the token for the connected user; without a connection it is kept PENDING and
     * registered on the next connect.
     */
    public static void registerPushToken(String token, PushTokenWithStatusHandler handler) {
        PushTokenRegistrationStatus status = ChatServer.registerPushToken(token);
        if (handler != null) {
            handler.onRegistered(status, null);
        }
    }

    /**
     * Replaces any handler added before under the same identifier.
     */
    public static void addChannelHandler(String identifier, GroupChannelHandler handler) {
        ChatServer.addChannelHandler(identifier, handler);
    }

    public static void removeChannelHandler(String identifier) {
        ChatServer.removeChannelHandler(identifier);
    }

    public static void getTotalUnreadMessageCount(CountHandler handler) {
        try {
            handler.onResult(ChatServer.getTotalUnreadMessageCount(), null);
        } catch (SendbirdException e) {
            handler.onResult(0, e);
        }
    }

    public static void blockUser(String userId, UserHandler handler) {
        try {
            User user = ChatServer.blockUser(userId);
            handler.onResult(user, null);
        } catch (SendbirdException e) {
            handler.onResult(null, e);
        }
    }

    public static void unblockUser(String userId, CompletionHandler handler) {
        try {
            ChatServer.unblockUser(userId);
            handler.onResult(null);
        } catch (SendbirdException e) {
            handler.onResult(e);
        }
    }

    public static BlockedUserListQuery createBlockedUserListQuery(BlockedUserListQueryParams params) {
        return new BlockedUserListQuery(params);
    }
}
