// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.adapter;

import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.uikit.interfaces.UserInfo;

/**
 * What the app gives the UIKit at init: app id, token, the user and the init result handler.
 */
public interface SendbirdUIKitAdapter {
    String getAppId();

    String getAccessToken();

    UserInfo getUserInfo();

    InitResultHandler getInitResultHandler();
}
