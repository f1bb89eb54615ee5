// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules.components;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.channel.Role;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.internal.ui.Views;
import com.sendbird.uikit.internal.ui.widgets.SingleMenuItemView;
import com.sendbird.uikit.utils.Available;
import com.sendbird.uikit.utils.ChannelUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * The menu of the channel settings screen. Moderations is shown to operators only.
 */
public class ChannelSettingsMenuComponent {

    public enum Menu {
        MODERATIONS,
        NOTIFICATIONS,
        MEMBERS,
        SEARCH_IN_CHANNEL,
        LEAVE_CHANNEL
    }

    /**
     * View options of the menu; the plain menu of this stand-in has none.
     */
    public static class Params {
        protected Params() {
        }

        protected Params apply(Context context, Bundle args) {
            return this;
        }
    }

    private final Params params = new Params();
    private final Map<Menu, SingleMenuItemView> items = new EnumMap<>(Menu.class);
    private View rootView;
    private OnItemClickListener<Menu> onMenuClickListener;

    public Params getParams() {
        return params;
    }

    /**
     * The labels are fixed English text in this stub, whereas the UIKit menu takes them from its
     * string resources, so they follow the device language.
     */
    public View onCreateView(Context context, LayoutInflater inflater, ViewGroup parent, Bundle args) {
        LinearLayout column = Views.column(context);
        addItem(column, Menu.MODERATIONS, "Moderations", SingleMenuItemView.Type.NEXT);
        addItem(column, Menu.NOTIFICATIONS, "Notifications", SingleMenuItemView.Type.NEXT);
        addItem(column, Menu.MEMBERS, "Members", SingleMenuItemView.Type.NEXT);
        addItem(column, Menu.SEARCH_IN_CHANNEL, "Search in channel", SingleMenuItemView.Type.NONE);
        addItem(column, Menu.LEAVE_CHANNEL, "Leave channel", SingleMenuItemView.Type.NONE);
        items.get(Menu.MODERATIONS).setVisibility(View.GONE);
        items.get(Menu.SEARCH_IN_CHANNEL).setVisibility(Available.isSupportMessageSearch() ? View.VISIBLE : View.GONE);
        rootView = column;
        return column;
    }

    private void addItem(LinearLayout column, Menu menu, String name, SingleMenuItemView.Type type) {
        SingleMenuItemView item = new SingleMenuItemView(column.getContext());
        item.setName(name);
        item.setMenuType(type);
        item.setOnClickListener(v -> onMenuClicked(v, menu));
        items.put(menu, item);
        Views.add(column, item, false);
    }

    public View getRootView() {
        return rootView;
    }

    public void notifyChannelChanged(GroupChannel channel) {
        if (rootView == null) {
            return;
        }
        items.get(Menu.MEMBERS).setDescription(ChannelUtils.makeMemberCountText(channel.getMemberCount()).toString());
        items.get(Menu.NOTIFICATIONS).setDescription(
                ChannelUtils.makePushSettingStatusText(rootView.getContext(), channel.getMyPushTriggerOption()));
        items.get(Menu.MODERATIONS).setVisibility(channel.getMyRole() == Role.OPERATOR ? View.VISIBLE : View.GONE);
    }

    public void setOnMenuClickListener(OnItemClickListener<Menu> listener) {
        onMenuClickListener = listener;
    }

    protected void onMenuClicked(View view, Menu menu) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onItemClick(view, menu.ordinal(), menu);
        }
    }
}
