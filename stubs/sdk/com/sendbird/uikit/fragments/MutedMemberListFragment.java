// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.user.User;
import com.sendbird.uikit.internal.ui.widgets.RowListView;
import com.sendbird.uikit.modules.MutedMemberListModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Muted members of a channel; a tap offers to unmute.
 */
public class MutedMemberListFragment extends BaseModuleFragment<MutedMemberListModule> {

    public static class Builder extends FragmentBuilder<MutedMemberListFragment, Builder> {
        public Builder(String channelUrl) {
            super(channelUrl);
        }

        @Override
        protected MutedMemberListFragment newFragment() {
            return new MutedMemberListFragment();
        }
    }

    @Override
    protected MutedMemberListModule onCreateModule(Bundle args) {
        return new MutedMemberListModule();
    }

    @Override
    void bindModule() {
        bindHeader(getModule().getHeaderComponent(), "Muted members", null, null);
    }

    @Override
    void refresh() {
        String url = channelUrl();
        List<RowListView.Row> rows = new ArrayList<>();
        for (User user : ChatServer.getMutedMembers(url)) {
            rows.add(userRow(user, "", () -> showActions(nameOf(user), new String[]{"Unmute"},
                    new ServerCall[]{() -> ChatServer.unmute(url, user.getUserId())})));
        }
        getModule().getRowList().setRows(rows);
    }
}
