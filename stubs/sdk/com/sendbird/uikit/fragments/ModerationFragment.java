// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.internal.ui.widgets.RowListView;
import com.sendbird.uikit.modules.ModerationModule;

import java.util.Arrays;

/**
 * Moderation menu of a channel: operators, muted members and banned users.
 */
public class ModerationFragment extends BaseModuleFragment<ModerationModule> {

    public static class Builder extends FragmentBuilder<ModerationFragment, Builder> {
        public Builder(String channelUrl) {
            super(channelUrl);
        }

        @Override
        protected ModerationFragment newFragment() {
            return new ModerationFragment();
        }
    }

    @Override
    protected ModerationModule onCreateModule(Bundle args) {
        return new ModerationModule();
    }

    @Override
    void bindModule() {
        bindHeader(getModule().getHeaderComponent(), "Moderations", null, null);
        String url = channelUrl();
        // Only these three rows are listed, while the UIKit's moderation menu also has a switch
        // that freezes the channel.
        getModule().getRowList().setRows(Arrays.asList(
                new RowListView.Row("Operators", () -> open(
                        SendbirdUIKit.getFragmentFactory().newOperatorListFragment(url, new Bundle()), null)),
                new RowListView.Row("Muted members", () -> open(
                        SendbirdUIKit.getFragmentFactory().newMutedMemberListFragment(url, new Bundle()), null)),
                new RowListView.Row("Banned users", () -> open(
                        SendbirdUIKit.getFragmentFactory().newBannedUserListFragment(url, new Bundle()), null))));
    }

    @Override
    void refresh() {
    }
}
