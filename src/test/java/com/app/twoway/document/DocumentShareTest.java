/*
 * Checks the share option in a group's list of documents. A document that does not allow sharing
 * hides the share entry in its options dialog, while sharing one not yet on the device first asks
 * to download it. Once the download service runs and the download is reported complete, the app
 * starts a chooser wrapping a PDF send intent. Its stream is a file-provider address of the saved
 * copy, and that copy matches the server's file byte for byte.
 */
package com.app.twoway.document;

import static com.app.twoway.document.DocumentScreens.downloadEnqueued;
import static com.app.twoway.document.DocumentScreens.onDevice;
import static com.app.twoway.document.DocumentScreens.onServer;
import static com.app.twoway.document.DocumentScreens.row;
import static com.app.twoway.document.DocumentScreens.runStartedService;
import static com.app.twoway.document.DocumentScreens.served;
import static com.app.twoway.document.DocumentScreens.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.ListDocumentActivity;
import com.app.twoway.services.DocumentDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sharing a document with other apps. */
@RunWith(RobolectricTestRunner.class)
public class DocumentShareTest {

    @Test
    public void aSharableDocumentIsDownloadedThenOfferedToOtherAppsAndAnotherIsNotSharable() throws Exception {
        ListDocumentActivity list = DocumentScreens.openGroup(DocumentScreens.openDocuments(), "Manuals", "Runway excursion study");

        // The runway study does not allow sharing: its options offer no share.
        tap(row(list, "Runway excursion study").findViewById(R.id.file_download_menu));
        Dialog options = ShadowDialog.getLatestDialog();
        // The share entry is GONE, so it is neither shown nor given space in the dialog.
        assertEquals(View.GONE, options.findViewById(R.id.layout_doc_share).getVisibility());
        options.cancel();

        tap(row(list, "Safety manual").findViewById(R.id.file_download_menu));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_doc_share));
        // not on the device yet: the app asks to download it first
        assertTrue(AppHarness.dialogTexts().contains(list.getString(R.string.doc_download_before_share)));
        // After the prompt's cancel view is tapped, a start of the download service is still
        // expected and is run next.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.textview_cancel));
        runStartedService(DocumentDownloadService.class);
        assertEquals(served("safety-manual.pdf"), downloadEnqueued());

        // The chooser is read only after the download has been reported complete.
        Intent chooser = AppHarness.nextStarted("the share chooser");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.app.twoway.fileprovider", stream.getAuthority());
        // The saved name is the server's file name with a 1_ prefix, the same form the offline
        // test finds as 3_ for another document.
        assertTrue(stream.toString(), stream.getPath().endsWith("/twoway/saved_documents/1_safety-manual.pdf"));
        // The shared copy holds the server's bytes, not an empty or partial file.
        assertArrayEquals(onServer("safety-manual.pdf"), onDevice("1_safety-manual.pdf"));
    }
}
