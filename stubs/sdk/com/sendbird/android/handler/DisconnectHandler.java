// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.handler;

public interface DisconnectHandler {
    void onDisconnected();
}
