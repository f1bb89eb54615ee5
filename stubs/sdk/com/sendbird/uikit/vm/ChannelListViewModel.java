// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.uikit.log.Logger;

import java.util.List;

/**
 * The connected user's channels, most recent activity first.
 */
public class ChannelListViewModel extends ViewModel {
    private final MutableLiveData<List<GroupChannel>> channelList = new MutableLiveData<>();

    public LiveData<List<GroupChannel>> getChannelList() {
        return channelList;
    }

    /**
     * Reads the list again; without a connection the list is left as it was.
     */
    public void load() {
        try {
            channelList.setValue(ChatServer.getMyChannels());
        } catch (SendbirdException e) {
            Logger.dev(e.getMessage());
        }
    }

    /**
     * Turns the connected user's pushes for the channel on (all messages) or off.
     */
    public void setPushNotification(GroupChannel channel, boolean enable, CompletionHandler handler) {
        try {
            ChatServer.setMyPushTriggerOption(channel.getUrl(),
                    enable ? GroupChannel.PushTriggerOption.ALL : GroupChannel.PushTriggerOption.OFF);
            handler.onResult(null);
        } catch (SendbirdException e) {
            handler.onResult(e);
        }
    }
}
