// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.consts;

/**
 * How a message is shown: by kind, and by whether the connected user sent it (ME) or not.
 */
public enum MessageType {
    VIEW_TYPE_USER_MESSAGE_ME,
    VIEW_TYPE_USER_MESSAGE_OTHER,
    VIEW_TYPE_FILE_MESSAGE_ME,
    VIEW_TYPE_FILE_MESSAGE_OTHER,
    VIEW_TYPE_FILE_MESSAGE_IMAGE_ME,
    VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER,
    VIEW_TYPE_FILE_MESSAGE_VIDEO_ME,
    VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER
}
