// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.channel;

/**
 * Role of the current user in a channel.
 */
public enum Role {
    OPERATOR,
    NONE
}
