package app.retail.historydetail;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import ui.retail.RetailOrderViewItem;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;

/** A shop order's detail page (RetailOrderDetailFragment): its items, and cancelling the order from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetailOrderDetailTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
        StubServer.collection("orders").add(JsonParser.parseString("{'id': 5, 'customerId': 1, 'orderCode': 'OR5', 'status': 'New',"
                + " 'details': [{'id': 1, 'productId': 1, 'quantity': 2, 'productName': 'Vitamin C 500mg', 'amountDisplay': '170.000đ',"
                + " 'urls': [{'url': 'https://example.invalid/vitc.png', 'priority': 1}]}]}"));
    }

    @Test
    public void theOrderShowsItsItemsAndCanBeCancelled() {
        RetailOrderViewModel vm = new RetailOrderViewModel(app);
        vm.loadDetail(5);
        Settle.until(() -> vm.getDetailData().getValue() != null);
        assertEquals("OR5", vm.getDetailData().getValue().getFirst().getOrderCode());
        RetailOrderViewItem item = vm.getDetailData().getValue().getSecond().get(0);
        assertEquals("Vitamin C 500mg", item.getProduct());
        assertEquals("x2", item.getQuantity());
        assertEquals("170.000đ", item.getPrice());
        assertEquals("https://example.invalid/vitc.png", item.getImage());

        vm.confirmOrder();
        Settle.until(() -> "Cancelled".equals(vm.getDetailData().getValue().getFirst().getStatus()));
        assertEquals("Cancelled", StubServer.collection("orders").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("Cancelled", vm.getDetailData().getValue().getFirst().getStatus());
    }
}
