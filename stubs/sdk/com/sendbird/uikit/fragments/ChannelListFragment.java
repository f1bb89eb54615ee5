// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.consts.CreatableChannelType;
import com.sendbird.uikit.modules.ChannelListModule;
import com.sendbird.uikit.modules.components.ChannelListComponent;
import com.sendbird.uikit.vm.ChannelListViewModel;

/**
 * The connected user's channels. A tap opens the channel; the header's right button opens the
 * create-channel screen.
 */
public class ChannelListFragment extends BaseModuleFragment<ChannelListModule> {
    private ChannelListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = onCreateViewModel();
    }

    @Override
    protected ChannelListModule onCreateModule(Bundle args) {
        return new ChannelListModule();
    }

    protected ChannelListViewModel onCreateViewModel() {
        return new ChannelListViewModel();
    }

    protected ChannelListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    void bindModule() {
        bindHeader(getModule().getHeaderComponent(), "Channels", "New", v -> open(
                SendbirdUIKit.getFragmentFactory().newCreateChannelFragment(CreatableChannelType.Normal, new Bundle()),
                null));
        onBindChannelListComponent(getModule().getChannelListComponent(), viewModel);
    }

    protected void onBindChannelListComponent(ChannelListComponent channelListComponent, ChannelListViewModel viewModel) {
        // Only taps on a channel are bound here, while the UIKit also binds a long press that
        // offers to leave the channel.
        channelListComponent.setOnItemClickListener((view, position, channel) -> open(
                SendbirdUIKit.getFragmentFactory().newChannelFragment(channel.getUrl(), new Bundle()),
                ChannelFragment.BACK_STACK_NAME));
        viewModel.getChannelList().observe(getViewLifecycleOwner(), channelListComponent::notifyDataSetChanged);
    }

    @Override
    void refresh() {
        viewModel.load();
    }

    protected void leaveChannel(GroupChannel channel) {
        run(() -> ChatServer.leave(channel.getUrl()));
    }
}
