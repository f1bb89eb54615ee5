// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules.components;

import com.sendbird.uikit.activities.adapter.CreateChannelUserListAdapter;

/**
 * Users to pick for a new channel.
 */
public class CreateChannelUserListComponent extends SelectUserListComponent<CreateChannelUserListAdapter> {

    public CreateChannelUserListComponent() {
        super(new CreateChannelUserListAdapter());
    }
}
