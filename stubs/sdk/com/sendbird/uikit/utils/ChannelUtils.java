// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.utils;

import android.content.Context;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.User;
import com.sendbird.uikit.internal.DisplayNames;

public final class ChannelUtils {

    private ChannelUtils() {
    }

    public static boolean isChannelPushOff(GroupChannel channel) {
        return channel.getMyPushTriggerOption() == GroupChannel.PushTriggerOption.OFF;
    }

    /**
     * The channel name, or else the names of the other members, e.g. "Ann, Bob".
     */
    public static String makeTitleText(Context context, GroupChannel channel) {
        if (!channel.getName().isEmpty()) {
            return channel.getName();
        }
        User me = SendbirdChat.getCurrentUser();
        StringBuilder title = new StringBuilder();
        for (Member member : channel.getMembers()) {
            if (me != null && me.getUserId().equals(member.getUserId())) {
                continue;
            }
            if (title.length() > 0) {
                title.append(", ");
            }
            title.append(DisplayNames.of(member.getUserId(), member.getNickname()));
        }
        return title.length() > 0 ? title.toString() : "No members";
    }

    public static CharSequence makeMemberCountText(int count) {
        return String.valueOf(count);
    }

    public static String makePushSettingStatusText(Context context, GroupChannel.PushTriggerOption option) {
        switch (option) {
            case OFF:
                return "Off";
            case MENTION_ONLY:
                return "Mentions only";
            default:
                return "On";
        }
    }
}
