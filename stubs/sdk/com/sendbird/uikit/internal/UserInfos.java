// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.internal;

import com.sendbird.android.user.User;
import com.sendbird.uikit.interfaces.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns chat users into the UIKit's UserInfo.
 */
public final class UserInfos {

    private UserInfos() {
    }

    /**
     * The users except the one with exceptUserId (which may be null).
     */
    public static List<UserInfo> of(List<? extends User> users, String exceptUserId) {
        List<UserInfo> list = new ArrayList<>();
        for (User user : users) {
            if (!user.getUserId().equals(exceptUserId)) {
                list.add(new UserInfo() {
                    @Override
                    public String getUserId() {
                        return user.getUserId();
                    }

                    @Override
                    public String getNickname() {
                        return user.getNickname();
                    }

                    @Override
                    public String getProfileUrl() {
                        return user.getProfileUrl();
                    }
                });
            }
        }
        return list;
    }
}
