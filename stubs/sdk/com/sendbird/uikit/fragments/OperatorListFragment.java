// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.user.User;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.internal.ui.widgets.RowListView;
import com.sendbird.uikit.modules.OperatorListModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Operators of a channel; a tap on another operator offers to unregister them. The header's right
 * button opens the screen to add operators.
 */
public class OperatorListFragment extends BaseModuleFragment<OperatorListModule> {

    public static class Builder extends FragmentBuilder<OperatorListFragment, Builder> {
        public Builder(String channelUrl) {
            super(channelUrl);
        }

        @Override
        protected OperatorListFragment newFragment() {
            return new OperatorListFragment();
        }
    }

    @Override
    protected OperatorListModule onCreateModule(Bundle args) {
        return new OperatorListModule();
    }

    @Override
    void bindModule() {
        bindHeader(getModule().getHeaderComponent(), "Operators", "Add", v -> open(
                SendbirdUIKit.getFragmentFactory().newRegisterOperatorFragment(channelUrl(), new Bundle()), null));
    }

    @Override
    void refresh() {
        String url = channelUrl();
        String me = ChatServer.getCurrentUserId();
        List<RowListView.Row> rows = new ArrayList<>();
        for (User operator : ChatServer.getOperators(url)) {
            boolean isMe = operator.getUserId().equals(me);
            rows.add(userRow(operator, isMe ? " (You)" : "", isMe ? null : () -> showActions(nameOf(operator),
                    new String[]{"Unregister operator"},
                    new ServerCall[]{() -> ChatServer.removeOperator(url, operator.getUserId())})));
        }
        getModule().getRowList().setRows(rows);
    }
}
