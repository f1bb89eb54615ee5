/*
 * Exercises the events list and an event's page after login. The list shows upcoming events
 * earliest first, with past ones hidden behind a header row at its end. An event's page shows an
 * earlier answer as chosen, and attachments when it has any. Tapping maybe on an unanswered event
 * colours it at once; the test then waits for the local row to read as submitted before checking,
 * by a direct request with the user's token, that the server holds the answer. Finally it scrolls
 * to the header, shows the past events with a touch and checks that a past event offers no
 * answers.
 */
package com.app.twoway.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.EventActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.database.events.EventsHelper;
import com.app.twoway.object.EventJsonModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The events module: upcoming and past events, an event's page and its RSVP. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * Text colours of a chosen and an unchosen answer; color compares an answer view's current
     * text colour against them.
     */
    private static final int SELECTED = Color.parseColor("#1976D2");
    private static final int UNSELECTED = Color.parseColor("#9E9E9E");

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    /** The event as the stand-in answers it to the logged-in user. */
    private static JsonObject eventOnServer(int id) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.backend().baseUrl()
                    + "/admin/rest/events/get-event-request?timestamp=0").openConnection();
            connection.setRequestProperty("ApiKey", "YOUR_API_KEY");
            connection.setRequestProperty("Fld-Access-Token",
                    AppPreference.getInstance(RuntimeEnvironment.getApplication()).getUserToken());
            try (InputStream in = connection.getInputStream()) {
                for (JsonElement item : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("events").getAsJsonArray("updated")) {
                    if (item.getAsJsonObject().get("id").getAsInt() == id) {
                        return item.getAsJsonObject();
                    }
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no event " + id + " on the server");
    }

    /** Taps the row of the event with this subject and returns the screen it opens. */
    private static EventActivity openEvent(ListView list, String subject) {
        // Goes through the adapter's items rather than the rows on screen, so an event scrolled
        // out of view is still found; items that are not events are skipped.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof EventJsonModel.Event && subject.equals(((EventJsonModel.Event) item).subject)) {
                // The adapter builds the row's view for the click, so the row needn't be laid out.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                EventActivity event = AppHarness.open(EventActivity.class);
                // Ready once the page's scroll view is visible; parts such as attachments may
                // still arrive later.
                AppHarness.waitUntil("the event page", () -> event.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
                return event;
            }
        }
        throw new AssertionError("no row " + subject);
    }

    private static int color(EventActivity event, int answer) {
        return ((TextView) event.findViewById(answer)).getCurrentTextColor();
    }

    @Test
    public void eventsListOpensAnEventWhoseRsvpTheServerKeeps() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_EVENTS);
        AppHarness.waitUntil("the events", () -> AppHarness.texts(main.getWindow().getDecorView()).contains("Annual general meeting"));
        ListView list = main.findViewById(R.id.pinned_list_view);
        String shown = AppHarness.texts(list);
        // Upcoming events, earliest first; the past one waits behind the header.
        assertTrue(shown, shown.indexOf("CRM refresher workshop") < shown.indexOf("Annual general meeting"));
        // Past events stay hidden until the header is touched.
        assertFalse(shown, shown.contains("Summer barbecue"));

        // An answer the user gave before shows chosen; an event without attachments shows none.
        EventActivity workshop = openEvent(list, "CRM refresher workshop");
        // The workshop already holds a going answer, so going has the chosen colour and maybe the
        // unchosen one.
        assertEquals(SELECTED, color(workshop, R.id.event_going));
        assertEquals(UNSELECTED, color(workshop, R.id.event_maybe));
        assertEquals(View.GONE, workshop.findViewById(R.id.attachment_layout).getVisibility());

        // Not answered yet: the three answers show, none chosen, until one is tapped.
        EventActivity meeting = openEvent(list, "Annual general meeting");
        assertEquals("Union office, Reykjavik", ((TextView) meeting.findViewById(R.id.content_location)).getText().toString());
        // Attachments show after the page itself, hence the wait.
        AppHarness.waitUntil("the attachment", () -> AppHarness.texts(meeting.findViewById(R.id.attachment_layout)).contains("Collective agreement 2024"));
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.attend_event_layout).getVisibility());
        assertEquals(UNSELECTED, color(meeting, R.id.event_going));
        assertEquals(UNSELECTED, color(meeting, R.id.event_cant_go));
        assertEquals(UNSELECTED, color(meeting, R.id.event_maybe));
        // Before the tap the server holds no answer for event 1.
        assertFalse(eventOnServer(1).has("rsvp_status"));
        meeting.findViewById(R.id.event_maybe).performClick();
        // The chosen colour shows at once, before the server has the answer.
        assertEquals(SELECTED, color(meeting, R.id.event_maybe));
        AppHarness.waitUntil("the server's answer", () -> "STATUS AUTO SUBMITTED".equals(
                EventsHelper.getInstance(meeting).getEventById(1).rsvp_submit_status));
        // The maybe answer is recorded on the server as 3.
        assertEquals("3", eventOnServer(1).get("rsvp_status").getAsString());

        // The header shows the past events, which take no answer; it comes after the rows.
        list.setSelection(list.getAdapter().getCount() - 1);
        AppHarness.waitUntil("the header", () -> list.findViewById(R.id.txtview_hide_show_event) != null);
        TextView header = list.findViewById(R.id.txtview_hide_show_event);
        assertEquals(main.getString(R.string.show_past_event), header.getText().toString());
        long now = SystemClock.uptimeMillis();
        // The header acts on an ACTION_UP touch, so one up event at 0, 0 with the current time is
        // sent as the tap.
        header.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        AppHarness.waitUntil("the past events", () -> AppHarness.texts(list).contains("Summer barbecue"));
        // With the past events shown, the header switches to the hide label.
        assertTrue(AppHarness.texts(list).contains(main.getString(R.string.hide_past_event)));
        EventActivity barbecue = openEvent(list, "Summer barbecue");
        // A past event's page hides the answer buttons.
        assertEquals(View.GONE, barbecue.findViewById(R.id.attend_event_layout).getVisibility());
    }
}
