/*
 * Covers patient selection for vaccination in three tests. The first starts VaccinationActivity
 * through Launcher, waits for more than two patients in rvPatient, and reads the selected patient
 * from VaccinationViewModel.getVaccinationDates before and after tapping a row found by its name.
 * The second drives PatientAdapter alone and checks that, after a new list moves a patient one
 * place down, the click callback reports the new position. The third shows CreateVaccinationDialog
 * in a bare host, recreates the host, and checks that the dialog restored under the tag create
 * removes itself when its create button is tapped.
 */
package vn.fenmelio.velsaren.view.vaccination.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.patient.list.PatientAdapter;
import app.vaccination.viewmodel.VaccinationViewModel;
import app.vaccine.ui.CreateVaccinationDialog;
import kotlin.Unit;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.doctor.Patient;
import vn.fenmelio.velsaren.view.vaccination.VaccinationActivity;

/**
 * The patient step of the vaccination screen (the home tile "Vaccination" starts VaccinationActivity,
 * which shows VaccinationPatientFragment): the first patient is chosen at once, and a tapped one becomes
 * the patient of the vaccination.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class VaccinationPatientTest {
    @Before
    public void signedIn() {
        // Each test starts signed in so the patient list can load.
        Launcher.signIn("token-1");
    }

    @Test
    public void aTappedPatientBecomesThePatientOfTheVaccination() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity screen = (FragmentActivity) Launcher.start(new Intent(app, VaccinationActivity.class));
        // Activity-scoped instance; the assertions read the current selection from its
        // getVaccinationDates value.
        VaccinationViewModel vm = new ViewModelProvider(screen).get(VaccinationViewModel.class);
        RecyclerView patients = screen.findViewById(R.id.rvPatient);
        // Waits until the adapter holds more than two patients, so the row tapped later exists.
        until(() -> patients.getAdapter() != null && patients.getAdapter().getItemCount() > 2);
        // Measures and lays the list out at a fixed 800 by 2000 size so its rows exist as child
        // views and can be found by name.
        patients.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        patients.layout(0, 0, 800, 2000);
        // Before any tap, the first patient of the list is already the selection.
        assertEquals("Nguyễn Văn An", ((Patient) vm.getVaccinationDates().getValue()).getName());

        Launcher.row(patients, "Trần Thị Bình").performClick();
        // Runs posted main-thread work so the tap's update reaches the view model before the
        // check.
        ShadowLooper.idleMainLooper();
        assertEquals("Trần Thị Bình", ((Patient) vm.getVaccinationDates().getValue()).getName());
    }

    @Test
    public void aPatientMovedByANewListReportsItsNewPosition() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView patients = new RecyclerView(screen);
        patients.setLayoutManager(new LinearLayoutManager(screen));
        // One-element array so the lambda can write the tapped position; -1 means no click
        // arrived.
        int[] tapped = {-1};
        PatientAdapter adapter = new PatientAdapter((position, patient) -> {
            // The callback gets the position as an Object, so it is cast to Integer here.
            tapped[0] = (Integer) position;
            return Unit.INSTANCE;
        });
        patients.setAdapter(adapter);
        screen.setContentView(patients);
        Patient an = new Patient(1, null, null, null, null, null, "Nguyễn Văn An", -1, false, null);
        Patient binh = new Patient(2, null, null, null, null, null, "Trần Thị Bình", -1, false, null);
        // Two patients first, so the first one is bound at position 0.
        adapter.submitList(List.of(an, binh));
        until(() -> patients.getChildCount() == 2);
        // A new patient with id 3 is put in front, moving the first patient from position 0 to
        // position 1.
        adapter.submitList(List.of(new Patient(3, null, null, null, null, null, "Lê Văn Cường", -1, false, null), an, binh));
        until(() -> patients.getChildCount() == 3);

        Launcher.row(patients, "Nguyễn Văn An").performClick();
        // 1 is the position after the new list, not the 0 the row had when it was first shown.
        assertEquals(1, tapped[0]);
    }

    /** The patient's create dialog (CreateVaccinationDialog, which no screen opens yet), turned with its host, closes on create. */
    @Test
    public void theCreateDialogTurnedWithTheScreenClosesOnCreate() {
        // Built through an ActivityController so the host can be recreated while the dialog is
        // showing.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The patient is parsed from JSON with id 5, a name and an age object of five months.
        CreateVaccinationDialog shown = CreateVaccinationDialog.factory.create(new Gson().fromJson(
                "{\"id\": 5, \"name\": \"Nguyễn Văn An\", \"yearMonthForPerson\": {\"months\": 5}}", Patient.class));
        // The empty callback is set on this first instance only; after recreate the fragment
        // manager restores a new dialog instance.
        shown.setCallback(result -> { });
        shown.show(host.get().getSupportFragmentManager(), "create");
        ShadowLooper.idleMainLooper();
        // Found by the tag it was shown with, in the fragment manager of the recreated activity.
        CreateVaccinationDialog turned = (CreateVaccinationDialog) host.recreate().get().getSupportFragmentManager().findFragmentByTag("create");
        ShadowLooper.idleMainLooper();
        turned.requireView().findViewById(R.id.btnCreate).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping create must close the restored dialog, although no callback was set on that
        // instance.
        assertFalse(turned.isAdded());
    }
}
