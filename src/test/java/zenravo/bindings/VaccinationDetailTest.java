/*
 * Drives ZenraVoViewModel directly, without a screen, against StubServer. loadActualDate fills
 * getActualDate with a day's vaccines. submitDetail then saves an injection and sets getUpdated to
 * true, and the saved actualDate is read back from the vaccinationBooks collection. Each wait ends
 * on either the value or getError, so a failed call also ends the wait and the assertNull that
 * follows reports it.
 */
package zenravo.bindings;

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
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.BookDetail;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ObjectVaccinationDetailRequest;

/** A day's shots as VaccinationDetailDialog shows them (loadActualDate) and saves the injection (submitDetail). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class VaccinationDetailTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theShotsOfADayLoadAndAnInjectionIsSaved() {
        ZenraVoViewModel vm = new ZenraVoViewModel(RuntimeEnvironment.getApplication());
        // The 12 here matches the "12" that the request below passes as its first argument.
        vm.loadActualDate("2018-07-20", 12, null);
        until(() -> vm.getActualDate().getValue() != null || vm.getError().getValue() != null);
        assertNull(vm.getError().getValue());
        ActualDateResponse day = vm.getActualDate().getValue();
        assertEquals("Viêm gan B", day.getVaccine().getVaccines().get(0).getVaccineName());

        vm.submitDetail(new ObjectVaccinationDetailRequest("12", "2018-07-21", true, -1, "Trạm y tế Phường Bến Nghé", false,
                new BookDetail(1, 0, "Engerix-B")));
        until(() -> vm.getUpdated().getValue() != null || vm.getError().getValue() != null);
        assertNull(vm.getError().getValue());
        assertEquals(Boolean.TRUE, vm.getUpdated().getValue());
        // The first vaccinationBooks record must now hold the submitted actualDate, which shows
        // that submitDetail reached StubServer.
        assertEquals("2018-07-21", StubServer.collection("vaccinationBooks").get(0).getAsJsonObject().get("actualDate").getAsString());
    }
}
