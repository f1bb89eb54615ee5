// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.uikit.activities.adapter.SelectUserListAdapter;
import com.sendbird.uikit.interfaces.UserInfo;
import com.sendbird.uikit.internal.ui.Views;

import java.util.List;
import java.util.function.Consumer;

/**
 * A list of users to pick from.
 */
public class SelectUserListComponent<A extends SelectUserListAdapter> {
    private final A adapter;

    public SelectUserListComponent(A adapter) {
        this.adapter = adapter;
    }

    public View onCreateView(Context context, LayoutInflater inflater, ViewGroup parent, Bundle args) {
        RecyclerView list = Views.list(context);
        list.setAdapter(adapter);
        return list;
    }

    protected A getAdapter() {
        return adapter;
    }

    public void notifyDataSetChanged(List<UserInfo> userList) {
        adapter.setItems(userList);
    }

    public void setOnSelectionChangedListener(Consumer<List<String>> listener) {
        adapter.setOnSelectionChangedListener(listener);
    }

    public List<String> getSelectedUserIds() {
        return adapter.getSelectedUserIds();
    }
}
