// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.message;

import com.sendbird.android.user.User;

/**
 * A message stored in a channel on the in-memory server.
 */
public abstract class BaseMessage {
    private final long messageId;
    private final String channelUrl;
    private final User sender;
    private final String message;

    protected BaseMessage(long messageId, String channelUrl, User sender, String message) {
        this.messageId = messageId;
        this.channelUrl = channelUrl;
        this.sender = sender;
        this.message = message;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public User getSender() {
        return sender;
    }

    public String getMessage() {
        return message;
    }
}
