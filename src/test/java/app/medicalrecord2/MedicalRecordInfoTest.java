package app.medicalrecord2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.model.FullNewMedicalRecordResponse;

/** A medical record as InfoMedicalRecordFragment opens it: loadFullRecord(customerId, medicalRecordId). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MedicalRecordInfoTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void aRecordLoadsWithItsResultSummary() {
        InfoMedicalRecordViewModel vm = new InfoMedicalRecordViewModel(RuntimeEnvironment.getApplication());
        vm.loadFullRecord(1, 1, 3);
        until(() -> vm.getFullRecordView().getValue() != null || vm.getError().getValue() != null);

        assertNull(vm.getError().getValue());
        FullNewMedicalRecordResponse record = vm.getFullRecordView().getValue();
        assertEquals("BS. Lê Thu Hà", record.getDoctor());
        assertEquals("Xét nghiệm máu", record.getSummaryList().get(0).getName());
        assertEquals(Boolean.FALSE, vm.getLoading().getValue());
    }
}
