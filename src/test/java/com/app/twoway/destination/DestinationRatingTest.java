/*
 * Rates the hotel of a European destination and checks that the server keeps the review. The path
 * runs through continents, destinations, details, the rating screen and the date picker, and back.
 * returnTo hands each finished child's result to its parent by hand, so every child must finish
 * before it is called. Stars are set with touch events, tags by clicking their titles, and dates
 * by clicking calendar cells found through their Long tags. The review count rising from two to
 * three after the return shows the submission was stored and read back.
 */
package com.app.twoway.destination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.DestinationActivity;
import com.app.twoway.activity.DestinationDatePickerActivity;
import com.app.twoway.activity.DestinationDetailsActivity;
import com.app.twoway.activity.DestinationRatingActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.NavigationConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Rating a destination's hotel with stars, a comment, tags and the stay's dates. */
@RunWith(RobolectricTestRunner.class)
public class DestinationRatingTest {

    private static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private static void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.texts(list.getChildAt(i)).contains(text)) {
                // Children cover only the rows on screen, so the adapter position is the first
                // visible position plus the child index. For example, first visible 4 and child 1
                // give position 5, and the item id is read for that position.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getAdapter().getItemId(position));
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + AppHarness.texts(list));
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnTo(Activity parent, Activity child) {
        // Fails early if the child screen is still open, because its result would not be final
        // yet.
        assertTrue(child.isFinishing());
        ShadowActivity finished = shadowOf(child);
        // Passes the child's own intent as the request so the parent matches the result to the
        // call it made, then idles the looper to run the parent's handling.
        shadowOf(parent).receiveResult(child.getIntent(), finished.getResultCode(), finished.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the rating bar on its nth star. */
    private static void tapStar(View bar, int star) {
        // Places the touch at the centre of the nth of five equal parts of the bar, (2n − 1)/10 of
        // its width. For star 3 on a 500 px bar this is 500 × 5 / 10 = 250. A y of 1 stays inside
        // the bar's top edge.
        float x = bar.getWidth() * (2 * star - 1) / 10f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, so the bar reads a tap at that x.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** The calendar's day cells up to today, oldest first. */
    private static void pastDays(View view, List<View> days) {
        // Day cells are the TextViews tagged with a Long time in millis. Only those at or before
        // now are kept, in view-tree order.
        if (view instanceof TextView && view.getTag() instanceof Long && (Long) view.getTag() <= System.currentTimeMillis()) {
            days.add(view);
        }
        // The instanceof check in the loop condition stops the recursion at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            pastDays(((ViewGroup) view).getChildAt(i), days);
        }
    }

    @Test
    public void aRatingWithCommentTagsAndDatesIsKeptByTheServer() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_DESTINATION);
        shadowOf(Looper.getMainLooper()).idle();
        ListView continents = main.findViewById(R.id.container).findViewById(R.id.list);
        AppHarness.waitUntil("the continents", () -> continents.getChildCount() == 2);
        tapRow(continents, "Europe");
        ListView destinations = AppHarness.open(DestinationActivity.class).findViewById(R.id.list);
        AppHarness.waitUntil("Europe's destinations", () -> destinations.getChildCount() == 2);
        tapRow(destinations, "LHR");
        DestinationDetailsActivity london = AppHarness.open(DestinationDetailsActivity.class);
        AppHarness.waitUntil("the reviews", () -> AppHarness.texts(london.findViewById(R.id.list)).contains("2 " + string(R.string.reviews)));
        london.findViewById(R.id.rate_hotel).performClick();

        DestinationRatingActivity rating = AppHarness.open(DestinationRatingActivity.class);
        View submit = rating.findViewById(R.id.btn_submit);
        assertTrue(AppHarness.texts(rating.getWindow().getDecorView()).startsWith("Airport Crew Hotel\n"));
        // Submit stays hidden until a rating is chosen.
        assertFalse(submit.isShown());
        // Above the settings' review threshold of three stars only thanks show; at it the comment
        // and tags are asked for.
        tapStar(rating.findViewById(R.id.overall_rating), 4);
        assertTrue(submit.isShown());
        assertTrue(rating.findViewById(R.id.tv_good_rating).isShown());
        assertFalse(rating.findViewById(R.id.review_comment_layout).isShown());
        tapStar(rating.findViewById(R.id.overall_rating), 3);
        assertFalse(rating.findViewById(R.id.tv_good_rating).isShown());
        assertTrue(rating.findViewById(R.id.review_comment_layout).isShown());
        assertEquals(string(R.string.what_things_you_like), ((TextView) rating.findViewById(R.id.main_concern_text)).getText().toString());
        ((EditText) rating.findViewById(R.id.review_comment_edittext)).setText("Thin walls.");
        ViewGroup tags = rating.findViewById(R.id.tag_container);
        // The tags come from the settings in this order.
        assertEquals("Clean\nQuiet\nGood breakfast\nNoisy\nFar from airport\n", AppHarness.texts(tags));
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView tag = tags.getChildAt(i).findViewById(R.id.tag_title);
            if (tag.getText().toString().equals("Noisy") || tag.getText().toString().equals("Clean")) {
                tag.performClick();
            }
        }

        // The settings make the stay's dates mandatory.
        assertEquals(string(R.string.mandatory), ((TextView) rating.findViewById(R.id.tv_status)).getText().toString());
        submit.performClick();
        assertEquals(string(R.string.select_in_out_date), ShadowToast.getTextOfLatestToast());
        assertFalse(rating.isFinishing());

        rating.findViewById(R.id.date_btn).performClick();
        DestinationDatePickerActivity picker = AppHarness.open(DestinationDatePickerActivity.class);
        List<View> days = new ArrayList<>();
        pastDays(picker.findViewById(R.id.calendarView), days);
        // Picks the third-last and second-last past cells as check-in and check-out. If today is
        // the last cell, these are two days ago and yesterday.
        days.get(days.size() - 3).performClick();
        days.get(days.size() - 2).performClick();
        // After the second pick the end date no longer reads "-", so a range is set.
        assertFalse(((TextView) picker.findViewById(R.id.end_date)).getText().toString().equals("-"));
        picker.findViewById(R.id.selected_date_btn_layout).performClick();
        returnTo(rating, picker);
        // The button shows both days as two digits followed by a three-letter upper-case month,
        // joined by " - ".
        assertTrue(((TextView) rating.findViewById(R.id.date_btn)).getText().toString().matches("\\d\\d [A-Z]{3} - \\d\\d [A-Z]{3}"));

        submit.performClick();
        // The screen closes only after the server has answered the submission.
        AppHarness.waitUntil("the server's answer", rating::isFinishing);
        assertEquals(string(R.string.review_submitted), ShadowToast.getTextOfLatestToast());
        returnTo(london, rating);
        // Read back from the server: three reviews now, the user's own among them.
        AppHarness.waitUntil("the server's reviews", () -> AppHarness.texts(london.findViewById(R.id.list)).contains("3 " + string(R.string.reviews)));
        assertTrue(london.findViewById(R.id.own_review_layout).isShown());
        assertEquals("Thin walls.", ((TextView) london.findViewById(R.id.last_review)).getText().toString());
    }
}
