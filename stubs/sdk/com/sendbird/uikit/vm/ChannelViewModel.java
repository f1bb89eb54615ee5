// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.message.BaseMessage;

import java.util.List;

/**
 * One channel and its messages; messages are sent as the connected user.
 */
public class ChannelViewModel extends ViewModel {
    private final String channelUrl;
    private final MutableLiveData<List<BaseMessage>> messageList = new MutableLiveData<>();

    public ChannelViewModel(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    /**
     * The channel, or null if there is none with this URL.
     */
    public GroupChannel getChannel() {
        return ChatServer.findChannel(channelUrl);
    }

    public LiveData<List<BaseMessage>> getMessageList() {
        return messageList;
    }

    public void load() {
        if (getChannel() != null) {
            messageList.setValue(ChatServer.getMessages(channelUrl));
        }
    }

    public void sendUserMessage(String text) throws SendbirdException {
        ChatServer.sendUserMessage(channelUrl, ChatServer.getCurrentUserId(), text);
    }

    public void sendFileMessage(String name, String type, byte[] bytes) throws SendbirdException {
        ChatServer.sendFileMessage(channelUrl, ChatServer.getCurrentUserId(), name, type, bytes);
    }
}
