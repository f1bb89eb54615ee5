/*
 * Robolectric test of a one-to-one channel with member 103. The user sends a text, receives a
 * reply while the channel is open, and sends a small PNG that then opens in the photo viewer. The
 * reply must show at once, leave no unread count and raise no notification. The picture check
 * decodes the image the viewer shows and compares its width with that of the bitmap sent.
 * findImage finds that image view by walking the viewer's view tree.
 */
package com.app.twoway.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.app.twoway.AppHarness;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.fragments.chat.ChatCustomChannelFragment;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.uikit.activities.PhotoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

/** Messages in a channel: sent, received and read, and a picture opened. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest {

    @Test
    public void messagesAreSentAndReadAndAPictureOpens() throws Exception {
        ChatScreens.colleaguesHaveChatted();
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        GroupChannel channel = ChatServer.createChannel(Collections.singletonList("103"), true);
        View list = ChatScreens.openChat(main).requireView();
        ChatScreens.tapRow(list, "Maria Chief");
        View screen = ChatScreens.waitShown(main, ChatCustomChannelFragment.class).requireView();

        ChatScreens.send(screen, "Hello Maria");
        // The input box is emptied after a send.
        assertEquals("", ChatScreens.editText(screen).getText().toString());
        // Maria answers while the channel is open: it shows at once, counts as read and, with a
        // chat screen in front, raises no notification
        ChatServer.sendUserMessage(channel.getUrl(), "103", "Hi Jane, see the picture?");
        assertEquals(List.of("Jane Pilot: Hello Maria", "Maria Chief: Hi Jane, see the picture?"), ChatScreens.rows(screen));
        // The reply arrives while its channel is open, so no unread messages remain anywhere.
        assertEquals(0, ChatServer.getTotalUnreadMessageCount());
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // Builds a 4 by 3 red bitmap and encodes it as PNG; its width of 4 is checked again once
        // the viewer has decoded it.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        ChatScreens.attach(main, screen, ChatScreens.PickedFiles.add("runway.png", "image/png", png.toByteArray()));
        // Index 2 is the third row, after the two text messages.
        assertEquals("Jane Pilot: [file] runway.png", ChatScreens.rows(screen).get(2));
        ChatScreens.tapRow(screen, "runway.png");
        PhotoViewActivity photo = AppHarness.open(PhotoViewActivity.class);
        assertTrue(AppHarness.texts(photo.getWindow().getDecorView()).contains("runway.png"));
        // The first ImageView in the viewer's tree is taken as the picture.
        ImageView image = findImage(photo.getWindow().getDecorView());
        // The picture loads after the screen opens, so the test waits until the view has a
        // drawable.
        AppHarness.waitUntil("the picture", () -> image.getDrawable() != null);
        assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    /**
     * Walks the tree depth first, children in order, and returns the first ImageView found. It
     * returns null when the tree holds none, and the wait above would then fail on the null view.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ImageView found = findImage(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
