/*
 * Checks that submitting a prescription and reordering a past order each create a new order on the
 * stub server and post its order request id. Each test waits for the new-order response. It then
 * compares the stored order with that response and with the view model's order request id.
 */
package app.pharmacy2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.RequestSubmitReorderMedical;
import vn.fenmelio.velsaren.model.response.NewPrescriptionOrderResponse;
import vn.fenmelio.velsaren.view.pharmacy.model.SubmitPrescriptionRequest;

/** Ordering a doctor's prescription, or a past order again, from the pharmacy screen (PharmacyFragment). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PrescriptionOrderTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    @Test
    public void orderingAPrescriptionCreatesAnOrderRequestForTheAddress() {
        PrescriptionOrderViewModel vm = new PrescriptionOrderViewModel(app);
        // The arguments 7 and 1 come back below as prescriptionId and addressId.
        vm.submitPrescription(new SubmitPrescriptionRequest(7, 1));
        Settle.until(() -> vm.getNewOrderResponse().getValue() != null);

        // Exactly one order, so one submit sends one request.
        assertEquals(1, StubServer.collection("orders").size());
        JsonObject order = StubServer.collection("orders").get(0).getAsJsonObject();
        assertEquals(7, order.get("prescriptionId").getAsInt());
        assertEquals(1, order.get("addressId").getAsInt());
        NewPrescriptionOrderResponse response = (NewPrescriptionOrderResponse) vm.getNewOrderResponse().getValue();
        // The response's id must be the id the stub assigned to the stored order.
        assertEquals(order.get("id").getAsInt(), (int) response.getOrderRequestId());
        assertEquals(response.getOrderRequestId(), vm.getOrderRequestId().getValue());
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
    }

    @Test
    public void reorderingAPastOrderCreatesANewOne() {
        // Seeds order 5 as a completed order to reorder from.
        StubServer.collection("orders").add(JsonParser.parseString("{'id': 5, 'customerId': 1, 'prescriptionId': 7, 'status': 'Completed'}"));
        PrescriptionOrderViewModel vm = new PrescriptionOrderViewModel(app);
        vm.reorderMedical(new RequestSubmitReorderMedical(5, 1));
        Settle.until(() -> vm.getNewOrderResponse().getValue() != null);

        assertEquals(2, StubServer.collection("orders").size());
        // The new order gets id 6, the next after the seeded 5.
        assertEquals(Integer.valueOf(6), vm.getOrderRequestId().getValue());
        // The past order keeps Completed; reordering adds a new order instead of reopening it.
        assertEquals("Completed", StubServer.collection("orders").get(0).getAsJsonObject().get("status").getAsString());
    }
}
