// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.user.query;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.UsersHandler;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.params.BlockedUserListQueryParams;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the users blocked by the connected user, params.getLimit() users per call.
 */
public class BlockedUserListQuery {
    private final int limit;
    private int offset = 0;
    private boolean hasNext = true;

    public BlockedUserListQuery(BlockedUserListQueryParams params) {
        this.limit = params.getLimit();
    }

    public void next(UsersHandler handler) {
        try {
            List<User> all = ChatServer.getBlockedUsers();
            int end = Math.min(all.size(), offset + limit);
            List<User> page = new ArrayList<>(all.subList(Math.min(offset, end), end));
            offset = end;
            hasNext = end < all.size();
            handler.onResult(page, null);
        } catch (SendbirdException e) {
            handler.onResult(null, e);
        }
    }

    public boolean getHasNext() {
        return hasNext;
    }
}
