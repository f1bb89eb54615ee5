// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules.components;

import com.sendbird.uikit.activities.adapter.InviteUserListAdapter;

/**
 * Users to pick for inviting to a channel.
 */
public class InviteUserListComponent extends SelectUserListComponent<InviteUserListAdapter> {

    public InviteUserListComponent() {
        super(new InviteUserListAdapter());
    }
}
