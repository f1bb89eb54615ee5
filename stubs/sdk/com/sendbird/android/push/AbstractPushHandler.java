// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.push;

import android.content.Context;

import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.PushTokenWithStatusHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A push handler for push messages of type T. The "$sendbird_release" names are the SDK's own
 * (module-internal) members, which subclasses of this app implement too.
 */
public abstract class AbstractPushHandler<T> {

    public abstract JSONObject getPayload$sendbird_release(T message) throws JSONException;

    public abstract void getToken$sendbird_release(OnPushTokenReceiveListener listener);

    public abstract boolean isSendbirdMessage$sendbird_release(T message);

    public abstract void onMessageReceived(Context context, T message);

    public void onNewToken(String token) {
    }

    public abstract void onTokenUpdated$sendbird_release(String token);

    public abstract void registerPushToken$sendbird_release(String token, boolean unique,
            PushTokenWithStatusHandler handler);

    public abstract void unregisterPushToken$sendbird_release(String token, CompletionHandler handler);

    /**
     * Whether pushes are wanted while the app is in the foreground too.
     */
    public boolean alwaysReceiveMessage() {
        return false;
    }
}
