// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.fragments;

import android.os.Bundle;

import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.User;
import com.sendbird.uikit.internal.UserInfos;
import com.sendbird.uikit.modules.RegisterOperatorModule;
import com.sendbird.uikit.modules.components.SelectUserHeaderComponent;
import com.sendbird.uikit.modules.components.SelectUserListComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks members who are not operators yet; the header's right button makes them operators.
 */
public class RegisterOperatorFragment extends BaseModuleFragment<RegisterOperatorModule> {

    public static class Builder extends FragmentBuilder<RegisterOperatorFragment, Builder> {
        public Builder(String channelUrl) {
            super(channelUrl);
        }

        @Override
        protected RegisterOperatorFragment newFragment() {
            return new RegisterOperatorFragment();
        }
    }

    @Override
    protected RegisterOperatorModule onCreateModule(Bundle args) {
        return new RegisterOperatorModule();
    }

    @Override
    void bindModule() {
        SelectUserHeaderComponent header = getModule().getHeaderComponent();
        SelectUserListComponent<?> list = getModule().getUserListComponent();
        bindHeader(header, "Set as operators", "Add", v -> {
            List<String> ids = list.getSelectedUserIds();
            if (!ids.isEmpty()) {
                run(() -> {
                    ChatServer.addOperators(channelUrl(), ids);
                    goBack();
                });
            }
        });
        list.setOnSelectionChangedListener(ids -> header.notifySelectedUserChanged(ids.size()));
    }

    @Override
    void refresh() {
        String url = channelUrl();
        List<User> candidates = new ArrayList<>();
        for (Member member : ChatServer.getMembers(url)) {
            // Members who are already operators are left out of the list, while the UIKit lists
            // them too but does not let them be selected.
            if (!ChatServer.isOperator(url, member.getUserId())) {
                candidates.add(member);
            }
        }
        getModule().getUserListComponent().notifyDataSetChanged(UserInfos.of(candidates, null));
    }
}
