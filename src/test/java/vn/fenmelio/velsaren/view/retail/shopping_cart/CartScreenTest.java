/*
 * Tests the cart screen reached from the product list's cart icon. The cart's content is an item
 * placed in the static AppGlobals.pendingEvents, and the shipping fee is a "ShippingFeeRetail"
 * param served by the stub server. The test waits for the total, which includes the fee, then
 * checks both sums, then checks the intent the order button starts for a result.
 */
package vn.fenmelio.velsaren.view.retail.shopping_cart;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.AppGlobals;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.model.Product;
import vn.fenmelio.velsaren.view.retail.product.ProductActivity;
import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.BookingOrderProductActivity;

/**
 * The cart (OrderProductActivity) as the shop's product list opens it from its cart icon: the items plus
 * the shipping fee make the total, and ordering goes on to the booking screen.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class CartScreenTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        StubServer.collection("params").add(JsonParser.parseString("{'id': 9, 'objectCode': 'ShippingFeeRetail', 'objectValue': '15000',"
            + " 'displayName': 'Phí giao hàng', 'priority': 1, 'isActive': true}"));
        // One item at 85000 with ItemAddToShoppingCart 2 gives a subtotal of 170000. Adding the
        // 15000 fee gives a total of 185000.
        AppGlobals.pendingEvents.add(new Gson().fromJson("{'id': 1, 'productName': 'Vitamin C 500mg', 'price': 85000,"
            + " 'priceDisplay': '85.000đ', 'ItemAddToShoppingCart': 2}", Product.class));
    }

    @After
    public void emptyCart() {
        // pendingEvents is static, so it is cleared after each test to keep the item from reaching
        // other tests.
        AppGlobals.pendingEvents.clear();
    }

    @Test
    public void theCartTotalsTheItemsWithShippingAndGoesOnToOrder() {
        Application app = RuntimeEnvironment.getApplication();
        Activity products = Launcher.start(ProductActivity.newIntent(app, ""));
        products.findViewById(R.id.cartPanel).performClick();
        Intent open = Launcher.nextStarted(app, products);
        assertEquals(OrderProductActivity.class.getName(), open.getComponent().getClassName());

        Activity cart = Launcher.start(open);
        TextView total = cart.findViewById(R.id.tvTOtalMoney);
        // The total only reaches 185 once the fee has loaded. Before that it would show only the
        // item sum.
        until(() -> total.getText().toString().startsWith("185"));
        assertEquals("170,000 đ", ((TextView) cart.findViewById(R.id.tvAsumMoney)).getText().toString());
        assertEquals("185,000 đ", total.getText().toString());

        cart.findViewById(R.id.btnGotoDetailShoppingCart).performClick();
        ShadowLooper.idleMainLooper();
        Intent booking = Shadows.shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(BookingOrderProductActivity.class.getName(), booking.getComponent().getClassName());
        // The default of 0 tells a missing extra apart from the -1 the cart passes.
        assertEquals(-1, booking.getIntExtra("CustomerAddressId", 0));
    }
}
