package app.vaccination.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import com.google.gson.JsonParser;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.exception.NetException;
import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse;
import vn.fenmelio.velsaren.model.vaccine.Medicine;
import vn.fenmelio.velsaren.model.vaccine.Vaccine;
import zenravo.bindings.ZenraVoViewModel;

/**
 * The rules the vaccination screens rest on: the placeholder medicine each vaccine of a day gets
 * (the "other medicine" choice), and a day the server has no shots for. The day holds the stand-in's
 * Viêm gan B shot (its vaccine has no medicine) and a Lao (BCG) shot of the test's own (one medicine).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class VaccinationRulesTest {
    private Application app;

    @Before
    public void signedIn() {
        app = RuntimeEnvironment.getApplication();
        Launcher.signIn("token-1");
        StubServer.collection("vaccinationBooks").add(JsonParser.parseString("{\"id\": 2, \"customerId\": 12, \"vaccineCode\": \"BCG\", \"expectedDate\": \"2018-07-20\"}"));
    }

    /** ActualDateMapper: no medicine gives one checked placeholder; a known medicine stays first and an unchecked one follows. */
    @Test
    public void theInjectionStepOffersAPlaceholderMedicinePreCheckedOnlyWhenThereIsNoOther() {
        VaccinationViewModel vm = new VaccinationViewModel(app);
        vm.getActualDate("2018-07-20", 12);
        until(() -> vm.getVaccinationDates().getValue() != null || vm.getError().getValue() != null);
        List<Vaccine> vaccines = ((ActualDateResponse) vm.getVaccinationDates().getValue()).getVaccine().getVaccines();

        List<Medicine> none = vaccines.get(0).getMedicines();
        assertEquals(1, none.size());
        assertEquals(Integer.valueOf(0), none.get(0).getId());
        assertTrue(none.get(0).isCheck());

        List<Medicine> one = vaccines.get(1).getMedicines();
        assertEquals(2, one.size());
        assertEquals("BCG-SII", one.get(0).getName());
        assertEquals(Integer.valueOf(0), one.get(1).getId());
        assertFalse(one.get(1).isCheck());
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
    }

    /** MedicineInjector (the shot detail dialog): every list gains one unchecked placeholder, none is pre-checked. */
    @Test
    public void theShotDetailAppendsAnUncheckedPlaceholderToEveryVaccine() {
        ZenraVoViewModel vm = new ZenraVoViewModel(app);
        vm.loadActualDate("2018-07-20", 12, null);
        until(() -> vm.getActualDate().getValue() != null || vm.getError().getValue() != null);
        List<Vaccine> vaccines = vm.getActualDate().getValue().getVaccine().getVaccines();

        assertEquals(1, vaccines.get(0).getMedicines().size());
        assertFalse(vaccines.get(0).getMedicines().get(0).isCheck());
        assertEquals(2, vaccines.get(1).getMedicines().size());
        assertEquals(Integer.valueOf(0), vaccines.get(1).getMedicines().get(1).getId());
        // Each list has a placeholder of its own: ticking one leaves the others unticked.
        vaccines.get(1).getMedicines().get(1).setCheck(true);
        assertFalse(vaccines.get(0).getMedicines().get(0).isCheck());
    }

    @Test
    public void aDayWithoutShotsEndsLoadingWithTheServersError() {
        VaccinationViewModel vm = new VaccinationViewModel(app);
        vm.getActualDate("2000-01-01", 12);
        until(() -> vm.getError().getValue() != null);
        assertTrue(String.valueOf(vm.getError().getValue()), vm.getError().getValue() instanceof NetException);
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
        assertNull(vm.getVaccinationDates().getValue());
    }
}
