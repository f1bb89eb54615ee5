// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules.components;

/**
 * Header of the channel settings screen.
 */
public class ChannelSettingsHeaderComponent extends HeaderComponent {
}
