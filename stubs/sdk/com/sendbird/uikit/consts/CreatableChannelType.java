// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.consts;

/**
 * Kind of channel the create-channel screen makes.
 */
public enum CreatableChannelType {
    Normal
}
