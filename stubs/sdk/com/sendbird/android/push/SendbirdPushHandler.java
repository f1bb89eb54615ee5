// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.push;

import com.google.firebase.messaging.RemoteMessage;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.PushTokenWithStatusHandler;
import com.sendbird.android.internal.ChatServer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push handler for FCM messages; a chat push carries its payload as JSON under the "sendbird"
 * data key. Subclasses only handle received messages.
 */
public abstract class SendbirdPushHandler extends AbstractPushHandler<RemoteMessage> {

    private static final String KEY_SENDBIRD = "sendbird";

    @Override
    public JSONObject getPayload$sendbird_release(RemoteMessage message) throws JSONException {
        String payload = message.getData().get(KEY_SENDBIRD);
        return payload == null ? null : new JSONObject(payload);
    }

    /**
     * Hands over the token last registered for the connected user.
     */
    @Override
    public void getToken$sendbird_release(OnPushTokenReceiveListener listener) {
        String token = ChatServer.getCurrentPushToken();
        listener.onReceived(token, token == null ? new SendbirdException("No push token registered.") : null);
    }

    @Override
    public boolean isSendbirdMessage$sendbird_release(RemoteMessage message) {
        return message.getData().containsKey(KEY_SENDBIRD);
    }

    @Override
    public void onTokenUpdated$sendbird_release(String token) {
        SendbirdChat.registerPushToken(token, null);
    }

    @Override
    public void registerPushToken$sendbird_release(String token, boolean unique, PushTokenWithStatusHandler handler) {
        SendbirdChat.registerPushToken(token, handler);
    }

    @Override
    public void unregisterPushToken$sendbird_release(String token, CompletionHandler handler) {
        try {
            ChatServer.unregisterPushToken(token);
            if (handler != null) {
                handler.onResult(null);
            }
        } catch (SendbirdException e) {
            if (handler != null) {
                handler.onResult(e);
            }
        }
    }
}
