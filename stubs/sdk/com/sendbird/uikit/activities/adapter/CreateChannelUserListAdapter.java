// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.activities.adapter;

/**
 * Users to pick for a new channel.
 */
public class CreateChannelUserListAdapter extends SelectUserListAdapter {
}
