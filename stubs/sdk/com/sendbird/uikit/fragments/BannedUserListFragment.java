// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.user.User;
import com.sendbird.uikit.internal.ui.widgets.RowListView;
import com.sendbird.uikit.modules.BannedUserListModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Users banned from a channel; a tap offers to unban.
 */
public class BannedUserListFragment extends BaseModuleFragment<BannedUserListModule> {

    public static class Builder extends FragmentBuilder<BannedUserListFragment, Builder> {
        public Builder(String channelUrl) {
            super(channelUrl);
        }

        @Override
        protected BannedUserListFragment newFragment() {
            return new BannedUserListFragment();
        }
    }

    @Override
    protected BannedUserListModule onCreateModule(Bundle args) {
        return new BannedUserListModule();
    }

    @Override
    void bindModule() {
        bindHeader(getModule().getHeaderComponent(), "Banned users", null, null);
    }

    @Override
    void refresh() {
        String url = channelUrl();
        List<RowListView.Row> rows = new ArrayList<>();
        // The whole list is read at once, while the UIKit pages through banned users with a query
        // as the list scrolls.
        for (User user : ChatServer.getBannedUsers(url)) {
            rows.add(userRow(user, "", () -> showActions(nameOf(user), new String[]{"Unban"},
                    new ServerCall[]{() -> ChatServer.unban(url, user.getUserId())})));
        }
        getModule().getRowList().setRows(rows);
    }
}
