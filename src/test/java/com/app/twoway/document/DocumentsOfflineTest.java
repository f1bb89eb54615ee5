/*
 * Checks that opening the documents module starts the background download service, which enqueues
 * every listed document, and that each finished file is saved under a number-prefixed name. It
 * then opens a group and taps a document, expecting the viewer on its first page.
 */
package com.app.twoway.document;

import static com.app.twoway.document.DocumentScreens.downloadEnqueued;
import static com.app.twoway.document.DocumentScreens.onDevice;
import static com.app.twoway.document.DocumentScreens.onServer;
import static com.app.twoway.document.DocumentScreens.row;
import static com.app.twoway.document.DocumentScreens.runStartedService;
import static com.app.twoway.document.DocumentScreens.served;
import static com.app.twoway.document.DocumentScreens.tap;
import static com.app.twoway.document.DocumentScreens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.app.twoway.AppHarness;
import com.app.twoway.activity.ListDocumentActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.pdf.view.DocumentActivity;
import com.app.twoway.services.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The documents not yet on the device are downloaded in the background. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsOfflineTest {

    @Test
    public void openingDocumentsKeepsEveryDocumentOnTheDeviceInTheBackground() throws Exception {
        MainTabViewActivity main = DocumentScreens.openDocuments();
        // Running the service's start is what enqueues the downloads, which downloadEnqueued then
        // completes.
        runStartedService(DownloadService.class);
        String fetched = downloadEnqueued();
        assertTrue(fetched, fetched.contains(served("safety-manual.pdf")) && fetched.contains(served("runway-study.pdf"))
                && fetched.contains(served("collective-agreement.pdf")));
        // Files are compared only once the service's static flag says it is no longer downloading.
        AppHarness.waitUntil("all three kept", () -> !DownloadService.isDownloading);
        assertArrayEquals(onServer("collective-agreement.pdf"), onDevice("3_collective-agreement.pdf"));

        // The group's list counts the files kept, and a tapped document opens without a download.
        ListDocumentActivity list = DocumentScreens.openGroup(main, "Manuals", "Runway excursion study");
        // 2 Files counts this group's documents kept on the device, not all three in the module.
        assertTrue(texts(list), texts(list).contains("2 Files"));
        tap(row(list, "Runway excursion study"));
        DocumentActivity viewer = AppHarness.open(DocumentActivity.class);
        // A document opened from its list starts at page 1 of 2, unlike a search hit, which opens
        // at its matching page.
        assertTrue(texts(viewer).contains("1 / 2"));
    }
}
