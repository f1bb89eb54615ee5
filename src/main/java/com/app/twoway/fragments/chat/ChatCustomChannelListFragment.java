/*
 * Customizes the Sendbird UIKit channel list screen: it swaps in a header inflated from its own
 * layout with new-chat and settings buttons, and it replaces long-press handling with a context
 * dialog for push, leave and, in one-to-one channels, block or unblock. When the screen is opened
 * from a chat notification, it looks up the notified channel in the observed channel list and
 * opens it through the adapter's item-click listener. Lifecycle hooks flip a static flag while the
 * fragment is resumed, install a UIKit fragment factory and cancel shown notifications. The
 * notification path relies on a static flag in NotificationDummyActivity and a channel URL stored
 * in AppPreference.
 */
package com.app.twoway.fragments.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.activity.ChatCustomSettingsActivity;
import com.app.twoway.activity.ChatCustomUiKitFactory;
import com.app.twoway.activity.NotificationDummyActivity;
import com.app.twoway.data.AppPreference;
import com.app.twoway.util.NotificationsUtils;
import com.app.twoway.util.PermissionUtility;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.GroupChannelCallbackHandler;
import com.sendbird.android.handler.UserHandler;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.User;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.fragments.ChannelListFragment;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import com.sendbird.uikit.log.Logger;
import com.sendbird.uikit.model.DialogListItem;
import com.sendbird.uikit.modules.ChannelListModule;
import com.sendbird.uikit.modules.components.ChannelListComponent;
import com.sendbird.uikit.modules.components.HeaderComponent;
import com.sendbird.uikit.utils.ChannelUtils;
import com.sendbird.uikit.utils.DialogUtils;
import com.sendbird.uikit.vm.ChannelListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom {@link ChannelListFragment} that uses {@link CustomHeaderComponent} as {@link HeaderComponent}.
 */
public class ChatCustomChannelListFragment extends ChannelListFragment implements View.OnClickListener, OnItemLongClickListener<GroupChannel> {
    /**
     * When non-null, onItemLongClick hands long presses to this listener instead of showing the
     * built-in context dialog.
     */
    private OnItemLongClickListener<GroupChannel> itemLongClickListener;
    /**
     * Kept so onClick can forward new-chat taps to the header's right-button handling.
     */
    private CustomHeaderComponent chatCustomHeaderComponent;
    /**
     * Static, so it is shared by all instances; onResume sets it true and onPause sets it false.
     */
    public static boolean isChatModuleAlive=false;

    /**
     * Index of the notified channel in channelList, or -1 when its URL is not in the list.
     */
    private int position = -1;
    /**
     * Copy of the latest channel list emission, searched by URL in openChannelFragment.
     */
    private List<GroupChannel> channelList;
    private GroupChannel channel = null;

    @Override
    protected ChannelListModule onCreateModule(@Nullable Bundle args) {
        // The default module is built first, and its header is replaced before the module is
        // returned.
        final ChannelListModule module = super.onCreateModule(args);
        chatCustomHeaderComponent = new CustomHeaderComponent();
        module.setHeaderComponent(chatCustomHeaderComponent);
        return module;
    }

    @Override
    protected void onBindChannelListComponent(
            @NonNull ChannelListComponent channelListComponent,
            @NonNull ChannelListViewModel viewModel
    ) {
        super.onBindChannelListComponent(channelListComponent, viewModel);
        // Routes long presses to this fragment, so the dialog in showListContextMenu is used
        // instead of the UIKit default.
        channelListComponent.setOnItemLongClickListener(this::onItemLongClick);
    }

