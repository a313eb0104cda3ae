/*
 * Adds, lists and removes a favourite clinic through ClinicViewModel, in that order, each step
 * waiting for its own LiveData before the next starts. The list step reads back the favourite
 * added with id 2. The remove step is also checked against the clinic stored in the stub backend.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.DetailClinic;

/**
 * Favourite clinics as the hospital screens keep them through ClinicViewModel: loadClinicsById adds
 * a favourite (true on clinicError), loadDetailClinics lists them (clinicsById), loadClinicById
 * removes one (true on clinicDetails).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class FavoriteClinicsTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void addListAndRemoveAFavouriteClinic() {
        ClinicViewModel vm = new ClinicViewModel(RuntimeEnvironment.getApplication());
        // Id 2 is the favourite that the list below must show with code CL002.
        vm.loadClinicsById(2);
        until(() -> vm.clinicError.getValue() != null);
        assertEquals(Boolean.TRUE, vm.clinicError.getValue());

        vm.loadDetailClinics();
        // This wait starts only after the add has posted, so the list can reflect the added
        // favourite.
        until(() -> vm.clinicsById.getValue() != null);
        @SuppressWarnings("unchecked")
        List<DetailClinic> favourites = (List<DetailClinic>) vm.clinicsById.getValue();
        assertEquals(1, favourites.size());
        assertEquals("CL002", favourites.get(0).getCode());

        vm.loadClinicById(2);
        until(() -> vm.clinicDetails.getValue() != null);
        assertEquals(Boolean.TRUE, vm.clinicDetails.getValue());
        // Reads the clinic stored at index 1 of the backend's collection and checks its isFavorite
        // flag is false. This checks the remove on the server's side too, not only by the posted
        // true.
        assertFalse(StubServer.collection("clinics").get(1).getAsJsonObject().get("isFavorite").getAsBoolean());
    }
}
