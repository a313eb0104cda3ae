/*
 * Runs the cart-to-order path through real activities. Two items are put into
 * AppGlobals.pendingEvents, and OrderProductActivity shows their total. Its button starts the
 * booking screen for a result, and booking stores one order in StubServer's orders collection. The
 * result handed back to the cart screen makes it empty the cart and finish. Setup seeds a
 * ShippingFeeRetail parameter and product 2, whose name the booking is expected to list. The same
 * test then opens the cart again while empty and checks that it only shows a toast.
 */
package cart.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.retail.booking.BookingOrderTest.inCart;
import static app.retail.booking.BookingOrderTest.last;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.event.AppGlobals;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.shopping_cart.OrderProductActivity;
import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.OrderSuccessDialog;

/**
 * Ordering the cart (OrderProductActivity, as the shop's cart icon opens it) with the stand-in's products in it: the
 * booking shows them, and once the order is made the cart is emptied and the cart screen closes; an empty cart is not
 * booked.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class CartTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
        // Seeds ShippingFeeRetail with value 15000, and then product 2, the Omega 3 item checked
        // among the booking's texts.
        StubServer.collection("params").add(JsonParser.parseString("{'id': 9, 'objectCode': 'ShippingFeeRetail', 'objectValue': '15000',"
            + " 'displayName': 'Phí giao hàng', 'priority': 1, 'isActive': true}"));
        StubServer.collection("products").add(JsonParser.parseString("{'id': 2, 'productName': 'Omega 3 Fish Oil', 'productNameDisplay': 'Omega 3 Fish Oil',"
            + " 'price': 250000, 'priceDisplay': '250.000đ', 'urls': [{'url': 'https://example.invalid/omega3.png', 'priority': 1}]}"));
    }

    @After
    public void emptyCart() {
        // pendingEvents is static, so it is cleared after every test. This holds even when an
        // assertion fails midway, so later tests never start with this cart.
        AppGlobals.pendingEvents.clear();
    }

    @Test
    public void anOrderedCartIsEmptiedAndItsScreenCloses() {
        AppGlobals.pendingEvents.add(inCart(0, 2));
        AppGlobals.pendingEvents.add(inCart(1, 1));
        Activity cart = Launcher.start(new Intent(app, OrderProductActivity.class));
        // Waits for the total to begin with 435, which shows the items' prices have loaded before
        // the cart moves on.
        until(() -> ((TextView) cart.findViewById(R.id.tvTOtalMoney)).getText().toString().startsWith("435"));
        cart.findViewById(R.id.btnGotoDetailShoppingCart).performClick();
        // The booking is started for a result, which Robolectric only records, so the test takes
        // the intent from the shadow and launches it itself.
        ShadowActivity.IntentForResult open = Shadows.shadowOf(cart).getNextStartedActivityForResult();
        FragmentActivity booking = (FragmentActivity) Launcher.start(open.intent);
        TextView address = booking.getSupportFragmentManager().findFragmentById(R.id.main).requireView().findViewById(R.id.tvAddress);
        // The address filling in shows the booking fragment has finished loading before its
        // visible texts are collected.
        until(() -> address.getText().length() > 0);
        List<String> shown = Launcher.visibleTexts(booking);
        assertTrue(shown.toString(), shown.contains("Vitamin C 500mg") && shown.contains("Omega 3 Fish Oil"));

        booking.findViewById(R.id.btnBook).performClick();
        until(() -> last(booking) instanceof OrderSuccessDialog);
        last(booking).requireView().findViewById(R.id.btnClose).performClick();
        // Robolectric never delivers activity results on its own. Handing the booking's result
        // code back here calls the cart's onActivityResult, which must finish the screen and empty
        // the list.
        Shadows.shadowOf(cart).receiveResult(open.intent, Shadows.shadowOf(booking).getResultCode(), null);
        assertTrue(cart.isFinishing());
        assertTrue(AppGlobals.pendingEvents.isEmpty());
        assertEquals(1, StubServer.collection("orders").size());

        Activity empty = Launcher.start(new Intent(app, OrderProductActivity.class));
        empty.findViewById(R.id.btnGotoDetailShoppingCart).performClick();
        // With the cart now empty, the button only shows the empty-product toast, and no booking
        // screen is started.
        assertEquals(empty.getString(R.string.erro_empty_product), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(empty).getNextStartedActivityForResult());
    }
}
