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
import com.app.twoway.fragments.chat.ChatCustomNewChannelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A new chat with the members the user chooses. */
@RunWith(RobolectricTestRunner.class)
public class NewChatTest {

    @Test
    public void aNewChatMakesAChannelOfTheChosenMembersOnce() {
        ChatScreens.colleaguesHaveChatted();
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        View list = ChatScreens.openChat(main).requireView();

        list.findViewById(R.id.ic_new_chat).performClick();
        View newChat = ChatScreens.waitShown(main, ChatCustomNewChannelFragment.class).requireView();
        assertEquals(main.getString(R.string.sb_text_title_new_chat), ((TextView) newChat.findViewById(R.id.title)).getText().toString());
        // everyone who has used the chat but the user
        assertEquals(List.of("☐ Maria Chief", "☐ Olafur Pilot", "☐ Sara Flyer"), ChatScreens.rows(newChat));
        // with nobody chosen, only the plain create text shows, not the create button with a count
        assertEquals(View.VISIBLE, newChat.findViewById(R.id.textview_create).getVisibility());
        assertEquals(View.GONE, newChat.findViewById(R.id.chat_create_container).getVisibility());
        ChatScreens.tapRow(newChat, "Olafur Pilot");
        assertEquals(View.VISIBLE, newChat.findViewById(R.id.chat_create_container).getVisibility());
        ChatScreens.tapRow(newChat, "Olafur Pilot");
        assertEquals(View.GONE, newChat.findViewById(R.id.chat_create_container).getVisibility());
        assertEquals(View.VISIBLE, newChat.findViewById(R.id.textview_create).getVisibility());

        ChatScreens.tapRow(newChat, "Maria Chief");
        ChatScreens.tapRow(newChat, "Sara Flyer");
        assertEquals("2", ((TextView) newChat.findViewById(R.id.chat_create_count)).getText().toString());
        assertEquals(View.VISIBLE, newChat.findViewById(R.id.chat_create_container).getVisibility());
        newChat.findViewById(R.id.chat_create_container).performClick();
        View channel = ChatScreens.waitShown(main, ChatCustomChannelFragment.class).requireView();
        assertTrue(AppHarness.texts(channel).contains("Maria Chief, Sara Flyer\n"));

        ChatScreens.tapText(channel, "‹");
        list = ChatScreens.waitShown(main, ChatCustomChannelListFragment.class).requireView();
        assertEquals(List.of("Maria Chief, Sara Flyer"), ChatScreens.rows(list));
        // the same members again: the app asks for a distinct channel, so the one they have opens
        list.findViewById(R.id.ic_new_chat).performClick();
        newChat = ChatScreens.waitShown(main, ChatCustomNewChannelFragment.class).requireView();
        ChatScreens.tapRow(newChat, "Sara Flyer");
        ChatScreens.tapRow(newChat, "Maria Chief");
        newChat.findViewById(R.id.chat_create_container).performClick();
        channel = ChatScreens.waitShown(main, ChatCustomChannelFragment.class).requireView();
        ChatScreens.tapText(channel, "‹");
        list = ChatScreens.waitShown(main, ChatCustomChannelListFragment.class).requireView();
        assertEquals(List.of("Maria Chief, Sara Flyer"), ChatScreens.rows(list));
    }
}
