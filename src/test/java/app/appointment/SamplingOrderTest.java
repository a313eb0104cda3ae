/*
 * Tests ManagerSamplingDetailViewModel against a StubServer that holds one service order, id 31,
 * added before each test. The first test loads that order and waits for both its history and its
 * rating, then checks the service name and that loading has ended. It then calls loadRating and
 * expects the stored order's status to become Cancelled. The second test asks for id 99, which the
 * stub lacks, and expects an error with loading false and no history.
 */
package app.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static vn.fenmelio.velsaren.Settle.until;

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
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.ItemHistory;

/** A booked sample-at-home order (its detail screen): it shows, and the user cancels it. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class SamplingOrderTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
        StubServer.collection("serviceOrders").add(JsonParser.parseString("{\"id\": 31, \"code\": \"SO31\", \"customerId\": 1,"
                + " \"serviceId\": 2, \"serviceName\": \"Xét nghiệm máu tại nhà\", \"paymentAmount\": 450000, \"statusCode\": \"New\"}"));
    }

    @Test
    public void seeABookedSampleOrderAndCancelIt() {
        ManagerSamplingDetailViewModel vm = new ManagerSamplingDetailViewModel(app);
        vm.loadHistory(31L);
        // History and rating are filled by separate requests, so the wait covers both before
        // anything is asserted.
        until(() -> vm.getHistory().getValue() != null && vm.getRating().getValue() != null);
        ItemHistory order = vm.getHistory().getValue();
        // The error value is the assertion message, so a failed load shows why the order is
        // missing.
        assertEquals(String.valueOf(vm.getError().getValue()), "Xét nghiệm máu tại nhà", order == null ? null : order.getServiceName());
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
        assertNotNull(vm.getRating().getValue());

        // In this flow loadRating is the call that cancels the order; on success it sets result to
        // TRUE.
        vm.loadRating(31);
        until(() -> Boolean.TRUE.equals(vm.getResult().getValue()));
        assertEquals(Boolean.TRUE, vm.getResult().getValue());
        JsonObject stored = StubServer.collection("serviceOrders").get(0).getAsJsonObject();
        assertEquals("Cancelled", stored.get("statusCode").getAsString());
    }

    @Test
    public void anOrderTheServerDoesNotKnowEndsTheLoadingWithAnError() {
        ManagerSamplingDetailViewModel vm = new ManagerSamplingDetailViewModel(app);
        vm.loadHistory(99L);
        // Only the error is waited for; the assertions then check that loading was switched off on
        // the failing path too.
        until(() -> vm.getError().getValue() != null);
        assertNotNull(vm.getError().getValue());
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
        assertNull(vm.getHistory().getValue());
    }
}
