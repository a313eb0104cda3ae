/*
 * Drives approval of a medicine quote. openQuote seeds order 9 awaiting the customer and starts
 * the booking screen from a bare host activity, with the same JSON converted to an OrderRequest.
 * It launches the intent that start produced and waits until the quoted medicine shows. It is
 * public and static, so other tests can call it. The test taps the action button to reach payment,
 * waits for the payment view model's preTransInfo, sets the selected method directly and taps
 * again, expecting the stub order to become Approved.
 */
package vn.fenmelio.velsaren.view.pharmacy.v2;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.ui.PharmacyFragment;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;

/**
 * Approving a pharmacy's quote (PharmacyBookingActivity with PharmacyFragment, as the "AppPendingOrderRequest" push's
 * tap opens it for an order awaiting the customer, PendingOrderPushTest): the quoted medicines show, Next goes to the
 * payment page, and ordering with the chosen method approves the order at the backend.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PharmacyBookingTest {

    /** A pharmacy's quote awaiting the customer (order 9), opened as the order's notice opens it; once it shows. */
    public static FragmentActivity openQuote() {
        // One JSON object feeds both the stub collection and the OrderRequest given to start, so
        // the screen and the backend hold the same order 9.
        JsonObject quote = JsonParser.parseString("{'id': 9, 'orderCode': 'DT0009', 'customerId': 1, 'type': 1,"
            + " 'status': 'AppPending', 'paymentMethod': 'Cash', 'customerAddressId': 3, 'paymentAmount': 39000,"
            + " 'drugStore': {'name': 'Nhà thuốc An Khang'},"
            + " 'details': [{'medicineId': 3, 'medicineDisplay': 'Amoxicillin 500mg', 'quantity': 2, 'price': 12000}]}").getAsJsonObject();
        StubServer.collection("orders").add(quote);
        // start needs an activity to launch from; a bare FragmentActivity is built and set up only
        // so the intent it starts can be captured.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PharmacyBookingActivity.start(host, new Gson().fromJson(quote, OrderRequest.class), 3, true);
        FragmentActivity booking = (FragmentActivity) Launcher.start(Shadows.shadowOf(host).getNextStartedActivity());
        until(() -> Launcher.visibleTexts(booking).stream().anyMatch(t -> t.contains("Amoxicillin 500mg")));
        return booking;
    }

    @Test
    public void theQuoteIsApprovedWithTheChosenMethod() {
        Launcher.signIn("token-1");
        FragmentActivity booking = openQuote();

        // The PharmacyFragment in fragment_container owns the payment fragment whose view model
        // the test reads and then writes.
        PharmacyFragment pharmacy = (PharmacyFragment) booking.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        booking.findViewById(R.id.btnAction).performClick();
        Launcher.idle();
        // The method is set only after preTransInfo is non-null, that is, once the payment page
        // has loaded its data.
        until(() -> pharmacy.getPaymentFragment().getViewModel().preTransInfo != null);
        // the method the picker (MethodPaymentAvailableActivity) gives back
        pharmacy.getPaymentFragment().getViewModel().selectedPaymentMethod = new Gson().fromJson("{'id': 4, 'code': 'BANK_TRANSFER',"
            + " 'parentCode': 'Transfer', 'name': 'Chuyển khoản / VietQR', 'orderNeedPayments': []}", PaymentMethod.class);
        // The same button is tapped a second time; now it orders with the set method instead of
        // moving to the payment page.
        booking.findViewById(R.id.btnAction).performClick();
        // The status is read from the stub's first order, the one openQuote seeded, and it turns
        // Approved only when the order call reaches the backend.
        until(() -> "Approved".equals(StubServer.collection("orders").get(0).getAsJsonObject().get("status").getAsString()));
        assertEquals("Approved", StubServer.collection("orders").get(0).getAsJsonObject().get("status").getAsString());
    }
}
