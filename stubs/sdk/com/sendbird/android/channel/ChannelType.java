// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.channel;

/**
 * Kind of channel a message belongs to; this app only uses group channels.
 */
public enum ChannelType {
    GROUP
}
