/*
 * Drives PaymentOrderViewModel directly against the stub server, with no screen involved. One test
 * places a fresh order and checks the stored order body field by field. The other pays again for
 * an order already seeded in the server's briveVelOrders collection. Both tests keep the status
 * LiveData observed, wait until it holds a SuccessResult and only then read what the server
 * recorded, so every assertion relies on the view model's network round trip having finished
 * first.
 */
package app.brivevel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.result.SuccessResult;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.brivevel.BriveVelProduct;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;

/**
 * BriveVelPaymentActivity (from RegisterBriveVelActivity's submit): the question with its specialties is
 * ordered with the chosen method, and the service invoice id it gets is what the after-submit screen opens; an
 * earlier order ("objectReOrderIntent", ReOrderBriveVelContract) is paid again with another method.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class BriveVelPaymentTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void orderAnInstantCallForTheChosenSpecialties() {
        PaymentOrderViewModel vm = new PaymentOrderViewModel(RuntimeEnvironment.getApplication());
        // An empty forever-observer keeps the status LiveData active for the whole test, so a
        // value derived inside it is actually produced while the test waits below.
        vm.getStatus().observeForever(s -> { });
        BriveVelProduct product = new BriveVelProduct(7, "CALL_INSTANT", "VIDEO15", "Gọi bác sĩ ngay", "", 150000, "150.000đ");
        PaymentMethod wallet = new Gson().fromJson("{\"code\": \"WALLET\", \"id\": 1, \"parentCode\": \"WALLET\"}", PaymentMethod.class);

        // Specialty ids go in as 9 then 4, and the check below expects [9,4] in the stored body in
        // that same order. The last argument is null.
        vm.createOrder(wallet, new BriveVelPaymentArgs(product, new int[] {9, 4}, List.of(), "Đau họng ba ngày"), null);
        until(() -> vm.getStatus().getValue() instanceof SuccessResult);
        // If the wait ended without success, the message shows the state the view model actually
        // reached.
        assertTrue(String.valueOf(vm.getStatus().getValue()), vm.getStatus().getValue() instanceof SuccessResult);

        JsonObject order = StubServer.collection("briveVelOrders").get(0).getAsJsonObject();
        assertEquals("Đau họng ba ngày", order.get("symptom").getAsString());
        assertEquals("[9,4]", order.get("medicalDomainTypeIds").toString());
        // The stored amount is the product's numeric price 150000, not its formatted text.
        assertEquals(150000, order.get("paymentAmount").getAsInt());
        assertEquals("WALLET", order.get("paymentMethodCode").getAsString());
        // Wrapping the value in Long.valueOf means a null id in the view model fails the assertion
        // instead of throwing.
        assertEquals(Long.valueOf(order.get("mkServiceInvId").getAsLong()), vm.getMkServiceInvId());
    }

    @Test
    public void payAnEarlierInstantCallAgainWithAnotherMethod() {
        // The seeded order has isCurrent false and method Transfer. The later reads use index 0,
        // so the re-order has to update this record in place; a second record added after it would
        // leave these assertions reading the old values.
        StubServer.collection("briveVelOrders").add(JsonParser.parseString("{\"id\": 1, \"mkServiceInvId\": 501, \"customerId\": 1,"
                + " \"isCurrent\": false, \"paymentMethodCode\": \"Transfer\"}"));
        PaymentOrderViewModel vm = new PaymentOrderViewModel(RuntimeEnvironment.getApplication());
        vm.getStatus().observeForever(s -> { });
        PaymentMethod momo = new Gson().fromJson("{\"code\": \"Momo\", \"id\": 2, \"parentCode\": \"Momo\"}", PaymentMethod.class);

        vm.createReOrder(momo, 501, null);
        until(() -> vm.getStatus().getValue() instanceof SuccessResult);
        assertTrue(String.valueOf(vm.getStatus().getValue()), vm.getStatus().getValue() instanceof SuccessResult);
        // The request id read back is the invoice id 501 passed in, not the seed's own id 1.
        assertEquals(Long.valueOf(501), vm.getOrderRequestId());
        JsonObject order = StubServer.collection("briveVelOrders").get(0).getAsJsonObject();
        assertEquals("Momo", order.get("paymentMethodCode").getAsString());
        assertTrue(order.get("isCurrent").getAsBoolean());
    }
}
