/*
 * Robolectric test of moderation in a three-member group channel where the user is the operator.
 * From the member list the user mutes one member and bans another. From the moderation screens the
 * user makes a third member an operator, then unmutes and unbans the other two. Each moderation
 * screen is checked for its title, through title(), and for its rows, through ChatScreens.rows.
 */
package com.app.twoway.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.fragments.chat.ChatCustomBannedUserListFragment;
import com.app.twoway.fragments.chat.ChatCustomChannelFragment;
import com.app.twoway.fragments.chat.ChatCustomChannelSettingsFragment;
import com.app.twoway.fragments.chat.ChatCustomMemberListFragment;
import com.app.twoway.fragments.chat.ChatCustomModerationFragment;
import com.app.twoway.fragments.chat.ChatCustomMutedMemberListFragment;
import com.app.twoway.fragments.chat.ChatCustomOperatorListFragment;
import com.app.twoway.fragments.chat.ChatCustomRegisterOperatorFragment;
import com.sendbird.android.internal.ChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** An operator mutes, bans and makes operators, and undoes it from the moderation screens. */
@RunWith(RobolectricTestRunner.class)
public class ChatModerationTest {

    /**
     * Returns the text of the screen's header title, which the test compares with each moderation
     * screen's string resource.
     */
    private static String title(View screen) {
        return ((TextView) screen.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void anOperatorMutesBansAndAddsOperatorsAndUndoesIt() throws Exception {
        ChatScreens.colleaguesHaveChatted();
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        // A channel with three other members, whose row in the list names all three.
        ChatServer.createChannel(Arrays.asList("103", "201", "202"), false);
        ChatScreens.tapRow(ChatScreens.openChat(main).requireView(), "Maria Chief, Olafur Pilot, Sara Flyer");
        ChatScreens.tapText(ChatScreens.waitShown(main, ChatCustomChannelFragment.class).requireView(), "Info");
        View settings = ChatScreens.waitShown(main, ChatCustomChannelSettingsFragment.class).requireView();

        settings.findViewById(R.id.members).performClick();
        View members = ChatScreens.waitShown(main, ChatCustomMemberListFragment.class).requireView();
        ChatScreens.tapRow(members, "Olafur Pilot");
        // Tapping a member row opens a menu, and choose picks the action by its label.
        ChatScreens.choose("Mute");
        ChatScreens.tapRow(members, "Sara Flyer");
        ChatScreens.choose("Ban");
        // After the ban Sara is gone from the list, Olafur carries the Muted mark, and the user
        // heads the list as operator.
        assertEquals(List.of("Jane Pilot (You) · Operator", "Maria Chief", "Olafur Pilot · Muted"), ChatScreens.rows(members));
        members.findViewById(R.id.ic_back).performClick();

        settings = ChatScreens.waitShown(main, ChatCustomChannelSettingsFragment.class).requireView();
        settings.findViewById(R.id.moderations).performClick();
        View moderation = ChatScreens.waitShown(main, ChatCustomModerationFragment.class).requireView();
        assertEquals(main.getString(R.string.sb_text_title_moderations), title(moderation));
        assertEquals(List.of("Operators", "Muted members", "Banned users"), ChatScreens.rows(moderation));

        ChatScreens.tapRow(moderation, "Operators");
        View operators = ChatScreens.waitShown(main, ChatCustomOperatorListFragment.class).requireView();
        assertEquals(main.getString(R.string.sb_text_title_operators), title(operators));
        assertEquals(List.of("Jane Pilot (You)"), ChatScreens.rows(operators));
        operators.findViewById(R.id.ic_plus).performClick();
        View register = ChatScreens.waitShown(main, ChatCustomRegisterOperatorFragment.class).requireView();
        assertEquals(main.getString(R.string.sb_text_title_set_as_operators), title(register));
        // Only members who are not operators are offered, each one unchecked; Sara is missing
        // because she is banned.
        assertEquals(List.of("☐ Maria Chief", "☐ Olafur Pilot"), ChatScreens.rows(register));
        ChatScreens.tapRow(register, "Maria Chief");
        // The add button shows how many members are selected, here 1 after tapping Maria.
        assertEquals("Add (\n1\n)\n", AppHarness.texts(register.findViewById(R.id.chat_create_container)));
        register.findViewById(R.id.chat_create_container).performClick();
        operators = ChatScreens.waitShown(main, ChatCustomOperatorListFragment.class).requireView();
        assertEquals(List.of("Jane Pilot (You)", "Maria Chief"), ChatScreens.rows(operators));
        operators.findViewById(R.id.ic_back).performClick();

        moderation = ChatScreens.waitShown(main, ChatCustomModerationFragment.class).requireView();
        ChatScreens.tapRow(moderation, "Muted members");
        View muted = ChatScreens.waitShown(main, ChatCustomMutedMemberListFragment.class).requireView();
        assertEquals(main.getString(R.string.sb_text_title_muted_members), title(muted));
        ChatScreens.tapRow(muted, "Olafur Pilot");
        ChatScreens.choose("Unmute");
        // Unmuting the only muted member leaves the list empty.
        assertEquals(List.of(), ChatScreens.rows(muted));
        muted.findViewById(R.id.ic_back).performClick();

        moderation = ChatScreens.waitShown(main, ChatCustomModerationFragment.class).requireView();
        ChatScreens.tapRow(moderation, "Banned users");
        View banned = ChatScreens.waitShown(main, ChatCustomBannedUserListFragment.class).requireView();
        assertEquals(main.getString(R.string.sb_text_title_banned_users), title(banned));
        ChatScreens.tapRow(banned, "Sara Flyer");
        ChatScreens.choose("Unban");
        // Unbanning the only banned user leaves the list empty.
        assertEquals(List.of(), ChatScreens.rows(banned));
        banned.findViewById(R.id.ic_back).performClick();
        // Going back must show the moderation screen again; this is the last check.
        ChatScreens.waitShown(main, ChatCustomModerationFragment.class);
    }
}
