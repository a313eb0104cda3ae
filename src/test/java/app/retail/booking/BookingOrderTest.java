/*
 * Books the cart end to end through the booking screen. The cart is filled through
 * AppGlobals.pendingEvents, the screen is opened with no address, an address row is tapped, and
 * the order is sent. The test then reads the order stored on the stub server to check which
 * address id and which items went out. The static helpers and OFFICE are public so that other test
 * classes can reuse the same products, address and cart entries.
 */
package app.retail.booking;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.event.AppGlobals;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.model.Product;
import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.BookingOrderProductActivity;
import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.OrderSuccessDialog;

/**
 * Booking the cart (BookingOrderProductActivity, as the cart opens it): the address list under the confirm page
 * chooses the delivery address, which the page shows with the cart's items and sum, and the order goes to the
 * address chosen; with no address nothing is booked.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class BookingOrderTest {
    /**
     * The address the stub server already holds as id 1.
     */
    private static final String HOME = "12 Lê Lợi, Phường Bến Nghé, Quận 1, TP. Hồ Chí Minh";
    public static final String OFFICE = "45 Trần Hưng Đạo, Phường 6, Quận 5, TP. Hồ Chí Minh";

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        seedTwoProducts();
    }

    /** Two shop products of the tests' own (ids 2 and 3: 250.000đ and 120.000đ). */
    public static void seedTwoProducts() {
        // These are appended after the product the server already holds at index 0, so they sit at
        // store indexes 1 and 2.
        StubServer.collection("products").add(JsonParser.parseString("{'id': 2, 'productName': 'Omega 3 Fish Oil', 'productNameDisplay': 'Omega 3 Fish Oil',"
            + " 'price': 250000, 'priceDisplay': '250.000đ', 'urls': [{'url': 'https://example.invalid/omega3.png', 'priority': 1}]}"));
        StubServer.collection("products").add(JsonParser.parseString("{'id': 3, 'productName': 'Canxi D3', 'productNameDisplay': 'Canxi D3',"
            + " 'price': 120000, 'priceDisplay': '120.000đ', 'urls': [{'url': 'https://example.invalid/canxi.png', 'priority': 1}]}"));
    }

    /** The customer's second address (id 2, OFFICE), after the seed's home (id 1). */
    public static void addOffice() {
        // Appended to the address collection, so its place in the list depends on what is already
        // stored.
        StubServer.collection("addresses").add(JsonParser.parseString("{'id': 2, 'customerId': 1, 'fullAddress': '" + OFFICE + "', 'provinceCode': '79',"
            + " 'districtCode': '774', 'wardCode': '27301', 'isDefault': false}"));
    }

    @After
    public void emptyCart() {
        // Runs after every test so that cart entries added by one test do not reach the next.
        AppGlobals.pendingEvents.clear();
    }

    @Test
    public void twoOrdersGoToTheTwoAddressesChosen() {
        JsonArray addresses = StubServer.collection("addresses");
        // Removes the only stored address so that the first booking has none to choose from.
        JsonElement home = addresses.remove(0);
        FragmentActivity none = booking();
        // With no address, booking shows the error toast and the server stores no order.
        none.findViewById(R.id.btnBook).performClick();
        assertEquals(none.getString(R.string.err_missing_address), ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.collection("orders").size());

        // Home goes back in at the end, and the office is added after it, so the list holds home
        // then office.
        addresses.add(home);
        addOffice();
        // The office (id 2) is booked first and home (id 1) second, so each order can only have
        // taken its address from the row that was tapped.
        order(OFFICE, 2);
        order(HOME, 1);
    }

    /** Fills the cart, opens the booking, picks the address, books; the order stored goes to that address. */
    private void order(String address, int addressId) {
        // Store index 1 is the 250.000đ product, taken once, and index 2 is the 120.000đ product,
        // taken twice. The cart is filled again for each order.
        AppGlobals.pendingEvents.add(inCart(1, 1));
        AppGlobals.pendingEvents.add(inCart(2, 2));
        FragmentActivity booking = booking();
        // The address list shows one address at a time on the test's screen: it is scrolled to the one to pick.
        RecyclerView list = booking.findViewById(R.id.rclView);
        // Waits until both stored addresses have reached the adapter before looking for rows.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Tries positions 0 and 1 in turn, stopping as soon as the wanted address has a row on
        // screen. Two tries cover the two addresses.
        for (int i = 0; i < 2 && Launcher.row(list, address) == null; i++) {
            list.scrollToPosition(i);
            Launcher.idle();
        }
        Launcher.row(booking.getWindow().getDecorView(), address).performClick();
        View page = booking.getSupportFragmentManager().findFragmentById(R.id.main).requireView();
        assertEquals(address, ((TextView) page.findViewById(R.id.tvAddress)).getText().toString());
        // The sum is 250,000 × 1 + 120,000 × 2 = 490,000, shown here with a comma and a spaced
        // "đ".
        assertEquals("490,000 đ", ((TextView) page.findViewById(R.id.tvAsumMoney)).getText().toString());
        List<String> shown = Launcher.visibleTexts(page);
        // Each product name must appear exactly once on the page, so 2 is the count of matching
        // texts.
        assertEquals(shown.toString(), 2, shown.stream().filter(t -> t.equals("Omega 3 Fish Oil") || t.equals("Canxi D3")).count());

        booking.findViewById(R.id.btnBook).performClick();
        until(() -> last(booking) instanceof OrderSuccessDialog);
        JsonArray orders = StubServer.collection("orders");
        // The order just booked is the last one in the collection, after any booked earlier in the
        // same test.
        JsonObject sent = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(addressId, sent.get("customerAddressId").getAsInt());
        assertEquals(2, sent.getAsJsonArray("items").size());
        // The second item is the one added with quantity 2.
        assertEquals(2, sent.getAsJsonArray("items").get(1).getAsJsonObject().get("quantity").getAsInt());
        // Closes the success dialog before the next order opens a fresh booking screen.
        last(booking).requireView().findViewById(R.id.btnClose).performClick();
    }

    /** The cart's intent (OrderProductFragment's order button with no address given). */
    private static FragmentActivity booking() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingOrderProductActivity.class);
        // -1 means no address is given, so the address list must supply one.
        intent.putExtra("CustomerAddressId", Integer.valueOf(-1));
        return (FragmentActivity) Launcher.start(intent);
    }

    /** The stand-in's product as the product page puts it into the cart. */
    public static Product inCart(int storeIndex, int quantity) {
        // Reads the stored product JSON into the app's Product with Gson, then sets the quantity
        // the cart holds.
        Product product = new Gson().fromJson(StubServer.collection("products").get(storeIndex), Product.class);
        product.setItemAddToShoppingCart(quantity);
        return product;
    }

    public static Fragment last(FragmentActivity activity) {
        // The fragment added last, such as an open dialog. It throws if the activity has no
        // fragments.
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }
}
