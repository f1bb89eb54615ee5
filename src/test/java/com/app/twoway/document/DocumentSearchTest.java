/*
 * Drives the document search screen: it opens the documents module, taps the header's search field
 * to reach the search activity, then submits queries through the keyboard's search action. It
 * checks the too-short toast, the no-result text, a hit's page text and the recent-search list
 * shown for an empty field. It also checks that tapping a hit starts the download service,
 * enqueues that one file and opens the viewer at the matching page. All steps share one activity
 * and one field, so each check depends on the searches made before it, the recent-search order
 * above all.
 */
package com.app.twoway.document;

import static com.app.twoway.document.DocumentScreens.downloadEnqueued;
import static com.app.twoway.document.DocumentScreens.row;
import static com.app.twoway.document.DocumentScreens.runStartedService;
import static com.app.twoway.document.DocumentScreens.served;
import static com.app.twoway.document.DocumentScreens.tap;
import static com.app.twoway.document.DocumentScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.DocumentSearchActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.pdf.view.DocumentActivity;
import com.app.twoway.services.DocumentDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Searching the documents' text on the server. */
@RunWith(RobolectricTestRunner.class)
public class DocumentSearchTest {

    /**
     * Typing alone submits nothing; the editor action takes the same path as the keyboard's search
     * key, and idling the main looper runs what it posted before the caller reads the screen.
     */
    private static void search(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchFindsTheDocumentPageHoldingTheTextKeepsRecentSearchesAndSaysWhenNothingMatches() throws Exception {
        MainTabViewActivity main = DocumentScreens.openDocuments();
        // Tapping this field in the module's header is what launches the search activity taken on
        // the next line.
        tap(main.findViewById(R.id.layout_search_view_header).findViewById(R.id.edit_text_search));
        DocumentSearchActivity screen = AppHarness.open(DocumentSearchActivity.class);
        EditText field = screen.findViewById(R.id.edit_text_search);
        String noResult = screen.getString(R.string.no_result_found);

        // Two characters are rejected with the too-short toast.
        search(field, "ab");
        assertEquals(screen.getString(R.string.too_short_text), ShadowToast.getTextOfLatestToast());

        // A phrase found in no document, which must bring up the no-result text.
        search(field, "crosswind gusts");
        AppHarness.waitUntil("no result", () -> texts(screen).contains(noResult));

        search(field, "fatigue");
        AppHarness.waitUntil("the result", () -> texts(screen).contains("Safety manual"));
        // The earlier no-result text is gone once a query matches, so results replace it rather
        // than sitting beside it.
        assertFalse(texts(screen).contains(noResult));
        assertTrue(texts(screen), texts(screen).contains("you may declare yourself unfit to fly"));

        // An empty field lists the recent searches, latest first.
        field.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        // Fatigue, the later search, comes before crosswind gusts.
        assertTrue(texts(screen), texts(screen).contains("fatigue\ncrosswind gusts\n"));

        // A result opens its document, downloaded from the server, at the page holding the text.
        search(field, "stabilised approach");
        AppHarness.waitUntil("the result", () -> texts(screen).contains("Runway excursion study"));
        tap(row(screen, "Runway excursion study"));
        // The tap starts the download service, and running that start is what enqueues the file
        // that downloadEnqueued then fetches.
        runStartedService(DocumentDownloadService.class);
        // Exactly one address comes back, the runway study's, so nothing else was fetched.
        assertEquals(served("runway-study.pdf"), downloadEnqueued());
        DocumentActivity viewer = AppHarness.open(DocumentActivity.class);
        // 2 / 2 means the viewer opened on the second page, where the searched phrase sits, and
        // not on the first.
        assertTrue(texts(viewer), texts(viewer).contains("Runway excursion study") && texts(viewer).contains("2 / 2"));
    }
}
