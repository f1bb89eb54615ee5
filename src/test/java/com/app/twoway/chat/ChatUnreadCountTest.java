package com.app.twoway.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.app.twoway.AppHarness;
import com.app.twoway.activity.MainTabViewActivity;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Chat messages that arrive outside the chat are counted on the menu's chat row and notified; read ones no more. */
@RunWith(RobolectricTestRunner.class)
public class ChatUnreadCountTest {

    @Test
    public void messagesArrivingOutsideTheChatAreCountedOnTheMenuAndNotified() throws Exception {
        ChatScreens.colleaguesHaveChatted();
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        GroupChannel channel = ChatServer.createChannel(Collections.singletonList("103"), true);
        ChatScreens.openMenu(main);
        assertEquals("Chat list", ChatScreens.menuChatRow(main));

        ChatServer.sendUserMessage(channel.getUrl(), "103", "Shift swap on Friday?");
        assertEquals("1\nChat list", ChatScreens.menuChatRow(main));
        ChatServer.sendUserMessage(channel.getUrl(), "103", "Let me know");
        assertEquals("2\nChat list", ChatScreens.menuChatRow(main));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Set<String> shown = new HashSet<>();
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            shown.add(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        assertEquals(Set.of("Maria Chief: Shift swap on Friday?", "Maria Chief: Let me know"), shown);

        // the chat clears them, and while it is open its own list counts: no notification then
        View list = ChatScreens.openChat(main).requireView();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        ChatServer.sendUserMessage(channel.getUrl(), "103", "Call me");
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertEquals(List.of("Maria Chief (3)\nCall me"), ChatScreens.rows(list));

        // read there, the menu counts what the chat server still holds unread
        ChatServer.markAsRead(channel.getUrl());
        ChatScreens.openMenu(main);
        assertEquals("Chat list", ChatScreens.menuChatRow(main));
    }
}
