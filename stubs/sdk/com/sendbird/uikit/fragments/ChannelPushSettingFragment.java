// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import com.sendbird.android.channel.GroupChannel.PushTriggerOption;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.uikit.internal.ui.widgets.RowListView;
import com.sendbird.uikit.modules.ChannelPushSettingModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The connected user's push setting for a channel: all messages, mentions only, or off. The
 * chosen one is marked with "●".
 */
public class ChannelPushSettingFragment extends BaseModuleFragment<ChannelPushSettingModule> {

    public static class Builder extends FragmentBuilder<ChannelPushSettingFragment, Builder> {
        public Builder(String channelUrl) {
            super(channelUrl);
        }

        @Override
        protected ChannelPushSettingFragment newFragment() {
            return new ChannelPushSettingFragment();
        }
    }

    @Override
    protected ChannelPushSettingModule onCreateModule(Bundle args) {
        return new ChannelPushSettingModule();
    }

    @Override
    void bindModule() {
        bindHeader(getModule().getHeaderComponent(), "Notifications", null, null);
    }

    @Override
    void refresh() {
        PushTriggerOption current = ChatServer.getMyPushTriggerOption(channelUrl());
        // This stub shows DEFAULT as "All new messages", while in the Sendbird SDK DEFAULT means
        // the channel follows the user's own push trigger setting, which need not be ALL.
        if (current == PushTriggerOption.DEFAULT) {
            current = PushTriggerOption.ALL;
        }
        List<RowListView.Row> rows = new ArrayList<>();
        rows.add(optionRow("All new messages", PushTriggerOption.ALL, current));
        rows.add(optionRow("Mentions only", PushTriggerOption.MENTION_ONLY, current));
        rows.add(optionRow("Off", PushTriggerOption.OFF, current));
        getModule().getRowList().setRows(rows);
    }

    private RowListView.Row optionRow(String label, PushTriggerOption option, PushTriggerOption current) {
        return new RowListView.Row((option == current ? "● " : "○ ") + label,
                () -> run(() -> ChatServer.setMyPushTriggerOption(channelUrl(), option)));
    }
}
