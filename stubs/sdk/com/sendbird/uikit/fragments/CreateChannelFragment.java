// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.modules.CreateChannelModule;
import com.sendbird.uikit.modules.components.CreateChannelUserListComponent;
import com.sendbird.uikit.modules.components.SelectUserHeaderComponent;
import com.sendbird.uikit.vm.CreateChannelViewModel;

import java.util.List;

/**
 * Picks users for a new channel; the header's right button creates it (a distinct channel with the
 * same members is reused) and shows it in place of this screen.
 */
public class CreateChannelFragment extends BaseModuleFragment<CreateChannelModule> {
    static final String KEY_DISTINCT = "KEY_DISTINCT";

    private CreateChannelViewModel viewModel;

    public static class Builder extends FragmentBuilder<CreateChannelFragment, Builder> {
        public Builder() {
            super(null);
        }

        public Builder setIsDistinct(boolean isDistinct) {
            getBundle().putBoolean(KEY_DISTINCT, isDistinct);
            return this;
        }

        @Override
        protected CreateChannelFragment newFragment() {
            return new CreateChannelFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = onCreateViewModel();
    }

    @Override
    protected CreateChannelModule onCreateModule(Bundle args) {
        return new CreateChannelModule();
    }

    protected CreateChannelViewModel onCreateViewModel() {
        return new CreateChannelViewModel();
    }

    protected CreateChannelViewModel getViewModel() {
        return viewModel;
    }

    @Override
    void bindModule() {
        SelectUserHeaderComponent header = getModule().getHeaderComponent();
        CreateChannelUserListComponent list = getModule().getUserListComponent();
        bindHeader(header, "New chat", "Create", v -> createChannel(list.getSelectedUserIds()));
        list.setOnSelectionChangedListener(ids -> header.notifySelectedUserChanged(ids.size()));
        viewModel.getUserList().observe(getViewLifecycleOwner(), list::notifyDataSetChanged);
    }

    @Override
    void refresh() {
        viewModel.load();
    }

    private void createChannel(List<String> userIds) {
        if (userIds.isEmpty()) {
            return;
        }
        Bundle args = getArguments();
        boolean distinct = args != null && args.getBoolean(KEY_DISTINCT, false);
        run(() -> {
            GroupChannel channel = ChatServer.createChannel(userIds, distinct);
            FragmentManager fragmentManager = getParentFragmentManager();
            int containerId = getId();
            fragmentManager.popBackStack();
            fragmentManager.beginTransaction()
                    .replace(containerId, SendbirdUIKit.getFragmentFactory().newChannelFragment(channel.getUrl(), new Bundle()))
                    .addToBackStack(ChannelFragment.BACK_STACK_NAME)
                    .commit();
        });
    }
}
