/*
 * Robolectric test of blocking in chat. The user jpilot opens a one-to-one channel with member 201
 * and blocks him from the channel settings, first offline, where the block fails, then online,
 * where it takes effect. The test then checks that the blocked colleague cannot be added to a new
 * chat, and unblocks him from the blocked users screen reached through the chat settings. Each
 * step reads the block state from ChatServer directly as well as from what the screens show.
 */
package com.app.twoway.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.ChatBlockedUserActivity;
import com.app.twoway.activity.ChatCustomSettingsActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.fragments.chat.ChatCustomChannelFragment;
import com.app.twoway.fragments.chat.ChatCustomChannelListFragment;
import com.app.twoway.fragments.chat.ChatCustomChannelSettingsFragment;
import com.app.twoway.fragments.chat.ChatCustomNewChannelFragment;
import com.sendbird.android.internal.ChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** A user blocks a colleague from their one-to-one channel and unblocks them in the chat settings. */
@RunWith(RobolectricTestRunner.class)
public class ChatBlockTest {

    @Test
    public void aColleagueIsBlockedFromTheChannelAndUnblockedInTheChatSettings() throws Exception {
        // Called first, before login, as the other chat tests also do.
        ChatScreens.colleaguesHaveChatted();
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        // Creates the channel with member 201, whose row in the list shows as Olafur Pilot; the
        // block checks below refer to him by that id.
        ChatServer.createChannel(Collections.singletonList("201"), true);
        ChatScreens.tapRow(ChatScreens.openChat(main).requireView(), "Olafur Pilot");
        View channel = ChatScreens.waitShown(main, ChatCustomChannelFragment.class).requireView();
        ChatScreens.tapText(channel, "Info");
        View settings = ChatScreens.waitShown(main, ChatCustomChannelSettingsFragment.class).requireView();
        // a channel of two offers to block the other member, and cannot be renamed
        assertEquals(View.GONE, settings.findViewById(R.id.textview_edit).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.block).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.unblock).getVisibility());

        // offline, the block is confirmed but not made
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline step. Setting the
        // shadow's active network info to null makes the app see no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        settings.findViewById(R.id.block).performClick();
        // The confirmation is accepted, yet the offline toast is shown and the server still
        // reports 201 as not blocked.
        ChatScreens.confirm();
        assertEquals(main.getString(R.string.seem_like_u_r_offline), ShadowToast.getTextOfLatestToast());
        assertFalse(ChatServer.isBlockedByCurrentUser("201"));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        settings.findViewById(R.id.block).performClick();
        ChatScreens.confirm();
        assertTrue(ChatServer.isBlockedByCurrentUser("201"));
        // After a successful block, the settings hide the block button and show unblock in its
        // place.
        assertEquals(View.GONE, settings.findViewById(R.id.block).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.unblock).getVisibility());

        // a blocked colleague cannot be put in a new chat
        settings.findViewById(R.id.ic_back).performClick();
        // ‹ is the channel screen's back control, tapped by its text.
        ChatScreens.tapText(ChatScreens.waitShown(main, ChatCustomChannelFragment.class).requireView(), "‹");
        View list = ChatScreens.waitShown(main, ChatCustomChannelListFragment.class).requireView();
        list.findViewById(R.id.ic_new_chat).performClick();
        View newChat = ChatScreens.waitShown(main, ChatCustomNewChannelFragment.class).requireView();
        ChatScreens.tapRow(newChat, "Olafur Pilot");
        // Tapping the blocked colleague selects nothing, so the container of the create button
        // stays hidden.
        assertEquals(View.GONE, newChat.findViewById(R.id.chat_create_container).getVisibility());
        newChat.findViewById(R.id.ic_back).performClick();

        // the chat settings list the blocked users; one tapped and confirmed is unblocked
        list = ChatScreens.waitShown(main, ChatCustomChannelListFragment.class).requireView();
        list.findViewById(R.id.ic_settings).performClick();
        ChatCustomSettingsActivity chatSettings = AppHarness.open(ChatCustomSettingsActivity.class);
        chatSettings.findViewById(R.id.chat_settings_block_user).performClick();
        ChatBlockedUserActivity blocked = AppHarness.open(ChatBlockedUserActivity.class);
        RecyclerView users = blocked.findViewById(R.id.blocked_user_recycler_view);
        assertEquals("Olafur Pilot\n", AppHarness.texts(users));
        // The first row is clicked through its container view.
        users.getChildAt(0).findViewById(R.id.container).performClick();
        // Idles the main looper so that work queued by the click runs before confirm looks for the
        // confirmation.
        shadowOf(Looper.getMainLooper()).idle();
        ChatScreens.confirm();
        assertFalse(ChatServer.isBlockedByCurrentUser("201"));
        // With no blocked users left, the list is hidden and the no-result text is shown instead.
        assertEquals(View.GONE, users.getVisibility());
        assertEquals(View.VISIBLE, blocked.findViewById(R.id.no_result_found_textview).getVisibility());
    }
}
