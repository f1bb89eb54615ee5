/*
 * Shows the chat UIKit's create-channel user picker with a custom header and with blocked users
 * shown as disabled. onCreateModule installs a select-user header and a user-list component, both
 * kept in fields. onViewCreated wires the header's title, back icon and create button. It then
 * starts two independent feeds into the adapter's disabled-ID list: an asynchronous load of
 * blocked users, and an observer on the view model's user list. Either one can run first, so each
 * pushes the IDs it can compute. The header updates a selected-count badge as users are picked.
 * onResume and onPause toggle the shared isChatModuleAlive flag.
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
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.UsersHandler;
import com.sendbird.android.user.User;
import com.sendbird.uikit.activities.adapter.CreateChannelUserListAdapter;
import com.sendbird.uikit.fragments.CreateChannelFragment;
import com.sendbird.uikit.interfaces.UserInfo;
import com.sendbird.uikit.modules.CreateChannelModule;
import com.sendbird.uikit.modules.components.CreateChannelUserListComponent;
import com.sendbird.uikit.modules.components.SelectUserHeaderComponent;
import com.sendbird.uikit.vm.CreateChannelViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ChatCustomNewChannelFragment extends CreateChannelFragment implements View.OnClickListener {

    /**
     * Kept so onClick can route the back icon and the create container to the header's left and
     * right button handlers.
     */
    private ChatCustomCreateChannelHeader chatCustomHeaderComponent;
    /**
     * Kept so the blocked-user callback and the user-list observer can reach its adapter to set
     * disabled IDs.
     */
    private CustomUserListComponent customUserListComponent;

    private TextView title;
    private TextView createBtn;

    private ImageView backBtn;
    private LinearLayout createBtnContainer;
    private TextView createCount;

    /**
     * Copy of the latest observed user list with every blocked user removed; rebuilt on each list
     * change.
     */
    private List<UserInfo> unblockedUserList;
    /**
     * Null until the asynchronous blocked-user load succeeds; the user-list observer skips blocked
     * filtering while it is null.
     */
    private List<User> blockedUserList;

    @NonNull
    @Override
    protected CreateChannelModule onCreateModule(@Nullable Bundle args) {

        CreateChannelModule params = super.onCreateModule(args);
        chatCustomHeaderComponent = new ChatCustomCreateChannelHeader();
        customUserListComponent = new CustomUserListComponent();

        params.setHeaderComponent(chatCustomHeaderComponent);
        params.setUserListComponent(customUserListComponent);

        return params;
    }

    @Override
    protected CreateChannelViewModel onCreateViewModel() {
        CreateChannelViewModel viewModel = super.onCreateViewModel();

        return viewModel;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Header views are wired before the adapter is touched, since the callbacks below only
        // change list state.
        initHeaderComponent(view);

        // Asynchronous, and reads every page of blocked users. Once all pages are loaded the
        // disabled list is pushed to the adapter.
        ChatUtils.loadBlockedUsers(new UsersHandler() {
            @Override
            public void onResult(@NonNull List<User> currentBlockUserList, @Nullable SendbirdException e) {
                if (e != null) {
                    // Something has gone wrong.
                    e.printStackTrace();
                    return;
                }
                // Stored so later user-list updates can filter against it; on error it stays null.
                blockedUserList = currentBlockUserList;
                List<String> disabledUserIds = new ArrayList<>();
                for (User user : currentBlockUserList) {
                    disabledUserIds.add(user.getUserId());
                }
                // Covers the case where the user list was observed before this load finished: the
                // disabled IDs are applied once they are known.
                customUserListComponent.getAdapter().setDisabledUserIdList(disabledUserIds);
            }
        });

        ((CreateChannelViewModel) getViewModel()).getUserList().observe(getViewLifecycleOwner(), new Observer<List<UserInfo>>() {
            @Override
            public void onChanged(List<UserInfo> currentUserList) {
                List<String> disabledUserIds = new ArrayList<>();
                // Copied so that removing blocked users does not change the list the observer was
                // given.
                unblockedUserList = new ArrayList<>(currentUserList);


                if (blockedUserList != null) {

                    // Every blocked ID goes into the disabled list, even ones not in the current
                    // page. Each matching user is removed from the copy by object identity.
                    // Example: blocked a and b, current list a and c, gives disabled IDs a and b
                    // and unblockedUserList holding only c.
                    for (int i = 0; i < blockedUserList.size(); i++) {
                        disabledUserIds.add(blockedUserList.get(i).getUserId());
                        for (int j = 0; j < currentUserList.size(); j++) {
                            if (blockedUserList.get(i).getUserId().equals(currentUserList.get(j).getUserId())) {
                                unblockedUserList.remove(currentUserList.get(j));
                            }

                        }
                    }


                }


                if (unblockedUserList != null) {
                    // The disabled list is pushed on every update, even if every listed user is
                    // blocked.
                    customUserListComponent.getAdapter().setDisabledUserIdList(disabledUserIds);
                }
            }
        });

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.chat_create_container) {

            // The create container is only visible while at least one user is selected, and its
            // tap goes to the header's right-button handling in the base class.
            chatCustomHeaderComponent.onRightButtonClicked(view);

        } else if (id == R.id.ic_back) {
            chatCustomHeaderComponent.onLeftButtonClicked(view);

        }
    }

    /**
     * Looks up views inside the custom header layout inflated by
     * ChatCustomCreateChannelHeader.onCreateView, so it must run after that view exists.
     */
    private void initHeaderComponent(View view) {
        title = view.findViewById(R.id.title);
        backBtn = view.findViewById(R.id.ic_back);
        createBtn = view.findViewById(R.id.textview_create);
        createBtnContainer = view.findViewById(R.id.chat_create_container);
        createCount = view.findViewById(R.id.chat_create_count);

        // Starts in the no-selection state: plain create text shown, count container hidden until
        // notifySelectedUserChanged reports a selection.
        createBtn.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.sb_text_title_new_chat));

        backBtn.setOnClickListener(this);
        createBtnContainer.setOnClickListener(this);


    }

    @Override
    public void onResume() {
        // Raised before super.onResume and lowered in onPause, marking the chat module as in the
        // foreground while this screen is resumed.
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
        // cancelAll removes all of this app's notifications; called from onResume, when
        // getActivity() returns the attached activity.
        NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // Cancel all notifications.
            nm.cancelAll();
        }
    }

    private class ChatCustomCreateChannelHeader extends SelectUserHeaderComponent {

        @Override
        protected void onLeftButtonClicked(@NonNull View view) {
            super.onLeftButtonClicked(view);

        }

        @Override
        protected void onRightButtonClicked(@NonNull View view) {
            super.onRightButtonClicked(view);


        }

        @Override
        public void notifySelectedUserChanged(int size) {
            // Calls super first so the library's own selection handling still runs before the
            // custom header views are updated.
            super.notifySelectedUserChanged(size);

            // Swaps between two header states. Example: 3 selected users hides the plain create
            // text and shows the container with count "3"; 0 selected reverses this and resets the
            // count to "0".
            if (size > 0) {
                createBtnContainer.setVisibility(View.VISIBLE);
                createBtn.setVisibility(View.GONE);
                createCount.setText(String.valueOf(size));
            } else {
                createBtnContainer.setVisibility(View.GONE);
                createBtn.setVisibility(View.VISIBLE);
                createCount.setText(String.valueOf(0));
            }
        }

        @NonNull
        @Override
        public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle args) {
            // Returns the app's header layout instead of the library default; it contains the
            // title, back icon, create text and count container found in initHeaderComponent.
            View view = inflater.inflate(R.layout.layout_chat_custom_header, parent, false);
            return view;
        }
    }

    private static class CustomUserListComponent extends CreateChannelUserListComponent {


        /**
         * Overriding the protected method in this package makes getAdapter callable from the
         * enclosing fragment's callbacks.
         */
        @Override
        protected CreateChannelUserListAdapter getAdapter() {
            return super.getAdapter();
        }

        @Override
        public void notifyDataSetChanged(@NonNull List<UserInfo> userList) {

            super.notifyDataSetChanged(userList);

        }
    }


}
