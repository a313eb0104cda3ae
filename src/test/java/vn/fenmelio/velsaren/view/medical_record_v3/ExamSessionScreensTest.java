/*
 * Drives the examination-session screens for customer 1's record 1. Opening the record through
 * ExaminationSessionActivity.open shows its doctor, diagnosis and drug, and its "Sinh hóa" group
 * row starts DetailExamSessionActivity with the record and group ids. Record 99 shows the server's
 * message as a toast. The history built by ExamSessionIntentContract lists the session and opens
 * either its prescription or the session. Opening an unread session sets isRead on the stub
 * server's mark and leaves a result that the contract parses as true.
 */
package vn.fenmelio.velsaren.view.medical_record_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import examhistory.ExamSessionIntentContract;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;

/** The examination-session screens against the stand-in's record 1 (group "Sinh hóa", prescription 1). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ExamSessionScreensTest {
    private Application app;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        app = RuntimeEnvironment.getApplication();
    }

    /** As MainActivity.makeReadMedicalRecord opens the unread record. */
    private Activity openSession(long medicalRecordId) {
        // The intent that open starts from this plain activity is taken from its shadow and
        // launched as the session screen.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ExaminationSessionActivity.open(main, 1L, medicalRecordId);
        return Launcher.start(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theSessionShowsItsRecordAndAGroupOpensItsResults() {
        Activity session = openSession(1L);
        // The record loads asynchronously; the 5000 argument lengthens the wait for its first
        // text.
        until(() -> Launcher.visibleTexts(session).contains("BS. Lê Thu Hà"), 5000);
        assertTrue(Launcher.visibleTexts(session).contains("Rối loạn mỡ máu"));
        assertTrue(Launcher.visibleTexts(session).contains("Atorvastatin 10mg"));

        Launcher.row(session.getWindow().getDecorView(), "Sinh hóa").performClick();
        Intent next = Launcher.nextStarted(app, session);
        assertEquals(DetailExamSessionActivity.class.getName(), next.getComponent().getClassName());
        // Both ids travel as long extras: record 1 and group display id 2.
        assertEquals(1L, next.getLongExtra("medicalRecordId", -1));
        assertEquals(2L, next.getLongExtra("mcGroupDisplayId", -1));

        Activity detail = Launcher.start(next);
        until(() -> Launcher.visibleTexts(detail).contains("Glucose"), 5000);
        assertTrue(Launcher.visibleTexts(detail).contains("6.1"));
    }

    @Test
    public void anUnknownSessionShowsTheServersMessage() {
        Activity session = openSession(99L);
        // ShadowToast keeps the latest toast, so the test waits until one exists and then compares
        // its text.
        until(() -> ShadowToast.getLatestToast() != null, 5000);
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
        // The record's content must not appear when the server answers with an error.
        assertFalse(Launcher.visibleTexts(session).contains("BS. Lê Thu Hà"));
    }

    @Test
    public void theHistoryListsTheSessionsAndOpensOneOrItsPrescription() {
        // createIntent with 1L builds the history intent that the caller would launch.
        Activity history = Launcher.start(new ExamSessionIntentContract().createIntent(app, 1L));
        until(() -> Launcher.visibleTexts(history).contains("BS. Lê Thu Hà"), 5000);
        assertTrue(Launcher.visibleTexts(history).contains("Rối loạn mỡ máu"));

        RecyclerView rows = history.findViewById(R.id.rvHistory);
        // The first row's prescription button is clicked, not the row itself.
        rows.getChildAt(0).findViewById(R.id.btnOpenPrescription).performClick();
        Intent prescription = Launcher.nextStarted(app, history);
        assertEquals(MCPrescriptionActivity.class.getName(), prescription.getComponent().getClassName());
        // The prescription id is an int extra, unlike the long ids of the session screens.
        assertEquals(1, prescription.getIntExtra("prescriptionId", -1));

        // A tap on the row itself opens the session rather than the prescription.
        Launcher.row(history.getWindow().getDecorView(), "BS. Lê Thu Hà").performClick();
        Intent session = Launcher.nextStarted(app, history);
        assertNotNull(session);
        assertEquals(ExaminationSessionActivity.class.getName(), session.getComponent().getClassName());
        assertEquals(1L, session.getLongExtra("medicalRecordId", -1));
    }

    @Test
    public void openingAnUnreadSessionMarksItReadAndTellsTheCaller() {
        // An unread mark for customer 1's record 1, so the history must flag the row as new.
        StubServer.collection("medicalRecordsUnread").add(
                JsonParser.parseString("{\"customerId\": 1, \"medicalRecordId\": 1, \"isRead\": false}"));
        Activity history = Launcher.start(new ExamSessionIntentContract().createIntent(app, 1L));
        until(() -> Launcher.visibleTexts(history).contains("BS. Lê Thu Hà"), 5000);
        RecyclerView rows = history.findViewById(R.id.rvHistory);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.icNewMC).getVisibility());

        Launcher.row(history.getWindow().getDecorView(), "BS. Lê Thu Hà").performClick();
        Intent session = Launcher.nextStarted(app, history);
        // The default of true makes this pass only if the history really passes isRead as false.
        assertFalse(session.getBooleanExtra("isRead", true));
        // The test holds the collection's own object, so the wait sees the server set isRead on
        // that same object.
        JsonObject mark = StubServer.collection("medicalRecordsUnread").get(0).getAsJsonObject();
        until(() -> mark.get("isRead").getAsBoolean(), 5000);
        ShadowActivity shadow = Shadows.shadowOf(history);
        // The history's result code and intent are read from its shadow, and parseResult must turn
        // them into true.
        assertTrue(new ExamSessionIntentContract().parseResult(shadow.getResultCode(), shadow.getResultIntent()));
    }
}
