/*
 * Checks the prescription history list. After signing in, one prescription is seeded and the
 * history screen is launched directly. Once the doctor's name is visible, the test expects the
 * doctor, the finished-date display and the patient line among the screen's texts.
 */
package vn.fenmelio.velsaren.view.pharmacy.history;

import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonParser;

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
import vn.fenmelio.velsaren.view.pharmacy.v2.HistoryPrescriptionActivity;

/** The user's prescriptions (HistoryPrescriptionActivity with PrescriptionHistoryFragment, from the order-medicine screen). */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class PrescriptionHistoryTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void thePrescriptionsListWithTheirDoctorAndDate() {
        // Both a raw finishedDate and its display form are given; the list is expected to show the
        // display string exactly as sent, not a date it formats itself.
        StubServer.collection("prescriptions").add(JsonParser.parseString("{'prescriptionId': 7, 'customerId': 1, 'collaboratorId': 1,"
            + " 'collaboratorName': 'BS. Lê Thu Hà', 'customerName': 'Nguyễn Văn An', 'finishedDate': '2026-12-01T09:00:00',"
            + " 'finishedDateDisplay': '01/12/2026'}"));
        Activity history = Launcher.start(new Intent(RuntimeEnvironment.getApplication(), HistoryPrescriptionActivity.class));
        // The doctor's name is awaited first because the list fills only after the stub answers;
        // reading texts earlier would find an empty list.
        until(() -> Launcher.visibleTexts(history).contains("BS. Lê Thu Hà"));

        List<String> texts = Launcher.visibleTexts(history);
        assertTrue(texts.toString(), texts.contains("BS. Lê Thu Hà"));
        assertTrue(texts.toString(), texts.contains("01/12/2026"));
        // The patient line is customerName after a fixed label, so this exact match depends on the
        // label's wording as well as the data.
        assertTrue(texts.toString(), texts.contains("Toa thuốc của: Nguyễn Văn An"));
    }
}
