/*
 * Books an unpaid order again from its detail screen. openPayment stores the order, taps the
 * payment button and starts the booking screen with the order's data. One test sends the booking
 * by transfer after first cancelling the transfer dialog. The other adds a new address through the
 * add screen and hands its result back to the booking screen by hand. Both reset
 * AppGlobals.eventQueue and isRefreshing afterwards.
 */
package app.retail.historydetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static elrinix.AddressChooserTest.pick;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.event.AppGlobals;
import app.retail.booking.BookingOrderTest;
import app.retail.booking.DetailRetailData;
import elrinix.AddressDialogFragment;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.address.NewAddressFormTest;
import vn.fenmelio.velsaren.view.address.tab_add_address.AddAddressFragment;
import vn.fenmelio.velsaren.view.retail.historydetail.RetailOrderDetailActivity;
import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.BookingOrderProductActivity;
import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.OrderSuccessDialog;
import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.TransferOrderDialog;

/**
 * Booking an unpaid shop order again from its detail (RetailOrderDetailFragment's payment button, shown while the
 * order waits for payment): the order's items fill the booking (BookingOrderProductActivity) by name and the
 * address list under it chooses the order's address (the second of the book), a transfer cancelled sends nothing,
 * and sending it by transfer books those items again for that order and address; an address added on that page
 * (its list's add button, AddOrEditAddressActivity) is chosen in its place.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class RetailRebookTest {

    @After
    public void emptyCart() {
        // Unlike BookingOrderTest, this flow uses eventQueue and isRefreshing, so both are reset.
        AppGlobals.eventQueue.clear();
        AppGlobals.isRefreshing = false;
    }

    @Test
    public void anUnpaidOrderIsBookedAgainWithItsItemsToItsAddress() {
        FragmentActivity booking = openPayment();
        View page = booking.getSupportFragmentManager().findFragmentById(R.id.main).requireView();
        // The address label fills in only after the order's address has been looked up.
        until(() -> ((TextView) page.findViewById(R.id.tvAddress)).getText().length() > 0);
        // The order stores customerAddressId 2, which is the office added in openPayment.
        assertEquals(BookingOrderTest.OFFICE, ((TextView) page.findViewById(R.id.tvAddress)).getText().toString());
        // The items come from the order's details, not from the cart.
        assertTrue(Launcher.visibleTexts(page).containsAll(List.of("Vitamin C 500mg", "Canxi D3")));

        // Transfer picked, then cancelled: nothing is sent.
        booking.findViewById(R.id.btnTransfer).performClick();
        // Lets the transfer dialog attach before it is cast and read.
        ShadowLooper.idleMainLooper();
        ((TransferOrderDialog) last(booking)).requireView().findViewById(R.id.btnClose).performClick();
        ShadowLooper.idleMainLooper();
        // Only the seeded order is stored, so closing the dialog sent nothing.
        assertEquals(1, StubServer.collection("orders").size());
        booking.findViewById(R.id.btnTransfer).performClick();
        ShadowLooper.idleMainLooper();
        ((TransferOrderDialog) last(booking)).requireView().findViewById(R.id.btnHotline).performClick();
        until(() -> last(booking) instanceof OrderSuccessDialog);

        // Index 0 is the seeded unpaid order, so the new booking is at index 1.
        JsonObject sent = StubServer.collection("orders").get(1).getAsJsonObject();
        // orderRequestId ties the new booking to order 5.
        assertEquals(5, sent.get("orderRequestId").getAsInt());
        assertEquals(2, sent.get("customerAddressId").getAsInt());
        assertEquals(2, sent.getAsJsonArray("items").size());
        JsonObject item = sent.getAsJsonArray("items").get(1).getAsJsonObject();
        // The second item is sent with the product's id (3), taken from the detail's productId and
        // not its line id (2), and with the same quantity of 2.
        assertEquals(3, item.get("id").getAsInt());
        assertEquals(2, item.get("quantity").getAsInt());
        last(booking).requireView().findViewById(R.id.btnClose).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(booking).getResultCode());
        // Closing the success dialog also leaves eventQueue empty.
        assertTrue(AppGlobals.eventQueue.isEmpty());
    }

    @Test
    public void anAddressAddedOnThePageIsTheOneChosen() {
        FragmentActivity booking = openPayment();
        View page = booking.getSupportFragmentManager().findFragmentById(R.id.main).requireView();
        until(() -> ((TextView) page.findViewById(R.id.tvAddress)).getText().length() > 0);
        booking.findViewById(R.id.fabAdd).performClick();
        // The add screen is opened for a result, so the record of that launch also holds the
        // intent to start it from.
        Intent add = Shadows.shadowOf(booking).getNextStartedActivityForResult().intent;
        FragmentActivity adding = (FragmentActivity) Launcher.start(add);
        AddAddressFragment form = NewAddressFormTest.form(adding);
        View view = form.requireView();
        NewAddressFormTest.fillContact(view);
        // Next before the region is picked: the form says so and nothing is saved.
        view.findViewById(R.id.btnNext).performClick();
        Launcher.idle();
        assertEquals(adding.getString(R.string.tv_vui_long_chon, adding.getString(R.string.txt_city)), ShadowToast.getTextOfLatestToast());
        // Still just the two stored addresses: the server's own one and the office.
        assertEquals(2, StubServer.collection("addresses").size());
        view.findViewById(R.id.edtProvince).performClick();
        Launcher.idle();
        AddressDialogFragment chooser = (AddressDialogFragment) form.getChildFragmentManager().findFragmentByTag("ItemPicker");
        // The city, district and ward must be picked in that order, each from the list opened by
        // the one before.
        for (String place : List.of("TP. Hồ Chí Minh", "Quận 1", "Phường Bến Thành")) pick(chooser, place);
        view.findViewById(R.id.btnNext).performClick();
        // The add screen finishes once the address is saved, and only then is its result ready.
        until(adding::isFinishing);

        // Delivers the add screen's result code and intent to the booking screen, as if it came
        // back from the launch-for-result.
        Shadows.shadowOf(booking).receiveResult(add, Shadows.shadowOf(adding).getResultCode(), Shadows.shadowOf(adding).getResultIntent());
        // Ends with the picked ward, district and city after the street the form was filled with.
        String added = "5 Hai Bà Trưng, Phường Bến Thành, Quận 1, TP. Hồ Chí Minh";
        until(() -> added.equals(((TextView) page.findViewById(R.id.tvAddress)).getText().toString()));
        assertEquals(added, ((TextView) page.findViewById(R.id.tvAddress)).getText().toString());
    }

    /**
     * Signed in, with a second address, an unpaid order of two items sent to it; its detail's payment button, and the
     * booking screen that it opens.
     */
    private static FragmentActivity openPayment() {
        Launcher.signIn("token-1");
        BookingOrderTest.addOffice();
        // Order 5 waits for payment and has its button shown. The amounts add up: 2 × 85,000 =
        // 170,000 and 2 × 120,000 = 240,000, for a total of 410,000, which is the paymentAmount.
        StubServer.collection("orders").add(JsonParser.parseString("{'id': 5, 'customerId': 1, 'orderCode': 'OR5',"
            + " 'status': 'PaymentProcessing', 'statusDisplay': 'Chờ thanh toán', 'showButtonPaymentAction': true,"
            + " 'paymentMethod': 'Momo', 'customerAddressId': 2, 'paymentAmount': 410000, 'details': [{'id': 1, 'productId': 1,"
            + " 'productName': 'Vitamin C 500mg', 'quantity': 2, 'urls': [{'url': 'https://example.invalid/vitc.png', 'priority': 1}],"
            + " 'currentPrice': 85000, 'amountDisplay': '170.000đ'}, {'id': 2, 'productId': 3, 'productName': 'Canxi D3', 'quantity': 2,"
            + " 'urls': [{'url': 'https://example.invalid/canxi.png', 'priority': 1}], 'currentPrice': 120000, 'amountDisplay': '240.000đ'}]}"));
        FragmentActivity detail = (FragmentActivity) Launcher.start(RetailOrderDetailActivity.Companion.intent(RuntimeEnvironment.getApplication(), 5));
        until(() -> Launcher.visibleTexts(detail).contains("Chờ thanh toán"));

        // The payment button starts the booking screen; the returned intent is checked and then
        // started by the test itself.
        Launcher.row(detail.getWindow().getDecorView(), detail.getString(R.string.payment)).performClick();
        Intent open = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(BookingOrderProductActivity.class.getName(), open.getComponent().getClassName());
        // The order's data travels as a Parcelable extra whose order id is 5.
        DetailRetailData again = open.getParcelableExtra("DetailRetailData");
        assertEquals(5, again.getOrderRequestId());
        return (FragmentActivity) Launcher.start(open);
    }

    /**
     * The fragment added last, such as a dialog just shown. It throws if the activity has no
     * fragments.
     */
    private static Fragment last(FragmentActivity activity) {
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }
}
