/*
 * Checks offline RSVP for event 1: with no active network, tapping going stores the answer in the
 * local events database as pending, while the server still has none. Restoring the saved network
 * info and sending the connectivity broadcast lets the app submit it. After that the local row
 * reads as auto-submitted, the server reports the answer and the offline flag in preferences is
 * cleared. eventOnServer asks the backend directly, with the logged-in user's token, so the
 * server's state is read apart from the app's own.
 */
package com.app.twoway.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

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

/** An RSVP given offline waits on the device and reaches the server once the network is back. */
@RunWith(RobolectricTestRunner.class)
public class EventRsvpOfflineTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    /**
     * Must run after login, since the token comes from preferences. It asks with timestamp 0 and
     * scans data.events.updated for this id.
     */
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
            // Any network or parsing failure fails the test here, so callers need not handle
            // checked exceptions.
            throw new AssertionError(e);
        }
        // Reached when no returned event has this id.
        throw new AssertionError("no event " + id + " on the server");
    }

    @Test
    public void anAnswerGivenOfflineIsSentWhenTheNetworkReturns() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_EVENTS);
        AppHarness.waitUntil("the events", () -> AppHarness.texts(main.getWindow().getDecorView()).contains("Annual general meeting"));
        ListView list = main.findViewById(R.id.pinned_list_view);
        // Steps through positions until the item is event 1; the type check skips list items that
        // are not events.
        int row = 0;
        while (!(list.getItemAtPosition(row) instanceof EventJsonModel.Event
                && ((EventJsonModel.Event) list.getItemAtPosition(row)).id == 1)) {
            row++;
        }
        // The row's view is built by the adapter and clicked through the list's item-click path,
        // so it needn't be laid out on screen.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        EventActivity meeting = AppHarness.open(EventActivity.class);

        ConnectivityManager connectivity = (ConnectivityManager) meeting.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be put back after the offline step.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is what makes the app see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        meeting.findViewById(R.id.event_going).performClick();
        AppHarness.waitUntil("the answer stored", () -> true);
        EventJsonModel.Event stored = EventsHelper.getInstance(meeting).getEventById(1);
        // The going answer tapped above is stored as 1.
        assertEquals("1", stored.rsvp_status);
        assertEquals("PENDING AUTO SUBMIT", stored.rsvp_submit_status);
        // The answer has not left the device: the server's event still has no rsvp_status.
        assertFalse(eventOnServer(1).has("rsvp_status"));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The broadcast announces the restored network, as the system would, so the app can send
        // the pending answer.
        meeting.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHarness.waitUntil("the answer sent", () -> "STATUS AUTO SUBMITTED".equals(
                EventsHelper.getInstance(meeting).getEventById(1).rsvp_submit_status));
        assertEquals("1", eventOnServer(1).get("rsvp_status").getAsString());
        // The preference that marks an offline answer awaiting submission is cleared once the
        // answer is sent.
        assertFalse(AppPreference.getInstance(meeting).getIsOfflineSumbitEventAttendStatus());
    }
}
