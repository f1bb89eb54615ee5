/*
 * Supplies the Sendbird UIKit with this app's chat screens: each factory method that UIKit calls
 * to build a screen returns an app-specific fragment instead of the stock one. Most methods go
 * through the UIKit fragment's Builder. They pass the channel URL, attach the custom subclass with
 * setCustomFragment and forward UIKit's args with withArguments, so the custom fragment gets the
 * same setup as the default. The channel list is the exception and is built directly. Any screen
 * type not overridden here falls back to the base UIKitFragmentFactory.
 */
package com.app.twoway.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.twoway.fragments.chat.ChatCustomBannedUserListFragment;
import com.app.twoway.fragments.chat.ChatCustomChannelFragment;
import com.app.twoway.fragments.chat.ChatCustomChannelListFragment;
import com.app.twoway.fragments.chat.ChatCustomInviteUserFragment;
import com.app.twoway.fragments.chat.ChatCustomMemberListFragment;
import com.app.twoway.fragments.chat.ChatCustomModerationFragment;
import com.app.twoway.fragments.chat.ChatCustomMutedMemberListFragment;
import com.app.twoway.fragments.chat.ChatCustomNewChannelFragment;
import com.app.twoway.fragments.chat.ChatCustomOperatorListFragment;
import com.app.twoway.fragments.chat.ChatCustomRegisterOperatorFragment;
import com.sendbird.uikit.consts.CreatableChannelType;
import com.sendbird.uikit.fragments.BannedUserListFragment;
import com.sendbird.uikit.fragments.ChannelFragment;
import com.sendbird.uikit.fragments.CreateChannelFragment;
import com.sendbird.uikit.fragments.InviteUserFragment;
import com.sendbird.uikit.fragments.MemberListFragment;
import com.sendbird.uikit.fragments.ModerationFragment;
import com.sendbird.uikit.fragments.MutedMemberListFragment;
import com.sendbird.uikit.fragments.OperatorListFragment;
import com.sendbird.uikit.fragments.RegisterOperatorFragment;
import com.sendbird.uikit.fragments.UIKitFragmentFactory;

public class ChatCustomUiKitFactory extends UIKitFragmentFactory {

    /**
     * Returns the custom list fragment directly; args is not applied to it.
     */
    @Override
    public Fragment newChannelListFragment(Bundle args) {
        return new ChatCustomChannelListFragment();
    }

    /**
     * channelType is ignored. setIsDistinct(true) makes Sendbird reuse an existing channel with
     * the same members instead of creating a duplicate.
     */
    @Override
    public Fragment newCreateChannelFragment(CreatableChannelType channelType, Bundle args) {
        return new CreateChannelFragment.Builder().setCustomFragment(new ChatCustomNewChannelFragment())
                .setIsDistinct(true).withArguments(args).build();
    }

    /**
     * channelUrl selects the channel; the custom fragment replaces the stock channel screen while
     * keeping its arguments.
     */
    @Override
    public Fragment newChannelFragment(String channelUrl, Bundle args) {
        return new ChannelFragment.Builder(channelUrl).setCustomFragment(new ChatCustomChannelFragment()).withArguments(args)
                .build();
    }

    /**
     * The member, invite, moderation, operator, muted, banned and register-operator screens below
     * all follow this same Builder pattern, keyed by channelUrl.
     */
    @Override
    public Fragment newMemberListFragment(String channelUrl, Bundle args) {
        return new MemberListFragment.Builder(channelUrl).setCustomFragment(new ChatCustomMemberListFragment()).withArguments(args).build();
    }

    @Override
    public Fragment newInviteUserFragment(String channelUrl, Bundle args) {
        return new InviteUserFragment.Builder(channelUrl).setCustomFragment(new ChatCustomInviteUserFragment()).withArguments(args).build();
    }

    @Override
    public Fragment newModerationFragment(String channelUrl, Bundle args) {
        return new ModerationFragment.Builder(channelUrl).setCustomFragment(new ChatCustomModerationFragment()).withArguments(args).build();
    }

    @Override
    public Fragment newOperatorListFragment(String channelUrl, Bundle args) {
        return new OperatorListFragment.Builder(channelUrl).setCustomFragment(new ChatCustomOperatorListFragment()).withArguments(args).build();
    }

    @Override
    public Fragment newMutedMemberListFragment(String channelUrl, Bundle args) {
        return new MutedMemberListFragment.Builder(channelUrl).setCustomFragment(new ChatCustomMutedMemberListFragment()).withArguments(args).build();
    }

    @Override
    public Fragment newBannedUserListFragment(String channelUrl, Bundle args) {
        return new BannedUserListFragment.Builder(channelUrl).setCustomFragment(new ChatCustomBannedUserListFragment()).withArguments(args).build();
    }

    @Override
    public Fragment newRegisterOperatorFragment(String channelUrl, Bundle args) {
        return new RegisterOperatorFragment.Builder(channelUrl).setCustomFragment(new ChatCustomRegisterOperatorFragment()).withArguments(args).build();
    }
}
