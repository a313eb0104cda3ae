package app.retail.booking;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.model.BookingOrderProductRequest;
import vn.fenmelio.velsaren.model.BookingOrderProductResponse;
import vn.fenmelio.velsaren.model.ItemProduct;

/** Placing the cart's order (ConfirmOrderProductFragment through BookingOrderViewModel). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookingOrderTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    @Test
    public void placingTheOrderSendsTheCartAndShowsTheNewOrder() {
        BookingOrderViewModel vm = new BookingOrderViewModel(app);
        vm.submitBookingOrder(new BookingOrderProductRequest(1, null, List.of(new ItemProduct(1, 2)), "COD", null, -1));
        Settle.until(() -> vm.getResponseLiveData().getValue() != null || vm.getErrorData().getValue() != null);

        assertEquals(1, StubServer.collection("orders").size());
        JsonObject order = StubServer.collection("orders").get(0).getAsJsonObject();
        assertEquals(1, order.get("customerAddressId").getAsInt());
        assertEquals(2, order.getAsJsonArray("items").get(0).getAsJsonObject().get("quantity").getAsInt());
        BookingOrderProductResponse response = (BookingOrderProductResponse) vm.getResponseLiveData().getValue();
        assertEquals(order.get("id").getAsInt(), response.getOrderRequestId());
        assertEquals("New", response.getOrderRequestStatus());
    }
}
