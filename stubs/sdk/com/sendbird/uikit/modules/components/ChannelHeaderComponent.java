// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules.components;

/**
 * Header of a channel screen.
 */
public class ChannelHeaderComponent extends HeaderComponent {
}
