/*
 * Chooses the Sendbird application id and gathers the current user's whole blocked-user list by
 * paging a single query. The public loadBlockedUsers starts an empty list, and the private
 * overload fills it page by page until the query reports no further page.
 */
package com.app.twoway.util;

import android.text.TextUtils;

import com.app.twoway.TwoWayApp;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.UsersHandler;
import com.sendbird.android.params.BlockedUserListQueryParams;
import com.sendbird.android.user.User;
import com.sendbird.android.user.query.BlockedUserListQuery;

import java.util.ArrayList;
import java.util.List;

public class ChatUtils {

    private static final String STAGING_APP_ID = "YOUR_SENDBIRD_APP_ID_1";
    private static final String LIVE_APP_ID = "YOUR_SENDBIRD_APP_ID_2";

    /**
     * Returns the staging constant when the app's package name equals either of the two listed
     * names, and the live constant for any other or empty name.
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

    /**
     * Reads every page of the current user's blocked users, then passes them, or the error of a
     * failed page, to handler.
     */
    public static void loadBlockedUsers(UsersHandler handler) {
        loadBlockedUsers(SendbirdChat.createBlockedUserListQuery(new BlockedUserListQueryParams()), new ArrayList<>(), handler);
    }

    /**
     * Each page is appended to the shared list before the next request, so on success the handler
     * receives every page; if a page fails, it gets the users gathered so far together with that
     * error.
     */
    private static void loadBlockedUsers(BlockedUserListQuery query, List<User> loaded, UsersHandler handler) {
        query.next(new UsersHandler() {
            @Override
            public void onResult(List<User> list, SendbirdException e) {
                if (e == null) {
                    loaded.addAll(list);
                    if (query.getHasNext()) {
                        loadBlockedUsers(query, loaded, handler);
                        return;
                    }
                }
                handler.onResult(loaded, e);
            }
        });
    }

}
