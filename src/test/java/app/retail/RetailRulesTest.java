/*
 * Tests the shop's view models directly, with no screen. Each test calls view-model methods and
 * waits on their LiveData. It checks the stub server's reply or stored state: a missing product,
 * how the shipping timeline is built, a cancel sent too early, a shipping fee that is not a
 * number, and a booking that cannot reach the server.
 */
package app.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.result.ErrorResult;
import app.retail.booking.BookingOrderViewModel;
import app.retail.historydetail.RetailOrderViewModel;
import app.retail.historydetail.TimelineItem2;
import cart.viewmodel.OrderProductViewModel;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.BookingOrderProductRequest;
import vn.fenmelio.velsaren.model.ItemProduct;

/** The rules the shop screens rest on: a missing product, the shipping timeline, cancelling, failed orders. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class RetailRulesTest {
    /**
     * Set fresh before every test so each view model gets the application context.
     */
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    /**
     * Stores order 5 and its shipping timeline of two steps on one day. A null link becomes JSON
     * null rather than the quoted text "null", so the order then has no tracking link.
     */
    private static void addOrder(String trackingLink) {
        StubServer.collection("orders").add(JsonParser.parseString("{'id': 5, 'customerId': 1, 'orderCode': 'OR5', 'status': 'Delivering',"
                + " 'trackingLink': " + (trackingLink == null ? "null" : "'" + trackingLink + "'") + ", 'details': []}"));
        StubServer.collection("shippingTimelines").add(JsonParser.parseString("{'orderId': 5, 'date': '02/12/2026', 'items': ["
                + "{'id': 1, 'time': '08:00', 'status': 'New', 'statusDisplay': 'Đã đặt hàng'},"
                + " {'id': 2, 'time': '10:30', 'status': 'Delivering', 'statusDisplay': 'Đang giao'}]}"));
    }

    @Test
    public void aProductThatIsGoneShowsTheServersError() {
        ProductViewModel vm = new ProductViewModel(app);
        // Product 99 is never seeded, so the server answers with an error instead of a product.
        vm.fetchDetailProduct(99);
        Settle.until(() -> vm.getDetailLiveData().getValue() != null);
        assertTrue(String.valueOf(vm.getDetailLiveData().getValue()), vm.getDetailLiveData().getValue() instanceof ErrorResult);
        // The view model passes the server's status through as the string "404", not as a number.
        assertEquals("404", ((ErrorResult) vm.getDetailLiveData().getValue()).code);
    }

    @Test
    public void aTrackingLinkEndsTheShippingTimelineAfterAHeader() {
        addOrder("https://example.invalid/track/OR5");
        RetailOrderViewModel vm = new RetailOrderViewModel(app);
        vm.loadDetail(5);
        Settle.until(() -> vm.getDetailData().getValue() != null);
        // The timeline is loaded only after the detail has arrived, because its tracking-link rows
        // come from the loaded order.
        vm.loadTimeline();
        Settle.until(() -> vm.getTimelineData().getValue() != null);

        List<TimelineItem2> rows = vm.getTimelineData().getValue();
        // The five rows are one day header, the two steps, a tracking header and the link row.
        // Index 2 is therefore the second step.
        assertEquals(5, rows.size());
        assertEquals("02/12/2026", rows.get(0).getDatetime());
        assertTrue(rows.get(0).isDate());
        assertEquals("Đang giao", rows.get(2).getActivity());
        assertEquals(app.getString(vn.fenmelio.velsaren.ai.R.string.order_tracking), rows.get(3).getDatetime());
        assertTrue(rows.get(3).isDate());
        assertEquals("https://example.invalid/track/OR5", rows.get(4).getDatetime());
        // The link row is neither a header nor an activity; its only text is the link.
        assertTrue(!rows.get(4).isDate() && rows.get(4).getActivity() == null);
    }

    @Test
    public void withoutATrackingLinkTheTimelineIsJustTheShippingDays() {
        addOrder(null);
        RetailOrderViewModel vm = new RetailOrderViewModel(app);
        vm.loadDetail(5);
        Settle.until(() -> vm.getDetailData().getValue() != null);
        vm.loadTimeline();
        Settle.until(() -> vm.getTimelineData().getValue() != null);
        // With no link there are only three rows: the day header and the two steps.
        assertEquals(3, vm.getTimelineData().getValue().size());
    }

    @Test
    public void cancellingBeforeTheOrderHasLoadedSendsNothing() {
        addOrder(null);
        RetailOrderViewModel vm = new RetailOrderViewModel(app);
        // Confirm and timeline run before any detail is loaded. The stored status stays
        // "Delivering" and the timeline stays null, which shows that both calls do nothing without
        // a loaded order.
        vm.confirmOrder();
        vm.loadTimeline();
        vm.loadDetail(5);
        Settle.until(() -> vm.getDetailData().getValue() != null);
        assertEquals("Delivering", StubServer.collection("orders").get(0).getAsJsonObject().get("status").getAsString());
        assertNull(vm.getTimelineData().getValue());
    }

    @Test
    public void aShippingFeeThatIsNotANumberCountsAsNone() {
        // The fee parameter's value is the word 'free', so it cannot be parsed as a number.
        StubServer.collection("params").add(JsonParser.parseString("{'id': 9, 'objectCode': 'ShippingFeeRetail', 'objectValue': 'free',"
                + " 'displayName': 'Phí giao hàng', 'priority': 1, 'isActive': true}"));
        OrderProductViewModel vm = new OrderProductViewModel(app);
        vm.loadShippingFee();
        Settle.until(() -> vm.getResult().getValue() != null);
        // The fee that cannot be read arrives as the string "0" rather than as an error.
        assertEquals("0", vm.getResult().getValue());
    }

    @Test
    public void anOrderThatCannotBeSentReportsTheErrorAndNoOrder() {
        // With the server stopped, the booking request fails at the connection.
        StubServer.stop();
        BookingOrderViewModel vm = new BookingOrderViewModel(app);
        vm.submitBookingOrder(new BookingOrderProductRequest(1, null, List.of(new ItemProduct(1, 1)), "COD", null, -1));
        Settle.until(() -> vm.getErrorData().getValue() != null);
        assertTrue(vm.getErrorData().getValue() instanceof java.io.IOException);
        // On failure only the error LiveData is set; the response stays null.
        assertNull(vm.getResponseLiveData().getValue());
    }
}
