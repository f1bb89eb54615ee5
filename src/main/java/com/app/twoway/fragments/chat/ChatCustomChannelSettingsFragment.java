/*
 * Customizes the UIKit channel settings screen: onCreateModule replaces the default header and
 * menu components with custom ones on the module the base class builds. The header inflates its
 * own layout, and onViewCreated wires its back and edit views to the fragment's onClick, which
 * forwards them to the header's left and right button handlers. The menu component inflates its
 * rows once, then notifyChannelChanged fills in the member count and push setting, shows
 * moderations only to operators and, in a two-member channel, shows block or unblock for the other
 * member and records that member's id for the confirmation dialogs. onResume and onPause set and
 * clear a flag on ChatCustomChannelListFragment, and onResume also cancels the app's posted
 * notifications.
 */
package com.app.twoway.fragments.chat;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import com.app.twoway.R;
import com.app.twoway.util.NetworkUtil;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.channel.Role;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.handler.UserHandler;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.User;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.fragments.ChannelSettingsFragment;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.internal.ui.widgets.SingleMenuItemView;
import com.sendbird.uikit.modules.ChannelSettingsModule;
import com.sendbird.uikit.modules.components.ChannelSettingsHeaderComponent;
import com.sendbird.uikit.modules.components.ChannelSettingsMenuComponent;
import com.sendbird.uikit.utils.Available;
import com.sendbird.uikit.utils.ChannelUtils;

import java.util.List;

