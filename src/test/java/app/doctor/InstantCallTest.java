/*
 * Runs DoctorForPrivateClientViewModel's steps in the order the screen needs them. An empty search
 * loads the clients. Activating the first client for a call marks the stored doctor service active
 * and publishes a Pair whose first element is the action. Only then does createInstantConsult
 * create an order, and the order's mkServiceInvId is published as the result.
 */
package app.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.doctor.department.ContactAction;
import app.result.SuccessResult;
import com.google.gson.JsonObject;
import kotlin.Pair;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;

/** A company client's doctor call (DoctorForPrivateClientViewModel): the doctor is activated, then an instant call is ordered. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class InstantCallTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void anActivatedDoctorIsCalledInstantly() {
        DoctorForPrivateClientViewModel vm = new DoctorForPrivateClientViewModel(RuntimeEnvironment.getApplication());
        vm.search("");
        // Either the first client or an error ends the wait, so a failed search fails at the
        // null-error assert instead of timing out.
        until(() -> vm.getClient(0) != null || vm.getError().getValue() != null);
        assertNull(vm.getError().getValue());

        vm.activateDoctor(ContactAction.CALL, 0);
        until(() -> vm.getActivationStatus().getValue() instanceof SuccessResult);
        Pair<?, ?> activated = (Pair<?, ?>) ((SuccessResult) vm.getActivationStatus().getValue()).getData();
        assertEquals(ContactAction.CALL, activated.getFirst());
        assertTrue(StubServer.collection("doctorServices").get(0).getAsJsonObject().get("isActive").getAsBoolean());

        vm.createInstantConsult();
        until(() -> vm.getBriveVelStatus().getValue() instanceof SuccessResult);
        JsonObject order = StubServer.collection("briveVelOrders").get(0).getAsJsonObject();
        // The expected id is read back from the stored order, so the test holds for whatever id
        // the stub server assigned.
        assertEquals(order.get("mkServiceInvId").getAsLong(), ((SuccessResult) vm.getBriveVelStatus().getValue()).getData());
    }
}
