/*
 * Tests a bank-transfer order from the booking screen. The cart's item is placed in the static
 * AppGlobals.pendingEvents, and the booking is opened with address 1, as the cart would open it.
 * The test waits until the address shows, then opens TransferOrderDialog. The dialog's hotline
 * button sends the order, after which OrderSuccessDialog appears. The stored order is read back
 * from the stub "orders" collection. The last helper always reads the most recently added
 * fragment.
 */
package vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.AppGlobals;
import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.model.Product;

/**
 * Ordering the cart to be paid by bank transfer (BookingOrderProductActivity as the cart opens it):
 * TransferOrderDialog, the order sent with method "Transfer" to the address shown, then OrderSuccessDialog closes the
 * booking with the cart's 1130.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class TransferOrderTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // The cart content is read from this static list, and the after-hook clears it.
        AppGlobals.pendingEvents.add(new Gson().fromJson("{'id': 1, 'productName': 'Vitamin C 500mg', 'price': 85000,"
            + " 'priceDisplay': '85.000đ', 'ItemAddToShoppingCart': 2}", Product.class));
    }

    @After
    public void emptyCart() {
        AppGlobals.pendingEvents.clear();
    }

    @Test
    public void aTransferOrderIsSentAndTheSuccessDialogEndsTheBooking() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingOrderProductActivity.class);
        // The order sent later must carry this same value as its customerAddressId.
        intent.putExtra("CustomerAddressId", 1);
        FragmentActivity booking = (FragmentActivity) Launcher.start(intent);
        // The address view belongs to the fragment in R.id.main. The wait on its text makes sure
        // the address has loaded before ordering.
        TextView address = booking.getSupportFragmentManager().findFragmentById(R.id.main).requireView().findViewById(R.id.tvAddress);
        until(() -> address.getText().length() > 0);
        booking.findViewById(R.id.btnTransfer).performClick();
        // Idling runs the transaction that shows TransferOrderDialog, which last then returns.
        ShadowLooper.idleMainLooper();
        TransferOrderDialog transfer = (TransferOrderDialog) last(booking);
        transfer.requireView().findViewById(R.id.btnHotline).performClick();
        // The success dialog appears only after the order has been sent, so the stub collection is
        // read after this wait.
        until(() -> last(booking) instanceof OrderSuccessDialog);

        JsonObject order = StubServer.collection("orders").get(0).getAsJsonObject();
        assertEquals("Transfer", order.get("paymentMethod").getAsString());
        assertEquals(1, order.get("customerAddressId").getAsInt());
        last(booking).requireView().findViewById(R.id.btnClose).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1130, Shadows.shadowOf(booking).getResultCode());
        assertTrue(booking.isFinishing());
    }

    /**
     * Returns the fragment added last. An empty list throws IndexOutOfBoundsException.
     */
    private static Fragment last(FragmentActivity activity) {
        java.util.List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }
}
