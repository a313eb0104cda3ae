/*
 * Signs in, asks HealthProfileViewModel for the recent medical records and polls until
 * recentMedicalRecords holds a SuccessResult. Its data is cast to the response, and the first item
 * is checked against the stub backend's patient with record id 1.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.result.SuccessResult;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.model.ItemRecentMedicalRecord;
import vn.fenmelio.velsaren.model.RecentMedicalRecordResponse;

/** The latest medical record of each family member, as the profile tab loads them (HealthProfileViewModel.getRecentMedicalRecords). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class RecentRecordsTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void theLatestRecordsLoad() {
        HealthProfileViewModel vm = new HealthProfileViewModel(RuntimeEnvironment.getApplication());
        vm.getRecentMedicalRecords();
        // Polls for a SuccessResult rather than for any value, so the cast below is only reached
        // once the load has succeeded.
        until(() -> vm.recentMedicalRecords.getValue() instanceof SuccessResult);
        RecentMedicalRecordResponse records = (RecentMedicalRecordResponse) ((SuccessResult) vm.recentMedicalRecords.getValue()).getData();
        // The first item is the one checked. The name and record id expected are those of the stub
        // backend's data.
        ItemRecentMedicalRecord latest = records.getItems().get(0);
        assertEquals("Nguyễn Văn An", latest.getName());
        assertEquals(1, latest.getMedicalRecordId());
    }
}
