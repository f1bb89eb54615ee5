// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sendbird.uikit.consts.CreatableChannelType;

/**
 * Makes each UIKit screen; the app's subclass swaps in its own fragments.
 */
public class UIKitFragmentFactory {

    public Fragment newChannelListFragment(Bundle args) {
        ChannelListFragment fragment = new ChannelListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The channelType argument is ignored in this stub, whereas the UIKit factory hands it to
     * CreateChannelFragment.Builder, so the type of channel to create reaches the screen.
     */
    public Fragment newCreateChannelFragment(CreatableChannelType channelType, Bundle args) {
        return new CreateChannelFragment.Builder().withArguments(args).build();
    }

    public Fragment newChannelFragment(String channelUrl, Bundle args) {
        return new ChannelFragment.Builder(channelUrl).withArguments(args).build();
    }

    public Fragment newChannelSettingsFragment(String channelUrl, Bundle args) {
        return new ChannelSettingsFragment.Builder(channelUrl).withArguments(args).build();
    }

    public Fragment newChannelPushSettingFragment(String channelUrl, Bundle args) {
        return new ChannelPushSettingFragment.Builder(channelUrl).withArguments(args).build();
    }

    public Fragment newMemberListFragment(String channelUrl, Bundle args) {
        return new MemberListFragment.Builder(channelUrl).withArguments(args).build();
    }

    public Fragment newInviteUserFragment(String channelUrl, Bundle args) {
        return new InviteUserFragment.Builder(channelUrl).withArguments(args).build();
    }

    public Fragment newModerationFragment(String channelUrl, Bundle args) {
        return new ModerationFragment.Builder(channelUrl).withArguments(args).build();
    }

    public Fragment newOperatorListFragment(String channelUrl, Bundle args) {
        return new OperatorListFragment.Builder(channelUrl).withArguments(args).build();
    }

    public Fragment newMutedMemberListFragment(String channelUrl, Bundle args) {
        return new MutedMemberListFragment.Builder(channelUrl).withArguments(args).build();
    }

    public Fragment newBannedUserListFragment(String channelUrl, Bundle args) {
        return new BannedUserListFragment.Builder(channelUrl).withArguments(args).build();
    }

    public Fragment newRegisterOperatorFragment(String channelUrl, Bundle args) {
        return new RegisterOperatorFragment.Builder(channelUrl).withArguments(args).build();
    }
}
