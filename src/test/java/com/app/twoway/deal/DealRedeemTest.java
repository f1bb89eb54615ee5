/*
 * Drives one deal from the list into its detail screen and checks the vendor, discount, address,
 * description, tags and single image shown there. It then redeems the deal and reads the deals
 * list straight from the backend to confirm the use was stored. The UI path is login, deals menu,
 * search, row tap and detail screen. dealsOnServer uses the logged-in user's saved token, so it
 * only works after login, and it is called after the redeem so that it sees the new use.
 */
package com.app.twoway.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.DealDetailActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavigationConstant;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** One deal: its details, address and image, and redeeming it, which the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class DealRedeemTest {

    /** The deals block that the stand-in answers to the logged-in user. */
    private static JsonObject dealsOnServer() {
        try {
            // Calls the deals list endpoint directly and sends the same kind of headers the app
            // sends, so the answer is the one this user's app would get.
            HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.backend().baseUrl()
                    + "/admin/rest/deals/list?timestamp=0").openConnection();
            connection.setRequestProperty("ApiKey", "YOUR_API_KEY");
            // The token is read from the app's stored preferences, so it exists only after the
            // login has saved it.
            connection.setRequestProperty("Fld-Access-Token",
                    AppPreference.getInstance(RuntimeEnvironment.getApplication()).getUserToken());
            try (InputStream in = connection.getInputStream()) {
                // Reads data.deals from the JSON body. A missing key or a value that is not an
                // object throws, and the catch below turns that into a test failure.
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("deals");
            }
        } catch (Exception e) {
            // Any connection or parse error becomes an AssertionError carrying its cause, so the
            // test fails without needing a throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void showsADealAndTheServerKeepsItsRedemption() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_DEALS);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView deals = main.findViewById(R.id.container).findViewById(R.id.rv_deals);
        // The search narrows the list to the weekly hotel deal, then its row is tapped.
        main.findViewById(R.id.iv_search).performClick();
        ((TextView) main.findViewById(R.id.edit_text_search)).setText("harbour");
        AppHarness.waitUntil("the hotel deal", () -> deals.getAdapter().getItemCount() == 1 && deals.getChildCount() == 1);
        deals.getChildAt(0).performClick();

        DealDetailActivity detail = AppHarness.open(DealDetailActivity.class);
        // The redeem check shows a dialog owned by the detail screen. Once no such dialog is
        // showing, the server's answer has been applied and the screen's state can be read.
        AppHarness.waitUntil("the server's redeem check", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog.isShowing() && dialog.getOwnerActivity() == detail));
        // texts gathers every visible text of the window, each followed by a newline, so a single
        // contains checks that texts appear next to each other and in order.
        String shown = AppHarness.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Harbour Hotel\n20% \n"));
        assertTrue(shown, shown.contains("Geirsgata 1, 101, Reykjavik, Iceland\n"));
        assertTrue(shown, shown.contains("Show this deal at the reception. Once a week.\nUnion\nHotels\nMembers only\n"));
        // One page in the image pager together with a hidden placeholder means the deal's image is
        // shown instead of the fallback.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertFalse(detail.findViewById(R.id.iv_placeholder).isShown());
        View redeem = detail.findViewById(R.id.btn_redeem_deal);
        assertTrue(redeem.isShown());

        // Redeem, confirm, and the 10-minute activation runs.
        redeem.performClick();
        // The first click only opens the confirmation. This second button sends the redemption.
        detail.findViewById(R.id.btn_press_to_redeem).performClick();
        AppHarness.waitUntil("the activation", () -> detail.findViewById(R.id.ll_activated).isShown());
        // Right after activation the countdown still shows the full ten minutes.
        assertEquals("10:00", ((TextView) detail.findViewById(R.id.tv_timer)).getText().toString());
        assertFalse(redeem.isShown());

        // The server keeps the use, which it sends back with the deals.
        JsonObject kept = null;
        // Keeps the last entry whose deal_id reads "1". getAsString also turns a numeric 1 in the
        // JSON into "1", so either form matches.
        for (JsonElement use : dealsOnServer().getAsJsonArray("redeem_deals")) {
            if (use.getAsJsonObject().get("deal_id").getAsString().equals("1")) {
                kept = use.getAsJsonObject();
            }
        }
        assertNotNull("the redemption is not on the server", kept);
        // activated_on is in seconds, so the current millis are divided by 1000. The 120-second
        // window absorbs test run time: a stored 1 000 000 000 against a now of 1 000 000 030
        // passes.
        assertTrue(Math.abs(kept.get("activated_on").getAsLong() - System.currentTimeMillis() / 1000) < 120);
    }
}
