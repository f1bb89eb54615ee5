// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.push;

import com.sendbird.android.exception.SendbirdException;

public interface OnPushTokenReceiveListener {
    void onReceived(String token, SendbirdException e);
}
