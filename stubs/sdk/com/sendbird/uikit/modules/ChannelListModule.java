// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sendbird.uikit.internal.ui.Views;
import com.sendbird.uikit.modules.components.ChannelListComponent;
import com.sendbird.uikit.modules.components.HeaderComponent;

public class ChannelListModule extends BaseModule {
    private HeaderComponent headerComponent = new HeaderComponent();
    private final ChannelListComponent channelListComponent = new ChannelListComponent();

    public void setHeaderComponent(HeaderComponent component) {
        headerComponent = component;
    }

    public HeaderComponent getHeaderComponent() {
        return headerComponent;
    }

    public ChannelListComponent getChannelListComponent() {
        return channelListComponent;
    }

    /**
     * This stub stacks only the header and the list, whereas the UIKit module also has a status
     * component that covers the list with loading, empty or error states.
     */
    @Override
    public View onCreateView(Context context, LayoutInflater inflater, Bundle args) {
        LinearLayout column = Views.column(context);
        Views.add(column, headerComponent.onCreateView(context, inflater, column, args), false);
        Views.add(column, channelListComponent.onCreateView(context, inflater, column, args), true);
        return column;
    }
}
