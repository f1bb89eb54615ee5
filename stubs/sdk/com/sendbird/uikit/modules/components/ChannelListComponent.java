// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.uikit.activities.adapter.ChannelListAdapter;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import com.sendbird.uikit.internal.ui.Views;

import java.util.List;

/**
 * The list of the user's channels.
 */
public class ChannelListComponent {
    private final ChannelListAdapter adapter = new ChannelListAdapter();
    private View rootView;

    /**
     * This stub builds a plain list, whereas the UIKit component can also be given a paged loader
     * that fetches more channels as the user scrolls to the end.
     */
    public View onCreateView(Context context, LayoutInflater inflater, ViewGroup parent, Bundle args) {
        RecyclerView list = Views.list(context);
        list.setAdapter(adapter);
        rootView = list;
        return list;
    }

    public View getRootView() {
        return rootView;
    }

    public ChannelListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener<GroupChannel> listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<GroupChannel> listener) {
        adapter.setOnItemLongClickListener(listener);
    }

    public void notifyDataSetChanged(List<GroupChannel> channels) {
        adapter.setItems(channels);
    }
}
