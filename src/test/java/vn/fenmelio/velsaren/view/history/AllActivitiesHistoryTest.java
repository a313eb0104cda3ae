/*
 * Starts AllActivitiesHistoryActivity through start, with invId -1 and tab "tab_two", and checks
 * the tabs that the loaded activities produce. Tests read the TabLayout, the ViewPager2 page and
 * the visible texts, and check a row's click through the next started intent. One test adds a
 * rateable activity to StubServer before starting; another stops StubServer so that the load
 * fails.
 */
package vn.fenmelio.velsaren.view.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.historydetail.RetailOrderDetailActivity;

/** All activities, a tab per business type, opened as the medicine orders' "view all" opens it. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AllActivitiesHistoryTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void eachTabListsItsTypesActivitiesAndARowOpensItsOrder() {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = start();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Tabs are made only after the activities load, so their count is waited for; two means
        // the two business types shown.
        until(() -> tabs.getTabCount() == 2);
        assertEquals("Mua sắm", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Giao thuốc", String.valueOf(tabs.getTabAt(1).getText()));
        // "tab_two": the medicine deliveries, of which the user has none.
        assertEquals(1, ((ViewPager2) screen.findViewById(R.id.viewPager)).getCurrentItem());
        // The page's contents load on their own, so the empty text is waited for before it is
        // asserted.
        until(() -> Launcher.visibleTexts(screen).contains(screen.getString(R.string.txt_sub_no_transactions)));
        assertTrue(Launcher.visibleTexts(screen).contains(screen.getString(R.string.txt_sub_no_transactions)));

        // Selecting tab 0 brings the shopping page; the row holding "Vitamin C 500mg" is then
        // looked up across the whole decor view.
        tabs.getTabAt(0).select();
        until(() -> Launcher.row(screen.getWindow().getDecorView(), "Vitamin C 500mg") != null);
        Launcher.row(screen.getWindow().getDecorView(), "Vitamin C 500mg").performClick();
        // The click starts an activity rather than showing one; nextStarted returns that intent so
        // its target and extras can be read.
        Intent next = Launcher.nextStarted(app, screen);
        assertEquals(RetailOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // -1 is the fallback, so a 1 here proves orderId was put on the intent.
        assertEquals(1, next.getIntExtra("orderId", -1));
    }

    @Test
    public void aRateableActivityWithNoRatingYetSaysSo() {
        // Added before start so that the load includes it: a shopping activity with canRating true
        // and no rating yet.
        StubServer.collection("activities").add(JsonParser.parseString("{\"customerId\": 1, \"orderId\": 2, \"businessTypeCode\": \"OrderRequestRetail\", "
                + "\"businessTypeName\": \"Mua sắm\", \"productName\": \"Omega 3\", \"statusName\": \"Hoàn thành\", \"paymentAmountDisplay\": \"120.000đ\", \"canRating\": true}"));
        Activity screen = start();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        until(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(0).select();
        until(() -> Launcher.row(screen.getWindow().getDecorView(), "Omega 3") != null);
        // The new record's row, in the same shopping tab, carries the no-rating text.
        assertTrue(Launcher.visibleTexts(screen).contains(screen.getString(R.string.txt_no_rating_yet)));
    }

    @Test
    public void aFailedLoadShowsNoTabsAndSaysSo() {
        // With StubServer stopped the load fails; the test waits for the toast as the sign that
        // the failure was handled.
        StubServer.stop();
        Activity screen = start();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // No tabs exist, since the failed load produced no business types.
        assertEquals(0, ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals(screen.getString(R.string.no_network_connection), ShadowToast.getTextOfLatestToast());
    }

    private static Activity start() {
        // Both extras are put on the intent the same way the medicine orders' "view all" sends
        // them.
        return Launcher.start(new Intent(RuntimeEnvironment.getApplication(), AllActivitiesHistoryActivity.class)
                .putExtra("invId", -1).putExtra("tab", "tab_two"));
    }
}
