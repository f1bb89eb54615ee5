// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.utils;

/**
 * Features the chat server offers. The in-memory server has no message search.
 */
public final class Available {

    private Available() {
    }

    public static boolean isSupportMessageSearch() {
        return false;
    }
}