    @Override
    public void onResume() {
        isChatModuleAlive=true;
        SendbirdUIKit.setUIKitFragmentFactory(new ChatCustomUiKitFactory());
        // cancelAll removes every notification this app has posted, not only those for chat, each
        // time the list resumes.
        clearNotification();
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHeaderComponent(view);
        ((ChannelListViewModel)getViewModel()).getChannelList().observe(getViewLifecycleOwner(), new Observer<List<GroupChannel>>() {
            @Override
            public void onChanged(List<GroupChannel> groupChannels) {
                // Copied so the URL lookup, which runs later in an async callback, reads a list
                // this fragment owns.
                channelList = new ArrayList<>(groupChannels);
                openChannelFragment();
            }
        });
        // Only on Android 13 and later, where notifications need a runtime permission; the
        // app-wide flag records that the permission prompt was shown.
        if (!NotificationsUtils.isNotificationAllowed(getActivity()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TwoWayApp.getApp().isNotificationPopupShowed=true;
            PermissionUtility.checkNotificationPermission(getActivity());
        }
    }

    @Override
    public void onPause() {
        isChatModuleAlive=false;
        super.onPause();
    }

    /**
     * The static flag is cleared before the async fetch, so later list emissions do not reopen the
     * channel. If the URL is not in channelList when the callback runs, nothing opens and nothing
     * retries. For example, with list URLs [a, b, c] and a stored URL of b, position becomes 1 and
     * the click listener receives the fetched channel.
     */
    private void openChannelFragment() {
        if(NotificationDummyActivity.isFromNotification) {
            NotificationDummyActivity.isFromNotification=false;
            if(getActivity()!=null) {
                String channelUrl = AppPreference.getInstance(getActivity()).getChatNotificationUrl();
                if(channelUrl!=null) {
                    GroupChannel.getChannel(channelUrl, new GroupChannelCallbackHandler() {
                        @Override
                        public void onResult(GroupChannel groupChannel, SendbirdException e) {
                            if (e == null) {
                                channel = groupChannel;
                                position = -1;
                                int i = 0;
                                // This loop variable shadows the channel field; the field keeps
                                // the fetched channel that is passed to the click listener.
                                for (GroupChannel channel : channelList) {
                                    if (channelUrl.equals(channel.getUrl())) {
                                        position = i;
                                        break;
                                    } else {
                                        i++;
                                    }
                                }
                                if (position != -1) {
                                    // Uses the adapter's own item-click listener, so the channel
                                    // opens by the same path a user tap would take.
                                    getModule().getChannelListComponent().getAdapter().getOnItemClickListener().onItemClick(getModule().getChannelListComponent().getRootView(), position, channel);
                                }
                            } else {
                                // A failed fetch is only printed, and the screen stays on the
                                // list.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        // Only the new-chat and settings icons are given this listener, in initHeaderComponent.
        int id = v.getId();
        if (id == R.id.ic_new_chat) {
            chatCustomHeaderComponent.onRightButtonClicked(v);
        } else if (id == R.id.ic_settings) {
            startActivity(new Intent(getActivity(), ChatCustomSettingsActivity.class));
        }
    }

    @Override
    public void onItemLongClick(@NonNull View view, int position, @NonNull GroupChannel channel) {
        if (itemLongClickListener != null) {
            itemLongClickListener.onItemLongClick(view, position, channel);
        } else {
            showListContextMenu(channel);
        }
    }

    /**
     * Finds the buttons in the layout inflated by CustomHeaderComponent, hides back, shows new
     * chat and settings, and makes this fragment their click listener.
     */
    private void initHeaderComponent(@NonNull View view) {
        final TextView title = view.findViewById(R.id.title);
        final ImageView ivBack = view.findViewById(R.id.ic_back);
        final ImageView ivNewChat = view.findViewById(R.id.ic_new_chat);
        final ImageView ivSettings = view.findViewById(R.id.ic_settings);

        ivBack.setVisibility(View.GONE);
        ivNewChat.setVisibility(View.VISIBLE);
        ivSettings.setVisibility(View.VISIBLE);

        title.setText(getString(R.string.sb_text_title_chat_list));
        ivNewChat.setOnClickListener(this);
        ivSettings.setOnClickListener(this);
    }

    private void showListContextMenu(@NonNull GroupChannel channel) {
        // Channels other than one-to-one (exactly two members) get push and leave items only; a
        // one-to-one channel also gets a block or unblock item for the other member found in
        // getMembers().
        if (channel.getMemberCount() != 2) {
            // The label offers the opposite of the current state: when push is off, the item reads
            // "push on".
            DialogListItem pushItem = new DialogListItem(ChannelUtils.isChannelPushOff(channel)
                    ? R.string.sb_text_channel_list_push_on : R.string.sb_text_channel_list_push_off);
            final DialogListItem leaveItem = new DialogListItem(R.string.sb_text_channel_list_leave);
            final DialogListItem[] items = new DialogListItem[]{pushItem, leaveItem};

            if (isFragmentAlive()) {
                DialogUtils.showListDialog(
                        requireContext(),
                        ChannelUtils.makeTitleText(requireContext(), channel),
                        items,
                        (v, position, key) -> {
                            // Any key other than leave is handled as the push toggle.
                            if (key.getKey() == R.string.sb_text_channel_list_leave) {
                                Logger.dev("leave channel");
                                leaveChannel(channel);
                            } else {
                                Logger.dev("change push notifications");
                                // Captured before the request so the error message names the
                                // change that was attempted. The current off state is passed as
                                // the new value, so off turns on and on turns off.
                                final boolean wasPushOff = ChannelUtils.isChannelPushOff(channel);
                                ((ChannelListViewModel) getViewModel()).setPushNotification(channel,
                                        ChannelUtils.isChannelPushOff(channel),
                                        e -> {
                                            if (e != null) {
                                                toastError(wasPushOff
                                                        ? R.string.sb_text_error_push_notification_on
                                                        : R.string.sb_text_error_push_notification_off);
                                            }
                                        });
                            }
                        }
                );
            }
        } else {
            DialogListItem pushItem = new DialogListItem(ChannelUtils.isChannelPushOff(channel)
                    ? R.string.sb_text_channel_list_push_on : R.string.sb_text_channel_list_push_off);
            final DialogListItem leaveItem = new DialogListItem(R.string.sb_text_channel_list_leave);
            final DialogListItem blockItem;

            // Keeps the last member whose ID differs from the current user. In a two-member
            // channel that is the other person, whose block state sets the block or unblock label.
            List<Member> members = channel.getMembers();
            boolean isBlocked = false;
            String userId = "";

            for (int i = 0; i < members.size(); i++) {
                if (!members.get(i).getUserId().equals(SendbirdChat.getCurrentUser().getUserId())) {
                    isBlocked = members.get(i).isBlockedByMe();
                    userId = members.get(i).getUserId();
                }
            }

            if (isBlocked) {
                blockItem = new DialogListItem(R.string.sb_text_user_unblock, 0, true);
            } else {
                blockItem = new DialogListItem(R.string.sb_text_user_block, 0, true);
            }

            final DialogListItem[] items = new DialogListItem[]{pushItem, leaveItem, blockItem};
            // Copied into an effectively final local, as a Java lambda must capture one.
            String finalUserId = userId;
            if (isFragmentAlive()) {
                DialogUtils.showListDialog(
                        requireContext(),
                        ChannelUtils.makeTitleText(requireContext(), channel),
                        items,
                        (v, position, key) -> {
                            // Leave, block and unblock are checked first; any other key falls
                            // through to the push toggle.
                            if (key.getKey() == R.string.sb_text_channel_list_leave) {
                                Logger.dev("leave channel");
                                leaveChannel(channel);
                            } else if (key.getKey() == R.string.sb_text_user_block) {
                                // On success the user gets a toast confirming the block; on
                                // failure an error toast is shown and the method returns early.
                                SendbirdChat.blockUser(finalUserId, new UserHandler() {
                                    @Override
                                    public void onResult(User user, SendbirdException e) {
                                        if (e != null) {
                                            toastError("Error blocking user");
                                            return;
                                        }
                                        toastSuccess(R.string.sb_text_success_user_blocked);
                                    }
                                });
                            } else if (key.getKey() == R.string.sb_text_user_unblock) {
                                // Same flow as blocking: an error toast on failure, and a success
                                // toast otherwise.
                                SendbirdChat.unblockUser(finalUserId, new CompletionHandler() {
                                    @Override
                                    public void onResult(@Nullable SendbirdException e) {
                                        if (e != null) {
                                            toastError("Error unblocking user");
                                            return;
                                        }
                                        toastSuccess(R.string.sb_text_success_user_unblocked);
                                    }
                                });
                            } else {
                                Logger.dev("change push notifications");
                                // Same toggle as in the group branch: the pre-request state is
                                // kept for the error message, and the current off state is sent as
                                // the new value.
                                final boolean wasPushOff = ChannelUtils.isChannelPushOff(channel);
                                ((ChannelListViewModel) getViewModel()).setPushNotification(channel,
                                        ChannelUtils.isChannelPushOff(channel),
                                        e -> {
                                            if (e != null) {
                                                toastError(wasPushOff
                                                        ? R.string.sb_text_error_push_notification_on
                                                        : R.string.sb_text_error_push_notification_off);
                                            }
                                        });
                            }
                        }
                );
            }
        }
    }

    /**
     * Called from onResume, before super.onResume, to clear this app's notifications while the
     * chat list is shown.
     */
    public void clearNotification() {
        android.app.NotificationManager nm = (android.app.NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }

    /**
     * Overriding onCreateView without calling super means the default header wiring is skipped, so
     * initHeaderComponent binds the buttons in this layout instead. The button overrides only
     * defer to super.
     */
    private class CustomHeaderComponent extends HeaderComponent {
        @Override
        protected void onLeftButtonClicked(@NonNull View view) {
            super.onLeftButtonClicked(view);
        }

        @Override
        protected void onRightButtonClicked(@NonNull View view) {
            // Reached from the fragment's onClick when the new-chat icon is tapped, since that
            // icon's listener is the fragment.
            super.onRightButtonClicked(view);
        }

        @NonNull
        @Override
        public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
            // Inflated without attaching to parent, so the caller can add the returned view
            // itself.
            return inflater.inflate(R.layout.layout_chat_custom_header, parent, false);
        }
    }
}
