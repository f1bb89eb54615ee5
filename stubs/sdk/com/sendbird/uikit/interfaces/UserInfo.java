// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.interfaces;

/**
 * A user as the UIKit shows it.
 */
public interface UserInfo {
    String getUserId();

    String getNickname();

    String getProfileUrl();
}
