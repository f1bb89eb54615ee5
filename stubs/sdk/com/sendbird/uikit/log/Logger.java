// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.log;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SendbirdUIKit";

    private Logger() {
    }

    public static void dev(String message) {
        Log.d(TAG, message);
    }
}
