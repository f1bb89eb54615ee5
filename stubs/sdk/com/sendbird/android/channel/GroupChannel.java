// Stand-in for the Sendbird Chat SDK: only the members this app calls, working in memory.
package com.sendbird.android.channel;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.GroupChannelCallbackHandler;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.user.Member;

import java.util.List;

/**
 * A group channel. Every getter reads the in-memory server at call time, as seen by the user who
 * is connected then.
 */
public class GroupChannel extends BaseChannel {

    /**
     * Push setting of one member for one channel.
     */
    public enum PushTriggerOption {
        DEFAULT,
        ALL,
        MENTION_ONLY,
        OFF
    }

    /**
     * Made only by the in-memory server, once per channel.
     */
    public GroupChannel(String url) {
        super(url);
    }

    public static void getChannel(String channelUrl, GroupChannelCallbackHandler handler) {
        try {
            handler.onResult(ChatServer.getChannel(channelUrl), null);
        } catch (SendbirdException e) {
            handler.onResult(null, e);
        }
    }

    public String getName() {
        return ChatServer.channelData(getUrl()).name;
    }

    public int getMemberCount() {
        return ChatServer.channelData(getUrl()).memberIds.size();
    }

    public List<Member> getMembers() {
        return ChatServer.getMembers(getUrl());
    }

    public PushTriggerOption getMyPushTriggerOption() {
        return ChatServer.getMyPushTriggerOption(getUrl());
    }

    public Role getMyRole() {
        return ChatServer.isOperator(getUrl(), ChatServer.getCurrentUserId()) ? Role.OPERATOR : Role.NONE;
    }
}
