// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.modules.ChannelSettingsModule;
import com.sendbird.uikit.modules.components.ChannelSettingsMenuComponent;

/**
 * Settings of a channel: its menu opens moderation, notifications and members, or leaves the
 * channel; the header's right button renames it.
 */
public class ChannelSettingsFragment extends BaseModuleFragment<ChannelSettingsModule> {

    public static class Builder extends FragmentBuilder<ChannelSettingsFragment, Builder> {
        public Builder(String channelUrl) {
            super(channelUrl);
        }

        @Override
        protected ChannelSettingsFragment newFragment() {
            return new ChannelSettingsFragment();
        }
    }

    @Override
    protected ChannelSettingsModule onCreateModule(Bundle args) {
        return new ChannelSettingsModule();
    }

    @Override
    void bindModule() {
        bindHeader(getModule().getHeaderComponent(), "Channel information", "Edit", v -> showRenameDialog());
        getModule().getChannelSettingsMenuComponent().setOnMenuClickListener(this::onMenuItemClicked);
    }

    @Override
    void refresh() {
        GroupChannel channel = ChatServer.findChannel(channelUrl());
        if (channel != null) {
            getModule().getChannelSettingsMenuComponent().notifyChannelChanged(channel);
        }
    }

    private void onMenuItemClicked(View view, int position, ChannelSettingsMenuComponent.Menu menu) {
        String url = channelUrl();
        switch (menu) {
            case MODERATIONS:
                open(SendbirdUIKit.getFragmentFactory().newModerationFragment(url, new Bundle()), null);
                break;
            case NOTIFICATIONS:
                open(SendbirdUIKit.getFragmentFactory().newChannelPushSettingFragment(url, new Bundle()), null);
                break;
            case MEMBERS:
                open(SendbirdUIKit.getFragmentFactory().newMemberListFragment(url, new Bundle()), null);
                break;
            case LEAVE_CHANNEL:
                // Back to the screen the channel was opened from.
                run(() -> {
                    ChatServer.leave(url);
                    getParentFragmentManager().popBackStack(ChannelFragment.BACK_STACK_NAME,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                });
                break;
            default:
                // The in-memory server has no message search.
                break;
        }
    }

    /**
     * Only the channel name can be changed here, while the UIKit's edit button also offers to
     * change the channel image.
     */
    private void showRenameDialog() {
        GroupChannel channel = ChatServer.findChannel(channelUrl());
        if (channel == null) {
            return;
        }
        EditText input = new EditText(requireContext());
        input.setText(channel.getName());
        new AlertDialog.Builder(requireContext())
                .setTitle("Channel name")
                .setView(input)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> run(() -> ChatServer.renameChannel(channelUrl(), input.getText().toString().trim())))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
