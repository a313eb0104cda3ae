/*
 * Checks how the appointment list, the appointment detail and the clinic favourite calls report
 * failure. Each test builds its view model on the shared application, makes the call and polls the
 * LiveData that carries the outcome. The three cases are the list with the stub backend stopped,
 * the detail for a code the backend does not have, and adding and removing a favourite for clinic
 * id 99.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.appointment.viewmodel.AppointmentDetailViewModel;
import app.event.UserPreferences;
import app.result.NetworkErrorResult;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.exception.NetException;

/** The rules the appointment screens rest on: failed list, detail and favourite calls. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AppointmentRulesTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
    }

    /** AppointmentListFragment shows its network-error toast only for NetworkErrorResult. */
    @Test
    public void theListWithTheBackendDownReportsANetworkError() {
        // Stopping the backend makes the call fail at the network level, the case that must give
        // NetworkErrorResult.
        StubServer.stop();
        OrderViewModel vm = new OrderViewModel(app);
        vm.loadData();
        until(() -> vm.itemSelectionView.getValue() != null);
        // Uses assertSame because the network error is one shared INSTANCE, not a fresh object per
        // failure.
        assertSame(NetworkErrorResult.INSTANCE, vm.itemSelectionView.getValue());
    }

    @Test
    public void anUnknownAppointmentCodeGivesTheServersErrorAndNoAppointment() {
        AppointmentDetailViewModel vm = new AppointmentDetailViewModel(app);
        vm.loadAppointment("AP404");
        // Waits on the error rather than the result, since the result must stay null.
        until(() -> vm.getError().getValue() != null);
        assertTrue(String.valueOf(vm.getError().getValue()), vm.getError().getValue() instanceof NetException);
        // The server's status reaches the caller as the NetException's code, as the string 404.
        assertEquals("404", ((NetException) vm.getError().getValue()).getCode());
        assertNull(vm.getResult().getValue());
    }

    /** A failed add posts false where a success posts true (clinicError); a failed remove likewise on clinicDetails. */
    @Test
    public void favouritesOfAClinicTheServerDoesNotKnowFail() {
        ClinicViewModel vm = new ClinicViewModel(app);
        vm.loadClinicsById(99);
        vm.loadClinicById(99);
        // Both calls are made before the wait, which lasts until each of their LiveData has a
        // value. For a failure, both values are false.
        until(() -> vm.clinicError.getValue() != null && vm.clinicDetails.getValue() != null);
        assertEquals(Boolean.FALSE, vm.clinicError.getValue());
        assertEquals(Boolean.FALSE, vm.clinicDetails.getValue());
    }
}
