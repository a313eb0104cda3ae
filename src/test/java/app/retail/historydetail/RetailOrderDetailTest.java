/*
 * Makes an order through the booking screen, then finds it from MainActivity's history tab and
 * opens its detail. The detail screen is started from the intent the history row fired, so the
 * test covers the whole path from a cart to the stored order and back to the screen.
 */
package app.retail.historydetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.AppGlobals;
import app.retail.booking.BookingOrderTest;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.activity.MainActivity;
import vn.fenmelio.velsaren.view.retail.historydetail.RetailOrderDetailActivity;
import vn.fenmelio.velsaren.view.retail.model.Product;
import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.BookingOrderProductActivity;

/**
 * A shop order made in the app (BookingOrderProductActivity, as the cart opens it), opened from the history tab's
 * past activities (MainActivity): its detail (RetailOrderDetailFragment) shows the products ordered, each with its
 * quantity and amount, and the sum.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class RetailOrderDetailTest {
    /**
     * The stub server's own address for the customer, chosen as the delivery address.
     */
    private static final String HOME = "12 Lê Lợi, Phường Bến Nghé, Quận 1, TP. Hồ Chí Minh";

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        BookingOrderTest.seedTwoProducts();
    }

    @After
    public void closeMain() {
        AppGlobals.pendingEvents.clear();
        // Clears the cart entries and shuts down MainActivity, which the test starts on its own.
        Launcher.stopMain();
    }

    @Test
    public void anOrderMadeInTheAppShowsItsProductsWhenOpenedFromTheHistory() {
        Application app = RuntimeEnvironment.getApplication();
        // The same cart as in BookingOrderTest: one of the 250.000đ product and two of the
        // 120.000đ product.
        AppGlobals.pendingEvents.add(inCart(1, 1));
        AppGlobals.pendingEvents.add(inCart(2, 2));
        // Opened with no address (-1), so the address row has to be tapped before booking.
        Activity booking = Launcher.start(new Intent(app, BookingOrderProductActivity.class).putExtra("CustomerAddressId", Integer.valueOf(-1)));
        until(() -> Launcher.row(booking.getWindow().getDecorView(), HOME) != null);
        Launcher.row(booking.getWindow().getDecorView(), HOME).performClick();
        booking.findViewById(R.id.btnBook).performClick();
        // Waits for the order to be stored, so the history can list it.
        until(() -> StubServer.collection("orders").size() == 1);

        MainActivity main = Launcher.startMain(new Intent(app, MainActivity.class), true).get();
        main.binding.navBottom.findViewById(R.id.activitiesHistory).performClick();
        until(() -> main.findViewById(R.id.rcvActivityHistory) != null
                && Launcher.row(main.findViewById(R.id.rcvActivityHistory), "Omega 3 Fish Oil") != null);
        Launcher.row(main.findViewById(R.id.rcvActivityHistory), "Omega 3 Fish Oil").performClick();
        // The history row's tap only records the intent; the detail screen is started from that
        // intent on the next line.
        Intent open = Launcher.nextStarted(app, main);
        assertEquals(RetailOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = Launcher.start(open);
        until(() -> Launcher.visibleTexts(detail).contains("Canxi D3"));
        List<String> shown = Launcher.visibleTexts(detail.findViewById(R.id.rclProduct));
        // Each product row shows its amount, name and quantity: 1 × 250.000đ, then 2 × 120.000đ =
        // 240.000đ. Amounts here use dots, unlike the booking page.
        assertEquals(List.of("250.000đ", "Omega 3 Fish Oil", "x1", "240.000đ", "Canxi D3", "x2"), shown);
        // 250.000đ + 240.000đ = 490.000đ.
        assertTrue(Launcher.visibleTexts(detail).contains("490.000đ"));
    }

    /** The stand-in's product as the product page puts it into the cart. */
    private static Product inCart(int storeIndex, int quantity) {
        // Same as BookingOrderTest.inCart: store index 1 is the first seeded product and index 2
        // the second.
        Product product = new Gson().fromJson(StubServer.collection("products").get(storeIndex), Product.class);
        product.setItemAddToShoppingCart(quantity);
        return product;
    }
}
