// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.activities.adapter.MessageListAdapter;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.internal.ui.Views;

import java.util.List;

/**
 * The messages of a channel, oldest first, scrolled to the newest.
 */
public class MessageListComponent {
    private final MessageListAdapter adapter = new MessageListAdapter();
    private RecyclerView list;

    public View onCreateView(Context context, LayoutInflater inflater, ViewGroup parent, Bundle args) {
        list = Views.list(context);
        list.setAdapter(adapter);
        return list;
    }

    public void setOnMessageClickListener(OnItemClickListener<BaseMessage> listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void notifyDataSetChanged(List<BaseMessage> messages) {
        adapter.setItems(messages);
        if (list != null && !messages.isEmpty()) {
            list.scrollToPosition(messages.size() - 1);
        }
    }
}
