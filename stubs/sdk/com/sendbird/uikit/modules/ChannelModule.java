// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.modules;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sendbird.uikit.internal.ui.Views;
import com.sendbird.uikit.modules.components.ChannelHeaderComponent;
import com.sendbird.uikit.modules.components.MessageInputComponent;
import com.sendbird.uikit.modules.components.MessageListComponent;

public class ChannelModule extends BaseModule {
    private ChannelHeaderComponent headerComponent = new ChannelHeaderComponent();
    private MessageListComponent messageListComponent = new MessageListComponent();
    private MessageInputComponent inputComponent = new MessageInputComponent();

    public void setHeaderComponent(ChannelHeaderComponent component) {
        headerComponent = component;
    }

    public ChannelHeaderComponent getHeaderComponent() {
        return headerComponent;
    }

    public void setMessageListComponent(MessageListComponent component) {
        messageListComponent = component;
    }

    public MessageListComponent getMessageListComponent() {
        return messageListComponent;
    }

    public void setInputComponent(MessageInputComponent component) {
        inputComponent = component;
    }

    public MessageInputComponent getMessageInputComponent() {
        return inputComponent;
    }

    /**
     * This stub stacks header, message list and input only, whereas the UIKit module also has a
     * status component for the list's loading, empty and error states.
     */
    @Override
    public View onCreateView(Context context, LayoutInflater inflater, Bundle args) {
        LinearLayout column = Views.column(context);
        Views.add(column, headerComponent.onCreateView(context, inflater, column, args), false);
        Views.add(column, messageListComponent.onCreateView(context, inflater, column, args), true);
        Views.add(column, inputComponent.onCreateView(context, inflater, column, args), false);
        return column;
    }
}
