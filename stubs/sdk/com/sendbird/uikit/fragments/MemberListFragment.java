// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.user.Member;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.internal.ui.widgets.RowListView;
import com.sendbird.uikit.modules.MemberListModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Members of a channel, marked "(You)", "Operator" and "Muted". An operator taps another member
 * to make or unmake them operator, mute or unmute, or ban them. The header's right button opens
 * the invite screen.
 */
public class MemberListFragment extends BaseModuleFragment<MemberListModule> {

    public static class Builder extends FragmentBuilder<MemberListFragment, Builder> {
        public Builder(String channelUrl) {
            super(channelUrl);
        }

        @Override
        protected MemberListFragment newFragment() {
            return new MemberListFragment();
        }
    }

    @Override
    protected MemberListModule onCreateModule(Bundle args) {
        return new MemberListModule();
    }

    @Override
    void bindModule() {
        bindHeader(getModule().getHeaderComponent(), "Members", "Invite", v -> open(
                SendbirdUIKit.getFragmentFactory().newInviteUserFragment(channelUrl(), new Bundle()), null));
    }

    @Override
    void refresh() {
        String url = channelUrl();
        String me = ChatServer.getCurrentUserId();
        boolean iAmOperator = ChatServer.isOperator(url, me);
        List<RowListView.Row> rows = new ArrayList<>();
        for (Member member : ChatServer.getMembers(url)) {
            String id = member.getUserId();
            boolean isMe = id.equals(me);
            boolean isOperator = ChatServer.isOperator(url, id);
            boolean isMuted = ChatServer.isMuted(url, id);
            String suffix = (isMe ? " (You)" : "") + (isOperator ? " · Operator" : "") + (isMuted ? " · Muted" : "");
            Runnable action = null;
            if (iAmOperator && !isMe) {
                action = () -> showActions(nameOf(member),
                        new String[]{isOperator ? "Unregister operator" : "Register as operator", isMuted ? "Unmute" : "Mute", "Ban"},
                        new ServerCall[]{
                                () -> {
                                    if (isOperator) {
                                        ChatServer.removeOperator(url, id);
                                    } else {
                                        ChatServer.addOperators(url, Collections.singletonList(id));
                                    }
                                },
                                () -> {
                                    if (isMuted) {
                                        ChatServer.unmute(url, id);
                                    } else {
                                        ChatServer.mute(url, id);
                                    }
                                },
                                () -> ChatServer.ban(url, id)});
            }
            rows.add(userRow(member, suffix, action));
        }
        getModule().getRowList().setRows(rows);
    }
}
