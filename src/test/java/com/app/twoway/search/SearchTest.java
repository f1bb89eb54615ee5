/*
 * Logs in, opens the newsletters so they are loaded, then launches the search screen and types a
 * series of queries into it. The queries cover no match, a single match, an empty field showing
 * the recent searches, and a match that is opened. Unlike the other tests, this class has no
 * @Before call to the harness backend. texts reads the whole window, while find looks for a
 * visible TextView whose text is exactly the string, so hidden rows and longer titles that merely
 * contain the word do not count.
 */
package com.app.twoway.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.NewsletterDetailActivity;
import com.app.twoway.activity.SearchActivity;
import com.app.twoway.data.NavigationConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching the app's stored newsletters and opening a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static String texts(Activity screen) {
        return AppHarness.texts(screen.getWindow().getDecorView());
    }

    private static View find(View view, String text) {
        // A hidden view's whole subtree is skipped, so stale rows under a gone container are not
        // found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void type(EditText field, String text) {
        field.setText(text);
        // Idling the main looper runs the work posted by the text change before the test starts
        // polling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchListsTheStoredNewslettersThatMatchSaysWhenNoneDoesAndOpensAResult() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        // The newsletters fragment is opened directly, not through the menu, and polled until a
        // title shows that they are loaded.
        main.openMenuFragment(NavigationConstant.KEY_NEWS_LETTER);
        AppHarness.waitUntil("the newsletters", () -> texts(main).contains("Spring negotiations update"));

        SearchActivity search = AppHarness.launch(SearchActivity.class,
                new Intent(main, SearchActivity.class).putExtra("whichClass", 1));
        EditText field = search.findViewById(R.id.edit_text_search);
        String noResult = search.getString(R.string.no_result_found);

        // No stored newsletter matches this word, so the no-result text must appear.
        type(field, "crosswind");
        AppHarness.waitUntil("no result", () -> texts(search).contains(noResult));

        type(field, "fatigue");
        AppHarness.waitUntil("the result", () -> texts(search).contains("New fatigue reporting form"));
        assertFalse(texts(search).contains(noResult));
        // The other newsletter is gone, so the results are filtered, not just appended to.
        assertFalse(texts(search).contains("Spring negotiations update"));
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // An empty field lists the recent searches instead of the newsletters.
        type(field, "");
        // An exact match is required, so the word inside a newsletter title does not satisfy this;
        // only the recent-search entry does.
        AppHarness.waitUntil("the recent searches", () -> find(search.getWindow().getDecorView(), "fatigue") != null);
        assertFalse(texts(search).contains("New fatigue reporting form"));

        type(field, "negotiation");
        AppHarness.waitUntil("the result", () -> texts(search).contains("Spring negotiations update"));
        View row = find(search.getWindow().getDecorView(), "Spring negotiations update");
        assertNotNull(row);
        // The matched TextView may carry no listener, so the walk climbs to the first ancestor
        // that does, which is the row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Tapping the result starts the detail screen, and open brings it up.
        NewsletterDetailActivity detail = AppHarness.open(NewsletterDetailActivity.class);
        assertTrue(texts(detail), texts(detail).contains("Spring negotiations update"));
    }
}
