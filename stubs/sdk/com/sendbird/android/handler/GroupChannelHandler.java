// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.handler;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.message.BaseMessage;

/**
 * Told about messages that other users send to channels the connected user is a member of.
 */
public abstract class GroupChannelHandler {

    public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);
}
