// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.activities.adapter;

import android.content.Context;
import android.view.View;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.uikit.internal.DisplayNames;
import com.sendbird.uikit.internal.ui.TextRowAdapter;
import com.sendbird.uikit.interfaces.OnItemClickListener;

/**
 * Message rows: "sender: text", or "sender: [file] name" for file messages.
 */
public class MessageListAdapter extends TextRowAdapter<BaseMessage> {
    private OnItemClickListener<BaseMessage> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<BaseMessage> listener) {
        onItemClickListener = listener;
    }

    @Override
    protected CharSequence getLabel(Context context, BaseMessage message) {
        String sender = DisplayNames.of(message.getSender().getUserId(), message.getSender().getNickname());
        String body = message instanceof FileMessage ? "[file] " + ((FileMessage) message).getName() : message.getMessage();
        return sender + ": " + body;
    }

    @Override
    protected void onItemClicked(View view, int position, BaseMessage message) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position, message);
        }
    }
}
