// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import com.sendbird.android.internal.ChatServer;
import com.sendbird.uikit.modules.InviteUserModule;
import com.sendbird.uikit.modules.components.InviteUserListComponent;
import com.sendbird.uikit.modules.components.SelectUserHeaderComponent;
import com.sendbird.uikit.vm.InviteUserViewModel;

import java.util.List;

/**
 * Picks users to invite to a channel; the header's right button invites them and goes back.
 */
public class InviteUserFragment extends BaseModuleFragment<InviteUserModule> {
    private InviteUserViewModel viewModel;

    public static class Builder extends FragmentBuilder<InviteUserFragment, Builder> {
        public Builder(String channelUrl) {
            super(channelUrl);
        }

        @Override
        protected InviteUserFragment newFragment() {
            return new InviteUserFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = onCreateViewModel();
    }

    @Override
    protected InviteUserModule onCreateModule(Bundle args) {
        return new InviteUserModule();
    }

    protected InviteUserViewModel onCreateViewModel() {
        return new InviteUserViewModel(channelUrl());
    }

    protected InviteUserViewModel getViewModel() {
        return viewModel;
    }

    @Override
    void bindModule() {
        SelectUserHeaderComponent header = getModule().getHeaderComponent();
        InviteUserListComponent list = getModule().getInviteUserListComponent();
        bindHeader(header, "Invite users", "Invite", v -> {
            List<String> ids = list.getSelectedUserIds();
            if (!ids.isEmpty()) {
                run(() -> {
                    ChatServer.invite(channelUrl(), ids);
                    goBack();
                });
            }
        });
        list.setOnSelectionChangedListener(ids -> header.notifySelectedUserChanged(ids.size()));
        viewModel.getUserList().observe(getViewLifecycleOwner(), list::notifyDataSetChanged);
    }

    @Override
    void refresh() {
        viewModel.load();
    }
}
