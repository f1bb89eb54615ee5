package com.app.twoway.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.fragments.chat.ChatCustomChannelFragment;
import com.app.twoway.fragments.chat.ChatCustomChannelSettingsFragment;
import com.app.twoway.fragments.chat.ChatCustomInviteUserFragment;
import com.app.twoway.fragments.chat.ChatCustomMemberListFragment;
import com.app.twoway.fragments.chat.ChatCustomNotificationFragment;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** A channel's settings: its name, its members and who is invited, its notifications. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsTest {

    private static String title(View screen) {
        return ((TextView) screen.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void theSettingsRenameTheChannelInviteMembersAndTurnItsNotificationsOff() throws Exception {
        ChatScreens.colleaguesHaveChatted();
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        GroupChannel channel = ChatServer.createChannel(Arrays.asList("103", "201"), false);
        View list = ChatScreens.openChat(main).requireView();
        ChatScreens.tapRow(list, "Maria Chief, Olafur Pilot");
        ChatScreens.tapText(ChatScreens.waitShown(main, ChatCustomChannelFragment.class).requireView(), "Info");
        View settings = ChatScreens.waitShown(main, ChatCustomChannelSettingsFragment.class).requireView();
        assertEquals(main.getString(R.string.sb_text_title_chat_information), title(settings));
        // a channel of three can be renamed, and the operator is offered moderation; blocking is
        // for one-to-one channels only
        assertEquals(View.VISIBLE, settings.findViewById(R.id.textview_edit).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.moderations).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.block).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.unblock).getVisibility());
        assertEquals("Members\n3\n›\n", AppHarness.texts(settings.findViewById(R.id.members)));

        settings.findViewById(R.id.textview_edit).performClick();
        ChatScreens.editText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).setText("Crew room");
        ChatScreens.confirm();
        assertEquals("Crew room", channel.getName());

        settings.findViewById(R.id.members).performClick();
        View members = ChatScreens.waitShown(main, ChatCustomMemberListFragment.class).requireView();
        assertEquals(main.getString(R.string.sb_text_title_members), title(members));
        assertEquals(List.of("Jane Pilot (You) · Operator", "Maria Chief", "Olafur Pilot"), ChatScreens.rows(members));
        members.findViewById(R.id.ic_plus).performClick();
        View invite = ChatScreens.waitShown(main, ChatCustomInviteUserFragment.class).requireView();
        assertEquals(main.getString(R.string.sb_text_title_invite_users), title(invite));
        // members cannot be invited again
        ChatScreens.tapRow(invite, "Maria Chief");
        assertEquals(List.of("☐ Maria Chief", "☐ Olafur Pilot", "☐ Sara Flyer"), ChatScreens.rows(invite));
        assertEquals(View.GONE, invite.findViewById(R.id.chat_create_container).getVisibility());
        ChatScreens.tapRow(invite, "Sara Flyer");
        assertEquals("Invite (\n1\n)\n", AppHarness.texts(invite.findViewById(R.id.chat_create_container)));
        invite.findViewById(R.id.chat_create_container).performClick();
        members = ChatScreens.waitShown(main, ChatCustomMemberListFragment.class).requireView();
        assertEquals(List.of("Jane Pilot (You) · Operator", "Maria Chief", "Olafur Pilot", "Sara Flyer"), ChatScreens.rows(members));

        members.findViewById(R.id.ic_back).performClick();
        settings = ChatScreens.waitShown(main, ChatCustomChannelSettingsFragment.class).requireView();
        assertEquals("Members\n4\n›\n", AppHarness.texts(settings.findViewById(R.id.members)));
        settings.findViewById(R.id.notification).performClick();
        View push = ChatScreens.waitShown(main, ChatCustomNotificationFragment.class).requireView();
        assertEquals(main.getString(R.string.sb_text_title_notification), title(push));
        assertEquals(List.of("● All new messages", "○ Mentions only", "○ Off"), ChatScreens.rows(push));
        ChatScreens.tapRow(push, "Off");
        assertEquals(GroupChannel.PushTriggerOption.OFF, channel.getMyPushTriggerOption());
        push.findViewById(R.id.ic_back).performClick();
        settings = ChatScreens.waitShown(main, ChatCustomChannelSettingsFragment.class).requireView();
        assertEquals("Notifications\nOff\n›\n", AppHarness.texts(settings.findViewById(R.id.notification)));
    }
}
