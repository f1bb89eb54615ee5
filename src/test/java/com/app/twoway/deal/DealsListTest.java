/*
 * Opens the deals list from the menu and checks the seeded deals in their default newest-first
 * order. It also checks the row layout of an online deal and of a 2-for-1 deal, and the order
 * after sorting by discount through the sort sheet. Last, it empties one stored deal's locations
 * and rebinds the rows, so that row must show no address left over from a recycled view.
 */
package com.app.twoway.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.database.deal.DealHelper;
import com.app.twoway.object.DealModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Deals opened from the menu: the server's deals, newest first, and sorted by discount. */
@RunWith(RobolectricTestRunner.class)
public class DealsListTest {

    private static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * Returns an empty string while the list is missing or hidden, so waitUntil can poll it before
     * the fragment shows the list.
     */
    private static String dealsShown(MainTabViewActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_deals);
        return list == null || !list.isShown() ? "" : AppHarness.texts(list);
    }

    @Test
    public void listsTheServersDealsNewestFirstAndSortsThemByDiscount() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_DEALS);
        // Waits on a vendor name rather than a count, because the texts exist only once rows are
        // bound.
        AppHarness.waitUntil("the deals", () -> dealsShown(main).contains("Runway Cafe"));

        String deals = dealsShown(main);
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_deals)).getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());
        // Newest first. An online deal shows the online label, a 2-for-1 deal its type and address.
        assertTrue(deals, deals.indexOf("Pilot Books") < deals.indexOf("Runway Cafe"));
        assertTrue(deals, deals.contains("10% off aviation books.\n10% \nOnline\nPilot Books\n"));
        assertTrue(deals, deals.contains(string(R.string.deal_2f1) + "\nAirport terminal, 235, Keflavik, Iceland\nRunway Cafe\n"));

        main.findViewById(R.id.iv_sort).performClick();
        // The sort sheet is the latest dialog shown, and its options are found in that dialog's
        // window.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.rl_discount).performClick();
        sheet.findViewById(R.id.tv_apply).performClick();
        AppHarness.waitUntil("the largest discount first", () -> dealsShown(main).contains("Harbour Hotel"));
        deals = dealsShown(main);
        // After sorting by discount, the 20% hotel row is expected ahead of the 10% books row.
        assertTrue(deals, deals.contains("20% \nGeirsgata 1, 101, Reykjavik, Iceland\nHarbour Hotel\n"));
        assertTrue(deals, deals.indexOf("Harbour Hotel") < deals.indexOf("Pilot Books"));

        // A deal in a shop with no address given: its row shows no address from an earlier row.
        for (DealModel.DealsModel deal : DealHelper.getInstance(main).getDealsData()) {
            if (deal.vendor.equals("Runway Cafe")) {
                deal.locations = new ArrayList<>();
            }
        }
        RecyclerView list = main.findViewById(R.id.rv_deals);
        list.getAdapter().notifyDataSetChanged();
        // hasPendingAdapterUpdates turns false once the change is laid out, so the row read next
        // has been bound again.
        AppHarness.waitUntil("the rows bound again", () -> !list.hasPendingAdapterUpdates());
        // The address view must be set to empty text, not keep what the recycled view showed
        // before.
        assertEquals("", ((TextView) AppHarness.row(list, "Runway Cafe").findViewById(R.id.tv_location)).getText().toString());
    }
}
