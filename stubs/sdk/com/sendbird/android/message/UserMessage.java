// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.message;

import com.sendbird.android.user.User;

/**
 * A text message.
 */
public class UserMessage extends BaseMessage {

    public UserMessage(long messageId, String channelUrl, User sender, String message) {
        super(messageId, channelUrl, sender, message);
    }
}
