/*
 * Loads the signed-in family's vaccination books through the view model and waits until either a
 * result or an error is posted. It then expects no error, a single book with its expected date,
 * loading switched off, and a customers list that names the account holder and two relatives in
 * that order.
 */
package app.vaccination.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.doctor.Patient;
import vn.fenmelio.velsaren.model.vaccine.VaccinationResponse;

/** The vaccination books of the family as the vaccination screen loads them: VaccinationViewModel.loadVaccinations. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class VaccinationBookTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theBooksLoadWithTheirExpectedShots() {
        VaccinationViewModel vm = new VaccinationViewModel(RuntimeEnvironment.getApplication());
        vm.loadVaccinations();
        // Either value ends the wait, so a failed load reaches the null check on the error instead
        // of stalling.
        until(() -> vm.getResult().getValue() != null || vm.getError().getValue() != null);

        assertNull(vm.getError().getValue());
        // The result live data is read untyped here, hence the cast.
        VaccinationResponse books = (VaccinationResponse) vm.getResult().getValue();
        assertEquals(1, books.getVaccinationBooks().size());
        assertEquals("2018-07-20", books.getVaccinationBooks().get(0).getExpectedDate());
        // Boolean.FALSE rather than null shows loading was switched off, not that it was never
        // set.
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
        // The signed-in customer and their two relatives; another account ("Demo") is not listed.
        assertEquals(List.of("Nguyễn Văn An", "Trần Thị Bình", "Nguyễn Minh Châu"),
                books.getCustomers().stream().map(Patient::getName).collect(Collectors.toList()));
    }
}
