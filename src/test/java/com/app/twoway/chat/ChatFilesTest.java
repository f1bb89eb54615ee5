/*
 * Robolectric test of file messages. Two files are sent in a one-to-one channel: a PDF opens in a
 * viewer dialog, while a text file is downloaded but reports that it cannot be opened. Offline,
 * the PDF downloaded earlier still opens but a newly received one does not. ChatMediaViewActivity
 * is then launched directly with a file message's extras, and once without them. shownPdf
 * identifies which PDF a viewer loaded by the title that pdf() wrote into the file, and closes
 * that viewer.
 */
package com.app.twoway.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.ChatMediaViewActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.fragments.chat.ChatCustomChannelFragment;
import com.github.barteksc.pdfviewer.PDFView;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.ChatServer;
import com.sendbird.android.message.FileMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/** Files sent in a channel, opened in the channel and in the chat's media screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatFilesTest {

    /**
     * Builds a minimal one-page PDF whose info dictionary carries title, so the viewer's metadata
     * tells which file was opened. ISO-8859-1 turns each char into one byte; a title with
     * parentheses or characters outside Latin-1 would not come through unchanged.
     */
    private static byte[] pdf(String title) {
        return ("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
                + "2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1>> endobj\n"
                + "3 0 obj <</Type /Page /Parent 2 0 R>> endobj\n"
                + "4 0 obj <</Title (" + title + ")>> endobj\n"
                + "trailer <</Root 1 0 R /Info 4 0 R>>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The title of the PDF the viewer dialog shown last has loaded. */
    private static String shownPdf() {
        // Waits for a dialog that exists and is showing. The ShadowDialog.reset calls in the test
        // clear the latest dialog, so a viewer closed earlier is not taken for a new one.
        AppHarness.waitUntil("the viewer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog viewer = ShadowDialog.getLatestDialog();
        PDFView pdf = viewer.findViewById(R.id.pdfView);
        assertEquals(View.VISIBLE, pdf.getVisibility());
        // Reads the title from the PDF metadata, which is the title passed to pdf().
        String title = pdf.getDocumentMeta().getTitle();
        // Closes the viewer before returning, so the next tap has to open a fresh one.
        viewer.findViewById(R.id.button_cancel).performClick();
        return title;
    }

    /**
     * Waits until the latest toast equals the resource text. Only the latest toast counts, so an
     * earlier one with the same text does not satisfy the wait.
     */
    private static void waitToast(Context context, int text) {
        AppHarness.waitUntil(context.getString(text), () -> context.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void filesOpenInTheChannelAndInTheMediaScreen() throws Exception {
        ChatScreens.colleaguesHaveChatted();
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        GroupChannel channel = ChatServer.createChannel(Collections.singletonList("103"), true);
        View list = ChatScreens.openChat(main).requireView();
        ChatScreens.tapRow(list, "Maria Chief");
        View screen = ChatScreens.waitShown(main, ChatCustomChannelFragment.class).requireView();

        // PickedFiles.add supplies the file that the picker returns, with its name, MIME type and
        // bytes, and attach sends it from the channel screen.
        ChatScreens.attach(main, screen, ChatScreens.PickedFiles.add("checklist.pdf", "application/pdf", pdf("Pre-flight checklist")));
        ChatScreens.attach(main, screen, ChatScreens.PickedFiles.add("notes.txt", "text/plain", "Gate B4".getBytes(StandardCharsets.UTF_8)));
        assertEquals(List.of("Jane Pilot: [file] checklist.pdf", "Jane Pilot: [file] notes.txt"), ChatScreens.rows(screen));
        // a PDF is downloaded and shown
        ChatScreens.tapRow(screen, "checklist.pdf");
        waitToast(main, R.string.sb_text_toast_success_download_file);
        // The opening toast may already have been followed by the success toast, so showedToast
        // checks every toast shown, not just the latest.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.sb_text_opening_file)));
        assertEquals("Pre-flight checklist", shownPdf());
        // a text file is downloaded but cannot be shown
        ChatScreens.tapRow(screen, "notes.txt");
        waitToast(main, R.string.sb_text_error_open_file);

        // offline, the copy downloaded before opens; a file not downloaded yet cannot
        FileMessage roster = ChatServer.sendFileMessage(channel.getUrl(), "103", "roster.pdf", "application/pdf", pdf("June roster"));
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Clears the latest dialog so shownPdf waits for a new viewer rather than the one closed
        // before.
        ShadowDialog.reset();
        ChatScreens.tapRow(screen, "checklist.pdf");
        assertEquals("Pre-flight checklist", shownPdf());
        ChatScreens.tapRow(screen, "roster.pdf");
        assertEquals(main.getString(R.string.seem_like_u_r_offline), ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // the chat's media screen downloads the file of a message and shows it
        ShadowDialog.reset();
        // Launches the media screen with four extras taken from the roster message: its id, name,
        // type and url.
        ChatMediaViewActivity media = AppHarness.launch(ChatMediaViewActivity.class, new Intent(main, ChatMediaViewActivity.class)
                .putExtra("fileMessageId", roster.getMessageId()).putExtra("fileMessageName", roster.getName())
                .putExtra("fileMessageType", roster.getType()).putExtra("fileMessageUrl", roster.getUrl()));
        assertEquals("June roster", shownPdf());
        // The media screen finishes itself once the viewer is shown.
        assertTrue(media.isFinishing());
        // without a file to show it says so and closes
        ChatMediaViewActivity empty = AppHarness.launch(ChatMediaViewActivity.class, new Intent(main, ChatMediaViewActivity.class)
                .putExtra("fileMessageId", roster.getMessageId()));
        assertTrue(empty.isFinishing());
        assertEquals(main.getString(R.string.sb_text_error_open_file), ShadowToast.getTextOfLatestToast());
    }
}
