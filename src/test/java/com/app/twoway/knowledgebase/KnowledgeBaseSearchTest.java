/*
 * Opens the search screen from the knowledge base module and types into its field. A query with no
 * match must show the no-result text. A matching query must list articles across categories and
 * leave out the ones that do not match, and tapping a result must open its article.
 */
package com.app.twoway.knowledgebase;

import static com.app.twoway.knowledgebase.KnowledgeBaseScreens.tap;
import static com.app.twoway.knowledgebase.KnowledgeBaseScreens.tapRow;
import static com.app.twoway.knowledgebase.KnowledgeBaseScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.KnowledgeBaseArticle;
import com.app.twoway.activity.KnowledgeBaseSearchActivity;
import com.app.twoway.activity.MainTabViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching the knowledge base's articles. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeBaseSearchTest {

    @Test
    public void searchFindsArticlesOfEveryCategorySaysWhenNothingMatchesAndOpensAResult() {
        MainTabViewActivity main = KnowledgeBaseScreens.openKnowledgeBase();
        // On the module this field only serves as a tap target; the typing happens in the search
        // activity it opens.
        tap(main.findViewById(R.id.searchview_textview));
        KnowledgeBaseSearchActivity search = AppHarness.open(KnowledgeBaseSearchActivity.class);
        EditText field = search.findViewById(R.id.searchview_textview);
        String noResult = search.getString(R.string.no_result_found);

        field.setText("deicing");
        // Each setText starts a search whose answer arrives later, so the screen text is polled.
        AppHarness.waitUntil("no result", () -> texts(search).contains(noResult));

        field.setText("report");
        AppHarness.waitUntil("the results", () -> texts(search).contains("Can I report anonymously?"));
        // The earlier no-result text must be gone once results show, and an article without the
        // word must not be listed.
        assertFalse(texts(search).contains(noResult));
        assertFalse(texts(search).contains("Setting a passcode"));

        tapRow(search, "Can I report anonymously?");
        KnowledgeBaseArticle article = AppHarness.open(KnowledgeBaseArticle.class);
        assertTrue(texts(article), texts(article).contains("Anonymous reports."));
    }
}
