// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.message;

import com.sendbird.android.user.User;

/**
 * A message carrying a file: its name, MIME type and the URL it can be read from. It has no text.
 */
public class FileMessage extends BaseMessage {
    private final String name;
    private final String type;
    private final String url;

    public FileMessage(long messageId, String channelUrl, User sender, String name, String type, String url) {
        super(messageId, channelUrl, sender, "");
        this.name = name;
        this.type = type;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