public class ChatCustomChannelSettingsFragment extends ChannelSettingsFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateModule and kept so onClick can call the header's left and right
     * handlers; onClick relies on onCreateModule having run first.
     */
    private CustomHeaderComponent headerComponent;
    private ImageView backBtn;
    private TextView editBtn;
    private TextView title;
    /**
     * Zero when the no-argument constructor is used, which leaves the edit view hidden unless a
     * saved value is restored in onViewCreated.
     */
    private int memberCount;

    /**
     * Used when the system recreates the fragment, so memberCount starts at 0 here and only a
     * saved value can raise it.
     */
    public ChatCustomChannelSettingsFragment() {
    }

    /**
     * memberCount is stored here and kept across recreation through the saved state. Only
     * initHeaderComponent reads it.
     */
    public ChatCustomChannelSettingsFragment(int memberCount) {
        this.memberCount = memberCount;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onViewCreated; without it, a recreated fragment would
        // see 0 and keep the edit view hidden.
        outState.putInt("memberCount", memberCount);
    }


    @Override
    protected ChannelSettingsModule onCreateModule(@Nullable Bundle args) {
        // The header is held in a field for onClick; the base module is built first and its
        // default header and menu are then replaced.
        headerComponent = new CustomHeaderComponent();
        ChannelSettingsModule module = super.onCreateModule(args);
        module.setHeaderComponent(headerComponent);
        module.setChannelSettingsMenuComponent(new CustomSettingsMenuComponent());
        return module;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read after super.onViewCreated and before initHeaderComponent, which depends on
        // memberCount; the current value is the fallback if the key is absent.
        if (savedInstanceState != null) {
            memberCount = savedInstanceState.getInt("memberCount", memberCount);
        }
        initHeaderComponent(view);
    }

    /**
     * The ids come from layout_chat_custom_header, so this has to run after the base class has
     * created the header view inside view.
     */
    private void initHeaderComponent(View view) {
        title = view.findViewById(R.id.title);
        backBtn = view.findViewById(R.id.ic_back);
        editBtn = view.findViewById(R.id.textview_edit);

        // Only channels with more than two members show edit: 3 members shows it, while 2 leaves
        // the layout's own visibility in place.
        if (memberCount > 2){
            editBtn.setVisibility(View.VISIBLE);
        }

        title.setText(getString(R.string.sb_text_title_chat_information));
        backBtn.setOnClickListener(this);
        editBtn.setOnClickListener(this);
    }


    /**
     * Inflates the custom header layout instead of the default one; the click handler overrides
     * only delegate, which lets the enclosing fragment's onClick call these protected methods.
     */
    private class CustomHeaderComponent extends ChannelSettingsHeaderComponent {

        @Override
        public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false, so the inflated view is returned without being added to
            // parent here.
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

    }


    /**
     * Static nested menu component that holds its own root view and the other member's id;
     * notifyChannelChanged writes that id and the block and unblock dialogs read it.
     */
    private static class CustomSettingsMenuComponent extends ChannelSettingsMenuComponent {
        /**
         * Null until onCreateView runs; notifyChannelChanged checks it before touching any row.
         */
        private View menuView;
        protected OnItemClickListener<ChannelSettingsMenuComponent.Menu> menuClickListener;
        /**
         * Set by notifyChannelChanged only for two-member channels; until then it stays empty and
         * the dialogs pass it as it is.
         */
        private String memberId = "";

        @Override
        public View getRootView() {
            return menuView;
        }

        /**
         * This Params instance's apply ignores its bundle and returns itself, so no menu setting
         * is read from arguments or saved state.
         */
        private final CustomSettingsMenuComponent.Params params = new CustomSettingsMenuComponent.Params();

        /**
         * Constructor
         *
         */
        public CustomSettingsMenuComponent() {
        }

        @NonNull
        @Override
        public CustomSettingsMenuComponent.Params getParams() {
            return params;
        }

        @NonNull
        @Override
        public View onCreateView(@NonNull Context context, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle savedInstanceState) {
            // Saved state is handed to params, but Params.apply below does not read it.
            if (savedInstanceState != null) {
                params.apply(context, savedInstanceState);
            }
            // Resolves the theme resource for the settings menu and inflates through a themed
            // clone, so the custom layout picks up the same styles as the stock menu.
            final TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.sb_component_channel_settings_menu, value, true);
            LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(context, value.resourceId));
            final View view = themedInflater.inflate(R.layout.layout_custom_chat_settings_menu, parent, false);

            final SingleMenuItemView moderations = (SingleMenuItemView) view.findViewById(R.id.moderations);
            moderations.setName(context.getString(R.string.sb_text_title_moderations));
            moderations.setMenuType(SingleMenuItemView.Type.NEXT);
            moderations.setIcon(R.drawable.icon_moderations);
            // Hidden at first; notifyChannelChanged shows it only when the current user's role is
            // operator.
            moderations.setVisibility(View.GONE);

            final SingleMenuItemView notification = (SingleMenuItemView) view.findViewById(R.id.notification);
            notification.setName(context.getString(R.string.notifications));
            notification.setMenuType(SingleMenuItemView.Type.NEXT);
            notification.setIcon(R.drawable.icon_notifications);

            final SingleMenuItemView members = (SingleMenuItemView) view.findViewById(R.id.members);
            members.setName(context.getString(R.string.sb_text_title_members));
            members.setMenuType(SingleMenuItemView.Type.NEXT);
            members.setIcon(R.drawable.icon_members);

            final SingleMenuItemView searchInChannel = (SingleMenuItemView) view.findViewById(R.id.messageSearch);
            searchInChannel.setName(context.getString(R.string.sb_text_channel_settings_message_search));
            searchInChannel.setMenuType(SingleMenuItemView.Type.NONE);
            searchInChannel.setIcon(R.drawable.icon_search);
            // notifyChannelChanged repeats this check on every channel update.
            searchInChannel.setVisibility(Available.isSupportMessageSearch() ? View.VISIBLE : View.GONE);


            final SingleMenuItemView leave = (SingleMenuItemView) view.findViewById(R.id.leave);
            leave.setName(context.getString(R.string.sb_text_channel_settings_leave_channel));
            leave.setMenuType(SingleMenuItemView.Type.NONE);
            leave.setIcon(R.drawable.icon_leave);
            // Leave and block use the theme's error tint; unblock keeps the default tint.
            leave.setIconTint(SendbirdUIKit.getDefaultThemeMode().getErrorTintColorStateList(context));

            final SingleMenuItemView block = (SingleMenuItemView) view.findViewById(R.id.block);
            block.setName(context.getString(R.string.sb_text_user_block));
            block.setMenuType(SingleMenuItemView.Type.NONE);
            block.setIcon(R.drawable.block_user);
            block.setIconTint(SendbirdUIKit.getDefaultThemeMode().getErrorTintColorStateList(context));
            // Block and unblock both start hidden; notifyChannelChanged shows exactly one of them
            // for two-member channels and neither otherwise.
            block.setVisibility(View.GONE);


            final SingleMenuItemView unblock = (SingleMenuItemView) view.findViewById(R.id.unblock);
            unblock.setName(context.getString(R.string.sb_text_user_unblock));
            unblock.setMenuType(SingleMenuItemView.Type.NONE);
            unblock.setIcon(R.drawable.unblock);
            unblock.setVisibility(View.GONE);

            // The standard rows go through onMenuClicked and so through the base component's menu
            // handling; block and unblock are handled locally below and never reach it.
            moderations.setOnClickListener(v -> onMenuClicked(v, ChannelSettingsMenuComponent.Menu.MODERATIONS));
            moderations.setOnClickListener(v -> onMenuClicked(v, Menu.MODERATIONS));
            notification.setOnClickListener(v -> onMenuClicked(v, Menu.NOTIFICATIONS));
            // The notification row's action control routes to the same NOTIFICATIONS menu as the
            // row itself.
            notification.setOnActionMenuClickListener(v -> onMenuClicked(v, Menu.NOTIFICATIONS));
            members.setOnClickListener(v -> onMenuClicked(v, Menu.MEMBERS));
            searchInChannel.setOnClickListener(v -> onMenuClicked(v, Menu.SEARCH_IN_CHANNEL));
            leave.setOnClickListener(v -> onMenuClicked(v, Menu.LEAVE_CHANNEL));

            block.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is sent until the positive button is pressed, and touching outside
                    // the dialog does not dismiss it.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder
                            .setPositiveButton(R.string.sb_text_user_block,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            // Connectivity is checked first; on a server error
                                            // nothing changes and no message is shown.
                                            if (NetworkUtil.getConnectivity(context, false)) {
                                                SendbirdChat.blockUser(memberId, new UserHandler() {
                                                    @Override
                                                    public void onResult(User user, SendbirdException e) {
                                                        if (e == null) {
                                                            // Swaps the rows right away instead of waiting for
                                                            // the next channel update.
                                                            updateUserBlockView(true);
                                                        }
                                                    }
                                                });
                                            } else {
                                                Toast.makeText(context, R.string.seem_like_u_r_offline, Toast.LENGTH_SHORT).show();
                                            }


                                        }
                                    })
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });

                    alertDialogBuilder.setMessage(R.string.sb_text_alert_block_user).setTitle(R.string.sb_text_user_block);
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
            });

            unblock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder
                            .setPositiveButton(R.string.sb_text_user_unblock,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            if (NetworkUtil.getConnectivity(context, false)) {
                                                // Mirrors the block path: this handler receives only
                                                // an error, and on success the block row is shown
                                                // again.
                                                SendbirdChat.unblockUser(memberId, new CompletionHandler() {
                                                    @Override
                                                    public void onResult(@Nullable SendbirdException e) {
                                                        if (e == null) {
                                                            updateUserBlockView(false);
                                                        }
                                                    }
                                                });
                                            } else {
                                                Toast.makeText(context, R.string.seem_like_u_r_offline, Toast.LENGTH_SHORT).show();
                                            }


                                        }
                                    })
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });

                    alertDialogBuilder.setMessage(R.string.sb_text_alert_unblock_user).setTitle(R.string.sb_text_user_unblock);
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
            });

            // Stored so updateUserBlockView and notifyChannelChanged can find the rows later.
            menuView = view;
            return view;
        }

        /**
         * Keeps the two rows mutually exclusive: true shows only unblock and false shows only
         * block; menuView must already be set.
         */
        private void updateUserBlockView(boolean isBlocked) {

            final SingleMenuItemView block = (SingleMenuItemView) menuView.findViewById(R.id.block);

            block.setVisibility(isBlocked ? View.GONE : View.VISIBLE);


            final SingleMenuItemView unblock = (SingleMenuItemView) menuView.findViewById(R.id.unblock);

            unblock.setVisibility(isBlocked ? View.VISIBLE : View.GONE);

        }

        @Override
        public void notifyChannelChanged(@NonNull GroupChannel groupChannel) {
            // Before onCreateView there are no rows to update, so the call is a no-op.
            if (menuView == null) return;

            ((SingleMenuItemView) menuView.findViewById(R.id.members)).setDescription(
                    ChannelUtils.makeMemberCountText(groupChannel.getMemberCount()).toString());

            // The push trigger option becomes the status text shown under the notification row.
            final GroupChannel.PushTriggerOption option = groupChannel.getMyPushTriggerOption();
            ((SingleMenuItemView) menuView.findViewById(R.id.notification)).setDescription(
                    ChannelUtils.makePushSettingStatusText(menuView.getContext(), option));
            ((SingleMenuItemView) menuView.findViewById(R.id.moderations)).setVisibility(
                    groupChannel.getMyRole() == Role.OPERATOR ? View.VISIBLE : View.GONE);

            ((SingleMenuItemView) menuView.findViewById(R.id.messageSearch)).setVisibility(
                    Available.isSupportMessageSearch() ? View.VISIBLE : View.GONE);


            // Defaults to not blocked, so the block row is shown if no other member is found.
            boolean isBlocked = false;
            // In a one-to-one channel, show block or unblock for the other member
            if (groupChannel.getMemberCount() == 2) {
                List<Member> memberList = groupChannel.getMembers();
                for (int i = 0; i < memberList.size(); i++) {
                    // Every member other than the current user is checked, which with two members
                    // is exactly one; e.g. members me and B with B blocked gives isBlocked true,
                    // memberId B and only the unblock row visible.
                    if (!memberList.get(i).getUserId().equals(SendbirdChat.getCurrentUser().getUserId())) {
                        isBlocked = memberList.get(i).isBlockedByMe();
                        memberId = memberList.get(i).getUserId();
                    }
                }

                ((SingleMenuItemView) menuView.findViewById(R.id.block)).setVisibility(isBlocked ? View.GONE : View.VISIBLE);
                ((SingleMenuItemView) menuView.findViewById(R.id.unblock)).setVisibility(isBlocked ? View.VISIBLE : View.GONE);
            } else {
                ((SingleMenuItemView) menuView.findViewById(R.id.block)).setVisibility(View.GONE);
                ((SingleMenuItemView) menuView.findViewById(R.id.unblock)).setVisibility(View.GONE);
            }
        }

        @Override
        public void setOnMenuClickListener(@Nullable OnItemClickListener<ChannelSettingsMenuComponent.Menu> listener) {
            // The listener is kept in this field and also handed to the base class.
            this.menuClickListener = listener;
            super.setOnMenuClickListener(listener);
        }

        @Override
        protected void onMenuClicked(@NonNull View view, @NonNull ChannelSettingsMenuComponent.Menu menu) {
            super.onMenuClicked(view, menu);
        }

        /**
         * apply returns this without reading args, so the defaults of the base Params stay in
         * effect.
         */
        public static class Params extends ChannelSettingsMenuComponent.Params {
            protected Params() {
            }

            @Override
            protected CustomSettingsMenuComponent.Params apply(@NonNull Context context, @Nullable Bundle args) {
                return this;
            }
        }



    }


    /**
     * Back goes to the header's left handler and edit to its right handler; clicks on any other id
     * are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            headerComponent.onLeftButtonClicked(v);
        } else if (id == R.id.textview_edit) {
            headerComponent.onRightButtonClicked(v);
        }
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
        // cancelAll removes every notification this app has posted, not only this channel's;
        // getActivity is expected to be non-null here because this is called from onResume.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
