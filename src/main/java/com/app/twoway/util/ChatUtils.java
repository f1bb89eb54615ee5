package com.app.twoway.util;

import android.text.TextUtils;

import com.app.twoway.TwoWayApp;

public class ChatUtils {

    private static final String STAGING_APP_ID = "YOUR_SENDBIRD_APP_ID_1";
    private static final String LIVE_APP_ID = "YOUR_SENDBIRD_APP_ID_2";

    /**
     * Both the staging package and com.app.twoway.app get the staging key; any other package, or
     * an empty name, gets the live key.
     */
    public static String getSendBirdChatKey() {
        String packageName = TwoWayApp.getAppContext().getPackageName();

        if (!TextUtils.isEmpty(packageName)) {
            if (packageName.equals("com.app.twoway.app_staging") | packageName.equals("com.app.twoway.app")) {
                return STAGING_APP_ID;
            }
        }
        return LIVE_APP_ID;
    }

}
