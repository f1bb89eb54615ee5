// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sendbird.uikit.internal.ui.Views;
import com.sendbird.uikit.modules.components.ChannelSettingsHeaderComponent;
import com.sendbird.uikit.modules.components.ChannelSettingsMenuComponent;

public class ChannelSettingsModule extends BaseModule {
    private ChannelSettingsHeaderComponent headerComponent = new ChannelSettingsHeaderComponent();
    private ChannelSettingsMenuComponent menuComponent = new ChannelSettingsMenuComponent();

    public void setHeaderComponent(ChannelSettingsHeaderComponent component) {
        headerComponent = component;
    }

    public ChannelSettingsHeaderComponent getHeaderComponent() {
        return headerComponent;
    }

    public void setChannelSettingsMenuComponent(ChannelSettingsMenuComponent component) {
        menuComponent = component;
    }

    public ChannelSettingsMenuComponent getChannelSettingsMenuComponent() {
        return menuComponent;
    }

    /**
     * This stub puts the menu right under the header, whereas the UIKit module also places an info
     * component between them that shows the channel's cover and name.
     */
    @Override
    public View onCreateView(Context context, LayoutInflater inflater, Bundle args) {
        LinearLayout column = Views.column(context);
        Views.add(column, headerComponent.onCreateView(context, inflater, column, args), false);
        Views.add(column, menuComponent.onCreateView(context, inflater, column, args), true);
        return column;
    }
}
