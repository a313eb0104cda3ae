/*
 * Loads every clinic through ClinicViewModel2 and then one clinic's detail by code, polling each
 * time until either a result or an error appears. Because the wait also ends on an error, a
 * failing call ends it at once and the asserts that follow report it. The detail for CL002 lands
 * in doctorList, and loading must be false afterwards.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;

/** The clinic map as SearchHospitalActivity drives ClinicViewModel2: every clinic as a marker, then a tapped clinic's detail. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ClinicMapTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theMapListsTheClinicsAndOpensOne() {
        ClinicViewModel2 vm = new ClinicViewModel2(RuntimeEnvironment.getApplication());
        vm.fetchClinics();
        until(() -> vm.clinicList.getValue() != null || vm.getError().getValue() != null);
        assertNull(vm.getError().getValue());
        // Two clinics are expected from the stub backend's data.
        assertEquals(2, vm.clinicList.getValue().size());

        vm.loadClinicDetail("CL002");
        until(() -> vm.doctorList.getValue() != null || vm.getError().getValue() != null);
        assertEquals("Phòng khám VelsaRen Ba Đình", vm.doctorList.getValue().getName());
        // Loading must be false, not merely non-null, once the detail call has finished.
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
    }
}
