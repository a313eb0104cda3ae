package cart.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.AppGlobals;
import app.event.UserPreferences;
import app.result.SuccessResult;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.view.retail.model.Product;

/** The shopping cart (OrderProductFragment): it takes the products' current prices and the shipping fee. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    @After
    public void emptyCart() {
        AppGlobals.pendingEvents.clear();
    }

    @Test
    public void theCartTakesTodaysPricesAndTheShippingFee() {
        Product inCart = new Gson().fromJson("{'id': 1, 'productName': 'Vitamin C 500mg', 'price': 80000, 'priceDisplay': '80.000đ', 'ItemAddToShoppingCart': 2}", Product.class);
        AppGlobals.pendingEvents.add(inCart);
        StubServer.collection("params").add(JsonParser.parseString("{'id': 9, 'objectCode': 'ShippingFeeRetail', 'objectValue': '15000',"
                + " 'displayName': 'Phí giao hàng', 'priority': 1, 'isActive': true}"));

        OrderProductViewModel vm = new OrderProductViewModel(app);
        vm.checkListProductAvailable(new ArrayList<>(List.of(1)));
        Settle.until(() -> vm.getOrderResult().getValue() != null);
        assertTrue(String.valueOf(vm.getOrderResult().getValue()), vm.getOrderResult().getValue() instanceof SuccessResult);
        assertEquals(85000.0, inCart.getPrice(), 0.0);
        assertEquals("85.000đ", inCart.getPriceDisplay());

        vm.loadShippingFee();
        Settle.until(() -> vm.getResult().getValue() != null);
        assertEquals("15000", vm.getResult().getValue());
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
    }
}
