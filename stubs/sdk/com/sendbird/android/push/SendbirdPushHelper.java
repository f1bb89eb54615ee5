// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.push;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.PushRequestCompleteHandler;
import com.sendbird.android.internal.ChatServer;

/**
 * Keeps the one push handler of the app.
 */
public final class SendbirdPushHelper {

    private static AbstractPushHandler<?> pushHandler;

    private SendbirdPushHelper() {
    }

    /**
     * Installs the handler and registers the token it hands over.
     */
    public static void registerPushHandler(AbstractPushHandler<?> handler) {
        pushHandler = handler;
        handler.getToken$sendbird_release((token, e) -> {
            if (e == null && token != null) {
                handler.registerPushToken$sendbird_release(token, false, null);
            }
        });
    }

    /**
     * Removes the handler and unregisters the connected user's current token, so no more pushes
     * are sent to it.
     */
    public static void unregisterPushHandler(PushRequestCompleteHandler handler) {
        pushHandler = null;
        String token = ChatServer.getCurrentPushToken();
        try {
            if (token != null) {
                ChatServer.unregisterPushToken(token);
            } else if (ChatServer.getCurrentUserId() == null) {
                throw new SendbirdException("Connection must be made before this request.");
            }
            handler.onComplete(false, token);
        } catch (SendbirdException e) {
            handler.onError(e);
        }
    }

    public static AbstractPushHandler<?> getPushHandler() {
        return pushHandler;
    }
}
