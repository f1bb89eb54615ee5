/*
 * Gives the knowledge base tests a shared way into the module and taps by visible text.
 * openKnowledgeBase comes first, since the other helpers act on screens it leads to. tapRow
 * searches the visible view tree for a TextView with exactly the given text, climbs to the nearest
 * ancestor with a click listener and taps it. tap then drains the main looper, so the click's work
 * has run when the test continues.
 */
package com.app.twoway.knowledgebase;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.NavigationConstant;

/** Steps the knowledge base tests share: the module from the menu, rows, taps. */
final class KnowledgeBaseScreens {

    private KnowledgeBaseScreens() {
    }

    static String texts(Activity screen) {
        return AppHarness.texts(screen.getWindow().getDecorView());
    }

    /** Logs in and opens the knowledge base from the menu; waits for its categories. */
    static MainTabViewActivity openKnowledgeBase() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_KNOWLEDGE_BASE);
        // The categories load asynchronously; this description showing means the category list is
        // ready.
        AppHarness.waitUntil("the categories", () -> texts(main).contains("Sending and following reports."));
        return main;
    }

    /** Taps the row showing the text. */
    static void tapRow(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        // A row's text view often has no listener of its own, so the loop climbs parents until one
        // has a listener and the tap reaches the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    static void tap(View view) {
        view.performClick();
        // Idling the main looper runs what the click posted, such as starting an activity, before
        // the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Views that are not visible are skipped together with their subtrees, so text kept in a
        // hidden view is never tapped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Equality rather than containment, so a longer text that includes the one asked for does
        // not match.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // Searches depth first in child order; the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
