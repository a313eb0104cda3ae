/*
 * Calls the pharmacy view models directly against the stub server. Each test starts signed in,
 * with one order, id 5 in status New, stored first in the orders collection. Each test calls one
 * view model method and settles until a success, error or result value is posted. It then checks
 * both the live values and what the stub now holds, read back through orderStatus.
 */
package app.pharmacy2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.pharmacy.dialog.ReasonViewModel;
import app.pharmacy.order.OrderMedicineViewModel;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.CanceledStatus;
import vn.fenmelio.velsaren.view.pharmacy.model.SubmitPrescriptionRequest;

/** The rules the pharmacy screens rest on: cancelling, repeated submits, the delivery address, failed calls. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PharmacyRulesTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
        // The seeded order is always index 0 in the collection, which orderStatus relies on.
        StubServer.collection("orders").add(JsonParser.parseString("{'id': 5, 'customerId': 1, 'status': 'New'}"));
    }

    /**
     * Reads the status of order 5 on the stub, so a test can see whether the server itself was
     * changed.
     */
    private String orderStatus() {
        return StubServer.collection("orders").get(0).getAsJsonObject().get("status").getAsString();
    }

    /** PharmacyFragment's "cancel" menu calls cancelOrder and, on cancelSuccess, reports the order cancelled. */
    @Test
    public void cancellingFromThePharmacyScreenCancelsTheOrder() {
        PrescriptionOrderViewModel vm = new PrescriptionOrderViewModel(app);
        vm.cancelOrder(5, new CanceledStatus(1, "", "BUSY"));
        // Waits on either outcome, so a failing call ends the wait instead of running out the
        // time; the assertions then tell which one came.
        Settle.until(() -> vm.getCancelSuccess().getValue() != null || vm.getError().getValue() != null);
        assertEquals(Boolean.TRUE, vm.getCancelSuccess().getValue());
        assertEquals("Canceled", orderStatus());
    }

    @Test
    public void passingOnAnOrderTheServerDoesNotKnowReportsTheFailure() {
        PrescriptionOrderViewModel vm = new PrescriptionOrderViewModel(app);
        // Id 99 is not in the stub, so this call is expected to fail.
        vm.replacePharmacy(99, new CanceledStatus(3, "", "OUT"));
        Settle.until(() -> vm.getCancelOrderError().getValue() != null);
        assertTrue(vm.getCancelOrderError().getValue() != null);
        assertNull(vm.getReplacePharmacySuccess().getValue());
        // Loading must fall back to FALSE after the failure rather than stay raised.
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
        // The seeded order keeps New, so the failed call changed nothing.
        assertEquals("New", orderStatus());
    }

    @Test
    public void aSecondSubmitShowsTheHeldOrderAgainAndSendsNothing() {
        PrescriptionOrderViewModel vm = new PrescriptionOrderViewModel(app);
        vm.submitPrescription(new SubmitPrescriptionRequest(7, 1));
        Settle.until(() -> vm.getNewOrderResponse().getValue() != null);
        Object first = vm.getNewOrderResponse().getValue();
        // The same request again, made after the first response is held.
        vm.submitPrescription(new SubmitPrescriptionRequest(7, 1));
        // A request would raise loading at once; the held response is posted without one.
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
        // Two orders: the seeded one plus the one from the first submit; a second request would
        // make three.
        assertEquals(2, StubServer.collection("orders").size());
        assertSame(first, vm.getNewOrderResponse().getValue());
    }

    @Test
    public void deliveryGoesToTheAddressLastUsedForMedicineUnlessTheScreenAsksForTheDefault() {
        StubServer.collection("addresses").add(JsonParser.parseString("{'id': 2, 'customerId': 1, 'fullAddress': '5 Hai Bà Trưng, Quận 1', 'isDefault': false}"));
        StubServer.collection("latestAddresses").add(JsonParser.parseString("{'customerId': 1, 'businessType': 'MedicineDelivery', 'customerAddressId': 2}"));
        OrderMedicineViewModel vm = new OrderMedicineViewModel(app);
        // false asks for the address last used for medicine delivery, seeded as address 2.
        vm.fetchAddress(false);
        Settle.until(() -> vm.getAddress().getValue() != null);
        assertEquals(2, vm.getAddress().getValue().getId());

        vm.fetchAddress(true);
        // Waits for the id to move off 2, because the old address is still non-null while the new
        // call runs.
        Settle.until(() -> vm.getAddress().getValue().getId() != 2);
        // Id 1 is not seeded in this test, so the default address comes from the stub's own data.
        assertEquals(1, vm.getAddress().getValue().getId());
    }

    @Test
    public void reasonsThatCannotBeLoadedReportTheError() {
        // With the stub stopped, the load fails on the connection and the error posted is an
        // IOException.
        StubServer.stop();
        ReasonViewModel vm = new ReasonViewModel(app);
        vm.loadReasons();
        Settle.until(() -> vm.getError().getValue() != null);
        assertTrue(vm.getError().getValue() instanceof java.io.IOException);
        // No result is posted when the load fails.
        assertNull(vm.getResult().getValue());
    }
}
