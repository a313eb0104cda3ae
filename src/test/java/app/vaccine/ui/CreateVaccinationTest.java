package app.vaccine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.doctor.Patient;
import vn.fenmelio.velsaren.model.vaccine.YearMonth;

/** Creating a vaccination book for a patient (CreateVaccinationDialog): the patient is shown with its age, and create answers "success". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateVaccinationTest {
    @Test
    public void thePatientIsShownAndCreateAnswersSuccess() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Patient baby = new Patient(5, 2026, null, "2026-06-01T00:00:00", "F", "Nữ", "Bé An", -1, false, new YearMonth(null, 6, 0, null));
        CreateVaccinationDialog dialog = CreateVaccinationDialog.factory.create(baby);
        List<String> results = new ArrayList<>();
        dialog.setCallback(results::add);
        dialog.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        assertEquals("Bé An", ((TextView) dialog.requireView().findViewById(R.id.tvNameUser)).getText().toString());
        assertEquals("01/06/2026", ((TextView) dialog.requireView().findViewById(R.id.tvBirthDay)).getText().toString());
        assertEquals("(6 " + host.getString(R.string.month).toLowerCase() + ")",
                ((TextView) dialog.requireView().findViewById(R.id.tvCountByMonth)).getText().toString());

        dialog.requireView().findViewById(R.id.btnCreate).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("success"), results);
        assertFalse(dialog.isAdded());
    }
}
