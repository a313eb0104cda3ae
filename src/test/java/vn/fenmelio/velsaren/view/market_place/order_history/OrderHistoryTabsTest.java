/*
 * Tests the tabbed service history fragments on their own, each added with show to a bare
 * FragmentActivity host. The setup adds a cancelled order for customer 1 to the stub server's
 * mkOrders collection, so each fragment loads it together with the finished order already there.
 * The tab titles count two in all, one finished and one cancelled. The first page lists both, and
 * a row tap adds a MarketplaceServiceBottomSheet, which sheet finds in the host. The cancelled
 * page lists one row.
 */
package vn.fenmelio.velsaren.view.market_place.order_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.marketplace.MarketplaceServiceBottomSheet;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/**
 * The service history with its tabs (OrderHistoryAllProductFragment, made by its factory; no screen opens it yet):
 * the tabs count the finished and cancelled orders, the first page (PendingPayFragment) lists both and opens an
 * order's sheet, the cancelled page (UsedHistoryFragment) lists only the cancelled one.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class OrderHistoryTabsTest {
    /**
     * Built fresh in setup; show adds fragments to its content view, and sheet searches its
     * fragment manager.
     */
    private FragmentActivity host;

    @Before
    public void signedInWithACancelledOrder() {
        Launcher.signIn("token-1");
        // With this order in the collection, the expected counts become the finished order plus
        // this one: 2 in all, 1 finished, 1 cancelled.
        JsonObject cancelled = new JsonObject();
        cancelled.addProperty("customerId", 1);
        cancelled.addProperty("mkServiceInvId", 6);
        cancelled.addProperty("mkProductName", "Gói tư vấn dinh dưỡng");
        cancelled.addProperty("statusCode", "Canceled");
        cancelled.addProperty("statusDisplay", "Đã hủy");
        StubServer.collection("mkOrders").add(cancelled);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void theTabsCountTheFinishedAndCancelledOrders() {
        // The factory's arguments are passed as they stand.
        OrderHistoryAllProductFragment history = OrderHistoryAllProductFragment.Companion.newInstance(0, 10, null, "", -1, -1);
        show(history);
        TabLayout tabs = history.requireView().findViewById(R.id.tvTablayout);
        // The first tab's title changes once the counts arrive, so the test waits for it before
        // reading all three titles.
        until(() -> "Tất cả (2)".contentEquals(tabs.getTabAt(0).getText()));
        assertEquals("Tất cả (2)", tabs.getTabAt(0).getText().toString());
        assertEquals("Đã hoàn tất (1)", tabs.getTabAt(1).getText().toString());
        assertEquals("Đã hủy (1)", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void theFirstPageListsBothAndATapOpensTheOrdersSheet() {
        PendingPayFragment page = PendingPayFragment.Companion.newInstance(0, 10);
        show(page);
        RecyclerView rows = page.requireView().findViewById(R.id.rcvOrderHistory);
        // Two rows: the finished order and the cancelled one added in setup.
        until(() -> rows.getChildCount() == 2);
        assertEquals(2, rows.getChildCount());

        // The click goes to the row's itemLayout child rather than to the row view itself.
        rows.getChildAt(0).findViewById(R.id.itemLayout).performClick();
        until(() -> sheet() != null);
        assertTrue(sheet() != null);
    }

    @Test
    public void theCancelledPageListsOnlyTheCancelledOrder() {
        UsedHistoryFragment page = UsedHistoryFragment.Companion.newInstance(0, 10);
        show(page);
        RecyclerView rows = page.requireView().findViewById(R.id.rcvOrderHistory);
        // Waits for any row, then asserts exactly one, so an extra row fails the test instead of
        // being waited out.
        until(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getChildCount());
        assertTrue(Launcher.visibleTexts(host).contains("Gói tư vấn dinh dưỡng"));
        // The finished service, which the first page lists, must not show on the cancelled page.
        assertTrue(!Launcher.visibleTexts(host).contains("Gói khám tim mạch"));
    }

    /**
     * commitNow makes the fragment's view exist when the caller calls requireView right after.
     */
    private void show(Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /**
     * Returns the first bottom sheet in the host's fragment manager, or null while none has been
     * added, so it can serve as a polling condition.
     */
    private MarketplaceServiceBottomSheet sheet() {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketplaceServiceBottomSheet) return (MarketplaceServiceBottomSheet) f;
        }
        return null;
    }
}
