/*
 * Goes from the knowledge base's category list into one category and on to one article. The
 * category screen lists only that category's articles, and its filter field narrows them as text
 * is typed. A query that matches only an article of another category shows the no-result text. The
 * article screen shows the category, the title, an author line and an HTML body, which is read
 * from Robolectric's record of the data loaded into the WebView.
 */
package com.app.twoway.knowledgebase;

import static com.app.twoway.knowledgebase.KnowledgeBaseScreens.tapRow;
import static com.app.twoway.knowledgebase.KnowledgeBaseScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.KnowledgeBaseArticle;
import com.app.twoway.activity.KnowledgeBaseArticleList;
import com.app.twoway.activity.MainTabViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The knowledge base's categories, a category's articles, and an article. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeBaseTest {

    @Test
    public void aCategoryListsItsArticlesWhichNarrowAsTypedAndOneOpens() {
        MainTabViewActivity main = KnowledgeBaseScreens.openKnowledgeBase();
        assertTrue(texts(main).contains("Getting started"));
        assertTrue(texts(main).contains("Reports"));
        // the featured article
        assertTrue(texts(main).contains("How do I log in?"));

        tapRow(main, "Getting started");
        KnowledgeBaseArticleList list = AppHarness.open(KnowledgeBaseArticleList.class);
        String articles = texts(list);
        assertTrue(articles, articles.contains("How do I log in?") && articles.contains("Setting a passcode"));
        // This article belongs to another category, so it must not appear here.
        assertFalse(articles.contains("Can I report anonymously?"));

        EditText filter = list.findViewById(R.id.searchview_textview);
        filter.setText("anonymous");
        // Idling the main looper after each text change lets the filter's posted updates reach the
        // list before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The filter searches only this category, so a word found only in another category's
        // article gives no result.
        assertTrue(texts(list), texts(list).contains(list.getString(R.string.no_result_found)));
        filter.setText("passcode");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(list).contains("Setting a passcode"));
        assertFalse(texts(list).contains("How do I log in?"));

        tapRow(list, "Setting a passcode");
        KnowledgeBaseArticle article = AppHarness.open(KnowledgeBaseArticle.class);
        String shown = texts(article);
        assertTrue(shown, shown.contains("Getting started") && shown.contains("Setting a passcode") && shown.contains("The app passcode."));
        // the author, from the help desk's agents
        TextView author = article.findViewById(R.id.kb_article_author);
        // The author line must be visible and start with the help desk name.
        assertTrue(author.getVisibility() == View.VISIBLE && author.getText().toString().startsWith("Help Desk"));
        WebView body = article.findViewById(R.id.kb_article_webview);
        // The body goes in through loadDataWithBaseURL, which Robolectric records instead of
        // rendering, so the text is checked in the recorded data.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("asks for a four digit passcode"));
    }
}
