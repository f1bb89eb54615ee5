package com.app.twoway.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.fragments.NewsFeedFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.backend.BackendServer;

/** The news feed the main screen opens on. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    /** The title of each row of the news feed, in order. */
    private static List<String> feedTitles(MainTabViewActivity main) {
        RecyclerView feed = main.findViewById(R.id.recycler_view_news_feed);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = feed.getAdapter().createViewHolder(feed, feed.getAdapter().getItemViewType(i));
            feed.getAdapter().bindViewHolder(holder, i);
            titles.add(String.valueOf(((TextView) holder.itemView.findViewById(R.id.content_title)).getText()));
        }
        return titles;
    }

    @Test
    public void theNewsFeedListsTheServersItemsNewestFirstAndAPullBringsNewOnes() throws Exception {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        assertTrue(MainScreens.shown(main) instanceof NewsFeedFragment);
        AppHarness.waitUntil("the feed", () -> feedTitles(main).contains("Summer magazine"));
        List<String> titles = feedTitles(main);
        // Newsletters, journals, report feedback and surveys of the stand-in, by creation, newest first.
        List<String> expected = Arrays.asList("Noted. We will contact the operator.", "Spring negotiations update",
                "Crew rest facilities", "Issue 12: Runway excursions", "New fatigue reporting form",
                "Summer magazine", "Uniform survey 2023");
        List<String> seen = new ArrayList<>(titles);
        seen.retainAll(expected);
        assertEquals(titles.toString(), expected, seen);
        // Hidden from the timeline, and withdrawn.
        assertFalse(titles.contains("Annual meeting minutes"));
        assertFalse(titles.contains("Withdrawn notice"));

        // The union publishes a newsletter; a pull on the feed brings it to the top.
        publishNewsletter("Strike ballot opens");
        assertFalse(feedTitles(main).contains("Strike ballot opens"));
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_list);
        pullDown(refresh);
        AppHarness.waitUntil("the new newsletter", () -> feedTitles(main).contains("Strike ballot opens"));
        assertEquals("Strike ballot opens", feedTitles(main).get(0));
        assertFalse(refresh.isRefreshing());
    }

    /**
     * A finger drags the list down from its top and lets go: the spinner shows, and when its
     * animation ends the layout tells its listener. Robolectric runs no view animations, so that
     * last step calls the listener the layout holds.
     */
    private static void pullDown(SwipeRefreshLayout view) throws Exception {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 25; y <= 605; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, x, 605, 0));
        assertTrue(view.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a newsletter to the stand-in's data, as the union's admin does. */
    @SuppressWarnings("unchecked")
    private static void publishNewsletter(String title) throws Exception {
        BackendServer server = AppHarness.backend();
        Field storeField = BackendServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        Method table = store.getClass().getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        synchronized (store) {
            List<JsonObject> newsletters = (List<JsonObject>) table.invoke(store, "newsletters");
            JsonObject item = newsletters.get(0).deepCopy();
            long now = System.currentTimeMillis() / 1000;
            item.addProperty("id", 50);
            item.addProperty("title", title);
            item.addProperty("issue_highlights", "Vote by Friday");
            item.addProperty("created_on", now);
            item.addProperty("dateTimeStamp", now);
            item.addProperty("updated_on", now);
            newsletters.add(item);
        }
    }
}
