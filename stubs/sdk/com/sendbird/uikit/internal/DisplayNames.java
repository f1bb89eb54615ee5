// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.internal;

/**
 * The name shown for a user: the nickname, or the user id when the nickname is empty.
 */
public final class DisplayNames {

    private DisplayNames() {
    }

    public static String of(String userId, String nickname) {
        return nickname == null || nickname.isEmpty() ? userId : nickname;
    }
}
