// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules;

/**
 * Screen of the muted members of a channel.
 */
public class MutedMemberListModule extends RowListModule {
}
