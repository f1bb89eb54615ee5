/*
 * Robolectric test of the chat channel list. Two channels are seeded on ChatServer, each holding
 * one message from its other member, and the test checks the list's header, its order, unread
 * counts, opening a channel and the long-press menu. Rows are compared as whole strings from
 * ChatScreens.rows, so any change in a row's text shows up as a list mismatch.
 */
package com.app.twoway.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.fragments.chat.ChatCustomChannelFragment;
import com.app.twoway.fragments.chat.ChatCustomChannelListFragment;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The chat's channel list, opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class ChatChannelListTest {

    @Test
    public void theMenuOpensTheUsersChannelsAndARowOpensItsChannel() throws Exception {
        ChatScreens.colleaguesHaveChatted();
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        // The roster channel is created and messaged after this one, which is why it heads the
        // newest-first list below.
        GroupChannel briefing = ChatServer.createChannel(Collections.singletonList("201"), true);
        ChatServer.sendUserMessage(briefing.getUrl(), "201", "Ready for the briefing?");
        GroupChannel roster = ChatServer.createChannel(Collections.singletonList("202"), true);
        ChatServer.sendUserMessage(roster.getUrl(), "202", "Roster is out");

        ChatCustomChannelListFragment list = ChatScreens.openChat(main);
        View screen = list.requireView();
        // the app's header: its title, new chat and settings, no back button
        assertEquals(main.getString(R.string.sb_text_title_chat_list), ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.ic_back).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ic_new_chat).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ic_settings).getVisibility());
        // The static flag is read directly and must be true once the list is shown.
        assertTrue(ChatCustomChannelListFragment.isChatModuleAlive);
        // newest first, with the unread count and the last message
        assertEquals(List.of("Sara Flyer (1)\nRoster is out", "Olafur Pilot (1)\nReady for the briefing?"), ChatScreens.rows(screen));

        ChatScreens.tapRow(screen, "Olafur Pilot");
        View channel = ChatScreens.waitShown(main, ChatCustomChannelFragment.class).requireView();
        assertTrue(AppHarness.texts(channel).contains("Olafur Pilot\n"));
        assertEquals(List.of("Olafur Pilot: Ready for the briefing?"), ChatScreens.rows(channel));
        // back on the list, the channel read has no unread count any more
        ChatScreens.tapText(channel, "‹");
        screen = ChatScreens.waitShown(main, ChatCustomChannelListFragment.class).requireView();
        // Only Olafur's row has lost its (1), because opening the channel marked it read; Sara's
        // row still shows her unread message.
        assertEquals(List.of("Sara Flyer (1)\nRoster is out", "Olafur Pilot\nReady for the briefing?"), ChatScreens.rows(screen));

        // a long press offers to turn the channel's notifications off, or to leave it
        ChatScreens.longPressRow(screen, "Sara Flyer");
        ChatScreens.choose(main.getString(R.string.sb_text_channel_list_push_off));
        // Checked on the roster channel object the test holds, since the long press on Sara
        // Flyer's row acts on that channel.
        assertEquals(GroupChannel.PushTriggerOption.OFF, roster.getMyPushTriggerOption());
        ChatScreens.longPressRow(screen, "Sara Flyer");
        ChatScreens.choose(main.getString(R.string.sb_text_channel_list_leave));
        // Leaving the channel removes Sara's row, so one row remains.
        assertEquals(List.of("Olafur Pilot\nReady for the briefing?"), ChatScreens.rows(screen));
    }
}
