// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules;

/**
 * Screen of the operators of a channel.
 */
public class OperatorListModule extends RowListModule {
}
