/*
 * Opens the family records screen through DependentMedicalRecordActivity.start from a plain
 * activity. It checks that a member's row starts ExamSessionAllHistoryActivity with that member's
 * customer id, and that the no-records text shows once the stub server's medicalRecords collection
 * is emptied.
 */
package vn.fenmelio.velsaren.view.medicalrecord;

import static org.junit.Assert.assertEquals;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.view.medical_record_v3.history.ExamSessionAllHistoryActivity;

/** The family's records, opened as the user tab's "all examinations" row does. */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class DependentMedicalRecordTest {
    private Application app;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        app = RuntimeEnvironment.getApplication();
    }

    /** As UserProfileFragment's ALL_EXAMINATION entry opens it once the PIN is verified. */
    private Activity open() {
        // The intent that start fires from this plain activity is taken from its shadow and
        // launched as the records screen.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        DependentMedicalRecordActivity.start(main);
        return Launcher.start(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aMembersRowOpensTheirExaminationHistory() {
        Activity screen = open();
        // Members load asynchronously, with up to 5000 allowed for the wait.
        until(() -> Launcher.visibleTexts(screen).contains("Nguyễn Văn An"), 5000);

        Launcher.row(screen.getWindow().getDecorView(), "Nguyễn Văn An").performClick();
        Intent next = Launcher.nextStarted(app, screen);
        assertEquals(ExamSessionAllHistoryActivity.class.getName(), next.getComponent().getClassName());
        // The customer id travels as a long extra; the default of -1 makes a missing extra fail.
        assertEquals(1L, next.getLongExtra("customerId", -1));
    }

    @Test
    public void noRecordsSaysSo() {
        // Cleared before the screen opens, so its first load finds no records.
        StubServer.collection("medicalRecords").asList().clear();
        Activity screen = open();
        until(() -> Launcher.visibleTexts(screen).contains("Chưa có hồ sơ khám"), 5000);
    }
}
