// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.user;

import com.sendbird.android.internal.ChatServer;

/**
 * A user as a member of a channel.
 */
public class Member extends User {

    public Member(User user) {
        super(user.getUserId(), user.getNickname(), user.getProfileUrl());
    }

    /**
     * Whether the user connected now has blocked this member.
     */
    public boolean isBlockedByMe() {
        return ChatServer.isBlockedByCurrentUser(getUserId());
    }
}
