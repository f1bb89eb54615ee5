// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.activities.adapter;

import android.content.Context;
import android.view.View;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.uikit.internal.ui.TextRowAdapter;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import com.sendbird.uikit.utils.ChannelUtils;

/**
 * Channel rows: title, unread count in brackets and the last message on a second line.
 */
public class ChannelListAdapter extends TextRowAdapter<GroupChannel> {
    private OnItemClickListener<GroupChannel> onItemClickListener;
    private OnItemLongClickListener<GroupChannel> onItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener<GroupChannel> listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener<GroupChannel> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<GroupChannel> listener) {
        onItemLongClickListener = listener;
    }

    /**
     * Rows here are text only, while the UIKit's channel preview also draws a cover image, the
     * time of the last message and, when enabled, typing and receipt status.
     */
    @Override
    protected CharSequence getLabel(Context context, GroupChannel channel) {
        StringBuilder label = new StringBuilder(ChannelUtils.makeTitleText(context, channel));
        int unread = ChatServer.getUnreadMessageCount(channel.getUrl());
        if (unread > 0) {
            label.append(" (").append(unread).append(')');
        }
        BaseMessage last = ChatServer.getLastMessage(channel.getUrl());
        if (last != null) {
            label.append('\n').append(last instanceof FileMessage ? ((FileMessage) last).getName() : last.getMessage());
        }
        return label;
    }

    @Override
    protected void onItemClicked(View view, int position, GroupChannel channel) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position, channel);
        }
    }

    @Override
    protected boolean onItemLongClicked(View view, int position, GroupChannel channel) {
        if (onItemLongClickListener == null) {
            return false;
        }
        onItemLongClickListener.onItemLongClick(view, position, channel);
        return true;
    }
}
