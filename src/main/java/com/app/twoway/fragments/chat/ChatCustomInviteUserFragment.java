/*
 * Customizes the UIKit invite-users screen: onCreateModule installs a custom header and list
 * component, and onViewCreated wires the header's back and invite views and observes the view
 * model's user list. Blocked users load asynchronously; the observer turns their ids plus the ids
 * of current members other than me into the adapter's disabled list, and it is rerun on the latest
 * list once the blocked users arrive. The header shows a counted invite container while users are
 * selected and a plain invite label otherwise. onResume and onPause set and clear the shared chat
 * flag, and onResume cancels the app's notifications.
 */
package com.app.twoway.fragments.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.app.twoway.R;
import com.app.twoway.util.ChatUtils;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.UsersHandler;
import com.sendbird.android.user.User;
import com.sendbird.uikit.activities.adapter.InviteUserListAdapter;
import com.sendbird.uikit.fragments.InviteUserFragment;
import com.sendbird.uikit.interfaces.UserInfo;
import com.sendbird.uikit.modules.InviteUserModule;
import com.sendbird.uikit.modules.components.InviteUserListComponent;
import com.sendbird.uikit.modules.components.SelectUserHeaderComponent;
import com.sendbird.uikit.vm.InviteUserViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChatCustomInviteUserFragment extends InviteUserFragment implements View.OnClickListener {

    private ChatCustomCreateChannelHeader customHeader;
    private CustomUserListComponent customUserListComponent;
    private TextView title;
    private ImageView backBtn;
    private TextView inviteBtn;
    private TextView inviteTextView;
    private TextView inviteCount;
    private LinearLayout inviteBtnContainer;
    /**
     * Stays null until loadBlockedUsers succeeds; the observer then treats the case as no blocked
     * users.
     */
    private ArrayList<User> blockedUserList;
    /**
     * Rebuilt on each list change as a copy of the listed users with the blocked ones removed.
     */
    private ArrayList<UserInfo> unblockedUserList;
    /**
     * Held in a field so the blocked-users callback can rerun it on the current list.
     */
    private Observer<List<UserInfo>> userListObserver;


    @Override
    protected InviteUserModule onCreateModule(@Nullable Bundle args) {
        customHeader = new ChatCustomCreateChannelHeader();
        customUserListComponent = new CustomUserListComponent();
        InviteUserModule module = super.onCreateModule(args);
        module.setHeaderComponent(customHeader);
        module.setInviteUserListComponent(customUserListComponent);
        return module;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHeaderComponent(view);

        // Every page of blocked users is fetched. The result arrives asynchronously, and the
        // observer skips blocked ids while blockedUserList is still null.
        ChatUtils.loadBlockedUsers(new UsersHandler() {
            @Override
            public void onResult(List<User> users, SendbirdException e) {
                // On an error blockedUserList stays null, so blocked users are not disabled.
                if (e != null) {
                    e.printStackTrace();
                    return;
                }
                blockedUserList = new ArrayList<>(users);
                // If the user list arrived first, the observer is rerun now; if the observer is
                // not assigned yet, its first call will already see blockedUserList.
                List<UserInfo> currentUsers = ((InviteUserViewModel) getViewModel()).getUserList().getValue();
                if (currentUsers != null && userListObserver != null) {
                    userListObserver.onChanged(currentUsers);
                }

            }

        });

        userListObserver = new Observer<List<UserInfo>>() {
            @Override
            public void onChanged(List<UserInfo> userInfos) {
                // Blocked users and current channel members (except me) can't be selected
                List<String> disabledUserIds = new ArrayList<>();
                unblockedUserList = new ArrayList<>(userInfos);
                if (blockedUserList != null) {
                    for (int i = 0; i < blockedUserList.size(); i++) {
                        disabledUserIds.add(blockedUserList.get(i).getUserId());
                        for (int j = 0; j < userInfos.size(); j++){
                            if(blockedUserList.get(i).getUserId().equals(userInfos.get(j).getUserId())){
                                // Removes the exact UserInfo instance taken from userInfos, so
                                // only that entry leaves the copy.
                                unblockedUserList.remove(userInfos.get(j));
                            }
                        }
                    }
                }

                // Disabled ids go to the adapter on every update, even if every listed user is
                // blocked, once both the channel and the current user are known. Otherwise the
                // adapter keeps its previous list.
                if (unblockedUserList !=null) {
                    GroupChannel groupChannel = ((InviteUserViewModel)getViewModel()).getChannel();

                    if (groupChannel != null && SendbirdChat.getCurrentUser() != null) {
                        // For example, blocked user B and members me, B and C give the disabled
                        // ids B, B and C.
                        for (int j = 0; j < groupChannel.getMembers().size(); j++) {
                            if (!SendbirdChat.getCurrentUser().getUserId().equals(groupChannel.getMembers().get(j).getUserId())) {
                                disabledUserIds.add(groupChannel.getMembers().get(j).getUserId());
                            }
                        }
                        customUserListComponent.getAdapter().setDisabledUserIdList(disabledUserIds);
                    }
                }
            }
        };
        ((InviteUserViewModel) getViewModel()).getUserList().observe(getViewLifecycleOwner(), userListObserver);
    }

    /**
     * Overrides getAdapter only so the fragment's observer can reach the protected adapter.
     */
    private static class CustomUserListComponent extends InviteUserListComponent {

        @Override
        protected InviteUserListAdapter getAdapter() {
            return super.getAdapter();
        }

        @Override
        public void notifyDataSetChanged(@NonNull List<UserInfo> userList) {
            super.notifyDataSetChanged(userList);
        }
    }


    /**
     * Reuses the shared custom header layout and swaps the invite label and counted container as
     * the selection changes.
     */
    private class ChatCustomCreateChannelHeader extends SelectUserHeaderComponent {
        @Override
        public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.layout_chat_custom_header,parent,false);
        }

        @Override
        protected void onLeftButtonClicked(@NonNull View view) {
            super.onLeftButtonClicked(view);
        }

        @Override
        protected void onRightButtonClicked(@NonNull View view) {
            super.onRightButtonClicked(view);
        }

        @Override
        public void notifySelectedUserChanged(int count) {
            super.notifySelectedUserChanged(count);
            // With 3 selected, the container shows 3 and the plain label hides; at 0 the label
            // returns and the count resets to 0. It uses the views found in initHeaderComponent.
            if(count > 0) {
                inviteBtnContainer.setVisibility(View.VISIBLE);
                inviteBtn.setVisibility(View.GONE);
                inviteCount.setText(String.valueOf(count));
            } else {
                inviteBtnContainer.setVisibility(View.GONE);
                inviteBtn.setVisibility(View.VISIBLE);
                inviteCount.setText(String.valueOf(0));
            }
        }
    }


    /**
     * Back goes to the header's left handler and the counted invite container to its right
     * handler; other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            customHeader.onLeftButtonClicked(v);
        } else if (id == R.id.chat_create_container) {
            customHeader.onRightButtonClicked(v);
        }
    }

    /**
     * The plain invite label gets no click listener; only the container forwards to
     * onRightButtonClicked.
     */
    private void initHeaderComponent(View view) {
        title = view.findViewById(R.id.title);
        backBtn = view.findViewById(R.id.ic_back);
        inviteBtn = view.findViewById(R.id.textview_create);
        inviteBtnContainer = view.findViewById(R.id.chat_create_container);
        inviteCount = view.findViewById(R.id.chat_create_count);
        inviteTextView = view.findViewById(R.id.custom_count_create_tv);

        inviteBtn.setText(getString(R.string.sb_text_invite));
        inviteTextView.setText(getString(R.string.sb_text_invite_open_bracket));

        inviteBtn.setVisibility(View.VISIBLE);

        title.setText(getString(R.string.sb_text_title_invite_users));
        backBtn.setOnClickListener(this);
        inviteBtnContainer.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        // Set before the notifications are cleared and the base resumes; onPause resets it.
        ChatCustomChannelListFragment.isChatModuleAlive = true;
        clearNotification();
        super.onResume();
    }

    @Override
    public void onPause() {
        ChatCustomChannelListFragment.isChatModuleAlive = false;
        super.onPause();
    }

    public void clearNotification() {
        // cancelAll removes every notification this app has posted; getActivity is expected to be
        // non-null because this is called from onResume.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

}
