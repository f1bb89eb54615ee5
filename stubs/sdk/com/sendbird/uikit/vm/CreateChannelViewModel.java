// Stand-in for the Sendbird UIKit: only the members this app calls, working on the in-memory chat SDK.
package com.sendbird.uikit.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sendbird.android.internal.ChatServer;
import com.sendbird.uikit.interfaces.UserInfo;
import com.sendbird.uikit.internal.UserInfos;

import java.util.List;

/**
 * Users who can be put in a new channel: everyone but the connected user.
 */
public class CreateChannelViewModel extends ViewModel {
    private final MutableLiveData<List<UserInfo>> userList = new MutableLiveData<>();

    public LiveData<List<UserInfo>> getUserList() {
        return userList;
    }

    public void load() {
        userList.setValue(UserInfos.of(ChatServer.getAllUsers(), ChatServer.getCurrentUserId()));
    }
}
