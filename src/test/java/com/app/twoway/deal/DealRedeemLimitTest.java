/*
 * Logs in as a seeded user whose use of the weekly hotel deal lies two days back, then opens the
 * deals menu, searches for the hotel and opens its detail screen. Once the server's redeem check
 * has answered, the screen must show the redeemed block with the next allowed date five days from
 * now, and must hide both the redeem button and the activation block.
 */
package com.app.twoway.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.DealDetailActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A weekly deal already used this week: the server refuses it until its next date. */
@RunWith(RobolectricTestRunner.class)
public class DealRedeemLimitTest {

    /**
     * Resolves a string resource, formatted with args, from the Robolectric application, so
     * expected texts come from the app's own resources.
     */
    private static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    @Test
    public void aWeeklyDealUsedTwoDaysAgoCanBeRedeemedAgainInFiveDays() {
        // The seed has mchief using the Harbour Hotel deal two days ago.
        MainTabViewActivity main = AppHarness.loginToMain("mchief", "Chief2024");
        main.openMenuFragment(NavigationConstant.KEY_DEALS);
        // Runs the queued main-looper tasks so the deals fragment is attached before its toolbar
        // views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_search).performClick();
        ((TextView) main.findViewById(R.id.edit_text_search)).setText("harbour");
        RecyclerView deals = main.findViewById(R.id.rv_deals);
        // Waits for both the adapter count and a laid-out child, because getChildAt(0) needs a
        // bound row view and not only data.
        AppHarness.waitUntil("the hotel deal", () -> deals.getAdapter().getItemCount() == 1 && deals.getChildCount() == 1);
        deals.getChildAt(0).performClick();

        DealDetailActivity detail = AppHarness.open(DealDetailActivity.class);
        AppHarness.waitUntil("the server's answer", () -> detail.findViewById(R.id.ll_redeemed).isShown());
        // A use two days ago on a weekly deal allows the next use 7 − 2 = 5 days later, so 5 × 86
        // 400 000 ms is added to now and formatted with the app's own date helper.
        String nextDate = TimeUtils.getDate(System.currentTimeMillis() + 5 * 86400000L);
        assertEquals(string(R.string.can_redeem_again_placeholder, nextDate), ((TextView) detail.findViewById(R.id.tv_redeem_time)).getText().toString());
        assertFalse(detail.findViewById(R.id.btn_redeem_deal).isShown());
        assertFalse(detail.findViewById(R.id.ll_activated).isShown());
    }
}
