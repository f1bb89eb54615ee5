// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.activities.viewholder;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.user.User;
import com.sendbird.uikit.consts.MessageType;

public final class MessageViewHolderFactory {

    private MessageViewHolderFactory() {
    }

    /**
     * File messages are told apart by MIME type (image/..., video/..., anything else); all other
     * messages are user messages.
     */
    public static MessageType getMessageType(BaseMessage message) {
        User me = SendbirdChat.getCurrentUser();
        boolean isMine = me != null && message.getSender() != null
                && me.getUserId().equals(message.getSender().getUserId());
        if (message instanceof FileMessage) {
            String type = ((FileMessage) message).getType();
            if (type != null && type.startsWith("image/")) {
                return isMine ? MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME : MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER;
            }
            if (type != null && type.startsWith("video/")) {
                return isMine ? MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_ME : MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER;
            }
            return isMine ? MessageType.VIEW_TYPE_FILE_MESSAGE_ME : MessageType.VIEW_TYPE_FILE_MESSAGE_OTHER;
        }
        return isMine ? MessageType.VIEW_TYPE_USER_MESSAGE_ME : MessageType.VIEW_TYPE_USER_MESSAGE_OTHER;
    }
}
